package oracle.dss.graph;

import java.util.Vector;

/**
 * The graph's style manager: the rule bundles that style its data.
 */
public class GraphStyleManager
{
   private final Vector m_bundles = new Vector();

   /**
    * @return The live list of the graph's rule bundles (oracle.dss.rules.RuleBundle), empty at
    *         first; add to it to register a bundle.
    */
   public Vector getBundles()
   {
      return m_bundles;
   }
}
