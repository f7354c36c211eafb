/*
 * Bridge for SVG text elements that creates a DVTTextNode for each element; getInstance returns
 * this subclass, so any bridge copy Batik requests keeps that behaviour.
 */
package oracle.dss.util.svg.batik.ext.bridge;

import oracle.dss.util.svg.batik.ext.gvt.DVTTextNode;

import org.apache.batik.bridge.Bridge;
import org.apache.batik.bridge.SVGTextElementBridge;
import org.apache.batik.gvt.GraphicsNode;

public class DVTSVGTextElementBridge extends SVGTextElementBridge
{
	public DVTSVGTextElementBridge()
	{
	}


	public Bridge getInstance()
	{
		return new DVTSVGTextElementBridge();
	}

	protected GraphicsNode instantiateGraphicsNode()
	{
		return new DVTTextNode();
	}
}
