package oracle.dss.dataView;

import oracle.dss.dataView.managers.ViewStyle;

/**
 * The "viewStyle" metadata of a layer or member: a style and whether rules still run after it.
 */
public class ViewStyleHandle
{
	private final ViewStyle m_viewStyle;
	private final int m_runRules;

	/**
	 * @param viewStyle The style to merge; may be null.
	 * @param runRules 0: the view style wins and rules are skipped; 1: rules run after it; any
	 *        other value keeps the earlier decision.
	 */
	public ViewStyleHandle(ViewStyle viewStyle, int runRules)
	{
		m_viewStyle = viewStyle;
		m_runRules = runRules;
	}

	public ViewStyle getViewStyle()
	{
		return m_viewStyle;
	}

	public int getRunRulesForViewStyle()
	{
		return m_runRules;
	}
}
