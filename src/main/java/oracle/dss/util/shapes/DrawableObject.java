package oracle.dss.util.shapes;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.util.Arrays;

/**
 * Base of every recorded or built drawable: a shape in user space with its transform, clip, fill
 * and outline. A null fill or stroke means no fill or no outline.
 * <p>
 * Two drawables are equal when they are of the same class, both have a shape, the shapes are
 * geometrically equal (segment by segment) and the transforms are equal. Fill, stroke and clip are
 * ignored, so a draw and a fill of an equal shape find the same object. Drawables without a shape
 * (labels, images, markers) are equal only to themselves.
 */
public abstract class DrawableObject
{
    protected Shape m_shape;
    protected AffineTransform m_transform;
    protected Stroke m_stroke;
    protected Fill m_fill;
    protected Shape m_clip;

    public void setShape(Shape shape)
    {
        m_shape = shape;
    }

    public Shape getShape()
    {
        return m_shape;
    }

    public void setTransform(AffineTransform transform)
    {
        m_transform = transform;
    }

    /**
     * Never returns null: without a transform this is the identity.
     */
    public AffineTransform getTransform()
    {
        return m_transform == null ? new AffineTransform() : m_transform;
    }

    public void setStroke(Stroke stroke)
    {
        m_stroke = stroke;
    }

    public Stroke getStroke()
    {
        return m_stroke;
    }

    public void setFill(Fill fill)
    {
        m_fill = fill;
    }

    public Fill getFill()
    {
        return m_fill;
    }

    /**
     * Sets the clip in the user space of this object's transform, as Graphics2D.getClip returns
     * it. Null means no clip.
     */
    public void setClipPath(Shape clip)
    {
        m_clip = clip;
    }

    public Shape getClipPath()
    {
        return m_clip;
    }

    public boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (o == null || o.getClass() != getClass())
            return false;
        DrawableObject other = (DrawableObject) o;
        if (m_shape == null || other.m_shape == null)
            return false;
        return getTransform().equals(other.getTransform()) && _sameGeometry(m_shape, other.m_shape);
    }

    public int hashCode()
    {
        if (m_shape == null)
            return System.identityHashCode(this);
        return 31 * getClass().hashCode() + getTransform().hashCode();
    }

    private static boolean _sameGeometry(Shape a, Shape b)
    {
        if (a == b)
            return true;
        PathIterator ia = a.getPathIterator(null);
        PathIterator ib = b.getPathIterator(null);
        if (ia.getWindingRule() != ib.getWindingRule())
            return false;
        double[] ca = new double[6];
        double[] cb = new double[6];
        while (!ia.isDone() && !ib.isDone())
        {
            Arrays.fill(ca, 0);
            Arrays.fill(cb, 0);
            if (ia.currentSegment(ca) != ib.currentSegment(cb) || !Arrays.equals(ca, cb))
                return false;
            ia.next();
            ib.next();
        }
        return ia.isDone() && ib.isDone();
    }
}
