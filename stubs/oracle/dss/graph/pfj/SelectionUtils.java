package oracle.dss.graph.pfj;

import oracle.dss.graph.CommonGraph;
import oracle.dss.graph.GraphSelectionSet;

/**
 * Stands in for the chart-drawing engine's client selection parser (a renderer, not part of this
 * library). The client's selection state is "series:group;series:group;..." with blanks allowed;
 * an empty string is an empty selection.
 */
public class SelectionUtils
{
   /**
    * A malformed entry is skipped and logged through the graph's error handler.
    */
   public static GraphSelectionSet parseSelectionState(CommonGraph graph, String state)
   {
      GraphSelectionSet selection = new GraphSelectionSet();
      for (String entry : state.split(";"))
      {
         String[] pair = entry.split(":");
         try
         {
            if (pair.length != 2)
               throw new NumberFormatException();
            selection.add(Integer.parseInt(pair[0].trim()), Integer.parseInt(pair[1].trim()));
         }
         catch (NumberFormatException e)
         {
            if (entry.trim().length() > 0)
               graph.getErrorHandler().log("Malformed selection entry: " + entry, SelectionUtils.class.getName(), "parseSelectionState");
         }
      }
      return selection;
   }
}
