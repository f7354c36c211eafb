package oracle.dss.util;

/**
 * Read access to the data and metadata of a data source's current result, by edge
 * (0 = columns, 1 = rows, 2 = page), layer (a dimension on that edge) and slice (a member
 * combination along that edge).
 */
public interface DataAccess
{
	/**
	 * @return The current slice of the edge (the current page for edge 2).
	 */
	int getEdgeCurrentSlice(int edge) throws EdgeOutOfRangeException;

	/**
	 * @return The number of layers on the edge.
	 */
	int getLayerCount(int edge) throws EdgeOutOfRangeException;

	/**
	 * @return The number of slices on the edge.
	 */
	int getEdgeExtent(int edge) throws EdgeOutOfRangeException;

	/**
	 * @return The metadata of the given type for a layer, or null when there is none.
	 */
	Object getLayerMetadata(int edge, int layer, String type) throws EdgeOutOfRangeException, LayerOutOfRangeException;

	/**
	 * @return The metadata of the given type for the member of a layer at a slice, or null when
	 *         there is none.
	 */
	Object getMemberMetadata(int edge, int layer, int slice, String type)
		throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

	/**
	 * @return The QDR of a layer: its dimension. The slice does not matter for it.
	 */
	QDR getLayerQDR(int edge, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException;
}
