/*
 * Checks two renderers of the shape model against the same inputs. Graphics2DRenderer paints into
 * a BufferedImage that is read back pixel by pixel. MDOXMLRenderer writes through an XMLWriter
 * into a byte buffer that is parsed back with DOM. Both tests share _marker, whose children cover
 * a child with no fill, one with its own colour and one with a null colour, all under a marker
 * texture fill. The expectations pin down how fills are inherited, how gradient and object
 * transforms combine, that a label leaves the graphics font unchanged, and that ids and text
 * survive XML escaping.
 */
package oracle.dss.util.shapes;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.dss.presutil.GradientObj;
import oracle.dss.presutil.XMLWriter;
import oracle.dss.util.containers.Marker;
import oracle.dss.util.renderers.MDOXMLRenderer;

import org.junit.Test;
import org.w3c.dom.Element;

public class RendererTest
{
    /**
     * A marker of three children: one with no fill of its own, one with its own colour, one with a
     * null colour; the marker fills with a texture.
     */
    private static Marker _marker()
    {
        // The id holds a less-than sign so the XML test can check that it is escaped on output and
        // read back unchanged.
        Marker m = new Marker("m<1>");
        m.add(new Path(new Rectangle2D.Double(0, 0, 16, 16)));
        Path own = new Path(new Rectangle2D.Double(20, 0, 10, 10));
        own.setFill(new FillColor(Color.GREEN));
        m.add(own);
        Path none = new Path(new Rectangle2D.Double(40, 0, 10, 10));
        none.setFill(new FillColor(null));
        m.add(none);
        // The marker's fill is set after its children are added; the image test expects the first
        // child, which has no fill of its own, to show this texture.
        m.setFill(new FillTexture(Color.RED, Color.WHITE, 0));
        return m;
    }

    @Test
    public void graphics2DRendererPaintsFills()
    {
        // TYPE_INT_ARGB starts fully transparent, so a getRGB result of 0 means nothing was
        // painted at that pixel.
        BufferedImage img = new BufferedImage(60, 60, BufferedImage.TYPE_INT_ARGB);
        Graphics2DRenderer r = new Graphics2DRenderer(img.createGraphics(), null);
        r.drawShape(_marker());
        // pattern 0: a full row every fourth row
        assertEquals(Color.RED.getRGB(), img.getRGB(3, 0));
        assertEquals(Color.WHITE.getRGB(), img.getRGB(3, 1));
        assertEquals(Color.RED.getRGB(), img.getRGB(3, 4));
        // Inside the second child (x 20..30, y 0..10) the child's own green is expected to win
        // over the marker texture.
        assertEquals(Color.GREEN.getRGB(), img.getRGB(25, 5));
        // Inside the third child the null colour paints nothing, and the marker texture is not
        // used in its place either.
        assertEquals(0, img.getRGB(45, 5));

        // the gradient transform includes the object transform, which must not apply twice
        GradientObj grad = new GradientObj();
        grad.setStartPoint(new Point2D.Double(0, 0));
        grad.setEndPoint(new Point2D.Double(10, 0));
        grad.insertPin(1f, Color.BLUE);
        grad.insertPin(0f, Color.RED);
        // Both the gradient and the path carry translate(20, 30); the expected colours hold only
        // if that translation is applied once.
        grad.setTransform(AffineTransform.getTranslateInstance(20, 30));
        Path p = new Path(new Rectangle2D.Double(0, 0, 10, 10));
        p.setTransform(AffineTransform.getTranslateInstance(20, 30));
        // The clip is in the path's own coordinates, so after translation it covers x 20..25;
        // pixel x 27 lies inside the rectangle but outside the clip and must stay 0.
        p.setClipPath(new Rectangle2D.Double(0, 0, 5, 10));
        p.setFill(new FillGradient(grad));
        r.drawShape(p);
        // With the translation applied once, the gradient runs from x 20 (red) to x 30 (blue). The
        // pixel centre 24.5 is 0.45 of the way, so blue is about 0.45 × 255 ≈ 115. Applied twice,
        // the gradient would start at x 40, and x 24 would be pure red with blue 0.
        assertEquals(255, new Color(img.getRGB(20, 35)).getRed(), 30);
        assertEquals(115, new Color(img.getRGB(24, 35)).getBlue(), 30);
        assertEquals(0, img.getRGB(27, 35));
        // A gradient fill holding no gradient object is expected to paint nothing, leaving (5, 55)
        // transparent.
        Path nullGradient = new Path(new Rectangle2D.Double(0, 50, 10, 10));
        nullGradient.setFill(new FillGradient(null));
        r.drawShape(nullGradient);
        assertEquals(0, img.getRGB(5, 55));

        // a label's font is the label's alone
        Graphics2D g = img.createGraphics();
        Font font = g.getFont();
        new Graphics2DRenderer(g, null).drawShape(new Label("x", 0, 50, 0, 0, new Font("Serif", Font.BOLD, 30), null));
        assertEquals(font, g.getFont());
    }

    @Test
    public void xmlRendererWritesMarkerChildren() throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XMLWriter xw = new XMLWriter(out, null);
        MDOXMLRenderer r = new MDOXMLRenderer(xw);
        r.drawShape(_marker());
        Rectangle sep = new Rectangle(1, 2, 3, 1);
        sep.setFill(new FillColor(new Color(1, 2, 3, 4)));
        r.drawShape(sep);
        r.drawShape(new Label("a < b & \"c\"", 1, 2, 0, 0, null, null));
        // Flushes the writer so all output has reached the byte buffer before it is parsed.
        xw.flush();
        // The parse fails on malformed output, so it checks the escaping of the marker id and the
        // label's quotes and ampersand as well as the comparisons below.
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream(out.toByteArray())).getDocumentElement();
        Element marker = (Element) root.getElementsByTagName("marker").item(0);
        assertEquals("m<1>", marker.getAttribute("id"));
        // Three paths, one per child of the marker.
        assertEquals(3, marker.getElementsByTagName("path").getLength());
        Element texture = (Element) marker.getElementsByTagName("fill").item(0);
        assertEquals("texture", texture.getAttribute("type"));
        assertEquals("#FF0000", texture.getAttribute("fg"));
        assertEquals("#00FF00", ((Element) marker.getElementsByTagName("fill").item(1)).getAttribute("color"));
        // Only two fills under the marker, the texture and the green child's; the child with no
        // fill and the one with a null colour write none.
        assertEquals(2, marker.getElementsByTagName("fill").getLength());
        Element rect = (Element) root.getElementsByTagName("rect").item(0);
        assertEquals("3", rect.getAttribute("width"));
        // The alpha of new Color(1, 2, 3, 4) is written as its own attribute, 4, beside the
        // colour.
        assertEquals("4", ((Element) rect.getElementsByTagName("fill").item(0)).getAttribute("alpha"));
        assertEquals("a < b & \"c\"", root.getElementsByTagName("text").item(0).getTextContent());
    }
}
