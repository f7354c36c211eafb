package oracle.dss.graph.pfj;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the chart-drawing engine's zoom state (a renderer, not part of this library): the
 * new range of each axis a zoom or scroll touched, clamped to the axis' data extent. An end that
 * reached the extent stays auto-scaled. Axis ids: 7 = X1, 0 = Y1, 1 = Y2, 5 = group axis.
 */
public class ZoomState
{
   private final Map<Integer, MinMaxObj> m_ranges = new HashMap<Integer, MinMaxObj>();
   private final Set<Integer> m_autoMin = new HashSet<Integer>();
   private final Set<Integer> m_autoMax = new HashSet<Integer>();
   private OrdinalAxisFragment m_fragment = null;

   void put(int id, double min, double max, double[] ext)
   {
      boolean autoMin = min <= ext[0];
      boolean autoMax = max >= ext[1];
      min = Math.min(Math.max(min, ext[0]), ext[1]);
      max = Math.min(Math.max(max, ext[0]), ext[1]);
      if (id == Perspective.GROUP)
      {
         int offset = (int)Math.min(Math.floor(min), ext[1] - 1);
         m_fragment = new OrdinalAxisFragment(offset, Math.max(1, (int)Math.ceil(max) - offset));
         return;
      }
      m_ranges.put(id, new MinMaxObj(min, max));
      if (autoMin)
         m_autoMin.add(id);
      if (autoMax)
         m_autoMax.add(id);
   }

   private static void checkAxis(int id) throws AssertionException
   {
      if (id != Perspective.X1 && id != Perspective.Y1 && id != Perspective.Y2 && id != Perspective.GROUP)
         throw new AssertionException("unknown axis id " + id);
   }

   /**
    * @return The new range of a value axis, or null when the axis is untouched.
    */
   public MinMaxObj getScaleMinMax(int id) throws AssertionException
   {
      checkAxis(id);
      return m_ranges.get(id);
   }

   public boolean isAutoMin(int id)
   {
      return m_autoMin.contains(id);
   }

   public boolean isAutoMax(int id)
   {
      return m_autoMax.contains(id);
   }

   /**
    * @return The new group window, or null when the group axis is untouched.
    */
   public OrdinalAxisFragment getOrdinalAxisFragment(int id) throws AssertionException
   {
      checkAxis(id);
      return (id == Perspective.GROUP) ? m_fragment : null;
   }
}
