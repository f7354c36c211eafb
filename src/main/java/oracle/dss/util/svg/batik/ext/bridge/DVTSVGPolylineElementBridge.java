/*
 * Bridge for SVG polyline elements that creates a DVTShapeNode per element; getInstance returns
 * this subclass, so any bridge copy Batik requests keeps that behaviour.
 */
package oracle.dss.util.svg.batik.ext.bridge;

import oracle.dss.util.svg.batik.ext.gvt.DVTShapeNode;

import org.apache.batik.bridge.Bridge;
import org.apache.batik.bridge.SVGPolylineElementBridge;
import org.apache.batik.gvt.GraphicsNode;

public class DVTSVGPolylineElementBridge extends SVGPolylineElementBridge
{
    public Bridge getInstance()
	{
        return new DVTSVGPolylineElementBridge();
    }

	protected GraphicsNode instantiateGraphicsNode()
	{
		return new DVTShapeNode();
	}
}
