/*
 * Bridge for SVG g elements that creates a DVTCompositeGraphicsNode for each group; getInstance
 * returns this subclass, so any bridge copy Batik requests keeps that behaviour.
 */
package oracle.dss.util.svg.batik.ext.bridge;

import oracle.dss.util.svg.batik.ext.gvt.DVTCompositeGraphicsNode;

import org.apache.batik.bridge.Bridge;
import org.apache.batik.bridge.SVGGElementBridge;
import org.apache.batik.gvt.GraphicsNode;

public class DVTSVGGElementBridge extends SVGGElementBridge
{
	public DVTSVGGElementBridge()
	{
	}

	public Bridge getInstance()
	{
		return new DVTSVGGElementBridge();
	}

	protected GraphicsNode instantiateGraphicsNode()
	{
		return new DVTCompositeGraphicsNode();
	}
}
