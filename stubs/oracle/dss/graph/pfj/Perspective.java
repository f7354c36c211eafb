package oracle.dss.graph.pfj;

import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

import oracle.dss.graph.BaseDataAxis;
import oracle.dss.graph.CommonGraph;

/**
 * Stands in for the chart-drawing engine's graph object (a renderer, not part of this library).
 * It draws nothing: it keeps the image size, the data extent of each value axis and the group
 * count it is given, maps client pixels to virtual coordinates, and computes zoom and scroll
 * states from the graph's current axis ranges.
 * <p>
 * Virtual coordinates run 0..VIRTUAL in both directions, y growing upward. calcWithoutDrawing
 * puts the plot frame at VIRTUAL/10 .. 9*VIRTUAL/10 in both directions. The horizontal axis is
 * X1 when it has a data extent, else the group axis; the vertical axes are Y1 and Y2.
 * Axis ids: 7 = X1, 0 = Y1, 1 = Y2, 5 = group axis.
 */
public class Perspective
{
   public static final int VIRTUAL = 10000;

   static final int X1 = 7, Y1 = 0, Y2 = 1, GROUP = 5;

   private final CommonGraph m_graph;
   private boolean m_zoomScrollStarted = false;
   private final Map<Attr, Object> m_objProps = new HashMap<Attr, Object>();
   private final Map<Integer, Integer> m_seriesVisibility = new HashMap<Integer, Integer>();
   private final Map<Integer, double[]> m_dataRanges = new HashMap<Integer, double[]>();
   private int m_groupCount = 0;
   private int m_width = 400;
   private int m_height = 300;
   private VC m_vc = null;
   private Rectangle m_frame = null;

   public Perspective(CommonGraph graph)
   {
      m_graph = graph;
   }

   // stand-in input: the graph's size in client pixels
   public void setImageSize(int width, int height)
   {
      m_width = width;
      m_height = height;
   }

   // stand-in input: the data extent of value axis 7, 0 or 1
   public void setDataRange(int axisId, double min, double max)
   {
      m_dataRanges.put(axisId, new double[] {min, max});
   }

   // stand-in input: the number of groups on the group axis
   public void setGroupCount(int count)
   {
      m_groupCount = count;
   }

   public void setZoomScrollStarted(boolean started)
   {
      m_zoomScrollStarted = started;
   }

   // read-back
   public boolean isZoomScrollStarted()
   {
      return m_zoomScrollStarted;
   }

   /**
    * Auto-scaled ends always come from the data extent in this stand-in, so the flag changes nothing.
    */
   public void setAlwaysCalcAxisAutoMinMax(boolean always)
   {
   }

   public void calcWithoutDrawing()
   {
      m_vc = new VC(m_width, m_height);
      m_frame = new Rectangle(VIRTUAL / 10, VIRTUAL / 10, VIRTUAL * 8 / 10, VIRTUAL * 8 / 10);
   }

   public VC getVC()
   {
      return m_vc;
   }

   public Object getGraphObject()
   {
      return this;
   }

   public void setObjProp(Object value, Attr key)
   {
      m_objProps.put(key, value);
   }

   // read-back
   public Object getObjProp(Attr key)
   {
      return m_objProps.get(key);
   }

   public void setSeriesVisibility(int series, int visibility)
   {
      m_seriesVisibility.put(series, visibility);
   }

   // read-back
   public int getSeriesVisibility(int series)
   {
      Integer visibility = m_seriesVisibility.get(series);
      return (visibility != null) ? visibility : 1;
   }

   boolean hasZoomableAxis()
   {
      return m_groupCount > 0 || !m_dataRanges.isEmpty();
   }

   public ZoomState calcZoomInState(Rectangle rect) throws AssertionException
   {
      return calcZoom(rect, true);
   }

   public ZoomState calcZoomOutState(Rectangle rect) throws AssertionException
   {
      return calcZoom(rect, false);
   }

   public ZoomState calcZoomInState(String axis) throws AssertionException
   {
      return calcZoom(axis, true);
   }

   public ZoomState calcZoomOutState(String axis) throws AssertionException
   {
      return calcZoom(axis, false);
   }

   /**
    * Splits the axis' data extent in count steps and shows the steps start .. start + span.
    */
   public ZoomState calcScrollState(String axis, int count, int start, int span) throws AssertionException
   {
      checkLaidOut();
      int id = axisId(axis);
      if (count <= 0 || span <= 0)
         throw new AssertionException("scroll count and span must be positive");
      double[] ext = extent(id);
      double step = (ext[1] - ext[0]) / count;
      ZoomState zoomState = new ZoomState();
      zoomState.put(id, ext[0] + start * step, ext[0] + (start + span) * step, ext);
      return zoomState;
   }

   // A point (width and height -1) halves (in) or doubles (out) each span around the point; a
   // region zooms in to the values under it, or out so that the current range fits it.
   private ZoomState calcZoom(Rectangle rect, boolean in) throws AssertionException
   {
      checkLaidOut();
      boolean point = rect.width == -1 && rect.height == -1;
      if (!point && !in && (rect.width <= 0 || rect.height <= 0))
         throw new AssertionException("empty zoom-out region");
      ZoomState zoomState = new ZoomState();
      for (int id : new int[] {X1, GROUP, Y1, Y2})
      {
         if (!isPresent(id) || (id == GROUP && isPresent(X1)))
            continue;
         boolean horizontal = (id == X1 || id == GROUP);
         double origin = horizontal ? m_frame.x : m_frame.y;
         double size = horizontal ? m_frame.width : m_frame.height;
         double pos = (horizontal ? rect.x : rect.y) - origin;
         double len = horizontal ? rect.width : rect.height;
         double[] cur = current(id);
         double span = cur[1] - cur[0];
         double min, max;
         if (point)
         {
            double centre = cur[0] + pos / size * span;
            double half = in ? span / 4 : span;
            min = centre - half;
            max = centre + half;
         }
         else if (in)
         {
            min = cur[0] + pos / size * span;
            max = cur[0] + (pos + len) / size * span;
         }
         else
         {
            min = cur[0] - pos / len * span;
            max = min + span * size / len;
         }
         zoomState.put(id, min, max, extent(id));
      }
      return zoomState;
   }

   // One axis only, by a factor 2 around the middle of its current range.
   private ZoomState calcZoom(String axis, boolean in) throws AssertionException
   {
      checkLaidOut();
      int id = axisId(axis);
      double[] cur = current(id);
      double centre = (cur[0] + cur[1]) / 2;
      double half = (cur[1] - cur[0]) / (in ? 4 : 1);
      ZoomState zoomState = new ZoomState();
      zoomState.put(id, centre - half, centre + half, extent(id));
      return zoomState;
   }

   private void checkLaidOut() throws AssertionException
   {
      if (m_vc == null)
         throw new AssertionException("graph not laid out");
      if (!hasZoomableAxis())
         throw new AssertionException("no zoomable axis");
   }

   private boolean isPresent(int id)
   {
      return (id == GROUP) ? m_groupCount > 0 : m_dataRanges.containsKey(id);
   }

   // "x"/"x1" (X1, or the group axis without X1), "y"/"y1", "y2", "o1"/"group"; case is ignored
   private int axisId(String axis) throws AssertionException
   {
      int id = -1;
      String name = (axis != null) ? axis.toLowerCase() : "";
      if (name.equals("x") || name.equals("x1"))
         id = isPresent(X1) ? X1 : GROUP;
      else if (name.equals("y") || name.equals("y1"))
         id = Y1;
      else if (name.equals("y2"))
         id = Y2;
      else if (name.equals("o1") || name.equals("group"))
         id = GROUP;
      if (id < 0 || !isPresent(id))
         throw new AssertionException("no axis " + axis + " on this graph");
      return id;
   }

   private double[] extent(int id)
   {
      return (id == GROUP) ? new double[] {0, m_groupCount} : m_dataRanges.get(id);
   }

   // The range shown now: explicit ends of the graph's axis, auto ends from the data extent; the
   // group window from the graph's start and display groups.
   private double[] current(int id)
   {
      if (id == GROUP)
      {
         int start = m_graph.getStartGroup();
         int count = m_graph.getDisplayGroups();
         return new double[] {start, start + ((count > 0) ? count : m_groupCount - start)};
      }
      BaseDataAxis axis = (id == X1) ? m_graph.getX1Axis() : (id == Y1) ? m_graph.getY1Axis() : m_graph.getY2Axis();
      double[] ext = m_dataRanges.get(id);
      return new double[] {axis.isAxisMinAutoScaled() ? ext[0] : axis.getAxisMinValue(),
                           axis.isAxisMaxAutoScaled() ? ext[1] : axis.getAxisMaxValue()};
   }
}
