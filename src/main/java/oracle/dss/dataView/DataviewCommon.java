package oracle.dss.dataView;

/**
 * A view that can provide formats and other globals to the views it hosts (for example to an
 * embedded paging control).
 */
public interface DataviewCommon
{
	/**
	 * @return The view's zoom in percent (100 = unzoomed), which the styles it provides apply.
	 */
	int getZoomFactor();
}
