package oracle.dss.legend.shared;

import java.util.List;

import oracle.dss.legend.shared.visit.LegendVisitContext;
import oracle.dss.legend.shared.visit.LegendVisitor;
import oracle.dss.util.shapes.DrawableObject;
import oracle.dss.util.shapes.Fill;
import oracle.dss.util.shapes.Stroke;

/**
 * The base of every node of the legend. Layout runs in this order: the container sets the
 * allotted size, then calc measures, the container sets the final size, then calcFinal,
 * setPosition and render.
 */
public abstract class LegendItem
{
  protected int m_x, m_y, m_width, m_height;
  protected LegendSettings m_settings;

  public LegendItem()
  {
  }

  /**
   * Hands this item to the visitor's visitAll, then lets the item dispatch to its own visit
   * method and accept its children, so a visitor accepted at the root reaches every item.
   */
  public void accept(LegendVisitor visitor, LegendVisitContext context)
  {
    visitor.visitAll(this, context);
    internalAccept(visitor, context);
  }

  /**
   * Calls the visitor's visit method for this item's type and accepts the children.
   */
  protected abstract void internalAccept(LegendVisitor visitor, LegendVisitContext context);

  /**
   * Measures the item within the allotted m_width and m_height and stores its size there.
   */
  public abstract void calc();

  /**
   * Lays the item out again to its final size.
   */
  public abstract void calcFinal();

  /**
   * Returns the drawables of the item at its position.
   */
  public abstract List<DrawableObject> render();

  public abstract Fill getDefaultFill();

  public abstract Stroke getDefaultBorder();

  public Fill getInstanceFill()
  {
    return getDefaultFill();
  }

  public Stroke getInstanceBorder()
  {
    return getDefaultBorder();
  }

  public void setSettings(LegendSettings settings)
  {
    m_settings = settings;
  }

  public void setPosition(int x, int y)
  {
    m_x = x;
    m_y = y;
  }

  public int getX()
  {
    return m_x;
  }

  public int getY()
  {
    return m_y;
  }

  public void setWidth(int width)
  {
    m_width = width;
  }

  public int getWidth()
  {
    return m_width;
  }

  public void setHeight(int height)
  {
    m_height = height;
  }

  public int getHeight()
  {
    return m_height;
  }
}
