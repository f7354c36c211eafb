/*
 * Group node whose offscreen-buffer check always answers false, so Batik paints its children
 * directly onto the target graphics.
 */
package oracle.dss.util.svg.batik.ext.gvt;

import org.apache.batik.gvt.CompositeGraphicsNode;

public class DVTCompositeGraphicsNode extends CompositeGraphicsNode
{
	protected boolean isOffscreenBufferNeeded()
	{
		return false;
	}
}
