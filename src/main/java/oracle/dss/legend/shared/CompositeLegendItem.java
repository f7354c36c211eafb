package oracle.dss.legend.shared;

import java.util.ArrayList;
import java.util.List;

import oracle.dss.legend.shared.visit.LegendVisitContext;
import oracle.dss.legend.shared.visit.LegendVisitor;

/**
 * A legend item that holds an ordered list of child items.
 */
public abstract class CompositeLegendItem<T extends LegendItem> extends LegendItem
{
  protected List<T> m_items = new ArrayList<T>();

  public List<T> getItems()
  {
    return m_items;
  }

  public void addItem(T item)
  {
    m_items.add(item);
  }

  /**
   * Accepts the visitor on each child in order.
   */
  protected void internalAccept(LegendVisitor visitor, LegendVisitContext context)
  {
    for (T item : m_items)
    {
      item.accept(visitor, context);
    }
  }
}
