package oracle.dss.util.svg.batik;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.Stroke;

import org.apache.batik.svggen.DOMGroupManager;
import org.apache.batik.svggen.SVGGeneratorContext;
import org.apache.batik.svggen.SVGGraphics2D;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Graphics2D that writes SVG into a Batik DOM and merges a shape's stroke and fill into one
 * element when the same Shape instance is drawn and filled in turn.
 */
public class ExtendedSVGGraphics2D extends SVGGraphics2D
{
	public ExtendedSVGGraphics2D(Document d)
	{
		super(d);
		SVGGeneratorContext ctx = getGeneratorContext();
		// Gradient paints are converted by this handler instead of the default one.
		ctx.setExtensionHandler(new LinearGradientExtension());
	}

	public void draw(Shape s)
	{
		// Only BasicStroke maps onto SVG stroke attributes; any other stroke is outlined and
		// filled below.
		Stroke stroke = gc.getStroke();
		if (stroke instanceof BasicStroke)
		{
			Element svgShape = shapeConverter.toSVG(s);
			if (svgShape != null)
			{
				// append svg element to current group as a stroked shape
				domGroupManager.addElement(svgShape, DOMGroupManager.DRAW);
				// Registered as "stroke" so a later fill of the same Shape instance reuses this
				// element.
				_registerShape( s, svgShape,"stroke");
			}
		}
		else
		{
			// non-basic strokes are converted into their outline shape and filled
			Shape strokedShape = stroke.createStrokedShape(s);
			// use fill(Shape) signature to create a svg shape irrespective of the fill attributes
			// this should be the desired behavior for stroke to fill conversion
			fill(strokedShape);
		}
	}

	// last registered shape and the element created for it
	private Shape m_currentShape;
	/**
	 * Null until the first shape is registered.
	 */
	private Element m_currentElement;
	private int m_prevMethod;


	public void fill(Shape s)
	{
		Element svgShape = shapeConverter.toSVG(s);
		if (svgShape != null)
		{
			domGroupManager.addElement(svgShape, DOMGroupManager.FILL);
			_registerShape( s, svgShape, "fill");
		}
	}

	/**
	 * Shapes match by identity only, so an equal but separate Shape, or the outline from a
	 * non-basic stroke, always gets its own element. On a match the new element is removed from
	 * its parent and only its attribute survives.
	 */
	private void _registerShape( Shape shape, Element elem, String attrib )
	{
		// when the same shape is drawn again, merge the attribute into the
		// existing element and drop the duplicate one
		if(shape == m_currentShape)
		{
			m_currentElement.setAttribute( attrib, elem.getAttribute(attrib));
			elem.getParentNode().removeChild(elem);
		}
		else
		{
			m_currentShape = shape;
			m_currentElement = elem;
		}
	}

	/**
	 * Element of the last distinct shape drawn or filled; null before any.
	 */
	public Element getCurrentElement()
	{
		return m_currentElement;
	}

        
        public static void _decorateFocusEffect(Element elem)
        {
		elem.setAttribute("onmouseover", "setAttribute(\"fill-opacity\", \"0.5\")");
		elem.setAttribute("onmouseout", "setAttribute(\"fill-opacity\", \"1\")");
	}
        
        public static void _decorateSelectEffect(Element elem)
        {
		    elem.setAttribute("onclick", "setAttribute(\"fill\", \"#c0c0c0\");setAttribute(\"fill-opacity\", \"0.1\")");
        }
}
