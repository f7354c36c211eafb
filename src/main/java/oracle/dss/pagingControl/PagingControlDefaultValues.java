package oracle.dss.pagingControl;

import javax.swing.BoxLayout;

/**
 * The default settings of a paging control.
 */
public class PagingControlDefaultValues
{
	public static boolean isLabelVisible()
	{
		return true;
	}

	public static boolean isVisible()
	{
		return true;
	}

	public static boolean isDragEnabled()
	{
		return true;
	}

	/**
	 * @return BoxLayout.X_AXIS: page items side by side.
	 */
	public static int getOrientation()
	{
		return BoxLayout.X_AXIS;
	}

	public static boolean isEnabled()
	{
		return true;
	}

	/**
	 * @return The same as isEnabled.
	 */
	public static boolean isPagingControlEnabled()
	{
		return isEnabled();
	}

	public static boolean isSplitterDragEnabled()
	{
		return true;
	}

	public static boolean isHTMLPagingControlAutosubmit()
	{
		return true;
	}

	public static boolean isSwapAllowed()
	{
		return true;
	}

	public static boolean isPageItemLabelVisible()
	{
		return true;
	}
}
