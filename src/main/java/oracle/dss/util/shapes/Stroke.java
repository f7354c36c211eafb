package oracle.dss.util.shapes;

import java.awt.Color;

/**
 * An outline: the AWT stroke (width, dash, cap, join) and its colour.
 */
public class Stroke
{
    private java.awt.Stroke m_stroke;
    private Color m_color;

    public Stroke(java.awt.Stroke stroke)
    {
        m_stroke = stroke;
    }

    public java.awt.Stroke getStroke()
    {
        return m_stroke;
    }

    public void setColor(Color color)
    {
        m_color = color;
    }

    public Color getColor()
    {
        return m_color;
    }
}
