/*
 * Adapts a data source to the paging control view by holding the view, a rule-based style manager
 * and the data source with its data director. Both constructors store the view, install a
 * PagingControlRuleStyles manager and apply PagingControlDefaultValues. setDataSource swaps a null
 * source for a LocalDataSource and picks a cube data director, falling back to a relational one.
 * setSupportedDataLayerFlags then asks the director which data, metadata and layer-metadata keys
 * it serves and sets one flag per key on the view. getDataMap, getMetadataMap and
 * getLayerMetadataMap list the keys the control asks for.
 */
package oracle.dss.pagingControl;

import oracle.dss.dataView.LocalDataSource;
import oracle.dss.dataView.ModelAdapter;
import oracle.dss.pagingControl.managers.PagingControlRuleStyles;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataMap;
import oracle.dss.util.DataSource;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.TypeNotSupportedException;

public class PagingControlModelAdapter extends ModelAdapter
  implements PagingControlModel
{
  
  private static final long serialVersionUID = 1L;

  // VIEW...
  protected PagingControl               m_pagingControl;
  // STYLE MANAGER  
  protected PagingControlStyleManager   m_pagingControlStyleManager = null;  


  //**********************************************************************
  // CONSTRUCTORS
  //**********************************************************************
  
  //----------------------------------------------------------------------
  // --- ENTRY POINT ---
  //----------------------------------------------------------------------
  public PagingControlModelAdapter(PagingControl pc)
  {
    // This constructor sets no data source itself, so the null handling and director choice in
    // setDataSource happen only once that method is called.
    super();

    // STORE VIEW...
    m_pagingControl = pc;
    // CREATE STYLEMANAGER                          
    setPagingControlStyleManager(new PagingControlRuleStyles()); 

    // SET CONTROL DEFAULTS...
    initDefaults(new PagingControlDefaultValues());
  } // PagingControlModelAdapter(1)
  



  //----------------------------------------------------------------------
  // --- ENTRY POINT ---
  //----------------------------------------------------------------------
  public PagingControlModelAdapter(PagingControl pc,
                                     DataSource dataSource)
  {
    // Calls super.setDataSource directly, so the override below does not run: a null source is
    // passed on unchanged and no data director is picked from the factory here.
    super();

    // STORE SOURCE...
    super.setDataSource(dataSource);
    // STORE VIEW...
    m_pagingControl = pc;
    // CREATE STYLEMANAGER                          
    setPagingControlStyleManager(new PagingControlRuleStyles()); 
    // SET CONTROL DEFAULTS...
    initDefaults(new PagingControlDefaultValues());
  } // PagingControlModelAdapter(2)
     
  
  
  
  //**********************************************************************
  // PUBLIC METHODS
  //**********************************************************************

  //----------------------------------------------------------------------
  // --- ENTRY POINT ---
  // SET CONTROL'S DEFAULT VALUES.
  //----------------------------------------------------------------------
  protected void initDefaults(PagingControlDefaultValues pcdv)
  {
    // SET CONTROL DEFAULTS...
    super.initDefaults(pcdv);

  }  // initDefaults()


  
  
  //----------------------------------------------------------------------
  // --- ENTRY POINT ---
  //----------------------------------------------------------------------
  public void setDataSource(DataSource ds)
  {
    // A null source is replaced by a new LocalDataSource, so this method always hands the
    // superclass a non-null source.
    if(ds == null){
      super.setDataSource(new LocalDataSource());
    }
    else{
      super.setDataSource(ds);
    }

    // SET DEFAULT DATADIRECTOR - FOR CUBE IF CUBE DATASOURCE / RELATIONAL OTHERWISE
    if(dataDirectorFactory != null)
    {
      // The cube director is tried first, and a null result falls back to the relational director;
      // if the inherited dataDirectorFactory is null, the current director is left as it was.
      DataDirector dd = dataDirectorFactory.createCubeDataDirector();
      if(dd != null){
        setDataDirector(dd);
      }
      else {
        setDataDirector(dataDirectorFactory.createRelationalDataDirector());
      }
    }
    
  } // setDataSource()


    
  
  //----------------------------------------------------------------------
  // --- ENTRY POINT ---
  // FLAG AS TO WHAT MAPS ARE SUPPORTED IN THE DATA SOURCE.
  //----------------------------------------------------------------------
  private final static String _method_setSupportedDataLayerFlags = "setSupportedDataLayerFlags()";
  /**
   * Reads all three supported maps from the current data director, so getDataDirector() must not
   * return null here, and the view given to the constructor must be non-null because its error
   * handler and setters are used throughout.
   */
  protected void setSupportedDataLayerFlags()
  {
    // CACHE CURRENT REFERENCES FOR LESS INHERITED CODE BELOW...
    DataMap dataMap = getDataDirector().getSupportedDataMap();
    MetadataMap metaMap = getDataDirector().getSupportedMetadataMap();
    LayerMetadataMap layerMap = 
      getDataDirector().getSupportedLayerMetadataMap();
    // Reused for every key check below; each check assigns it before it is read.
    boolean typeSupported = false; 


    // **********************************
    // ERROR CHECKING NULLS.
    // **********************************
    if(dataMap == null){
      // A null map is only traced, not thrown; the method carries on, and every key checked
      // against that map then counts as unsupported.
      m_pagingControl.getErrorHandler().trace(
        "Current DataSource has a null DataMap",
        getClass().getName(),
        _method_setSupportedDataLayerFlags);
    }
    if(metaMap == null){
      m_pagingControl.getErrorHandler().trace(
        "Current DataSource has a null MetadataMap",
        getClass().getName(),
        _method_setSupportedDataLayerFlags);
    }
    if(layerMap == null){
      m_pagingControl.getErrorHandler().trace(
        "Current DataSource has a null LayerMetadataMap",
        getClass().getName(),
        _method_setSupportedDataLayerFlags);
    }

    // **********************************
    // DATA
    // **********************************
    // 1. UNFORMATTED DATA...
    if(dataMap != null)
      typeSupported = dataMap.contains("dataValue");
    else 
      typeSupported = false;
    if (! typeSupported)
    {
      // A missing dataValue key, or a null data map, is passed to the view's error handler as a
      // TypeNotSupportedException rather than thrown from here.
      m_pagingControl.getErrorHandler().error(
        new TypeNotSupportedException("DataMap",
        "DATA_UNFORMATTED"),
          getClass().getName(), _method_setSupportedDataLayerFlags);      
    }
    m_pagingControl.setDataUnformattedSupported(true);   

    
    // **********************************
    // METADATA                  
    // **********************************
    // 1. METADATA_LONGLABEL
    if(metaMap != null)   
      typeSupported = metaMap.contains("label");
    else
      typeSupported = false;      
    // Long labels are checked the same way as unformatted data: a missing label key or a null
    // metadata map is reported as an error.
    if (! typeSupported)      
    {
      m_pagingControl.getErrorHandler().error(
        new TypeNotSupportedException("MetadataMap",
        "METADATA_LONGLABEL"),
          getClass().getName(), _method_setSupportedDataLayerFlags);      
    }
    m_pagingControl.setMetadataLongLabelSupported(true); 
    // 2. METADATA_MEDIUMLABEL                                 
    if(metaMap != null)
      typeSupported = metaMap.contains("mediumName");
    else
      typeSupported = false;      
    // Each optional flag is exactly whether its key is present, so a MetadataMap holding only
    // label and value gives medium false, short false, viewStyle false and value true.
    m_pagingControl.setMetadataMediumLabelSupported(typeSupported);    
    // 3. METADATA_SHORTLABEL                                 
    if(metaMap != null)
      typeSupported = metaMap.contains("shortName");
    else
      typeSupported = false;      
    m_pagingControl.setMetadataShortLabelSupported(typeSupported);
    // 4. METADATA_VIEWSTYLE                                 
    if(metaMap != null)
      typeSupported = metaMap.contains("viewStyle");
    else
      typeSupported = false;      
    m_pagingControl.setMetadataViewStyleSupported(typeSupported);    
    // 5. METADATA_VALUE                                 
    if(metaMap != null)
      typeSupported = metaMap.contains("value");
    else
      typeSupported = false;      
    m_pagingControl.setMetadataValueSupported(typeSupported);
    
    
    // **********************************
    // LAYERMETADATA                  
    // **********************************
    // 1. LAYERMETA_LAYERLABEL
    if(layerMap != null)  
      typeSupported = layerMap.contains("layerLabel");
    else
      typeSupported = false; 
    // Layer flags follow the same pattern, using the five keys that getLayerMetadataMap lists.
    m_pagingControl.setLayerMetaLongLabelSupported(typeSupported);
    // 2. LAYERMETA_MEDIUMLAYERLABEL                               
    if(layerMap != null)
      typeSupported = layerMap.contains("dimMediumName");
    else
      typeSupported = false; 
    m_pagingControl.setLayerMetaMediumLabelSupported(typeSupported);
    // 3. LAYERMETA_SHORTLAYERLABEL                               
    if(layerMap != null)
      typeSupported = layerMap.contains("dimShortName");
    else
      typeSupported = false; 
    m_pagingControl.setLayerMetaShortLabelSupported(typeSupported);
    // 4. LAYERMETA_LAYERNAME                                     
    if(layerMap != null)
      typeSupported = layerMap.contains("layerName");
    else
      typeSupported = false; 
    m_pagingControl.setLayerMetaNameSupported(typeSupported);
    // 5. LAYERMETA_VIEWSTYLE                                
    if(layerMap != null)   
      typeSupported = layerMap.contains("viewStyle");
    else
      typeSupported = false; 
    m_pagingControl.setLayerMetaViewStyleSupported(typeSupported);

  }  // setSupportedDataLayerFlags()


  

  //----------------------------------------------------------------------
  // --- ENTRY POINT ---
  //----------------------------------------------------------------------
  public DataMap getDataMap()  {
    // Builds a new map on every call with the single dataValue key, the same key
    // setSupportedDataLayerFlags checks for.
    return new DataMap("dataValue");
  }


  //----------------------------------------------------------------------
  // --- ENTRY POINT ---
  //----------------------------------------------------------------------
  public MetadataMap getMetadataMap(int edge)  {
    // The edge argument is ignored, so every edge gets the same six keys; date is requested here
    // but has no flag in setSupportedDataLayerFlags.
    String[] types = {"label", "mediumName", 
                          "shortName",  "viewStyle",
                          "value", "date"};  
    return new MetadataMap(types);
  }

  
  
  //----------------------------------------------------------------------
  // --- ENTRY POINT ---
  //----------------------------------------------------------------------
  public LayerMetadataMap getLayerMetadataMap(int edge)  {
    // Also ignores the edge; these five keys are the ones setSupportedDataLayerFlags checks in the
    // layer map.
    String[] types = {"layerLabel", "dimMediumName", 
                          "dimShortName", "layerName",
                          "viewStyle"};   
    return new LayerMetadataMap(types);
  }

  

  //----------------------------------------------------------------------
  // --- ENTRY POINT ---
  //----------------------------------------------------------------------
  public void setPagingControlStyleManager(PagingControlStyleManager m)  {
    // Replaces the manager set by the constructors; a null is stored as is, and
    // getPagingControlStyleManager then returns null.
    m_pagingControlStyleManager = m;    
  } 

  
  
  //----------------------------------------------------------------------
  // --- ENTRY POINT ---
  //----------------------------------------------------------------------
  public PagingControlStyleManager getPagingControlStyleManager()  {
    return m_pagingControlStyleManager;
  } 



  //----------------------------------------------------------------------
  // --- ENTRY POINT ---
  //----------------------------------------------------------------------
  public PagingControl getPagingControlView()  {
    return m_pagingControl;
  } 
    
  
} // end PagingControlModelAdapter class
