package oracle.dss.graph;

import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.ModelAdapter;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataSource;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.MetadataMap;

/**
 * The Swing side of a graph: a view over its CommonGraph, whose model takes the data from a data
 * director, and its style manager.
 */
public class Graph extends Dataview
{
   private static final long serialVersionUID = 1L;

   private final CommonGraph m_commonGraph;

   private final GraphStyleManager m_graphStyleManager = new GraphStyleManager();

   public Graph()
   {
      m_commonGraph = new CommonGraph(getLocale());
      setCommonDataview(m_commonGraph);
      ModelAdapter model = new ModelAdapter()
      {
         // a director from the source: its cube one, else its relational one
         public void setDataSource(DataSource dataSource)
         {
            super.setDataSource(dataSource);
            if (dataSource != null)
            {
               DataDirector director = dataSource.createCubeDataDirector();
               setDataDirector((director != null) ? director : dataSource.createRelationalDataDirector());
            }
         }

         // the graph's "viewStyle" flags follow what the director serves
         protected void setSupportedDataLayerFlags()
         {
            DataDirector director = getDataDirector();
            MetadataMap metaMap = director.getSupportedMetadataMap();
            LayerMetadataMap layerMap = director.getSupportedLayerMetadataMap();
            setMetadataViewStyleSupported(metaMap != null && metaMap.contains("viewStyle"));
            setLayerMetaViewStyleSupported(layerMap != null && layerMap.contains("viewStyle"));
         }
      };
      setModel(model);
      m_commonGraph.setModel(model);
   }

   /**
    * @return The style manager; never null.
    */
   public GraphStyleManager getGraphStyleManager()
   {
      return m_graphStyleManager;
   }

   /**
    * @return The graph's common part; never null.
    */
   public CommonGraph getCommonGraph()
   {
      return m_commonGraph;
   }
}
