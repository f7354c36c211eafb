package oracle.dss.util.shapes;

/**
 * An image drawn at its natural size with its top-left corner at x,y.
 */
public class Image extends DrawableObject
{
    private double m_x;
    private double m_y;
    private java.awt.Image m_image;

    public Image(double x, double y, java.awt.Image image)
    {
        m_x = x;
        m_y = y;
        m_image = image;
    }

    public double getX()
    {
        return m_x;
    }

    public double getY()
    {
        return m_y;
    }

    public java.awt.Image getImage()
    {
        return m_image;
    }
}
