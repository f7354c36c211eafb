/*
 * Checks DVTSVGLoaderUtils on an SVG file and a PNG file. For the SVG, the expected dimensions are
 * the bounds of the drawn content rather than the 100 by 100 canvas, and the loaded image is
 * cropped to those bounds. getImage is expected to accept both vector and raster URLs.
 */
package oracle.dss.util.svg.batik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Image;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DVTSVGLoaderUtilsTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void loadsSvgAndRasterImages() throws Exception
    {
        File svg = tmp.newFile("s.svg");
        Files.write(svg.toPath(), ("<svg xmlns='http://www.w3.org/2000/svg' width='100' height='100'>"
                                   + "<rect x='10' y='10' width='40' height='20' fill='#ff0000'/></svg>").getBytes("UTF-8"));
        String url = svg.toURI().toString();
        // The result is the rect's own 10, 10, 40, 20 rather than the svg width and height.
        assertEquals(new Rectangle2D.Double(10, 10, 40, 20), DVTSVGLoaderUtils.getSVGDimensions(url));

        BufferedImage img = (BufferedImage) DVTSVGLoaderUtils.loadSVGImage(url);
        assertEquals(40, img.getWidth());
        assertEquals(20, img.getHeight());
        // Both corner pixels of the 40 by 20 image are red, so the rect fills the image exactly
        // once its 10, 10 offset is removed.
        assertEquals(Color.RED.getRGB(), img.getRGB(0, 0));
        assertEquals(Color.RED.getRGB(), img.getRGB(39, 19));
        assertEquals(40, DVTSVGLoaderUtils.getImage(url).getWidth(null));

        File png = tmp.newFile("p.png");
        BufferedImage raster = new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(raster, "PNG", png);
        // A PNG URL is expected to come back as a decoded BufferedImage of its own width, 7.
        Image read = DVTSVGLoaderUtils.getImage(png.toURI().toString());
        assertTrue(read instanceof BufferedImage);
        assertEquals(7, read.getWidth(null));
    }
}
