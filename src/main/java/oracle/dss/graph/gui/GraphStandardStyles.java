package oracle.dss.graph.gui;

/**
 * The standard style list entries. Each is one shared instance: StyleList finds them by identity.
 */
public final class GraphStandardStyles
{
	/**
	 * The default style, named by the resource key "DefaultStyle".
	 */
	public static final StyleListEntry DEFAULT_STYLE = new StyleListEntry(null, "DefaultStyle", true);

	/**
	 * The custom style, named by the resource key "CustomStyle".
	 */
	public static final StyleListEntry CUSTOM_STYLE = new StyleListEntry(null, "CustomStyle", false);

	private GraphStandardStyles()
	{
	}
}
