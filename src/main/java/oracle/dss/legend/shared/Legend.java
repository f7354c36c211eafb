package oracle.dss.legend.shared;

import java.util.ArrayList;
import java.util.List;

import oracle.dss.legend.shared.visit.LegendVisitContext;
import oracle.dss.legend.shared.visit.LegendVisitor;
import oracle.dss.util.shapes.DrawableObject;
import oracle.dss.util.shapes.Fill;
import oracle.dss.util.shapes.FillColor;
import oracle.dss.util.shapes.Stroke;

/**
 * The root of a legend: its items (section groups, sections, separators) are stacked vertically
 * with a 2-pixel gap between them.
 */
public class Legend extends CompositeLegendItem<LegendItem>
{
  protected void internalAccept(LegendVisitor visitor, LegendVisitContext context)
  {
    visitor.visit(this, context);
    super.internalAccept(visitor, context);
  }

  /**
   * Items are offered the allotted width; their heights are their own (a separator keeps the
   * height set from outside).
   */
  public void calc()
  {
    int maxWidth = 0, runningHeight = 0;
    for (int i = 0; i < m_items.size(); i++)
    {
      LegendItem item = m_items.get(i);
      item.setWidth(m_width);
      item.calc();
      runningHeight += item.getHeight();
      if (i < m_items.size() - 1)
      {
        runningHeight += 2;
      }
      maxWidth = Math.max(maxWidth, item.getWidth());
    }
    m_width = maxWidth;
    m_height = runningHeight;
  }

  /**
   * Gives every item the final width and keeps m_height in step with their new heights.
   */
  public void calcFinal()
  {
    for (LegendItem item : m_items)
    {
      m_height -= item.getHeight();
      item.setWidth(m_width);
      item.calcFinal();
      m_height += item.getHeight();
    }
  }

  public List<DrawableObject> render()
  {
    ArrayList<DrawableObject> drawables = new ArrayList<DrawableObject>();
    boolean isBidi = m_settings.isBidi();
    int curr_y = m_y;
    for (int i = 0; i < m_items.size(); i++)
    {
      LegendItem item = m_items.get(i);
      // In Bidi each item is aligned to the right edge
      item.setPosition(isBidi ? m_x + m_width - item.getWidth() : m_x, curr_y);
      drawables.addAll(item.render());
      curr_y += item.getHeight();
      if (i < m_items.size() - 1)
      {
        curr_y += 2;
      }
    }
    return drawables;
  }

  public Fill getDefaultFill()
  {
    return new FillColor(m_settings.getStyles().getBackgroundColor());
  }

  public Stroke getDefaultBorder()
  {
    return null;
  }
}
