package oracle.dss.graph.pfj;

/**
 * Stands in for the chart-drawing engine's group axis window (a renderer, not part of this
 * library): the first group shown and the number of groups shown.
 */
public class OrdinalAxisFragment
{
   private final int m_offset;
   private final int m_count;

   public OrdinalAxisFragment(int offset, int count)
   {
      m_offset = offset;
      m_count = count;
   }

   public int getOrdinalCount()
   {
      return m_count;
   }

   public int getOrdinalOffset()
   {
      return m_offset;
   }
}
