/*
 * Draws a legend separator as a filled rectangle one unit tall spanning the item's width at its
 * position. Since calc and calcFinal change nothing, the caller must set position and width before
 * render.
 */
package oracle.dss.legend.shared;

import java.util.ArrayList;
import java.util.List;

import oracle.dss.legend.shared.visit.LegendVisitContext;
import oracle.dss.legend.shared.visit.LegendVisitor;
import oracle.dss.util.shapes.DrawableObject;
import oracle.dss.util.shapes.Fill;
import oracle.dss.util.shapes.FillColor;
import oracle.dss.util.shapes.Rectangle;
import oracle.dss.util.shapes.Stroke;

public class LegendSeparator extends LegendItem
{

  public LegendSeparator()
  {
    super();
  }

  @Override
  protected void internalAccept(LegendVisitor visitor, LegendVisitContext context)
  {
  }
  
  @Override
  public List<DrawableObject> render()
  {
    ArrayList<DrawableObject> drawables = new ArrayList<DrawableObject>();

    // The height is fixed at 1 whatever m_height holds, so a width of 120 gives a 120 by 1 line.
    Rectangle separator = new Rectangle(m_x, m_y, m_width, 1d);
    separator.setFill(getInstanceFill());
    drawables.add(separator);

    return drawables;
  }

  @Override
  public void calc()
  {
    // Separator size is set from outside; so leave as is.
  }

  @Override
  public void calcFinal()
  {
    // Separator size is set from outside; so leave as is.
  }

  @Override
  public Fill getDefaultFill()
  {
    // Reads the separator colour from the styles held by m_settings, so settings must be assigned
    // before this is called.
    return new FillColor(m_settings.getStyles().getLegendSeparatorColor());
  }

  @Override
  public Stroke getDefaultBorder()
  {
    return null;
  }
}
