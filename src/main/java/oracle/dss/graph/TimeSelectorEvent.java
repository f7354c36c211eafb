package oracle.dss.graph;

import java.util.EventObject;

/**
 * Sent to a graph's listeners when a client selects a time range. The source is the graph.
 */
public class TimeSelectorEvent extends EventObject
{
   private final long m_startTime;
   private final long m_endTime;

   /**
    * @param graph The graph whose time selector changed.
    * @param startTime The start of the range, in milliseconds since the epoch.
    * @param endTime The end of the range, in milliseconds since the epoch.
    */
   public TimeSelectorEvent(CommonGraph graph, long startTime, long endTime)
   {
      super(graph);
      m_startTime = startTime;
      m_endTime = endTime;
   }

   // read-back
   public long getStartTime()
   {
      return m_startTime;
   }

   // read-back
   public long getEndTime()
   {
      return m_endTime;
   }
}
