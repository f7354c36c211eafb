package oracle.dss.util.shapes;

import java.awt.Color;
import java.awt.Font;

/**
 * A line of text whose baseline starts at x,y, as in Graphics2D.drawString. The renderers draw it
 * unmeasured, so the width and height it is given are not kept.
 */
public class Label extends DrawableObject
{
    private String m_text;
    private double m_x;
    private double m_y;
    private Font m_font;
    private Color m_color;

    public Label(String text, double x, double y, double width, double height, Font font, Color color)
    {
        m_text = text;
        m_x = x;
        m_y = y;
        m_font = font;
        m_color = color;
    }

    public String getText()
    {
        return m_text;
    }

    public double getX()
    {
        return m_x;
    }

    public double getY()
    {
        return m_y;
    }

    public Font getFont()
    {
        return m_font;
    }

    public Color getColor()
    {
        return m_color;
    }
}
