package oracle.dss.graph;

import java.util.Date;

/**
 * The graph's time selector (part GraphConstants.TIMESELECTOR): the explicit range of dates
 * selected on a time axis.
 */
public class TimeSelector
{
   private Date m_explicitStart = null;
   private Date m_explicitEnd = null;

   /**
    * Stored as given; the start is not checked against the end.
    */
   public void setExplicitStart(Date start)
   {
      m_explicitStart = start;
   }

   /**
    * Stored as given; the end is not checked against the start.
    */
   public void setExplicitEnd(Date end)
   {
      m_explicitEnd = end;
   }

   // read-back
   public Date getExplicitStart()
   {
      return m_explicitStart;
   }

   // read-back
   public Date getExplicitEnd()
   {
      return m_explicitEnd;
   }
}
