package oracle.dss.graph;

import java.awt.Point;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The selected data items of a graph, each a series and group index pair.
 */
public class GraphSelectionSet
{
   // x = series, y = group
   private final Set<Point> m_items = new LinkedHashSet<Point>();

   public void add(int series, int group)
   {
      m_items.add(new Point(series, group));
   }

   // read-back
   public int size()
   {
      return m_items.size();
   }

   // read-back
   public boolean contains(int series, int group)
   {
      return m_items.contains(new Point(series, group));
   }
}
