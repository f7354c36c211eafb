package oracle.dss.util.renderers;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Base64;
import java.util.Locale;

import javax.imageio.ImageIO;

import oracle.dss.presutil.GradientObj;
import oracle.dss.presutil.XMLWriter;
import oracle.dss.util.containers.Marker;
import oracle.dss.util.shapes.CommonRenderer;
import oracle.dss.util.shapes.DrawableObject;
import oracle.dss.util.shapes.Fill;
import oracle.dss.util.shapes.FillColor;
import oracle.dss.util.shapes.FillGradient;
import oracle.dss.util.shapes.FillTexture;
import oracle.dss.util.shapes.Image;
import oracle.dss.util.shapes.Label;
import oracle.dss.util.shapes.Rectangle;
import oracle.dss.util.shapes.Stroke;

/**
 * Writes drawables as XML, one element per drawable, inside a root <code>drawables</code> element
 * that the constructor opens and XMLWriter.flush closes. Coordinates are in the drawable's user
 * space; a <code>transform="a b c d e f"</code> attribute (AffineTransform matrix order, written
 * only when not the identity) maps them to document space. Colours are <code>#RRGGBB</code> with
 * a separate alpha of 0-255.
 * <pre>
 * &lt;path d="M x y L x y Q x1 y1 x y C x1 y1 x2 y2 x y Z" [transform] [clip="M ..."]&gt;fill? stroke?&lt;/path&gt;
 * &lt;rect x y width height [transform] [clip]&gt;fill? stroke?&lt;/rect&gt;
 * &lt;text x y font-family font-size font-style color alpha [transform]&gt;text&lt;/text&gt;
 * &lt;image x y width height [transform] href="data:image/png;base64,..."/&gt;
 * &lt;marker [id]&gt;children&lt;/marker&gt;
 *
 * &lt;fill type="color" color alpha/&gt;
 * &lt;fill type="gradient" kind="linear" x1 y1 x2 y2 cycle [transform]&gt;&lt;stop offset color alpha/&gt;...&lt;/fill&gt;
 * &lt;fill type="gradient" kind="radial" cx cy r fx fy cycle [transform]&gt;&lt;stop .../&gt;...&lt;/fill&gt;
 * &lt;fill type="texture" pattern fg fg-alpha bg bg-alpha/&gt;
 * &lt;stroke color alpha [width dash cap join]/&gt;
 * </pre>
 * The text's x,y is its baseline origin. A gradient's transform maps gradient space to document
 * space (the element's transform is already in it); cycle is NO_CYCLE, REFLECT or REPEAT. The
 * children of a marker carry the fill and stroke they are drawn with (their own, else the
 * marker's); an element without fill or stroke has no such child.
 */
public class MDOXMLRenderer extends CommonRenderer
{
    private static final String[] CAPS = { "butt", "round", "square" };
    private static final String[] JOINS = { "miter", "round", "bevel" };

    private XMLWriter m_writer;
    private DecimalFormat m_format = new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.ROOT));

    public MDOXMLRenderer(XMLWriter writer)
    {
        m_writer = writer;
        m_writer.startElement("drawables");
    }

    protected void drawPath(DrawableObject obj, Fill fill, Stroke stroke)
    {
        if (obj instanceof Rectangle)
        {
            Rectangle2D r = obj.getShape().getBounds2D();
            m_writer.startElement("rect");
            m_writer.attribute("x", _num(r.getX()));
            m_writer.attribute("y", _num(r.getY()));
            m_writer.attribute("width", _num(r.getWidth()));
            m_writer.attribute("height", _num(r.getHeight()));
        }
        else
        {
            m_writer.startElement("path");
            m_writer.attribute("d", _pathData(obj.getShape()));
        }
        _transform(obj.getTransform());
        if (obj.getClipPath() != null)
            m_writer.attribute("clip", _pathData(obj.getClipPath()));
        _fill(fill);
        _stroke(stroke);
        m_writer.endElement();
    }

    protected void drawLabel(Label label)
    {
        m_writer.startElement("text");
        m_writer.attribute("x", _num(label.getX()));
        m_writer.attribute("y", _num(label.getY()));
        Font font = label.getFont();
        if (font != null)
        {
            m_writer.attribute("font-family", font.getFamily());
            m_writer.attribute("font-size", _num(font.getSize2D()));
            m_writer.attribute("font-style", font.isBold() ? (font.isItalic() ? "bold-italic" : "bold")
                                                            : (font.isItalic() ? "italic" : "plain"));
        }
        _color("color", "alpha", label.getColor() != null ? label.getColor() : Color.BLACK);
        _transform(label.getTransform());
        m_writer.text(label.getText());
        m_writer.endElement();
    }

    protected void drawImage(Image image)
    {
        java.awt.Image img = image.getImage();
        int w = img == null ? -1 : img.getWidth(null);
        int h = img == null ? -1 : img.getHeight(null);
        m_writer.startElement("image");
        m_writer.attribute("x", _num(image.getX()));
        m_writer.attribute("y", _num(image.getY()));
        m_writer.attribute("width", String.valueOf(w));
        m_writer.attribute("height", String.valueOf(h));
        _transform(image.getTransform());
        if (w > 0 && h > 0)
        {
            BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            bi.getGraphics().drawImage(img, 0, 0, null);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try
            {
                ImageIO.write(bi, "PNG", png);
                m_writer.attribute("href", "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()));
            }
            catch (IOException e)
            {
                // an in-memory stream does not fail
            }
        }
        m_writer.endElement();
    }

    protected void startMarker(Marker marker)
    {
        m_writer.startElement("marker");
        if (marker.getID() != null)
            m_writer.attribute("id", marker.getID());
    }

    protected void endMarker(Marker marker)
    {
        m_writer.endElement();
    }

    private void _fill(Fill fill)
    {
        if (fill instanceof FillColor && ((FillColor) fill).getColor() != null)
        {
            m_writer.startElement("fill");
            m_writer.attribute("type", "color");
            _color("color", "alpha", ((FillColor) fill).getColor());
            m_writer.endElement();
        }
        else if (fill instanceof FillGradient && ((FillGradient) fill).getGradient() != null)
        {
            GradientObj grad = ((FillGradient) fill).getGradient();
            m_writer.startElement("fill");
            m_writer.attribute("type", "gradient");
            if (grad.getDirectionConstant() == GradientObj.RADIAL)
            {
                m_writer.attribute("kind", "radial");
                _point("cx", "cy", grad.getCenter());
                m_writer.attribute("r", _num(grad.getRadius()));
                _point("fx", "fy", grad.getFocus());
            }
            else
            {
                m_writer.attribute("kind", "linear");
                _point("x1", "y1", grad.getStartPoint());
                _point("x2", "y2", grad.getEndPoint());
            }
            m_writer.attribute("cycle", grad.getCycleMethod().name());
            _transform(grad.getTransform());
            float[] fractions = grad.getPinFractions();
            Color[] colors = grad.getPinColors();
            for (int i = 0; i < colors.length; i++)
            {
                m_writer.startElement("stop");
                m_writer.attribute("offset", _num(fractions[i]));
                _color("color", "alpha", colors[i]);
                m_writer.endElement();
            }
            m_writer.endElement();
        }
        else if (fill instanceof FillTexture && ((FillTexture) fill).getForeground() != null)
        {
            FillTexture tex = (FillTexture) fill;
            m_writer.startElement("fill");
            m_writer.attribute("type", "texture");
            m_writer.attribute("pattern", String.valueOf(tex.getPattern()));
            _color("fg", "fg-alpha", tex.getForeground());
            if (tex.getBackground() != null)
                _color("bg", "bg-alpha", tex.getBackground());
            m_writer.endElement();
        }
    }

    private void _stroke(Stroke stroke)
    {
        if (stroke == null || stroke.getColor() == null)
            return;
        m_writer.startElement("stroke");
        _color("color", "alpha", stroke.getColor());
        if (stroke.getStroke() instanceof BasicStroke)
        {
            BasicStroke bs = (BasicStroke) stroke.getStroke();
            m_writer.attribute("width", _num(bs.getLineWidth()));
            if (bs.getDashArray() != null)
            {
                StringBuilder dash = new StringBuilder();
                for (float d : bs.getDashArray())
                    dash.append(dash.length() > 0 ? "," : "").append(_num(d));
                m_writer.attribute("dash", dash.toString());
            }
            m_writer.attribute("cap", CAPS[bs.getEndCap()]);
            m_writer.attribute("join", JOINS[bs.getLineJoin()]);
        }
        m_writer.endElement();
    }

    private void _transform(AffineTransform at)
    {
        if (at.isIdentity())
            return;
        double[] m = new double[6];
        at.getMatrix(m);
        StringBuilder sb = new StringBuilder();
        for (double d : m)
            sb.append(sb.length() > 0 ? " " : "").append(_num(d));
        m_writer.attribute("transform", sb.toString());
    }

    private void _color(String name, String alphaName, Color c)
    {
        m_writer.attribute(name, String.format("#%06X", c.getRGB() & 0xFFFFFF));
        m_writer.attribute(alphaName, String.valueOf(c.getAlpha()));
    }

    private void _point(String xName, String yName, Point2D p)
    {
        m_writer.attribute(xName, _num(p.getX()));
        m_writer.attribute(yName, _num(p.getY()));
    }

    private String _pathData(Shape s)
    {
        StringBuilder sb = new StringBuilder();
        double[] c = new double[6];
        for (PathIterator it = s.getPathIterator(null); !it.isDone(); it.next())
        {
            int type = it.currentSegment(c);
            if (sb.length() > 0)
                sb.append(' ');
            sb.append("MLQCZ".charAt(type));
            int n = type == PathIterator.SEG_CLOSE ? 0 : type == PathIterator.SEG_QUADTO ? 4
                  : type == PathIterator.SEG_CUBICTO ? 6 : 2;
            for (int i = 0; i < n; i++)
                sb.append(' ').append(_num(c[i]));
        }
        return sb.toString();
    }

    private String _num(double d)
    {
        // adding 0.0 turns -0.0 into 0.0
        return m_format.format(d + 0.0);
    }
}
