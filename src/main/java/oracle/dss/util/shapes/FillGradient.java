package oracle.dss.util.shapes;

import oracle.dss.presutil.GradientObj;

/**
 * A gradient fill. A null gradient draws no fill.
 */
public class FillGradient extends Fill
{
    private GradientObj m_gradient;

    public FillGradient(GradientObj gradient)
    {
        m_gradient = gradient;
    }

    public GradientObj getGradient()
    {
        return m_gradient;
    }
}
