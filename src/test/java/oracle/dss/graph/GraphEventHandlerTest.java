/*
 * Sends client events to GraphEventHandler as string maps, with the event name under "event" and
 * its parameters under bi_ keys. It then checks what each event leaves in the graph: value axis
 * ranges and their auto-scale flags, the group window, the time range mode, the selection and
 * engine properties. Every test builds a fresh graph through graph(), whose error handler collects
 * logged messages in m_log. A test can therefore assert that refused actions are logged and
 * accepted ones are not.
 */
package oracle.dss.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.dss.graph.pfj.Attr;
import oracle.dss.util.ErrorHandler;

import org.junit.Test;

/**
 * Client events sent to a graph through GraphEventHandler. The stand-in engine maps a 400 x 400
 * image so that pixels 40..360 span the plot frame in both directions (y = 360 is the bottom).
 */
public class GraphEventHandlerTest
{
   /**
    * Filled by the error handler of every graph built in this test instance; JUnit creates a new
    * instance for each test, so the list starts empty in each one.
    */
   private final List<String> m_log = new ArrayList<String>();

   // Groups 0 gives no group axis; a null range gives no such value axis.
   private CommonGraph graph(int groups, double[] x1, double[] y1, double[] y2)
   {
      CommonGraph graph = new CommonGraph(Locale.US);
      graph.addErrorHandler(new ErrorHandler()
      {
         public void log(String message, String className, String method)
         {
            m_log.add(message);
         }
      });
      graph.getPFJ().setImageSize(400, 400);
      graph.getPFJ().setGroupCount(groups);
      double[][] ranges = {x1, y1, y2};
      // Data range ids 7, 0 and 1 go with the x1, y1 and y2 arguments by position; the assertions
      // read them back as the X1, Y1 and Y2 axes.
      int[] ids = {7, 0, 1};
      for (int i = 0; i < 3; i++)
         if (ranges[i] != null)
            graph.getPFJ().setDataRange(ids[i], ranges[i][0], ranges[i][1]);
      return graph;
   }

   /**
    * Reads the arguments as alternating keys and values; an odd count throws
    * ArrayIndexOutOfBoundsException on the last key.
    */
   private static Map<String, String> event(String... keysAndValues)
   {
      Map<String, String> map = new HashMap<String, String>();
      for (int i = 0; i < keysAndValues.length; i += 2)
         map.put(keysAndValues[i], keysAndValues[i + 1]);
      return map;
   }

   /**
    * Bounds are compared with a tolerance of 1e-9 because zoomed bounds such as 18.75 are computed
    * in floating point.
    */
   private static void assertAxis(BaseDataAxis axis, double min, double max, boolean autoMin, boolean autoMax)
   {
      assertEquals(min, axis.getAxisMinValue(), 1e-9);
      assertEquals(max, axis.getAxisMaxValue(), 1e-9);
      assertEquals(autoMin, axis.isAxisMinAutoScaled());
      assertEquals(autoMax, axis.isAxisMaxAutoScaled());
   }

   @Test
   public void zoomInAndOutByRange()
   {
      CommonGraph graph = graph(12, null, new double[] {0, 200}, new double[] {0, 50});
      graph.setTimeRangeMode(GraphConstants.TRM_EXPLICIT);
      // region x 72..200 (groups 1.2..6), y 40..200 (upper half of the frame)
      Map<String, String> rect = event("bi_gdzX", "72", "bi_gdzY", "40", "bi_gdzW", "128", "bi_gdzH", "160");
      rect.put("event", "bi_gdzire");
      // A zoom-in by region returns null.
      assertNull(GraphEventHandler.handleEvent(graph, rect));
      // The region's y 40..200 runs from the frame's top (the maximum) to its middle (360 is the
      // minimum), so Y1 0..200 becomes 100..200 and Y2 0..50 becomes 25..50; only the minimum is
      // fixed and the maximum stays auto-scaled.
      assertAxis(graph.getY1Axis(), 100, 200, false, true);
      assertAxis(graph.getY2Axis(), 25, 50, false, true);
      // x 72..200 maps to groups (72-40)/320*12 = 1.2 through (200-40)/320*12 = 6, so the window
      // starts at group 1 and shows 6 - 1 = 5 groups.
      assertEquals(1, graph.getStartGroup());
      assertEquals(5, graph.getDisplayGroups());
      // Zooming in turns an explicit time range mode off.
      assertEquals(GraphConstants.TRM_OFF, graph.getTimeRangeMode());

      // Zoom-out by region with the same rectangle restores the full ranges: both ends of both
      // axes are auto-scaled again, and all twelve groups show from group 0.
      rect.put("event", "bi_gdzore");
      GraphEventHandler.handleEvent(graph, rect);
      assertAxis(graph.getY1Axis(), 0, 200, true, true);
      assertAxis(graph.getY2Axis(), 0, 50, true, true);
      assertEquals(0, graph.getStartGroup());
      assertEquals(12, graph.getDisplayGroups());
      // Neither zoom logged an error.
      assertTrue(m_log.isEmpty());
   }

   @Test
   public void pointAndAxisStepZoom()
   {
      CommonGraph graph = graph(0, new double[] {0, 100}, new double[] {0, 200}, null);
      // bi_gdzice at the frame centre (200, 200): the clicked values, 50 on X1 and 100 on Y1,
      // become the centres of ranges half as wide, so X1 0..100 gives 25..75 and Y1 0..200 gives
      // 50..150, with both ends fixed.
      GraphEventHandler.handleEvent(graph, event("event", "bi_gdzice", "bi_gdzX", "200", "bi_gdzY", "200"));
      assertAxis(graph.getX1Axis(), 25, 75, false, false);
      assertAxis(graph.getY1Axis(), 50, 150, false, false);

      // bi_gdzibe zooms in the single axis named in bi_gdzA: X1 25..75 halves around its centre 50
      // to 37.5..62.5, while Y1 stays as it was.
      GraphEventHandler.handleEvent(graph, event("event", "bi_gdzibe", "bi_gdzA", "x"));
      assertAxis(graph.getX1Axis(), 37.5, 62.5, false, false);
      assertAxis(graph.getY1Axis(), 50, 150, false, false);

      // The axis name matches regardless of case; zooming Y1 out doubles 50..150 to 0..200, its
      // full data range, and both ends return to auto-scaling.
      GraphEventHandler.handleEvent(graph, event("event", "bi_gdzobe", "bi_gdzA", "Y"));
      assertAxis(graph.getX1Axis(), 37.5, 62.5, false, false);
      assertAxis(graph.getY1Axis(), 0, 200, true, true);

      // x 120 is a quarter into the frame: 43.75 on X1, span doubled
      GraphEventHandler.handleEvent(graph, event("event", "bi_gdzoce", "bi_gdzX", "120", "bi_gdzY", "200"));
      // The clicked value 43.75 (37.5 + 0.25 * 25) becomes the centre of the doubled span 50,
      // giving 43.75 - 25 to 43.75 + 25.
      assertAxis(graph.getX1Axis(), 18.75, 68.75, false, false);
      // Y1 keeps 0..200 with auto-scaling.
      assertAxis(graph.getY1Axis(), 0, 200, true, true);
      assertTrue(m_log.isEmpty());
   }

   @Test
   public void scrollMovesTheWindowOfOneAxis()
   {
      CommonGraph graph = graph(12, null, new double[] {0, 200}, null);
      // bi_gdse scrolls the axis in bi_gdsA: Y1's 0..200 is cut into bi_gdsC = 10 steps of 20, and
      // the window starts at step bi_gdsSt = 2 (value 40) and spans bi_gdsSp = 3 steps (60),
      // giving 40..100.
      GraphEventHandler.handleEvent(graph, event("event", "bi_gdse", "bi_gdsA", "y", "bi_gdsC", "10", "bi_gdsSt", "2", "bi_gdsSp", "3"));
      assertAxis(graph.getY1Axis(), 40, 100, false, false);
      // Scrolling a value axis leaves the group window unset.
      assertEquals(0, graph.getDisplayGroups());

      // 1.4 rounds to 1: steps 1..3 of 4 are groups 3..9
      GraphEventHandler.handleEvent(graph, event("event", "bi_gdse", "bi_gdsA", "o1", "bi_gdsC", "4", "bi_gdsSt", "1.4", "bi_gdsSp", "2"));
      // Axis o1 scrolls the groups: 12 groups in 4 steps make 3 groups per step, so start step 1
      // is group 3 and a span of 2 steps is 6 groups.
      assertEquals(3, graph.getStartGroup());
      assertEquals(6, graph.getDisplayGroups());
      // The group scroll does not touch Y1.
      assertAxis(graph.getY1Axis(), 40, 100, false, false);

      graph.setTimeRangeMode(GraphConstants.TRM_EXPLICIT);
      // A step count that is not a number makes the scroll do nothing: Y1 keeps its window and the
      // time range mode stays explicit.
      GraphEventHandler.handleEvent(graph, event("event", "bi_gdse", "bi_gdsA", "y", "bi_gdsC", "abc", "bi_gdsSt", "0", "bi_gdsSp", "1"));
      assertAxis(graph.getY1Axis(), 40, 100, false, false);
      assertEquals(GraphConstants.TRM_EXPLICIT, graph.getTimeRangeMode());
   }

   @Test
   public void timeSelectorHoldsTheDatesAndNotifiesListeners()
   {
      CommonGraph graph = graph(12, null, new double[] {0, 200}, null);
      List<TimeSelectorEvent> received = new ArrayList<TimeSelectorEvent>();
      graph.addTimeSelectorListener(received::add);
      // bi_gtsS and bi_gtsE are times in milliseconds; 86401000 is 86400000 ms, one day, after the
      // start at 1000.
      GraphEventHandler.handleEvent(graph, event("event", "bi_gtse", "bi_gtsS", "1000", "bi_gtsE", "86401000"));
      assertEquals(new Date(1000), graph.getTimeSelector().getExplicitStart());
      assertEquals(new Date(86401000), graph.getTimeSelector().getExplicitEnd());
      // A single change sends exactly one event to the listener, carrying the graph as source and
      // the same millisecond times as the stored dates.
      assertEquals(1, received.size());
      assertSame(graph, received.get(0).getSource());
      assertEquals(1000, received.get(0).getStartTime());
      assertEquals(86401000, received.get(0).getEndTime());
   }

   @Test
   public void clientPropertiesReplaceTheSelection()
   {
      CommonGraph graph = graph(12, null, new double[] {0, 200}, null);
      // Each ";"-separated part is a pair of numbers joined by ":"; spaces around the numbers are
      // accepted, as " 2 :3" shows.
      GraphEventHandler.decodeClientProperties(graph, "0:1; 2 :3");
      GraphSelectionSet selection = graph.getSelection();
      assertEquals(2, selection.size());
      assertTrue(selection.contains(0, 1) && selection.contains(2, 3));

      GraphEventHandler.decodeClientProperties(graph, null);
      // Null changes nothing: the graph keeps the very same selection object.
      assertSame(selection, graph.getSelection());

      // A new string replaces the selection rather than adding to it.
      GraphEventHandler.decodeClientProperties(graph, "4:5");
      assertEquals(1, graph.getSelection().size());
      assertFalse(graph.getSelection().contains(0, 1));
      // An empty string clears the selection.
      GraphEventHandler.decodeClientProperties(graph, "");
      assertEquals(0, graph.getSelection().size());
      assertTrue(m_log.isEmpty());
   }

   @Test
   public void lineSelectPointAndSeriesVisibilityReachTheEngine()
   {
      CommonGraph graph = graph(12, null, new double[] {0, 200}, null);
      GraphEventHandler.handleLineSelectPoint(graph, 10, 20);
      // The point is stored in the engine as the LineSelectedPoint property.
      assertEquals(new Point(10, 20), graph.getPFJ().getObjProp(Attr.LineSelectedPoint));
      GraphEventHandler.handleHideShowSeriesEvent(graph, 2, 0);
      assertEquals(0, graph.getPFJ().getSeriesVisibility(2));
      // Only series 2 is hidden; series 1 keeps visibility 1.
      assertEquals(1, graph.getPFJ().getSeriesVisibility(1));
   }

   @Test
   public void missingOrUnknownEventChangesNothing()
   {
      CommonGraph graph = graph(12, null, new double[] {0, 200}, null);
      graph.setTimeRangeMode(GraphConstants.TRM_EXPLICIT);
      Map<String, String> zoom = event("bi_gdzX", "72", "bi_gdzY", "40", "bi_gdzW", "128", "bi_gdzH", "160");
      // Without an "event" key the map is ignored and null is returned.
      assertNull(GraphEventHandler.handleEvent(graph, zoom));
      zoom.put("event", "bi_gdzxx");
      // An unknown event name is ignored in the same way.
      assertNull(GraphEventHandler.handleEvent(graph, zoom));
      assertNull(GraphEventHandler.handleEvent(graph, null));
      // Y1 still reads 0..0 with both ends auto-scaled, because no zoom took effect, and the
      // engine never started a zoom or scroll.
      assertAxis(graph.getY1Axis(), 0, 0, true, true);
      assertEquals(0, graph.getDisplayGroups());
      assertEquals(GraphConstants.TRM_EXPLICIT, graph.getTimeRangeMode());
      assertFalse(graph.getPFJ().isZoomScrollStarted());
   }

   @Test
   public void refusedZoomIsLoggedAndKeepsTheAxes()
   {
      CommonGraph graph = graph(0, new double[] {0, 100}, new double[] {0, 200}, null);
      // Puts X1 at 25..75 and Y1 at 50..150 before the refused actions; the log is cleared
      // afterwards.
      GraphEventHandler.handleEvent(graph, event("event", "bi_gdzice", "bi_gdzX", "200", "bi_gdzY", "200"));
      m_log.clear();

      // The graph has no Y2 range, so zooming Y2 in is refused and logged.
      GraphEventHandler.handleEvent(graph, event("event", "bi_gdzibe", "bi_gdzA", "y2"));
      // A step zoom-out without bi_gdzA names no axis and is refused.
      GraphEventHandler.handleEvent(graph, event("event", "bi_gdzobe"));
      // A scroll over 0 steps is refused.
      GraphEventHandler.handleEvent(graph, event("event", "bi_gdse", "bi_gdsA", "x", "bi_gdsC", "0", "bi_gdsSt", "0", "bi_gdsSp", "1"));
      // a zoom-out region of no width cannot hold the current range
      GraphEventHandler.handleEvent(graph, event("event", "bi_gdzore", "bi_gdzX", "72", "bi_gdzY", "40", "bi_gdzW", "0", "bi_gdzH", "160"));
      // Each refused action logs one message prefixed with its kind of action, and none of them
      // moves the axes from where the first zoom put them.
      assertEquals(4, m_log.size());
      assertTrue(m_log.get(0).startsWith("Could not zoom in: "));
      assertTrue(m_log.get(1).startsWith("Could not zoom out: "));
      assertTrue(m_log.get(2).startsWith("Could not scroll data: "));
      assertTrue(m_log.get(3).startsWith("Could not zoom out: "));
      assertAxis(graph.getX1Axis(), 25, 75, false, false);
      assertAxis(graph.getY1Axis(), 50, 150, false, false);
   }

   @Test
   public void zoomOnAChartWithoutZoomableAxisChangesNoAxis()
   {
      // No groups and no value ranges, so the graph has no axis that can be zoomed.
      CommonGraph graph = graph(0, null, null, null);
      // Y1's minimum is fixed at 5 so that any change to the axis would show.
      graph.getY1Axis().setAxisMinValue(5);
      graph.getY1Axis().setAxisMinAutoScaled(false);
      GraphEventHandler.handleEvent(graph, event("event", "bi_gdzire", "bi_gdzX", "72", "bi_gdzY", "40", "bi_gdzW", "128", "bi_gdzH", "160"));
      GraphEventHandler.handleEvent(graph, event("event", "bi_gdzibe", "bi_gdzA", "y"));
      // Neither zoom changed Y1 or logged anything, unlike the refused Y2 zoom in the previous
      // test.
      assertAxis(graph.getY1Axis(), 5, 0, false, true);
      assertTrue(m_log.isEmpty());
   }
}
