package oracle.dss.util.svg.batik;

import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.apache.batik.bridge.BridgeContext;
import org.apache.batik.dom.svg.SVGOMDocument;
import org.apache.batik.gvt.GraphicsNode;
import org.apache.batik.transcoder.SVGAbstractTranscoder;
import org.apache.batik.transcoder.TranscoderException;
import org.apache.batik.transcoder.TranscoderOutput;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.svg.SVGElement;
import org.w3c.dom.traversal.DocumentTraversal;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.NodeIterator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Writes an HTML image map: one map element holding one poly area for each SVG element that has a
 * graphics node and a non-empty leading desc child. That desc text becomes the area title.
 */
public class DVTImageMapTranscoder extends SVGAbstractTranscoder
{
  private final String CDATA = "CDATA";

  //Various type of tags used for creating image maps
  private final String AREA_TAG = "area";
  private final String MAP_TAG = "map";

  //Tag Attributes
  private final String MAP_NAME_ATTR = "name";
  private final String TITLE_ATTR = "title";
  private final String AREA_TAG_SHAPE_ATTR = "shape";
  private final String AREA_TAG_SHAPE_ATTR_POLY = "poly";
  private final String AREA_TAG_COORDS_ATTR = "coords";

  /**
   * Used to format the exponential values created when calculating the
   * coordinates to decimal, with a decimal point whatever the default locale.
   */
  private final DecimalFormat decFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));

  /**
   * This name of the image map.
   */
  private String _mapName = null;

  /**
   * This is used to represent the total width for the image the
   * image map is being created for.
   */
  private int _imageWidth = -1;

  /**
   * This is used to represent the total height for the image
   * the image map is being created for.
  */
  private int _imageHeight = -1;

  public DVTImageMapTranscoder()
  {
    super();
  }

  public DVTImageMapTranscoder(String mapName, int imageWidth,
                               int imageHeight)
  {
    super();
    this._mapName = mapName;
    this._imageWidth = imageWidth;
    this._imageHeight = imageHeight;
  }

  /**
   * Creates a SAX handler writing to the writer of the given output,
   * if the transformer factory is SAX compliant.
   * @param output
   *            Output whose writer receives the result
   * @return null
   *            If the factory is not SAX compliant
   * @return SAX compliant handler
   *            If the factory is SAX compliant
   */
  private TransformerHandler getTransformerHandler(TranscoderOutput output)
    throws TransformerConfigurationException
  {
    TransformerFactory tfactory = TransformerFactory.newInstance();
    TransformerHandler handler = null;
    if (tfactory.getFeature(SAXTransformerFactory.FEATURE))
    {
      // If tfactory is a SAXTransformerFactory then we can pipe SAX events
      // directly to the result stream.
      SAXTransformerFactory stfactory = (SAXTransformerFactory) tfactory;

      // We can pipe events to a ContentHandler.
      handler = stfactory.newTransformerHandler();
      handler.setResult(new StreamResult(output.getWriter()));
    }

    return handler;
  }

  /**
   * Finds the title, this is not contained in an attribute, rather a child node.
   *
   * @param element
   *    Current element being process. This needs to be a physical node, no
   *    virtual.
   * @return null
   *    This element does not contain a title
   * @return title or description
   *    Based on the output string returned
   */
  private String getTitle(SVGElement element)
  {
    // Only the first child is checked. A desc that comes after any other node, including a
    // whitespace text node, is not found.
    Node child = element.getFirstChild();
    if ((child != null) && (child.getNodeName().equals("desc")))
      return child.getTextContent();

    return null;
  }

  @Override
  protected BridgeContext createBridgeContext(SVGOMDocument doc)
  {
    BridgeContext context = super.createBridgeContext(doc);
    // A dynamic context keeps the element-to-graphics-node bindings. transcode looks these up
    // through ctx.getGraphicsNode.
    context.setDynamicState(BridgeContext.DYNAMIC);
    return context;
  }

  protected void transcode(Document document,
                           String uri,
                           TranscoderOutput output)
    throws TranscoderException
  {

    // Must run first: it builds the graphics tree and sets ctx, root and curTxf, which the
    // traversal and createAreaTag rely on.
    super.transcode(document, uri, output);
    //A SAX compliant handler is retrieved and the output passed through to it.
    TransformerHandler handler;
    try
    {
      handler = getTransformerHandler(output);
    }
    catch (TransformerConfigurationException ex)
    {
      throw new TranscoderException(ex);
    }

    //The map only carries the "name" attribute.
    AttributesImpl myatt = new AttributesImpl();
    myatt.addAttribute("", MAP_NAME_ATTR, MAP_NAME_ATTR, CDATA, _mapName);
    try
    {
      handler.startDocument();
      handler.startElement("", MAP_TAG, MAP_TAG, myatt);
    }
    catch (SAXException ex)
    {
      throw new TranscoderException(ex);
    }

    ////////////////////////////////////////////////////////////////////////////
    // Traversal nodes
    DocumentTraversal traversal = (DocumentTraversal) document;

    // Elements are visited in document order, so areas are written in that order. In an HTML image
    // map the earlier area wins where areas overlap.
    NodeIterator i = traversal.createNodeIterator(document,
                                                  NodeFilter.SHOW_ELEMENT,
                                                  null,
                                                  true);
    Node node;
    while ((node = i.nextNode()) != null)
    {
      SVGElement elementNode;
      try
      {

        elementNode = (SVGElement) node;
      }
      catch (ClassCastException ex)
      {
        // Elements that are not SVG elements, such as foreign-namespace content, produce no area.
        continue;
      }

      GraphicsNode gn = ctx.getGraphicsNode(elementNode);
      // Elements with no graphics node of their own produce no area, even if they have a desc.
      if (gn != null)
      {
        String title = getTitle(elementNode);

        if ((title == null) || (title.isEmpty()))
          continue;

        createAreaTag(title, gn, handler);
      }

    }

    try
    {
      handler.endElement("", MAP_TAG, MAP_TAG);
      handler.endDocument();
    }
    catch (SAXException ex)
    {
      throw new TranscoderException(ex);
    }
  }

  /**
   * Helper method that is used to create the coords and shape attributes
   * of the tag.
   * @param coords
   *    Array of the coordinates calculated for the tag.
   * @param title
   *    Title attribute added on to the tag.
   * @return coordinates
   *    Coordinates in the form of a string with comma separation
   */
  private AttributesImpl createAreaTagAttr(ArrayList<Double> coords,
                                           String title)
  {
    // Expects at least one coordinate. With an empty list, deleteCharAt(-1) would throw. For
    // example, [10.0, 20.456, 30.0] becomes "10,20.46,30".
    StringBuilder strCoords = new StringBuilder();
    for (int i = 0; i < coords.size(); i++)
    {
      strCoords.append(decFormat.format(coords.get(i)));
      strCoords.append(',');
    }
    // Drops the trailing comma left by the loop.
    strCoords.deleteCharAt(strCoords.length() - 1);

    AttributesImpl att = new AttributesImpl();
    att.addAttribute("", AREA_TAG_SHAPE_ATTR, AREA_TAG_SHAPE_ATTR, CDATA,
                     AREA_TAG_SHAPE_ATTR_POLY);

    att.addAttribute("", AREA_TAG_COORDS_ATTR, AREA_TAG_COORDS_ATTR, CDATA,
                     strCoords.toString());

    att.addAttribute("", TITLE_ATTR, TITLE_ATTR, CDATA, title);

    return att;
  }

  /**
   * The method that writes the SAX based output for the given node. This handles
   * type of shapes, only polygons are supported at this time. A rectangle
   * will be converted to a polygon, this is also the case for arc shapes
   * (ellipse and circles). In case of a line, the assumption is made
   * that a line is a line and will be converted to a rectangle defined
   * by four coordinates.
   * @param title
   *          Title of the tag.
   * @param node
   *          Node to make information for.
   * @param filter
   *          The filter used to output SAX information.
   * @throws TranscoderException
   *          Error adding information to SAX filter.
   */
  private void createAreaTag(String title, GraphicsNode node,
                             TransformerHandler filter)
    throws TranscoderException
  {
    AffineTransform tx = node.getGlobalTransform();
    // The node's global transform is applied first, then curTxf. This puts the coordinates in the
    // pixel space of the transcoded output.
    tx.preConcatenate(curTxf);

    //The order will be x,y, so point 1 starts at 0, point 2 at 2, etc.
    ArrayList<Double> coords = new ArrayList<Double>();
    AttributesImpl att = null;
    int numPoints = 0;
    boolean isTagCreated = false;
    // A flatness of 1.0 turns curves into line segments that stray at most one unit from them.
    // Arcs and ellipses therefore arrive as polygons, with only MOVETO and LINETO segments
    // carrying a point.
    PathIterator path = node.getOutline().getPathIterator(tx, 1.0);

    while (!path.isDone())
    {
      double points[] = new double[6];
      int seg = path.currentSegment(points);
      // The polygon is every point up to the first close that follows three or more points, and
      // later subpaths are ignored. A close with two or fewer points does not stop the scan.
      if (seg == PathIterator.SEG_CLOSE)
      {
        //A line will only be two points, but the path iterator
        //still shows it as a closed shape. Need to detect it here
        //so a rectangle tag is created to simulate the line.
        if (numPoints > 2)
        {
          isTagCreated = true;
          att = createAreaTagAttr(coords, title);
          break;
        }
      }
      else
      {
        coords.add(points[0]);
        coords.add(points[1]);

        numPoints++;
      }
      path.next();
    }

    //An open path of more than two points (a polyline) is used as the polygon as it is.
    if ((!isTagCreated) && (numPoints > 2))
      att = createAreaTagAttr(coords, title);
    //A line of two points is made into a band.
    if ((!isTagCreated) && (numPoints == 2))
    {
      //Lines with slopes are handled as well as horizontal
      //and vertical lines.
      att = createAreaTagAttr(getLineOutline(coords), title);
    }

    if (att != null)
    {
      try
      {

        filter.startElement("", AREA_TAG, AREA_TAG, att);
        filter.endElement("", AREA_TAG, AREA_TAG);
      }
      catch (SAXException ex)
      {
        throw new TranscoderException(ex);
      }
    }
  }

  /**
   * Using the given slope and base point, find the y coordinate
   * at the given distance.
   * @param slope
   *          Slope value.
   * @param y
   *          The initial y coordinate.
   * @param dist
   *          The distance to move.
   * @return
   *          The result of the equation.
   */
  private double calcYCoordFromDistance(double slope,
                                        double y,
                                        double dist)
  {
    // Returns y + dist·m/√(m²+1). Together with the x offset, the move has length |dist|. For
    // example, with slope -1 and dist 1.5, the offset is about -1.06.
    double denominator = Math.sqrt((1.0 / (slope * slope)) + 1.0);
    return (Math.signum(slope) * dist / denominator) + y;
  }

  /**
   * Using the given slope and base point, find the x coordinate
   * at the given distance.
   * @param slopeSq
   *          Slope value squared.
   * @param x
   *          The initial x value.
   * @param dist
   *          The distance to move.
   * @return
   *          The result of the equation.
   */
  private double calcXCoordFromDistance(double slopeSq,
                                        double x,
                                        double dist)
  {
    // Returns x + dist/√(m²+1). For example, with slopeSq 1 and dist 1.5, the offset is about
    // 1.06.
    return (dist / Math.sqrt(slopeSq + 1)) + x;
  }

  /**
   * Method that is used to extrapolate the correct coordinates for a given
   * line based on the slope. Horizontal and vertical lines are handled
   * separately. This is not a perfect science since the offset
   * of 1.5 is added or subtracted. If the slope of the line were ever
   * to be really large or really small (looking at smoothed lines),
   * this method might occasionally return false results. It still
   * can be improved on since points that represent the next set of
   * points to the line are simply added or subtracted. The correct
   * way to do this is to do a rotation.
   * @param coords
   *          Coordinates of the line.
   * @return
   *          The adjusted coordinates.
   */
  private ArrayList<Double> getLineOutline(ArrayList<Double> coords)
  {
    double origX1 = coords.get(0);
    double origY1 = coords.get(1);
    double origX2 = coords.get(2);
    double origY2 = coords.get(3);
    double dx = origX2 - origX1;
    double dy = origY2 - origY1;
    ArrayList<Double> bbox = new ArrayList<Double>();

    // Makes a horizontal band 3 units tall. For example, (0,10)-(20,10) gives (0,11.5) (20,11.5)
    // (20,8.5) (0,8.5). A zero-length line also lands here and becomes a 3-unit vertical segment.
    if (dy == 0)
    {
      bbox.add(origX1);
      bbox.add(origY1 + 1.5);
      bbox.add(origX2);
      bbox.add(origY2 + 1.5);
      bbox.add(origX2);
      bbox.add(origY2 - 1.5);
      bbox.add(origX1);
      bbox.add(origY1 - 1.5);
    }
    else if (dx == 0)
    {
      // Makes a vertical band 3 units wide, built the same way on x.
      bbox.add(origX1 + 1.5);
      bbox.add(origY1);
      bbox.add(origX2 + 1.5);
      bbox.add(origY2);
      bbox.add(origX2 - 1.5);
      bbox.add(origY2);
      bbox.add(origX1 - 1.5);
      bbox.add(origY1);
    }
    else
    {
      //Slope is used to determine what the next point will be.
      double slope = (-dx / dy);
      double slopeSq = Math.pow(slope, 2);

      bbox.add(calcXCoordFromDistance(slopeSq, origX1, 1.5));
      bbox.add(calcYCoordFromDistance(slope, origY1, 1.5));
      bbox.add(calcXCoordFromDistance(slopeSq, origX2, 1.5));
      bbox.add(calcYCoordFromDistance(slope, origY2, 1.5));

      bbox.add(calcXCoordFromDistance(slopeSq, origX2, -1.5));
      bbox.add(calcYCoordFromDistance(slope, origY2, -1.5));
      bbox.add(calcXCoordFromDistance(slopeSq, origX1, -1.5));
      bbox.add(calcYCoordFromDistance(slope, origY1, -1.5));
    }

    return bbox;
  }

}
