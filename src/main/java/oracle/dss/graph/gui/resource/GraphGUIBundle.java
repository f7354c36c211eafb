package oracle.dss.graph.gui.resource;

/**
 * The root of the GraphGUIBundle family: the English strings of GraphGUIBundleBase, under the
 * base name that the translations (GraphGUIBundle_fr_CA, GraphGUIBundle_zh_TW) use.
 */
public class GraphGUIBundle extends GraphGUIBundleBase
{
}
