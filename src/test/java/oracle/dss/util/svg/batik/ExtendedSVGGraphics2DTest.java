/*
 * Paints a stroked rect, a filled rect and a gradient-filled ellipse into a Batik DOM through
 * ExtendedSVGGraphics2D, then walks the generated SVG. Drawing and filling the same shape is
 * expected to produce one rect element. Gradients should become linearGradient definitions
 * referenced by id. The two static decorators are expected to attach mouse handlers to an element.
 */
package oracle.dss.util.svg.batik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.LinearGradientPaint;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import org.apache.batik.dom.GenericDOMImplementation;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ExtendedSVGGraphics2DTest
{
    @Test
    public void paintsIntoSvgDom()
    {
        Document doc = GenericDOMImplementation.getDOMImplementation()
            .createDocument("http://www.w3.org/2000/svg", "svg", null);
        ExtendedSVGGraphics2D g = new ExtendedSVGGraphics2D(doc);
        Shape s = new Rectangle2D.Double(10, 10, 50, 30);
        g.setPaint(Color.RED);
        g.setStroke(new BasicStroke(3));
        g.draw(s);
        g.setPaint(Color.BLUE);
        g.fill(s);
        g.setPaint(new LinearGradientPaint(0f, 0f, 100f, 0f, new float[] { 0f, .5f, 1f },
                                           new Color[] { Color.RED, Color.GREEN, Color.BLUE }));
        g.fill(new Ellipse2D.Double(0, 50, 100, 40));
        // Read immediately after the ellipse fill, so the current element is expected to be the
        // ellipse's.
        Element ellipse = g.getCurrentElement();
        ExtendedSVGGraphics2D._decorateFocusEffect(ellipse);
        ExtendedSVGGraphics2D._decorateSelectEffect(ellipse);
        Element root = g.getRoot();

        // The namespace wildcard finds the elements whatever namespace the generator gives them.
        NodeList rects = root.getElementsByTagNameNS("*", "rect");
        // One rect although the shape was both drawn and filled: the stroke is merged into the
        // fill's element.
        assertEquals(1, rects.getLength());
        Element rect = (Element) rects.item(0);
        assertEquals("blue", rect.getAttribute("fill"));
        // Stroke attributes may sit on an enclosing group rather than on the rect, so they are
        // looked up through the ancestors.
        assertEquals("red", _inherited(rect, "stroke"));
        assertEquals("3", _inherited(rect, "stroke-width"));

        Element grad = (Element) root.getElementsByTagNameNS("*", "linearGradient").item(0);
        assertEquals(3, grad.getElementsByTagNameNS("*", "stop").getLength());
        assertEquals("100", grad.getAttribute("x2"));
        assertEquals("url(#" + grad.getAttribute("id") + ")", ellipse.getAttribute("fill"));
        // After both decorators, the mouse-over handler is a literal script that sets fill-opacity
        // to 0.5, and mouse-out and click handlers are present.
        assertEquals("setAttribute(\"fill-opacity\", \"0.5\")", ellipse.getAttribute("onmouseover"));
        assertTrue(ellipse.hasAttribute("onmouseout") && ellipse.hasAttribute("onclick"));
    }

    /**
     * Returns the attribute from the element or its nearest ancestor element that has it, or null
     * if none does; the walk stops at the Document node, which is not an Element.
     */
    private static String _inherited(Element e, String attr)
    {
        for (Node n = e; n instanceof Element; n = n.getParentNode())
            if (((Element) n).hasAttribute(attr))
                return ((Element) n).getAttribute(attr);
        return null;
    }
}
