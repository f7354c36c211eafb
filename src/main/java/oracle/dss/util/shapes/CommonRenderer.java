package oracle.dss.util.shapes;

import oracle.dss.util.containers.Marker;

/**
 * Draws drawables to some output. drawShape dispatches on the drawable's type; a Marker draws
 * each of its children, and a child without its own fill or stroke uses the marker's.
 */
public abstract class CommonRenderer
{
    public void drawShape(DrawableObject obj)
    {
        _drawShape(obj, null, null);
    }

    private void _drawShape(DrawableObject obj, Fill fill, Stroke stroke)
    {
        if (obj.getFill() != null)
            fill = obj.getFill();
        if (obj.getStroke() != null)
            stroke = obj.getStroke();

        if (obj instanceof Marker)
        {
            startMarker((Marker) obj);
            for (DrawableObject child : ((Marker) obj).getDrawables())
                _drawShape(child, fill, stroke);
            endMarker((Marker) obj);
        }
        else if (obj instanceof Label)
            drawLabel((Label) obj);
        else if (obj instanceof Image)
            drawImage((Image) obj);
        else if (obj.getShape() != null)
            drawPath(obj, fill, stroke);
    }

    /**
     * Draws a shape drawable (Path, Rectangle): its transform, then its clip, then the fill, then
     * the stroke. A null fill or stroke skips that part.
     */
    protected abstract void drawPath(DrawableObject obj, Fill fill, Stroke stroke);

    protected abstract void drawLabel(Label label);

    protected abstract void drawImage(Image image);

    protected void startMarker(Marker marker)
    {
    }

    protected void endMarker(Marker marker)
    {
    }
}
