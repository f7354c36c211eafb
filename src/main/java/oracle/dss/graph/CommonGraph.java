package oracle.dss.graph;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import oracle.dss.dataView.CommonDataview;
import oracle.dss.dataView.ModelAdapter;
import oracle.dss.graph.pfj.Perspective;

/**
 * Common graph view: the graph's state apart from its Swing component, with the chart engine
 * object that lays it out.
 */
public class CommonGraph extends CommonDataview
{
   private final Perspective m_pfj;

   private final BaseDataAxis m_x1Axis = new BaseDataAxis();
   private final BaseDataAxis m_y1Axis = new BaseDataAxis();
   private final BaseDataAxis m_y2Axis = new BaseDataAxis();

   private final TimeSelector m_timeSelector = new TimeSelector();

   private final List<Consumer<TimeSelectorEvent>> m_timeSelectorListeners = new ArrayList<Consumer<TimeSelectorEvent>>();

   private int m_timeRangeMode = GraphConstants.TRM_OFF;

   // A display group count below 1 shows every group from the start group on.
   private int m_displayGroups = 0;
   private int m_startGroup = 0;

   private GraphSelectionSet m_selection = new GraphSelectionSet();

   private ModelAdapter m_model = null;

   public CommonGraph(Locale locale)
   {
      super(locale);
      m_pfj = new Perspective(this);
   }

   /**
    * The graph has no translated strings of its own.
    */
   protected void updateResourceBundle()
   {
   }

   /**
    * @return The chart engine object of this graph. Never null.
    */
   public Perspective getPFJ()
   {
      return m_pfj;
   }

   /**
    * @param mode One of GraphConstants.TRM_OFF, TRM_RELATIVE_LAST, TRM_RELATIVE_FIRST, TRM_EXPLICIT.
    */
   public void setTimeRangeMode(int mode)
   {
      m_timeRangeMode = mode;
   }

   // read-back
   public int getTimeRangeMode()
   {
      return m_timeRangeMode;
   }

   /**
    * @return The X1 axis (the value X axis of scatter and bubble graphs).
    */
   public BaseDataAxis getX1Axis()
   {
      return m_x1Axis;
   }

   public BaseDataAxis getY1Axis()
   {
      return m_y1Axis;
   }

   public BaseDataAxis getY2Axis()
   {
      return m_y2Axis;
   }

   /**
    * @param count The number of groups shown on the group axis.
    */
   public void setDisplayGroups(int count)
   {
      m_displayGroups = count;
   }

   // read-back
   public int getDisplayGroups()
   {
      return m_displayGroups;
   }

   /**
    * @param index The index of the first group shown on the group axis.
    */
   public void setStartGroup(int index)
   {
      m_startGroup = index;
   }

   // read-back
   public int getStartGroup()
   {
      return m_startGroup;
   }

   public TimeSelector getTimeSelector()
   {
      return m_timeSelector;
   }

   // read-back: the way for listeners to receive fireTimeSelectorEvent
   public void addTimeSelectorListener(Consumer<TimeSelectorEvent> listener)
   {
      m_timeSelectorListeners.add(listener);
   }

   /**
    * Delivers the event to every listener, in the order they were added.
    */
   public void fireTimeSelectorEvent(TimeSelectorEvent event)
   {
      for (Consumer<TimeSelectorEvent> listener : m_timeSelectorListeners)
         listener.accept(event);
   }

   /**
    * Replaces the whole current selection.
    */
   public void setSelection(GraphSelectionSet selection)
   {
      m_selection = selection;
   }

   // read-back
   public GraphSelectionSet getSelection()
   {
      return m_selection;
   }

   /**
    * @return The graph's model, or null when none is attached.
    */
   public ModelAdapter getModel()
   {
      return m_model;
   }

   public void setModel(ModelAdapter model)
   {
      m_model = model;
   }
}
