package oracle.dss.util.shapes;

import java.awt.geom.Rectangle2D;

/**
 * An axis-aligned rectangle; its shape is a Rectangle2D.
 */
public class Rectangle extends DrawableObject
{
    public Rectangle(double x, double y, double width, double height)
    {
        setShape(new Rectangle2D.Double(x, y, width, height));
    }
}
