package oracle.dss.util.shapes;

import java.awt.Shape;

/**
 * A general shape, filled and/or stroked.
 */
public class Path extends DrawableObject
{
    public Path()
    {
    }

    public Path(Shape shape)
    {
        setShape(shape);
    }
}
