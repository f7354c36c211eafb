package oracle.dss.legend.shared.util;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.util.List;
import java.util.Locale;

import oracle.dss.util.containers.Marker;
import oracle.dss.util.shapes.DrawableObject;
import oracle.dss.util.shapes.Path;

/**
 * Helpers shared by the legend items: built-in marker shapes, geometry and color utilities.
 */
public final class LegendUtils
{
  private LegendUtils()
  {
  }

  /**
   * Returns the built-in marker of the given name ("square", "circle", "diamond", "plus",
   * "triangleDown", "triangleUp" or "human"), defined in a Marker.DEF_SIZE box centred on (x, y)
   * and scaled by hScale and vScale; null for any other name.
   */
  public static Marker getBuiltInMarker(String name, int x, int y, double hScale, double vScale)
  {
    double h = Marker.DEF_SIZE / 2.0;
    Shape[] shapes;
    if ("square".equals(name))
      shapes = new Shape[] { new Rectangle2D.Double(-h, -h, 2 * h, 2 * h) };
    else if ("circle".equals(name))
      shapes = new Shape[] { new Ellipse2D.Double(-h, -h, 2 * h, 2 * h) };
    else if ("diamond".equals(name))
      shapes = new Shape[] { polygon(0, -h, h, 0, 0, h, -h, 0) };
    else if ("plus".equals(name))
    {
      double a = h / 3;
      shapes = new Shape[] { polygon(-a, -h, a, -h, a, -a, h, -a, h, a, a, a, a, h, -a, h, -a, a, -h, a, -h, -a, -a, -a) };
    }
    else if ("triangleDown".equals(name))
      shapes = new Shape[] { polygon(-h, -h, h, -h, 0, h) };
    else if ("triangleUp".equals(name))
      shapes = new Shape[] { polygon(0, -h, h, h, -h, h) };
    else if ("human".equals(name))
      // a head above a body
      shapes = new Shape[] { new Ellipse2D.Double(-h / 3, -h, 2 * h / 3, 2 * h / 3),
                             polygon(-h / 2, -h / 4, h / 2, -h / 4, h / 2, h, -h / 2, h) };
    else
      return null;

    AffineTransform at = AffineTransform.getTranslateInstance(x, y);
    at.scale(hScale, vScale);
    Marker marker = new Marker(name);
    for (Shape shape : shapes)
      marker.add(new Path(at.createTransformedShape(shape)));
    return marker;
  }

  private static Shape polygon(double... xy)
  {
    Path2D.Double path = new Path2D.Double();
    path.moveTo(xy[0], xy[1]);
    for (int i = 2; i < xy.length; i += 2)
      path.lineTo(xy[i], xy[i + 1]);
    path.closePath();
    return path;
  }

  /**
   * Transforms the shape of each drawable in place, including the children of nested markers.
   */
  public static void transformDrawables(List<DrawableObject> drawables, AffineTransform at)
  {
    for (DrawableObject obj : drawables)
    {
      if (obj instanceof Marker)
        transformDrawables(((Marker) obj).getDrawables(), at);
      else if (obj.getShape() != null)
        obj.setShape(at.createTransformedShape(obj.getShape()));
    }
  }

  /**
   * Returns the color with its alpha multiplied by the opacity (clamped to 0..1); null for null.
   */
  public static Color applyOpacity(Color c, double opacity)
  {
    if (c == null)
      return null;
    opacity = Math.max(0, Math.min(1, opacity));
    return new Color(c.getRed(), c.getGreen(), c.getBlue(), (int) Math.round(c.getAlpha() * opacity));
  }

  /**
   * Scales the shape uniformly, by the smaller ratio, to fit w by h, centred on (x, y).
   */
  public static Shape scaleAndTranslateToSize(Shape s, int x, int y, int w, int h)
  {
    Rectangle2D b = s.getBounds2D();
    double scale = Math.min(w / b.getWidth(), h / b.getHeight());
    AffineTransform at = AffineTransform.getTranslateInstance(x, y);
    at.scale(scale, scale);
    at.translate(-b.getCenterX(), -b.getCenterY());
    return at.createTransformedShape(s);
  }

  /**
   * Returns true for the languages written right to left.
   */
  public static boolean isBiDiLocale(Locale locale)
  {
    return (locale != null) && !ComponentOrientation.getOrientation(locale).isLeftToRight();
  }
}
