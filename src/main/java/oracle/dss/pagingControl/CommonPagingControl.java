/*
 * Holds the settings of a paging control (label, visibility, drag, orientation, enablement, swap
 * and autosubmit flags) and converts them to and from an XML "PageHeader" node. setXML(String,
 * HashMap) and readXML install a caller map, parse with XMLObjectReader, optionally validate
 * against a DTD, reset the attributes object to defaults, and then setXML(ObjectNode, int) copies
 * each property it finds into a nested "PageHeader" map instead of into this object's fields.
 * setObjectNode applies the enabled flag and the view style directly to the attributes object.
 * getObjectNode writes the settings back, omitting those equal to PagingControlDefaultValues
 * unless all properties are requested. When embedded, it writes only enabled and the view style.
 */
package oracle.dss.pagingControl;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;

import oracle.dss.dataView.CommonDataview;
import oracle.dss.dataView.DataviewXML;
import oracle.dss.dataView.LocalXMLDataSource;
import oracle.dss.pagingControl.managers.PagingControlRuleStyles;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.WaitData;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.ObjectScope;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.javatools.annotations.Concealed;

/**
 * Common paging control view.
 * 
 */
@Concealed
public class CommonPagingControl extends CommonDataview implements PagingControlConstants
{
  /**
   * Written as the "version" property by getObjectNode, and only for a non-embedded control.
   */
  @Concealed
  protected static final String m_version = "4.0.0.0";

  /**
   * Created lazily by _setXMLContext and holds the XMLContext under "xml_context"; it stays null
   * when initialize never receives both migration keys.
   */
  @Concealed
  protected Hashtable m_context = null;

  /**
   * Receives the values applied by setObjectNode and the resets requested in _setXML, and supplies
   * the view style that getObjectNode writes.
   */
  private PagingControlAttributes _pca;
  
  /**
   * When true, getObjectNode skips the version and structure properties and returns null if
   * neither enabled nor a view style was written.
   */
  private boolean _embedded;

  // STRUCTURE ATTRIBUTES
  private String    _label             = null;
  /**
   * Each initial value below comes from PagingControlDefaultValues, the same source getObjectNode
   * compares against, so untouched settings are left out of the XML.
   */
  private boolean   _labelVisible      = PagingControlDefaultValues.isLabelVisible();
  private boolean   _visible           = PagingControlDefaultValues.isVisible();
  private boolean   _dragEnabled       = PagingControlDefaultValues.isDragEnabled();
  private int       _orientation       = PagingControlDefaultValues.getOrientation();
  private boolean   _enabled           = PagingControlDefaultValues.isEnabled();

  // PagingControl ATTRIBUTES
  private boolean   _splitterDragEnabled       = PagingControlDefaultValues.isSplitterDragEnabled();
  private boolean   _htmlPagingControlAutosubmit = PagingControlDefaultValues.isHTMLPagingControlAutosubmit();
  private boolean   _swapAllowed                 = PagingControlDefaultValues.isSwapAllowed();
  private boolean   _pageItemLabelVisible       = PagingControlDefaultValues.isPageItemLabelVisible();

  /**
   * May stay null; getPagingControlStyleManager then supplies a fresh rule-based manager.
   */
  private PagingControlStyleManager _pcStyleManager;

  // XML VIEW
  private PagingControlXML _pagingControlXML;
  
  // JSF 
  private HashMap _jsfHashMap = null;
  /**
   * Non-null only while setXML(String, HashMap) runs or after readXML; setXML(ObjectNode, int)
   * writes into it and needs it set.
   */
  private HashMap _jsfHashMap_PagingControl = null;

  /**
   * These strings name the calling method in error-handler log and error calls.
   */
  private static String _method_setXML               = "setXML(String xml, HashMap map)";
  private static String _method__setXML              = "_setXML(XMLObjectReader reader, int reset)";
  private static String _method_updateResourceBundle = "updateResourceBundle()";


  public CommonPagingControl(PagingControlAttributes pca, Locale locale, boolean embedded)
  {
    // The superclass is built with the locale before the attributes are stored and the XML view is
    // created.
    super(locale);
    _embedded = embedded;
    _pca = pca; 
    
    _setupPagingControlView(locale);
  }
  
  private void _setupPagingControlView(Locale locale)
  {
    // The XML view is bound to this object and also returned by getViewXML.
    _pagingControlXML = new PagingControlXML(this);
    
    setViewXML(_pagingControlXML);
  }

  /**
   * @return The control whose settings this object holds.
   */
  PagingControlAttributes getPagingControlAttributes()
  {
    return _pca;
  }

  @Concealed
  public void setPagingControlStyleManager(PagingControlStyleManager m)
  {
    _pcStyleManager = m;
  }

  @Concealed
  public PagingControlStyleManager getPagingControlStyleManager()
  {
    // The fallback is not stored, so each call without a set manager returns a new
    // PagingControlRuleStyles instance.
    if (_pcStyleManager == null)
      return new PagingControlRuleStyles();

    return (_pcStyleManager);
  }

  public void setLabelText (String label)
  {
    _label = label;
  }

  public String getLabelText()
  {
    if (_label != null)
      return _label;
   
    // Without an explicit label, the text comes from the bundle loaded by updateResourceBundle
    // under the key "Page Items".
    return m_dvStrings.getString("Page Items");
  }

  public void setLabelVisible(boolean visible)
  {
    _labelVisible = visible;
  }

  public boolean isLabelVisible()
  {
    return _labelVisible;
  }

  public void setVisible(boolean visible)
  {
    _visible = visible;
  }

  public boolean isVisible()
  {
    return _visible;
  }

  public void setDragEnabled(boolean drag)
  {
    _dragEnabled = drag;
  }

  public boolean isDragEnabled()
  {
    return _dragEnabled;
  }


  public void setOrientation(int orientation)
  {
    // Any int is stored unchecked; getObjectNode writes BoxLayout.Y_AXIS as "VERTICAL" and every
    // other value as "HORIZONTAL".
    _orientation = orientation;
  }

  public int getOrientation()
  {
    return _orientation;
  }
  
  public void setEnabled(boolean enabled)
  {
    _enabled = enabled;
  }
  
  public boolean isEnabled()
  {
    return _enabled;
  }
  
  public void setSplitterDragEnabled(boolean enable)
  {
    _splitterDragEnabled = enable;
  }

  public boolean isSplitterDragEnabled()
  {
    return _splitterDragEnabled;
  }

  public void setHTMLPagingControlAutosubmit(boolean autosubmit)
  {
    _htmlPagingControlAutosubmit = autosubmit;
  }

  public boolean isHTMLPagingControlAutosubmit()
  {
    return _htmlPagingControlAutosubmit;
  }

  public void setSwapAllowed(boolean swap)
  {
    _swapAllowed = swap;
  }

  public boolean isSwapAllowed()
  {
    return _swapAllowed;
  }
  
  public void setPageItemLabelVisible(boolean visible)
  {
    _pageItemLabelVisible = visible;
  }

  public boolean isPageItemLabelVisible()
  {
    return _pageItemLabelVisible;
  }

  /**
   * The data methods below keep nothing: this one discards the data and getWaitDataForRow always
   * returns null.
   */
  public void setWaitDataForRow (int row, WaitData data)
  {
    // no-op
  }
  
  public WaitData getWaitDataForRow (int row)
  {
    // no-op
    return null;
  }

  /**
   * Both data setters ignore their input and report false.
   */
  public boolean setTabularData (List tableData)
  {
    // no-op
    return false;
  }

  public boolean setGridData(Object[] colLabels, Object[] rowLabels, Object[][] data)
  {
    // no-op
    return false;
  }

  protected DataviewXML getViewXML()
  {
    // Returns the single PagingControlXML created in the constructor.
    return _pagingControlXML;
  }

  protected void setLocalXMLDataSource(LocalXMLDataSource lx)
  {
    // no-op
  }
  
  protected void fillRelationalDataArrays(int colCount, int rowCount,
      List colLabelsList, List rowLabelsList, Hashtable dataVals, Object[] colLabels,
      Object[] rowLabels, Object[][] data)
  {
    // no-op
  }

  protected void updateResourceBundle()
  {
    try
    {
      // A null locale loads the bundle for the default locale.
      if (getLocale() != null)
        m_dvStrings = ResourceBundle.getBundle("oracle.dss.pagingControl.resource.PagingControlBundle", getLocale());
      else
        m_dvStrings = ResourceBundle.getBundle("oracle.dss.pagingControl.resource.PagingControlBundle");
    }
    catch (MissingResourceException mre)
    {
      // A missing bundle is logged, not thrown, and the strings are set to null; a later
      // getLabelText with no explicit label then fails on the lookup.
      getErrorHandler().log("missing resource bundle oracle.dss.pagingControl.resource.PagingControlBundle", getClass().getName(), _method_updateResourceBundle);
      m_dvStrings = null;
    }

    return;
  }

  protected boolean isEdgeValid(int edge)
  {
    // Only edge value 2 is accepted; every other edge is rejected.
    return edge == 2;
  }
  
  @Concealed
  public void initialize(Hashtable env)
  {
    if (env != null)
    {
      // Each key in env is optional; absent keys leave the current handler, locale and context
      // unchanged.
      if(env.containsKey("persistence_errorhandler"))
      {
        addErrorHandler((ErrorHandler)env.get("persistence_errorhandler"));
      }

      if(env.containsKey("persistence_locale"))
        setLocale((Locale)env.get("persistence_locale"));
      
      // The XML context is built only when both "migration" and "full_path_to_guid_converter" are
      // present.
      if(env.containsKey("migration") && env.containsKey("full_path_to_guid_converter"))
      {
        _setXMLContext(env.get("migration"), env.get("full_path_to_guid_converter"));
        setContext();
      }
    }
  }
  
  private void _setXMLContext(Object migration, Object converter)
  {
    // Both objects are wrapped in an ObjectScope inside an XMLContext, stored in m_context under
    // "xml_context", and then handed to the style manager.
    ObjectScope objectScope = new ObjectScope();
    objectScope.addObject("migration", migration);
    objectScope.addObject("full_path_to_guid_converter", converter); 
    XMLContext xmlcontext = new XMLContext();
    xmlcontext.setScope(objectScope);
    
    if(m_context == null)
      m_context = new Hashtable();
    
    m_context.put("xml_context", xmlcontext); 
    setContext();
  }
  
  /**
   * Casts the manager to PagingControlRuleStyles, so a manager of any other type set through
   * setPagingControlStyleManager throws ClassCastException.
   */
  @Concealed
  public void setContext()
  {
    ((PagingControlRuleStyles)getPagingControlStyleManager()).setContext(m_context);
  }

  public String getXMLAsString()
  {
    return getXML("PagingControl", false);
  }

  /** 
   * setXML for PagingControl
   * @param String xml
   * @param HashMap jsf map
   */  
  @Concealed
  public void setXML(String xml, HashMap map)
  {
    // The nested map is placed in the caller's map under "PageHeader", so the caller receives
    // every parsed property there.
    _jsfHashMap = map;
    _jsfHashMap_PagingControl = new HashMap();
    _jsfHashMap.put("PageHeader", _jsfHashMap_PagingControl);
    try
    {
      // Reset 0 parses without restoring any defaults first.
      setXML(xml, 0);
    }
    catch (Exception e)
    {
      // Parse and read failures are passed to the error handler and not rethrown, so the caller
      // sees only a partly filled map.
      getErrorHandler().error(e, getClass().getName(), _method_setXML);
    }
    finally
    {
      // Clearing both fields keeps later calls from writing into this caller's map.
      _jsfHashMap = null;
      _jsfHashMap_PagingControl = null;
    }
  }
  

  /**
   * This method accepts a String having XML data corresponding to the DTD file.
   * If the XML data is correct and corresponds, using reset flags, properties and XML values
   * are sent to the PagingControl component.
   * 
   * @param xmlString XML data
   * @param reset reset flag (0, 1, 2, 3, 4, 5)
   * @return true in success
   * @throws BIIOException
   *           If the XML parser fails to parse the input.
   * @throws BISAXException
   *           If the XML parser fails while parsing the input.
   * @throws BIParseException
   *           If the XML parser fails to parse the input.
   */
  @Concealed
  public boolean setXML(String xmlString, int reset) throws BIIOException, BISAXException, BIParseException
  {
    XMLObjectReader reader = null;
    
    try
    {
      // Parse failures propagate to the caller, but the finally block still closes the reader.
      reader = new XMLObjectReader (xmlString);
      _setXML(reader, reset);
    }
    finally
    {
      if (reader != null)
      {
        try
        {
          // An IOException on close is ignored, so it never hides an earlier exception.
          reader.close();
          reader = null;
        }
        catch (IOException ioe) {}
      }
    }
    
    // Reaching this line means no exception was thrown; failures never return false.
    return true;
  }

  private void _setXML(XMLObjectReader reader, int reset) throws BIIOException, BISAXException, BIParseException
  {
    // Validation is switched on only when XML validation is enabled; a syntax error in the DTD
    // itself is logged and reading continues.
    if(isXMLValidated())
    {
      reader.setValidationMode(true);
      try
      {
        reader.setDTD("/oracle/dss/pagingControl/PagingControl.dtd", "PageHeader");
      }
      catch (BIParseException bipe)
      {
        getErrorHandler().log("syntax error in DTD in line number " + bipe.getLineNumber(), getClass().getName(), _method__setXML);
      }
    }
    
    // The whole document is read into a node before the reset flag is checked.
    ObjectNode node = reader.readObjectNode();
    
    // valid reset flags are 0 (no reset) through 5
    int newReset = reset;
    // For example, reset 7 is logged as invalid and treated as 0, so no defaults are restored.
    if((newReset < 0) || (newReset > 5))
    {
      getErrorHandler().log("invalid reset argument", getClass().getName(), _method__setXML);
      newReset = 0;
    }
    
    if(newReset != 0)
    {
      // Defaults are restored on the attributes object before the node is applied, so properties
      // absent from the XML end up at their defaults.
      _pca.resetToDefault(newReset);
    }
    
    setXML(node, newReset);
  }
  
  @Concealed
  protected void setXML(ObjectNode node, int reset)
  {
    // A null node returns before the view XML or the map is touched.
    if (node == null) return;

    // The view XML reads the node first and receives the same nested map.
    getViewXML().setXML(node, _jsfHashMap_PagingControl);

    // read the label visible
    PropertyNode propNode = node.getProperty("labelVisible");
    if (propNode != null)
    {
      boolean labelVisible = propNode.getValueAsBoolean();
      // Values are stored as boxed Booleans; none of the fields of this object are changed by this
      // method.
      _jsfHashMap_PagingControl.put("labelVisible", labelVisible);
    }


    // Read the orientation
    propNode = node.getProperty("orientation");

    if (propNode != null)
    {
      String orientation = propNode.getValueAsString();
      // The orientation stays the raw XML string, for example "VERTICAL", and is not converted to
      // a BoxLayout constant.
      _jsfHashMap_PagingControl.put("orientation", orientation);
    }


    // read the drag enabled
    propNode = node.getProperty("dragEnabled");
    if (propNode != null)
    {
      boolean dragEnabled = propNode.getValueAsBoolean();
      _jsfHashMap_PagingControl.put("dragEnabled", dragEnabled);
    }

    // read visible
    propNode = node.getProperty("visible");
    if (propNode != null)
    {
      boolean visible = propNode.getValueAsBoolean();
      _jsfHashMap_PagingControl.put("visible", visible);
    }


    // Read the swap Allowed
    propNode = node.getProperty("swapAllowed");
    if (propNode != null)
    {
      boolean swapAllowed = propNode.getValueAsBoolean();
      _jsfHashMap_PagingControl.put("swapAllowed", swapAllowed);
    }

    // read autosubmit
    propNode = node.getProperty("htmlPagingControlAutosubmit");
    if (propNode != null)
    {
      boolean autoSubmit = propNode.getValueAsBoolean();
      _jsfHashMap_PagingControl.put("htmlPagingControlAutosubmit", autoSubmit);
    }
    
    // evaluate the "enabled" attribute
    propNode = node.getProperty("enabled");
    if (propNode != null)
    {
      boolean enabled = propNode.getValueAsBoolean();
      _jsfHashMap_PagingControl.put("enabled", enabled);
    }
    
    ObjectNode componentNode = node.getPropertyValueAsObjectNode("PagingComponent", true);
    if (componentNode != null)
    {
      ObjectNode viewStyleNode = componentNode.getPropertyValueAsObjectNode("ViewStyle", true);
      if (viewStyleNode != null)
      {
        // The ViewStyle node is stored unparsed for the map's consumer.
        _jsfHashMap_PagingControl.put("ViewStyle", viewStyleNode);
      }
    }
  }
  

  /**
   * This method accepts an InputStream having XML data corresponding to the DTD file.
   * If the XML data is correct and corresponds, using reset flags, properties and XML values
   * are sent to the PagingControl component.
   * 
   * @param stream InputStream that contains XML data
   * @param reset reset flag (0, 1, 2, 3, 4, 5)
   * @param map a JSF map that receives the parsed values
   * @throws BIIOException
   *           If the XML parser fails to parse the input.
   * @throws BISAXException
   *           If the XML parser fails while parsing the input.
   * @throws BIParseException
   *           If the XML parser fails to parse the input.
   */
  @Concealed
  public void readXML(InputStream stream, int reset, HashMap map) throws BIIOException, BISAXException, BIParseException
  {
    // Unlike setXML(String, HashMap), exceptions propagate here and both map fields remain set
    // after the call returns.
    _jsfHashMap = map;
    _jsfHashMap_PagingControl = new HashMap();
    _jsfHashMap.put("PageHeader", _jsfHashMap_PagingControl);
    XMLObjectReader reader = new XMLObjectReader (stream);
    _setXML(reader, reset);

  }

  public PersistableAttributes getPersistableAttributes
    (PersistableAttributes oldAttrs)
  {
    // The result starts as a clone of m_attrs, or as empty attributes when m_attrs is null;
    // oldAttrs is then merged in and the type and version are fixed.
    PersistableAttributes result = null;
    
    if (m_attrs == null)
      result = new PersistableAttributes();
    else
      result = (PersistableAttributes)m_attrs.clone();

    if (oldAttrs != null)
      result.merge(oldAttrs);

    result.setObjectType("PagingControl");
    result.setObjectTypeVersion(1);

    return result;
  }
  
  public void setPersistableComponents(AggregateInfo[] persistables)
  {
    // A null array is ignored and the current components are kept.
    if(persistables != null)
      super.setPersistableComponents(persistables);
  }
  
  public AggregateInfo[] getPersistableComponents()
  {
    return super.getPersistableComponents();

  }
  
  
  /**
   * setObjectNode for paging control
   * 
   * @param node
   *          ObjectNode of paging control
   * 
   * @param version
   *          String
   * 
   * @param reset
   *          int
   */
  public void setObjectNode(ObjectNode node, String version, int reset)
  {
    // Only enabled and the ViewStyle are read here, and both are applied directly to the
    // attributes object; version and reset are passed on to the view style.
    if (node == null)
      return;
    
    PropertyNode propNode = node.getProperty("enabled");
    if (propNode != null)
    {
      boolean enabled = propNode.getValueAsBoolean();
      _pca.setEnabled(enabled);
    }
    
    ObjectNode componentNode = node.getPropertyValueAsObjectNode("PagingComponent", true);
    if (componentNode != null)
    {
      ObjectNode viewStyleNode = componentNode.getPropertyValueAsObjectNode("ViewStyle", true);
      if (viewStyleNode != null)
      {
        _pca.getViewStyle().setXML(viewStyleNode, version, reset);
      }
    }
    

  }
  
  /**
   * getObjectNode for paging control
   * 
   * @param boolean all properties, if true return all properties
   * 
   * @return ObjectNode of paging control.
   * 
   */
  @Concealed
  public ObjectNode getObjectNode(boolean allProperties)
  {
    // For example, an embedded control with enabled at its default and no view style output
    // returns null, while a non-embedded control always returns a node carrying at least the
    // version.
    ObjectNode node = new ObjectNode("PageHeader");
    // Tracks only the two properties also written in embedded mode, which decide whether an
    // embedded control returns anything.
    boolean nodeExists = false;
    
    if (!_embedded)
    {
      node.addProperty("version", m_version);

      // With allProperties false, each property is written only when it differs from its default.
      if(allProperties || isLabelVisible() != PagingControlDefaultValues.isLabelVisible())
       node.addProperty("labelVisible", isLabelVisible());
      
      if(allProperties || getOrientation() != PagingControlDefaultValues.getOrientation())
      {
        // Any value other than Y_AXIS, including unknown ones, is written as HORIZONTAL.
        int orientation = getOrientation();
        if (orientation == BoxLayout.Y_AXIS )
          node.addProperty("orientation", "VERTICAL");
        else
          node.addProperty("orientation", "HORIZONTAL");
      }
      
      if(allProperties || isDragEnabled() != PagingControlDefaultValues.isDragEnabled())
        node.addProperty("dragEnabled", isDragEnabled());

      if (allProperties || isVisible() != PagingControlDefaultValues.isVisible())
        node.addProperty("visible", isVisible());
      
      if(allProperties || isSwapAllowed() != PagingControlDefaultValues.isSwapAllowed())
        node.addProperty("swapAllowed", isSwapAllowed());
    }
    
    // Enabled is compared against PagingControlDefaultValues.isPagingControlEnabled.
    if (allProperties || isEnabled() != PagingControlDefaultValues.isPagingControlEnabled())
    {
      node.addProperty("enabled", isEnabled());
      nodeExists = true;
    }
    
    ObjectNode componentNode = new ObjectNode("PagingComponent");
    // A null view style result leaves out the whole PagingComponent node.
    ObjectNode viewStyle = _pca.getViewStyle().getXML(allProperties);
    if (viewStyle != null)
    {
      componentNode.addProperty(viewStyle);
      node.addProperty(componentNode);
      nodeExists = true;
    }

    if (_embedded)
    {
      if(nodeExists)
        return node;
      else
        return null;
    }
    else
    {
      return node;
    }
  }
}
