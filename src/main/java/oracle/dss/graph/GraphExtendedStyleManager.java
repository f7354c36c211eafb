package oracle.dss.graph;

import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.dataView.ViewStyleHandle;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.rules.ResolutionService;
import oracle.dss.rules.RuleBundle;
import oracle.dss.rules.RuleContext;
import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeComponentInfo;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * This class manages style information for the graph component.
 * It should only be utilized by the Graph component: the API to this class is not documented,
 * and may change at any time.
 */
public class GraphExtendedStyleManager
{

    
    private final static String m_getMetadataStyle = "getMetadataStyle";


    /**
     * This API retrieves style information based on layer metadata and member metadata.
     * This API will not call the underlying dataProvider's getRules API.
     *
     * @param bundles this is a vector of rule bundles associated with the metadata, each of which will be
     * resolve individually.
     *
     * @param uiBundle  this is a single uibundle object associated with the memberView being resolved.
     *
     * @param view the graph whose data access is used.
     *
     * @param metaData this is the metadata or value itself that will be used for resolution.
     *
     * @param initStyle this is a viewStyle object that contains any initial style settings.
     *
     * @param edge edge the slice belongs to
     * @param depth depth the layer belongs to
     * @param index index the slice belongs to
     * 
     * @return ViewStyle object
     *
     */
    public static ViewStyle getMetadataStyle(Vector bundles, RuleBundle uiBundle, CommonGraph view, Object metaData, ViewStyle initStyle, int edge, int depth, int index)
    {
        //check layer metadata for viewStyle. if one exists, check if runRules is set true.
        boolean bRunRules = true;
        // These are placeholder coordinates. The real edge, depth and index are set only once it
        // is known that rules will run.
        EdgeComponentInfo einfo = new EdgeComponentInfo(0,0,0);
        boolean bClonedInitStyle = false;

        DataAccess baseDataAccess = null;
               
        // The model's data access is preferred, and the view's own is used only when the model has
        // none.
        if(view.getModel() != null)
        {
            baseDataAccess = view.getModel().getDataAccess();
        }
        
        if(baseDataAccess == null)
        {
            baseDataAccess = view.getDataAccess();
        }
            
        if (view.isLayerMetaViewStyleSupported())
        {
            Object obj = null;          
                        
            try {
                obj = baseDataAccess.getLayerMetadata(edge, depth, "viewStyle");
            } catch(EdgeOutOfRangeException coore) {
                view.getErrorHandler().log("edge out of range", "GraphStyleRules", "getMetadataStyle");
            } catch (LayerOutOfRangeException roore) {
                view.getErrorHandler().log("layer out of range", "GraphStyleRules", "getMetadataStyle");
            }
                
            ViewStyleHandle vsHandle = null;

            if (obj != null){
                if (obj instanceof ViewStyleHandle)
                    vsHandle = (ViewStyleHandle) obj;            
                else
                    view.getErrorHandler().log("object not ViewStyleHandle type", "GraphStyleRules", "getMetadataStyle");
            }

            if (vsHandle != null)
            {
                if (vsHandle.getViewStyle() != null)
                {   
                    // Merges go into a clone taken on first use, not into the instance the caller
                    // passed in. The flag keeps this to one clone across both the layer and member
                    // stages.
                    if(!bClonedInitStyle)
                    {
                        initStyle = (ViewStyle)initStyle.clone();
                        bClonedInitStyle = true;
                    }
                    initStyle.merge (vsHandle.getViewStyle());                    
                }

                // 0: view style overrides rules, 1: rules override view style
                if (vsHandle.getRunRulesForViewStyle() == 0)
                {
                    bRunRules = false;
                } else if (vsHandle.getRunRulesForViewStyle() == 1){
                    bRunRules = true;
                }
            }
        }
        
        // Member metadata is checked after layer metadata. Its style is merged last, and its
        // run-rules setting overrides the layer's.
        if (view.isMetadataViewStyleSupported())
        {
        
            Object obj = null;
            
            try {
                obj = baseDataAccess.getMemberMetadata(edge, depth, index, "viewStyle");
            } catch (EdgeOutOfRangeException coore) {
                view.getErrorHandler().log("edge out of range", "GraphStyleRules", "getMetadataStyle");
            } catch (LayerOutOfRangeException roore) {
                view.getErrorHandler().log("layer out of range", "GraphStyleRules", "getMetadataStyle");
            } catch(SliceOutOfRangeException soore){ 
                view.getErrorHandler().log("slice out of range", "GraphStyleRules", "getMetadataStyle");   
            }       
            
            ViewStyleHandle vsHandle = null;

            if(obj != null) {
                if(obj instanceof ViewStyleHandle) 
                    vsHandle = (ViewStyleHandle) obj;            
                else
                    view.getErrorHandler().log("object not ViewStyleHandle type", "GraphStyleRules", "getMetadataStyle");
            }



            if (vsHandle != null)
            {
                if (vsHandle.getViewStyle() != null)
                {   
                    if(!bClonedInitStyle)
                    {
                        initStyle = (ViewStyle)initStyle.clone();
                        bClonedInitStyle = true;
                    }
                    initStyle.merge (vsHandle.getViewStyle());
                }

                if (vsHandle.getRunRulesForViewStyle() == 0)
                {
                    bRunRules = false;
                } else if (vsHandle.getRunRulesForViewStyle() == 1){
                    bRunRules = true;
                }
            }
        }

        // With rules off, the accumulated style is returned. If nothing was merged, that is the
        // caller's own initStyle.
        if (!bRunRules){ //run rule flag is set off in view style, need to stop
            //run rules and return currently cumulated view style
            return initStyle;
        }

        einfo.setEdgeDepthIndex(edge, depth,index);
           
        //construct a rulecontext object to pass the member metadata info
        RuleContext location = new RuleContext();
        
        String type;

        // The key depends on the value's class, and anything not a Number or Date counts as a
        // string. A null metaData gets no entry.
        if (metaData instanceof Number){
            type = "NUMBER_VALUE";
        } else if (metaData instanceof Date){
            type = "DATE_VALUE";
        } else
            type = "STRING_VALUE";
          
        location.put("POSITION", einfo);
        if(metaData != null)
        {
            location.put(type, metaData);
        }
                

        QDR qdr;
        String layerName = null;

        //try to get layer qdr in order to pass it to graph engine
        try {
            qdr = null;
            // The slice argument is passed as 0 because it does not matter for a layer QDR. The
            // NullPointerException catch below covers only this block.
            qdr = baseDataAccess.getLayerQDR(edge, depth, 0); //slice is useless for layer qdr                        
            if(qdr != null) {
                location.put("DIMENSIONQDR", qdr);
                Enumeration layers = qdr.getDimensions();
                // The name of the layer QDR's first dimension later becomes the target of the
                // member QDR.
                if(layers.hasMoreElements()) {                                
                    layerName = layers.nextElement().toString();
                }
            }
        }catch(NullPointerException e) {
            view.getErrorHandler().log("DataProvider is null", "GraphStyleRules", "getMetadataStyle");
        }catch(EdgeOutOfRangeException ee) {
            view.getErrorHandler().log("edge out of range when getting layer QDR", "GraphStyleRules", "getMetadataStyle");
        }catch(LayerOutOfRangeException le) {
            view.getErrorHandler().log("layer out of range when getting layer QDR", "GraphStyleRules", "getMetadataStyle");
        }



        //extracts qdr information from component info
        QDR memberQDR = einfo.getQDR(baseDataAccess, 1);
        if (memberQDR!= null)
        {
            if(layerName != null)
            {
               memberQDR.setTarget(new QDRMember(layerName));
            }
            
            location.put("QDR", memberQDR);
        }

        // Only edge 2 gets a COMPONENT_TYPE entry.
        if(edge == 2)
        {
            location.put("COMPONENT_TYPE", new Integer(3));
        }
                
        ViewStyle style = initStyle;
        try
        {
            //run rules
            if(bundles != null)
            {
               // The rule bundles are resolved first and the UI bundle is applied to their result.
               // If the bundles yield null, the UI bundle is skipped and null is reported below.
               // With no bundles, the UI bundle runs on initStyle directly.
               style = (ViewStyle) ResolutionService.resolveRules(location, initStyle, bundles);
               initStyle = style;
            }
            if(uiBundle != null && initStyle != null)
                 style = (ViewStyle) ResolutionService.resolveRules(location, initStyle, uiBundle);
        }
        catch (java.lang.ClassCastException e)
        {
            // A result that is not a ViewStyle is logged and turned into a null return.
            view.getErrorHandler().log("Class cast exception of ResolutionService", "GraphStyleRules", "getMetadataStyle");
            return null;
        }
            
        if(style == null){
            view.getErrorHandler().log("Error in resolving rules", "GraphStyleRules", "getMetadataStyle");
            return null;
        }
        
        return style;                
    }
    
}
