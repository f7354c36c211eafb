package oracle.dss.util.svg.batik;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.apache.batik.bridge.BridgeContext;
import org.apache.batik.bridge.GVTBuilder;
import org.apache.batik.bridge.UserAgentAdapter;
import org.apache.batik.dom.svg.SAXSVGDocumentFactory;
import org.apache.batik.gvt.GraphicsNode;
import org.apache.batik.util.XMLResourceDescriptor;
import org.w3c.dom.svg.SVGDocument;

/**
 * This class includes a set of utility functions used to get information from svg
 * formatted files.
 *
 */
public class DVTSVGLoaderUtils
{
  public DVTSVGLoaderUtils()
  {
    super();
  }

  /**
   * Parses the URL with Batik's default XML parser and builds the graphics tree through a bridge
   * context with a default user agent.
   */
  public static GraphicsNode getRootNode(String urlString) throws IOException
  {
    String parser = XMLResourceDescriptor.getXMLParserClassName();
    SAXSVGDocumentFactory svgDocFactory = new SAXSVGDocumentFactory(parser);
    SVGDocument svgDoc = (SVGDocument) svgDocFactory.createDocument(urlString);
    BridgeContext bridgeContext = new BridgeContext(new UserAgentAdapter());
    GVTBuilder builder = new GVTBuilder();
    GraphicsNode rootSvgNode = builder.build(bridgeContext, svgDoc);
    return rootSvgNode;
  }

  public static Rectangle2D getSVGDimensions(String urlString) throws IOException
  {
    GraphicsNode rootSvgNode = getRootNode(urlString);
    return rootSvgNode.getPrimitiveBounds();
  }

  public static Image loadSVGImage(String urlString) throws IOException
  {
    GraphicsNode rootSvgNode = getRootNode(urlString);
    Rectangle2D dims = rootSvgNode.getPrimitiveBounds();
    // The image has the size of the bounds, rounded to whole pixels, and painting is shifted so
    // that their top-left corner lands at 0,0. A size that rounds to zero makes the BufferedImage
    // constructor throw.
    BufferedImage image =new BufferedImage((int)Math.round(dims.getWidth()), (int)Math.round(dims.getHeight()), BufferedImage.TYPE_INT_ARGB);
    Graphics2D g2d = (Graphics2D)image.getGraphics();
    g2d.translate(-dims.getX(), -dims.getY());
    rootSvgNode.paint(g2d);
    g2d.dispose();
    return image;
  }

  public static Image getImage(String url) throws IOException
  {
    Image image = null;
    if (url != null)
    {
        // see if we can load it as a regular image first..
      image = ImageIO.read(new URL(url));

      if (image == null)
      {
        // try loading it as an SVG..
        image = loadSVGImage(url);
      }
    }
    return image;
  }

}
