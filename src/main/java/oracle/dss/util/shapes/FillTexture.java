package oracle.dss.util.shapes;

import java.awt.Color;

/**
 * A pattern fill: the bits of pattern number <code>pattern</code> (see Graphics2DRenderer) in the
 * foreground colour over the background colour.
 */
public class FillTexture extends Fill
{
    private Color m_foreground;
    private Color m_background;
    private int m_pattern;

    public FillTexture(Color foreground, Color background, int pattern)
    {
        m_foreground = foreground;
        m_background = background;
        m_pattern = pattern;
    }

    public Color getForeground()
    {
        return m_foreground;
    }

    public Color getBackground()
    {
        return m_background;
    }

    public int getPattern()
    {
        return m_pattern;
    }
}
