package oracle.dss.util;

/**
 * A source of data that a view is attached to. It creates the directors through which the view
 * reads the data and asks for changes (current page, layer swaps).
 */
public interface DataSource
{
	/**
	 * @return A director over the source's multidimensional (cube) data, or null when the source
	 *         has none.
	 */
	DataDirector createCubeDataDirector();

	/**
	 * @return A director over the source's relational data, or null when the source has none.
	 */
	DataDirector createRelationalDataDirector();
}
