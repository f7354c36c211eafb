package oracle.dss.graph.pfj;

/**
 * Stands in for the chart-drawing engine's exception (a renderer, not part of this library): an
 * engine precondition failed.
 */
public class AssertionException extends Exception
{
   public AssertionException(String message)
   {
      super(message);
   }
}
