package oracle.dss.pagingControl;

import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.managers.ViewStyle;

/**
 * The settings that a paging control (standalone or embedded) shares with its common object.
 */
public interface PagingControlAttributes
{
	/**
	 * @return The view that provides formats to the control, or null.
	 */
	DataviewCommon getFormatProvider();

	void setFormatProvider(DataviewCommon view);

	ViewStyle getViewStyle();

	void setEnabled(boolean enabled);

	void resetToDefault(int reset);

	void setSwapAllowed(boolean swapAllowed);

	boolean isSwapAllowed();
}
