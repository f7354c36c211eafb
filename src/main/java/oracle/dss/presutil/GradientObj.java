package oracle.dss.presutil;

import java.awt.Color;
import java.awt.MultipleGradientPaint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A linear or radial colour gradient: its geometry, its pins (colour stops, kept sorted by
 * fraction), its cycle method and the transform from gradient space to the space the drawable's
 * transform maps to (the drawable's transform already included).
 */
public class GradientObj
{
    /**
     * Direction constant of a radial gradient, defined by center, radius and focus.
     */
    public static final int RADIAL = 9;
    /**
     * Direction constant of a linear gradient, defined by its start and end points.
     */
    public static final int LINEAR = 20;

    private int m_direction = LINEAR;
    private Point2D m_start;
    private Point2D m_end;
    private Point2D m_center;
    private double m_radius;
    private Point2D m_focus;
    private List<Float> m_fractions = new ArrayList<Float>();
    private List<Color> m_colors = new ArrayList<Color>();
    private MultipleGradientPaint.CycleMethod m_cycle = MultipleGradientPaint.CycleMethod.NO_CYCLE;
    private AffineTransform m_transform;

    public void setDirectionConstant(int direction)
    {
        m_direction = direction;
    }

    public int getDirectionConstant()
    {
        return m_direction;
    }

    public void setStartPoint(Point2D start)
    {
        m_start = start;
    }

    public Point2D getStartPoint()
    {
        return m_start;
    }

    public void setEndPoint(Point2D end)
    {
        m_end = end;
    }

    public Point2D getEndPoint()
    {
        return m_end;
    }

    public void setCenter(Point2D center)
    {
        m_center = center;
    }

    public Point2D getCenter()
    {
        return m_center;
    }

    public void setRadius(double radius)
    {
        m_radius = radius;
    }

    public double getRadius()
    {
        return m_radius;
    }

    public void setFocus(Point2D focus)
    {
        m_focus = focus;
    }

    public Point2D getFocus()
    {
        return m_focus;
    }

    /**
     * Adds a colour stop, after any stop of an equal or lower fraction.
     */
    public void insertPin(float fraction, Color color)
    {
        int i = m_fractions.size();
        while (i > 0 && m_fractions.get(i - 1) > fraction)
            i--;
        m_fractions.add(i, fraction);
        m_colors.add(i, color);
    }

    public float[] getPinFractions()
    {
        float[] fractions = new float[m_fractions.size()];
        for (int i = 0; i < fractions.length; i++)
            fractions[i] = m_fractions.get(i);
        return fractions;
    }

    public Color[] getPinColors()
    {
        return m_colors.toArray(new Color[m_colors.size()]);
    }

    public void setCycleMethod(MultipleGradientPaint.CycleMethod cycle)
    {
        m_cycle = cycle;
    }

    public MultipleGradientPaint.CycleMethod getCycleMethod()
    {
        return m_cycle;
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
}
