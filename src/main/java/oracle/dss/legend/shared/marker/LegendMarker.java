/*
 * Base class for legend markers. It sends visitors to visit with this marker, reports no default
 * fill or border, and holds the opacity that subclasses apply when rendering.
 */
package oracle.dss.legend.shared.marker;

import oracle.dss.legend.shared.LegendItem;
import oracle.dss.legend.shared.visit.LegendVisitContext;
import oracle.dss.legend.shared.visit.LegendVisitor;
import oracle.dss.util.shapes.Fill;
import oracle.dss.util.shapes.Stroke;

/**
 * This class contains all of the common functionality that can be used by marker classes.
 */
public abstract class LegendMarker extends LegendItem
{
  public void internalAccept(LegendVisitor visitor, LegendVisitContext context)
  {
    visitor.visit(this, context);
  }

  
  public Fill getDefaultFill()
  {
    return null;
  }

  public Stroke getDefaultBorder()
  {
    return null;
  }

  /**
   * Defaults to fully opaque; the built-in and custom markers pass it to LegendUtils.applyOpacity.
   */
  protected double m_opacity = 1.0;

  public void setOpacity(double opacity)
  {
    m_opacity = opacity;
  }
  
  public double getOpacity()
  {
    return m_opacity;
  }
  
}
