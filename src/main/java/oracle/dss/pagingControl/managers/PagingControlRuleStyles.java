package oracle.dss.pagingControl.managers;

import java.util.Vector;

import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.managers.RuleManager;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.graph.Graph;
import oracle.dss.graph.GraphExtendedStyleManager;
import oracle.dss.graph.GraphStyleManager;
import oracle.dss.pagingControl.PagingControlAttributes;
import oracle.dss.pagingControl.PagingControlStyleManager;
import oracle.dss.util.xml.ObjectNode;
import oracle.javatools.annotations.Concealed;

/**
 * This class implements a rules based style manager for the Paging Control.
 */
@Concealed
public class PagingControlRuleStyles extends RuleManager
implements Cloneable, PagingControlStyleManager
{
  private static final long serialVersionUID = 1L;


  /**
   * A data source change is handled as a metadata style change, which does nothing in this class.
   */
  public void dataSourceChanged(){
    metadataStyleChanged();
  }

  /** This method is called after any metadata update/change. */
  public void metadataStyleChanged(){
    // do nothing
  }
  
  public ViewStyle getMetadataStyle(PagingControlAttributes pc, Object metadata, 
            ViewStyle initStyle, int axis, int index)
  {
    DataviewCommon view = pc.getFormatProvider();
    ViewStyle vs = null;
    // STYLES ARE ONLY AVAILABLE WHEN A GRAPH PROVIDES THE FORMATS:
    // THE GRAPHSTYLEMANAGER BUNDLES ARE COMBINED WITH THE UI BUNDLE
    // FOR THE PAGE EDGE (2).
    if (view instanceof Graph)
    {
      // The GraphStyleManager is used without a null check, so a Graph provider must supply one.
      GraphStyleManager gsm = ((Graph) view).getGraphStyleManager();
      vs = GraphExtendedStyleManager.getMetadataStyle(gsm.getBundles(), m_uiBundle,
          ((Graph) view).getCommonGraph(),
          metadata, initStyle, 2, axis, index); 
    }
    // null when the format provider is not a Graph, including when it is null. Callers must accept
    // a null style.
    return vs;
  }
  
  /**
  * Not implemented; the given bundles are ignored.
  *
  * @param bundles a vector of style rule objects
  */
  public void setBundles(DataviewCommon view, Vector bundles)
   {
  }

  /**
  * Not implemented; no XML is produced.
  *
  * @param allProperties whether to return all properties, including default
  *                       false returns only user set attributes.
  * @param view The view to be used as the style provider
  * @returns always null
  */
  @Concealed
  public ObjectNode getXML(boolean allProperties, DataviewCommon view)  {
  	return null;
  }
  
/**
 * Override of inherited method is not implemented.
 */
public Object clone() throws CloneNotSupportedException
{
   return null;
}

}  // end of PagingControlRuleStyles class
