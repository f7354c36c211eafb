/*
 * Text node that never asks for an offscreen buffer, so Batik paints it directly onto the target
 * graphics.
 */
package oracle.dss.util.svg.batik.ext.gvt;

import org.apache.batik.gvt.TextNode;

public class DVTTextNode extends TextNode
{
	protected boolean isOffscreenBufferNeeded()
	{
		return false;
	}
}
