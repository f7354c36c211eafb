/*
 * Makes Batik build DVT nodes for SVG circle, ellipse, line, path, polygon, polyline, rect, g and
 * text elements by registering DVT bridges for them. Each of the three constructors hands its
 * arguments unchanged to the matching BridgeContext constructor.
 */
package oracle.dss.util.svg.batik.ext.bridge;

import org.apache.batik.bridge.BridgeContext;
import org.apache.batik.bridge.DocumentLoader;
import org.apache.batik.bridge.UserAgent;
import org.apache.batik.script.InterpreterPool;

public class DVTBridgeContext extends BridgeContext
{
	public DVTBridgeContext(UserAgent userAgent)
	{
		super(userAgent);
	}

	public DVTBridgeContext(UserAgent userAgent,	DocumentLoader loader)
	{
		super(userAgent, loader);
	}

	public DVTBridgeContext(UserAgent userAgent, InterpreterPool interpreterPool,	DocumentLoader loader)
	{
		super(userAgent, interpreterPool, loader);
	}
	/**
     * Registers the standard SVG Bridges, then replaces the shape, group and
     * text bridges with the DVT versions.
     */
    @Override
    public void registerSVGBridges() {
        // The stock bridges must be registered first, because putBridge keys each bridge by
        // element name, so the DVT bridges put afterwards replace the stock ones.
        super.registerSVGBridges();

		putBridge(new DVTSVGCircleElementBridge());
		putBridge(new DVTSVGEllipseElementBridge());
		putBridge(new DVTSVGLineElementBridge());
		putBridge(new DVTSVGPathElementBridge());
		putBridge(new DVTSVGPolygonElementBridge());
		putBridge(new DVTSVGPolylineElementBridge());
		putBridge(new DVTSVGRectElementBridge());
		putBridge(new DVTSVGGElementBridge());
		putBridge(new DVTSVGTextElementBridge());
    }
}
