/*
 * Bridge for SVG polygon elements that creates a DVTShapeNode per element; getInstance returns
 * this subclass, so any bridge copy Batik requests keeps that behaviour.
 */
package oracle.dss.util.svg.batik.ext.bridge;

import oracle.dss.util.svg.batik.ext.gvt.DVTShapeNode;

import org.apache.batik.bridge.Bridge;
import org.apache.batik.bridge.SVGPolygonElementBridge;
import org.apache.batik.gvt.GraphicsNode;

public class DVTSVGPolygonElementBridge extends SVGPolygonElementBridge
{
    public Bridge getInstance()
	{
        return new DVTSVGPolygonElementBridge();
    }

	protected GraphicsNode instantiateGraphicsNode()
	{
		return new DVTShapeNode();
	}
}
