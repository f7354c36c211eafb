/*
 * Transcodes one shared SVG document through DVTTranscoder in three ways: to PNG bytes read back
 * with ImageIO, to XML through MDOXMLRenderer parsed back with DOM, and to an in-memory list of
 * DrawableObjects. The document holds a stroked rect, a circle, a path, a translated group, a
 * gradient-filled rect and a text, six drawables in all. Each test checks them at fixed pixels or
 * list positions.
 */
package oracle.dss.util.svg.batik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.dss.util.renderers.MDOXMLRenderer;
import oracle.dss.util.shapes.DrawableObject;
import oracle.dss.util.shapes.FillColor;
import oracle.dss.util.shapes.FillGradient;

import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DVTTranscoderTest
{
    /**
     * The order matters: the XML and list tests index the drawables by their position here, so the
     * gradient rect is index 4 and the text is index 5.
     */
    static final String SVG =
        "<svg xmlns='http://www.w3.org/2000/svg' width='200' height='100'>"
        + "<defs><linearGradient id='g' x1='0' y1='0' x2='1' y2='0'><stop offset='0' stop-color='#ff0000'/>"
        + "<stop offset='1' stop-color='#0000ff'/></linearGradient></defs>"
        + "<rect x='10' y='10' width='40' height='30' fill='#00ff00' stroke='#000000' stroke-width='4'/>"
        + "<circle cx='80' cy='25' r='15' fill='#0000ff'/>"
        + "<path d='M 110 10 L 140 10 L 125 40 Z' fill='#ff0000'/>"
        + "<g transform='translate(150,10)'><rect width='20' height='20' fill='#ffff00'/></g>"
        + "<rect x='10' y='60' width='100' height='30' fill='url(#g)'/>"
        + "<text x='130' y='85' font-size='24' fill='#ff00ff'>Hi</text></svg>";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * TemporaryFolder.newFile fails if the name already exists, so this is called once per test.
     */
    private TranscoderInput input() throws Exception
    {
        File f = tmp.newFile("t.svg");
        Files.write(f.toPath(), SVG.getBytes("UTF-8"));
        return new TranscoderInput(f.toURI().toString());
    }

    @Test
    public void transcodesToPng() throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new DVTTranscoder().transcode(input(), new TranscoderOutput(out));
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
        // The PNG takes the svg's width and height, 200 by 100.
        assertEquals(200, img.getWidth());
        assertEquals(100, img.getHeight());
        assertEquals(Color.GREEN.getRGB(), img.getRGB(30, 25));
        // x 10 is on the rect's left edge, where the 4-wide stroke spans x 8..12 and covers the
        // fill with black.
        assertEquals(Color.BLACK.getRGB(), img.getRGB(10, 25));
        assertEquals(Color.BLUE.getRGB(), img.getRGB(80, 25));
        assertEquals(Color.RED.getRGB(), img.getRGB(125, 20));
        assertEquals(Color.YELLOW.getRGB(), img.getRGB(160, 20));
        // The gradient spans the rect's box from x 10 to 110, so x 12 is near pure red and x 108
        // near pure blue; the thresholds allow for interpolation.
        Color left = new Color(img.getRGB(12, 75), true);
        Color right = new Color(img.getRGB(108, 75), true);
        assertTrue(left.getRed() > 230 && left.getBlue() < 25);
        assertTrue(right.getBlue() > 230 && right.getRed() < 25);
        // The alpha byte at (195, 95), outside every shape, is 0, so the background is
        // transparent.
        assertEquals(0, img.getRGB(195, 95) >>> 24);
        // Glyph pixels depend on the font, so only the number of magenta pixels in the region
        // around the text is checked.
        int magenta = 0;
        for (int x = 125; x < 200; x++)
            for (int y = 55; y < 100; y++)
                if (img.getRGB(x, y) == Color.MAGENTA.getRGB())
                    magenta++;
        assertTrue(magenta > 20);
    }

    @Test
    public void transcodesToXml() throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new DVTTranscoder(MDOXMLRenderer.class).transcode(input(), new TranscoderOutput(out));
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream(out.toByteArray())).getDocumentElement();
        assertEquals("drawables", root.getTagName());
        NodeList paths = root.getElementsByTagName("path");
        // Each of the six drawables, the circle and the text included, comes out as a path
        // element.
        assertEquals(6, paths.getLength());
        Element rect = (Element) paths.item(0);
        // The rect becomes an explicit outline that returns to its start point before Z.
        assertEquals("M 10 10 L 50 10 L 50 40 L 10 40 L 10 10 Z", rect.getAttribute("d"));
        assertEquals("#00FF00", ((Element) rect.getElementsByTagName("fill").item(0)).getAttribute("color"));
        Element stroke = (Element) rect.getElementsByTagName("stroke").item(0);
        assertEquals("#000000", stroke.getAttribute("color"));
        assertEquals("4", stroke.getAttribute("width"));
        // The group's translate(150, 10) stays on the element as a matrix in a b c d e f order
        // instead of being applied to the coordinates.
        assertEquals("1 0 0 1 150 10", ((Element) paths.item(3)).getAttribute("transform"));
        Element grad = (Element) ((Element) paths.item(4)).getElementsByTagName("fill").item(0);
        assertEquals("linear", grad.getAttribute("kind"));
        // The bounding-box gradient is mapped onto the rect: x 10, y 60, width 100 and height 30
        // give scale 100 by 30 with offset 10, 60.
        assertEquals("100 0 0 30 10 60", grad.getAttribute("transform"));
        assertEquals(2, grad.getElementsByTagName("stop").getLength());
        assertEquals("#FF00FF", ((Element) ((Element) paths.item(5)).getElementsByTagName("fill").item(0)).getAttribute("color"));
    }

    @Test
    public void collectsDrawables() throws Exception
    {
        DVTTranscoder t = new DVTTranscoder();
        t.transcode(input());
        List<DrawableObject> list = t.getDrawables();
        assertEquals(6, list.size());
        assertEquals(Color.GREEN, ((FillColor) list.get(0).getFill()).getColor());
        assertNotNull(list.get(0).getStroke());
        assertTrue(list.get(4).getFill() instanceof FillGradient);
        // The full bounds are the whole 200 by 100 canvas, not the union of the shapes.
        assertEquals(new Rectangle2D.Double(0, 0, 200, 100), t.getFullBounds());

        // a second document replaces the first one's drawables
        File other = tmp.newFile("u.svg");
        Files.write(other.toPath(), "<svg xmlns='http://www.w3.org/2000/svg' width='9' height='9'><rect width='5' height='5'/></svg>"
                    .getBytes("UTF-8"));
        t.transcode(new TranscoderInput(other.toURI().toString()));
        // The second document has one rect; a count of 1 rather than 7 shows the list was cleared,
        // not appended to.
        assertEquals(1, t.getDrawables().size());
    }
}
