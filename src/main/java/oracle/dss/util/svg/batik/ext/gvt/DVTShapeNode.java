/*
 * Shape node that never asks for an offscreen buffer, so Batik paints it directly onto the target
 * graphics.
 */
package oracle.dss.util.svg.batik.ext.gvt;

import org.apache.batik.gvt.ShapeNode;

public class DVTShapeNode extends ShapeNode
{
	protected boolean isOffscreenBufferNeeded()
	{
		return false;
	}
}
