package oracle.dss.graph;

/**
 * A value axis of a graph. Each end of its range is either auto-scaled (computed from the data)
 * or given explicitly in raw data units.
 */
public class BaseDataAxis
{
   private double m_minValue = 0;
   private double m_maxValue = 0;
   private boolean m_minAutoScaled = true;
   private boolean m_maxAutoScaled = true;

   /**
    * @param value The explicit minimum, used while the minimum is not auto-scaled.
    */
   public void setAxisMinValue(double value)
   {
      m_minValue = value;
   }

   /**
    * @param value The explicit maximum, used while the maximum is not auto-scaled.
    */
   public void setAxisMaxValue(double value)
   {
      m_maxValue = value;
   }

   /**
    * @param auto true to compute the minimum from the data and ignore the explicit value.
    */
   public void setAxisMinAutoScaled(boolean auto)
   {
      m_minAutoScaled = auto;
   }

   /**
    * @param auto true to compute the maximum from the data and ignore the explicit value.
    */
   public void setAxisMaxAutoScaled(boolean auto)
   {
      m_maxAutoScaled = auto;
   }

   // read-back
   public double getAxisMinValue()
   {
      return m_minValue;
   }

   // read-back
   public double getAxisMaxValue()
   {
      return m_maxValue;
   }

   // read-back
   public boolean isAxisMinAutoScaled()
   {
      return m_minAutoScaled;
   }

   // read-back
   public boolean isAxisMaxAutoScaled()
   {
      return m_maxAutoScaled;
   }
}
