package oracle.dss.util.containers;

import java.util.ArrayList;
import java.util.List;

import oracle.dss.util.shapes.DrawableObject;

/**
 * A drawable that holds other drawables, drawn in order. Its own fill and stroke serve the children
 * that have none.
 */
public class Marker extends DrawableObject
{
    /**
     * The size of the box in which built-in marker shapes are defined.
     */
    public static final int DEF_SIZE = 10;

    private String m_id;
    private List<DrawableObject> m_drawables = new ArrayList<DrawableObject>();

    public Marker(String id)
    {
        m_id = id;
    }

    public String getID()
    {
        return m_id;
    }

    /**
     * Returns the live list of children.
     */
    public List<DrawableObject> getDrawables()
    {
        return m_drawables;
    }

    public void add(DrawableObject obj)
    {
        m_drawables.add(obj);
    }
}
