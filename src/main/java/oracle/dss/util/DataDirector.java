package oracle.dss.util;

import java.util.EventObject;
import java.util.function.Consumer;

/**
 * A view's handle on a data source: it tells which data and metadata types the source serves,
 * takes the view's requests to change the data and sends the data events (DataAvailableEvent,
 * DataChangedEvent, WaitDataAvailableEvent) to its listeners.
 */
public interface DataDirector
{
	DataMap getSupportedDataMap();

	MetadataMap getSupportedMetadataMap();

	LayerMetadataMap getSupportedLayerMetadataMap();

	/**
	 * Adds a listener for the data events. A listener added while data is available is sent a
	 * DataAvailableEvent.
	 */
	void addDataListener(Consumer<EventObject> listener);

	void removeDataListener(Consumer<EventObject> listener);

	/**
	 * Makes the slice the current one of the edge (for edge 2, the current page).
	 * @return false when the edge or slice does not exist.
	 */
	boolean changeEdgeCurrentSlice(int edge, int slice);

	/**
	 * Swaps two layers, which may be on different edges.
	 * @return false when a layer does not exist or the swap is not possible.
	 */
	boolean swapLayers(int fromEdge, int fromLayer, int toEdge, int toLayer);
}
