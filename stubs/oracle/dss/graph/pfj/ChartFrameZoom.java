package oracle.dss.graph.pfj;

/**
 * Stands in for the chart-drawing engine's zoom rules (a renderer, not part of this library).
 */
public class ChartFrameZoom
{
   /**
    * @return true when the chart object has at least one axis to zoom (a value axis with a data
    *         extent, or groups); false for null.
    */
   public static boolean isZoomAllowed(Object graphObject)
   {
      return (graphObject instanceof Perspective) && ((Perspective)graphObject).hasZoomableAxis();
   }
}
