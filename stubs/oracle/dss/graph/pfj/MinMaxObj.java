package oracle.dss.graph.pfj;

/**
 * Stands in for the chart-drawing engine's axis range (a renderer, not part of this library):
 * a minimum and maximum in raw data units.
 */
public class MinMaxObj
{
   private final double m_min;
   private final double m_max;

   public MinMaxObj(double min, double max)
   {
      m_min = min;
      m_max = max;
   }

   public double getRawMin()
   {
      return m_min;
   }

   public double getRawMax()
   {
      return m_max;
   }
}
