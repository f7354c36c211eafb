package oracle.dss.graph;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Date;
import java.util.Map;

import oracle.dss.graph.pfj.AssertionException;
import oracle.dss.graph.pfj.Attr;
import oracle.dss.graph.pfj.ChartFrameZoom;
import oracle.dss.graph.pfj.MinMaxObj;
import oracle.dss.graph.pfj.OrdinalAxisFragment;
import oracle.dss.graph.pfj.SelectionUtils;
import oracle.dss.graph.pfj.VC;
import oracle.dss.graph.pfj.ZoomState;

/**
 * Helper class that applies client events (zooming, scrolling, selection,
 * time selection) to a CommonGraph.
 */
public class GraphEventHandler
{
   /**
    * Handles events that manipulate the CommonGraph's PFJ object.
    *
    * @param event A Map that indicates the event details.
    */
   public static Object handleEvent(CommonGraph graph, Map<String, String> event)
   {
      // A null event is ignored. Every path through this method returns null, including unknown or
      // unhandled event types.
      if(event == null)
         return null;

      final String C_EVENT_TIME_SELECTOR = "bi_gtse"; // Chart Time Selector Event
      final String S_EVENT_START = "bi_gtsS"; // Chart Time Selector Event start date
      final String S_EVENT_END = "bi_gtsE"; // Chart Time Selector Event end date
      //HTML5 datazoom & datascroll events
      final String C_EVENT_ATTR = "event";
      final String C_EVENT_DATA_ZOOM_IN_BY_EXT = "bi_gdzibe";  // Chart Data Zoom In By Ext
      final String C_EVENT_DATA_ZOOM_OUT_BY_EXT = "bi_gdzobe"; // Chart Data Zoom Out By Ext
      final String C_EVENT_DATA_ZOOM_IN_BY_COORD_EXT = "bi_gdzice"; // Chart Data Zoom In By Coord Ext
      final String C_EVENT_DATA_ZOOM_OUT_BY_COORD_EXT = "bi_gdzoce"; // Chart Data Zoom Out By Coord Ext
      final String C_EVENT_DATA_ZOOM_IN_BY_RANGE_EXT = "bi_gdzire"; // Chart Data Zoom In By Range Ext
      final String C_EVENT_DATA_ZOOM_OUT_BY_RANGE_EXT = "bi_gdzore"; // Chart Data Zoom Out By Range Ext
      final String C_EVENT_DATA_SCROLL_EXT = "bi_gdse"; // Chart Data Scroll Ext
      // The "event" entry selects the branch. A missing entry returns at once, and an unrecognised
      // value falls through to the final return with no state changed.
      String event_type = event.get(C_EVENT_ATTR);

      if (event_type == null)
      {
         return null;
      }


        else if (event_type.equals(C_EVENT_DATA_ZOOM_IN_BY_EXT))  // Chart Data Zoom In By Ext
        {
            final String S_AXIS = "bi_gdzA";
            String axis = event.get(S_AXIS);
            // The axis string is passed on unchecked and may be null if the map lacks the entry.
            handleDataZoomInIncr(graph, axis);
        }

        else if (event_type.equals(C_EVENT_DATA_ZOOM_OUT_BY_EXT))  // Chart Data Zoom Out By Ext
        {
            final String S_AXIS = "bi_gdzA";
            String axis = event.get(S_AXIS);
            handleDataZoomOutIncr(graph, axis);
        }

        else if (event_type.equals(C_EVENT_DATA_ZOOM_IN_BY_COORD_EXT))  // Chart Data Zoom In Coord Ext
        {
            final String S_X = "bi_gdzX";
            final String S_Y = "bi_gdzY";
            // A missing or non-numeric coordinate makes parseInt throw NumberFormatException, and
            // this method does not catch it.
            int x = Integer.parseInt(event.get(S_X));
            int y = Integer.parseInt(event.get(S_Y));
            handleDataZoomInIncr(graph, x, y);
        }

        else if (event_type.equals(C_EVENT_DATA_ZOOM_OUT_BY_COORD_EXT))  // Chart Data Zoom Out Coord Ext
        {
            final String S_X = "bi_gdzX";
            final String S_Y = "bi_gdzY";
            int x = Integer.parseInt(event.get(S_X));
            int y = Integer.parseInt(event.get(S_Y));
            handleDataZoomOutIncr(graph, x, y);
        }

        else if (event_type.equals(C_EVENT_DATA_ZOOM_IN_BY_RANGE_EXT))  // Chart Data Zoom In By Range Ext
        {
            final String S_X = "bi_gdzX";
            final String S_Y = "bi_gdzY";
            final String S_WIDTH = "bi_gdzW";
            final String S_HEIGHT = "bi_gdzH";
            // The four values form the region in client coordinates: x and y are its top-left
            // corner, and width and height are its size.
            int x = Integer.parseInt(event.get(S_X));
            int y = Integer.parseInt(event.get(S_Y));
            int width = Integer.parseInt(event.get(S_WIDTH));
            int height = Integer.parseInt(event.get(S_HEIGHT));
            handleDataZoomIn(graph, x, y, width, height);
        }

        else if (event_type.equals(C_EVENT_DATA_ZOOM_OUT_BY_RANGE_EXT))  // Chart Data Zoom Out By Range Ext
        {
            final String S_X = "bi_gdzX";
            final String S_Y = "bi_gdzY";
            final String S_WIDTH = "bi_gdzW";
            final String S_HEIGHT = "bi_gdzH";
            int x = Integer.parseInt(event.get(S_X));
            int y = Integer.parseInt(event.get(S_Y));
            int width = Integer.parseInt(event.get(S_WIDTH));
            int height = Integer.parseInt(event.get(S_HEIGHT));
            handleDataZoomOut(graph, x, y, width, height);
        }

        else if (event_type.equals(C_EVENT_DATA_SCROLL_EXT))  // Chart Data Scroll Ext
        {
            final String S_AXIS = "bi_gdsA";
            final String S_START = "bi_gdsSt";
            final String S_SPAN = "bi_gdsSp";
            final String S_COUNT = "bi_gdsC";
            final String S_TYPE = "bi_gdsT";
            String axis = event.get(S_AXIS);
            String start = event.get(S_START);
            String span = event.get(S_SPAN);
            String count = event.get(S_COUNT);
            String type = event.get(S_TYPE);
            // handleDataScroll takes count before start and span. The type value is accepted there
            // but never read.
            handleDataScroll(graph, axis, count, start, span, type);
        }

     else if(event_type.equals(C_EVENT_TIME_SELECTOR))
      {
         // Both bounds are read as millisecond values, since they end up in new Date(long). Parse
         // failures propagate to the caller.
         long startDate = Long.parseLong(event.get(S_EVENT_START));
         long endDate = Long.parseLong(event.get(S_EVENT_END));
    	 // The selector bounds are set before the event is fired, so listeners see the new range
    	 // on the graph.
    	 TimeSelectorEvent tse = _handleTimeSelectorEvent(graph, startDate, endDate);
    	 graph.fireTimeSelectorEvent(tse);
      }

      return null;
   }

    
    /**
    * For client/server graphs, these are the client properties. Used to
    * maintain things like the selection state.
    *
    * @param clientProperties A String representation of the data.
    */
   public static void decodeClientProperties(CommonGraph graph, String clientProperties)
   {
      // Null leaves the current selection untouched. Any other string replaces the whole selection
      // with the parsed state.
      if(clientProperties == null)
         return;

      //parse and set selection state
      GraphSelectionSet selection = SelectionUtils.parseSelectionState(graph, clientProperties);
      //The following line resets the selection
      graph.setSelection(selection);
   }


   /** Scroll the data.
   * @deprecated
   */
   public static void handleDataScroll(CommonGraph graph, String axis, String count, String start, String span, String unused_type)
   {
      int _count,_start,_span;
      try
      {
         // Values may arrive as decimals and are rounded to the nearest int, so "2.6" becomes 3.
         // On a parse failure the method returns before any graph state changes.
         _count = (int)Math.round(Double.parseDouble(count));
         _start = (int)Math.round(Double.parseDouble(start));
         _span = (int)Math.round(Double.parseDouble(span));
      }
      catch(Exception e)
      {
         e.printStackTrace();
         return;
      }

      // This order is shared by all zoom and scroll handlers: mark zoom/scroll as started, force
      // auto min/max, and recalculate the layout, then check isZoomAllowed. A disallowed zoom
      // therefore still leaves those flags set and the layout recalculated.
      graph.getPFJ().setZoomScrollStarted(true);

      prepareCommonGraphToHandleEvent(graph);
      graph.setTimeRangeMode(GraphConstants.TRM_OFF);

      if (!ChartFrameZoom.isZoomAllowed(graph.getPFJ().getGraphObject()))
      {
          return;
      }

      try
      {
          // Failures from the scroll calculation or from applying it are logged rather than
          // rethrown.
          ZoomState zoomState = graph.getPFJ().calcScrollState(axis, _count, _start, _span);
          applyDataZoom(graph, zoomState);
      }
      catch (AssertionException ae)
      {
         graph.getErrorHandler().log("Could not scroll data: " + ae.toString(), GraphEventHandler.class.toString(), "");
      }
   }
   
   /** Indicates the region to zoom into
   * @param x the left coordinate of the region
   * @param y the top coordinate of the region
   * @param width the width of the region
   * @param height the height of the region
   * @deprecated
   */
   public static void handleDataZoomIn(CommonGraph graph, int x, int y, int width, int height)
   {
      graph.getPFJ().setZoomScrollStarted(true);

      prepareCommonGraphToHandleEvent(graph);
      graph.setTimeRangeMode(GraphConstants.TRM_OFF);

      if (!ChartFrameZoom.isZoomAllowed(graph.getPFJ().getGraphObject()))
      {
         return;
      }

      try
      {
         // The rectangle handed to calcZoomInState is anchored at the region's bottom edge. For
         // example, top 40 and height 100 give y = 140 before conversion to virtual coordinates.
         y += height;
         VC vc = graph.getPFJ().getVC();
         int xVirt = vc.destToVirtX(x);
         int yVirt = vc.destToVirtY(y);
         int widthVirt = vc.destToVirtWidth(width);
         int heightVirt = vc.destToVirtHeight(height);

         ZoomState zoomState = graph.getPFJ().calcZoomInState(new Rectangle(xVirt, yVirt, widthVirt, heightVirt));
         applyDataZoom(graph, zoomState);
      }
      catch (AssertionException ae)
      {
         graph.getErrorHandler().log("Could not zoom in: " + ae.toString(), GraphEventHandler.class.toString(), "");
      }
   }

   /** Indicates the region to zoom out of
   * @param x the left coordinate of the region
   * @param y the top coordinate of the region
   * @param width the width of the region
   * @param height the height of the region
   * @deprecated
   */
   public static void handleDataZoomOut(CommonGraph graph, int x, int y, int width, int height)
   {
      graph.getPFJ().setZoomScrollStarted(true);

      prepareCommonGraphToHandleEvent(graph);
      graph.setTimeRangeMode(GraphConstants.TRM_OFF);

      if (!ChartFrameZoom.isZoomAllowed(graph.getPFJ().getGraphObject()))
      {
         return;
      }

      try
      {
         // This uses the same bottom-edge anchoring as handleDataZoomIn. For example, top 40 and
         // height 100 give y = 140.
         y += height;
         VC vc = graph.getPFJ().getVC();
         int xVirt = vc.destToVirtX(x);
         int yVirt = vc.destToVirtY(y);
         int widthVirt = vc.destToVirtWidth(width);
         int heightVirt = vc.destToVirtHeight(height);

         ZoomState zoomState = graph.getPFJ().calcZoomOutState(new Rectangle(xVirt, yVirt, widthVirt, heightVirt));
         applyDataZoom(graph, zoomState);
      }
      catch (AssertionException ae)
      {
         graph.getErrorHandler().log("Could not zoom out: " + ae.toString(), GraphEventHandler.class.toString(), "");
      }
   }


   /** Indicates the coordinates to zoom into (increment)
   * @param x the left coordinate of the region
   * @param y the top coordinate of the region
   * @deprecated
   */
   public static void handleDataZoomInIncr(CommonGraph graph, int x, int y)
   {
      graph.getPFJ().setZoomScrollStarted(true);

      prepareCommonGraphToHandleEvent(graph);
      graph.setTimeRangeMode(GraphConstants.TRM_OFF);
      if (!ChartFrameZoom.isZoomAllowed(graph.getPFJ().getGraphObject()))
      {
         return;
      }

      try
      {
         VC vc = graph.getPFJ().getVC();
         int xVirt = vc.destToVirtX(x);
         int yVirt = vc.destToVirtY(y);
         // A width and height of -1 mark a single point rather than a dragged region. That is what
         // separates this call from the region zoom.
         ZoomState zoomState = graph.getPFJ().calcZoomInState(new Rectangle(xVirt, yVirt, -1, -1));
         applyDataZoom(graph, zoomState);

      }
      catch (AssertionException ae)
      {
         graph.getErrorHandler().log("Could not zoom in: " + ae.toString(), GraphEventHandler.class.toString(), "");
      }
   }

   /** Indicates the coordinates to select (on line charts).
   * @param x the x coordinate of the region
   * @param y the y coordinate of the region
   * @deprecated
   */
   public static void handleLineSelectPoint(CommonGraph graph, int x, int y)
   {
       // The point is stored before prepareCommonGraphToHandleEvent recalculates the layout. No
       // zoom-started flag or time range mode is set for a selection.
       graph.getPFJ().setObjProp(new Point(x,y), Attr.LineSelectedPoint);

       prepareCommonGraphToHandleEvent(graph);
   }

   /** Indicates the coordinates to zoom out of (increment)
   * @param x the left coordinate of the region
   * @param y the top coordinate of the region
   * @deprecated
   */
   public static void handleDataZoomOutIncr(CommonGraph graph, int x, int y)
   {
      graph.getPFJ().setZoomScrollStarted(true);

      prepareCommonGraphToHandleEvent(graph);
      graph.setTimeRangeMode(GraphConstants.TRM_OFF);
      if (!ChartFrameZoom.isZoomAllowed(graph.getPFJ().getGraphObject()))
      {
         return;
      }

      try
      {
         VC vc = graph.getPFJ().getVC();
         int xVirt = vc.destToVirtX(x);
         int yVirt = vc.destToVirtY(y);

         // A width and height of -1 request an incremental zoom out at a point, not over a region.
         ZoomState zoomState = graph.getPFJ().calcZoomOutState(new Rectangle(xVirt, yVirt, -1, -1));
         applyDataZoom(graph, zoomState);
      }
      catch (AssertionException ae)
      {
         graph.getErrorHandler().log("Could not zoom out: " + ae.toString(), GraphEventHandler.class.toString(), "");
      }
   }

   /** Indicates the axis to zoom into (increment)
    * @deprecated
    */
   public static void handleDataZoomInIncr(CommonGraph graph, String axis)
   {
      graph.getPFJ().setZoomScrollStarted(true);

      prepareCommonGraphToHandleEvent(graph);
      graph.setTimeRangeMode(GraphConstants.TRM_OFF);

      if (!ChartFrameZoom.isZoomAllowed(graph.getPFJ().getGraphObject()))
      {
         return;
      }

      try
      {
         ZoomState zoomState = graph.getPFJ().calcZoomInState(axis);
         applyDataZoom(graph, zoomState);

      }
      catch (AssertionException ae)
      {
         graph.getErrorHandler().log("Could not zoom in: " + ae.toString(), GraphEventHandler.class.toString(), "");
      }
   }

   /** Indicates the axis to zoom out of (increment)
    * @deprecated
    */
   public static void handleDataZoomOutIncr(CommonGraph graph, String axis)
   {
      graph.getPFJ().setZoomScrollStarted(true);

      prepareCommonGraphToHandleEvent(graph);
      graph.setTimeRangeMode(GraphConstants.TRM_OFF);

      if (!ChartFrameZoom.isZoomAllowed(graph.getPFJ().getGraphObject()))
      {
          return;
      }

      try
      {
         ZoomState zoomState = graph.getPFJ().calcZoomOutState(axis);
         applyDataZoom(graph, zoomState);
      }
      catch (AssertionException ae)
      {
         graph.getErrorHandler().log("Could not zoom out: " + ae.toString(), GraphEventHandler.class.toString(), "");
      }
   }
   
   
   /** Indicates the time range of the range line selector
   * @param startTime the lower bound of the time range
   * @param endTime the upper bound of the time range
   * @deprecated
   */
   public static void handleTimeSelectorEvent(CommonGraph graph, long startTime, long endTime)
   {
       // The returned TimeSelectorEvent is discarded here, so unlike the path through handleEvent
       // no event is fired.
       _handleTimeSelectorEvent(graph, startTime, endTime);
   }

   private static TimeSelectorEvent _handleTimeSelectorEvent(CommonGraph graph, long startTime, long endTime)
   {
       // Start and end are stored as given, with no check that start precedes end.
       graph.getTimeSelector().setExplicitStart(new Date(startTime));
       graph.getTimeSelector().setExplicitEnd(new Date(endTime));
       return new TimeSelectorEvent(graph, startTime, endTime);
   }
   
   private static void prepareCommonGraphToHandleEvent(CommonGraph graph)
   {
      // Auto min/max calculation is forced on before the recalculation, so the zoom state is
      // computed against auto axis bounds.
      graph.getPFJ().setAlwaysCalcAxisAutoMinMax(true);

      // recalculate the layout so zoom/scroll state is based on current geometry
      graph.getPFJ().calcWithoutDrawing();
   }

   /**
    * Applies a zoom state to the CommonGraph object.  Appropriate values are zoomed on a per-axis basis.
    *
    * @param zoomState the zoom state to apply to the graph.
    */
   private static void applyDataZoom(CommonGraph graph, ZoomState zoomState)
   {
	   try
	   {
	      MinMaxObj minMax = zoomState.getScaleMinMax(7);
	
	      // Axis ids: 7 = X1, 0 = Y1, 1 = Y2, 5 = group axis. An axis with no min/max, or one
	      // whose min equals its max, is left unchanged, so a zero-width range is never applied.
	      if (minMax != null && minMax.getRawMin() !=  minMax.getRawMax())
	      {
	         BaseDataAxis dataAxis = graph.getX1Axis();
	         dataAxis.setAxisMinValue(minMax.getRawMin());
	         dataAxis.setAxisMaxValue(minMax.getRawMax());
	         // Each auto-scale flag is copied from the zoom state, so an end the zoom left open
	         // stays auto-scaled.
	         dataAxis.setAxisMinAutoScaled(zoomState.isAutoMin(7));
	         dataAxis.setAxisMaxAutoScaled(zoomState.isAutoMax(7));
	      }
	
	      minMax = zoomState.getScaleMinMax(0);
	
	      if (minMax != null && minMax.getRawMin() !=  minMax.getRawMax())
	      {
	         BaseDataAxis dataAxis = graph.getY1Axis();
	         dataAxis.setAxisMinValue(minMax.getRawMin());
	         dataAxis.setAxisMaxValue(minMax.getRawMax());
	         dataAxis.setAxisMinAutoScaled(zoomState.isAutoMin(0));
	         dataAxis.setAxisMaxAutoScaled(zoomState.isAutoMax(0));
	      }
	
	      minMax = zoomState.getScaleMinMax(1);
	
	      if (minMax != null && minMax.getRawMin() !=  minMax.getRawMax())
	      {
	         BaseDataAxis dataAxis = graph.getY2Axis();
	         dataAxis.setAxisMinValue(minMax.getRawMin());
	         dataAxis.setAxisMaxValue(minMax.getRawMax());
	         dataAxis.setAxisMinAutoScaled(zoomState.isAutoMin(1));
	         dataAxis.setAxisMaxAutoScaled(zoomState.isAutoMax(1));
	      }
	
	      OrdinalAxisFragment ordAxisFrag = zoomState.getOrdinalAxisFragment(5);
	      if (ordAxisFrag != null)
	      {
	          // On the group axis, the zoom sets how many groups are shown and which group comes
	          // first.
	          graph.setDisplayGroups(ordAxisFrag.getOrdinalCount());
	          graph.setStartGroup(ordAxisFrag.getOrdinalOffset());
	      }
	   }
	   catch (AssertionException ae)
	   {
		   // An AssertionException part way through leaves the axes already updated with their new
		   // values.
		   graph.getErrorHandler().log("Could not zoom in/out: " + ae.toString(), GraphEventHandler.class.toString(), "");
	   }
   }
   
   // Sets the visibility of the given series.
   public static void handleHideShowSeriesEvent(CommonGraph graph, int series, int visibility)
   {
	   // The visibility change is passed straight to the PFJ object, with no layout recalculation
	   // here.
	   graph.getPFJ().setSeriesVisibility(series, visibility);
   }
}
