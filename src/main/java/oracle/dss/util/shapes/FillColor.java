package oracle.dss.util.shapes;

import java.awt.Color;

/**
 * A solid fill. A null colour draws no fill.
 */
public class FillColor extends Fill
{
    private Color m_color;

    public FillColor(Color color)
    {
        m_color = color;
    }

    public Color getColor()
    {
        return m_color;
    }
}
