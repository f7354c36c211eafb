/*
 * Stand-in for the data server that a user plugs into a view: the library has no data server of
 * its own. It keeps page dimensions and their members in memory and does the real work a
 * server's director does (current page, layer swaps, data events on the Swing event thread).
 */
package oracle.dss.util.stub;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;

import oracle.dss.dataView.ViewStyleHandle;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataMap;
import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.QDR;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * A data source that is its own (single, shared) director and data access. The page edge (2)
 * has one layer per dimension; its slices are all member combinations, the last layer varying
 * fastest (with Geography: East, West, North and Time: 2023, 2024, slice 1 is East/2024 and
 * slice 5 North/2024). Edges 0 and 1 have no layer and one slice. Layer metadata "layerLabel" and
 * "layerName" give the dimension, "dimShortName" its first three letters; member metadata "label"
 * and "value" give the member. "viewStyle" layer and member metadata give the handles set with
 * setViewStyle (null when none), and a layer's QDR holds its dimension. Events are
 * posted to the Swing event thread: a DataAvailableEvent to each listener added, a
 * DataChangedEvent (type 1, page not dirty) for a new current page and one (type 3, page dirty)
 * for a swap.
 */
public class InMemoryDataSource implements DataSource, DataDirector, DataAccess
{
	private final String[] m_dimensions;
	private final String[][] m_members;
	// current member of each layer
	private final int[] m_current;
	private final List<Consumer<EventObject>> m_listeners = new ArrayList<Consumer<EventObject>>();
	private MetadataMap m_metadataMap = new MetadataMap("label", "value", "viewStyle");
	// "viewStyle" metadata, by dimension and by dimension/member
	private final Map<String, ViewStyleHandle> m_viewStyles = new HashMap<String, ViewStyleHandle>();

	/**
	 * @param dimensions The page dimensions, in layer order.
	 * @param members The members of each dimension.
	 */
	public InMemoryDataSource(String[] dimensions, String[][] members)
	{
		m_dimensions = dimensions.clone();
		m_members = members.clone();
		m_current = new int[dimensions.length];
	}

	/**
	 * Stand-in setter: the member metadata types the director reports as supported.
	 */
	public void setSupportedMetadataMap(MetadataMap map)
	{
		m_metadataMap = map;
	}

	/**
	 * Stand-in setter: the "viewStyle" metadata of a dimension (member null) or of one of its
	 * members.
	 */
	public void setViewStyle(String dimension, String member, ViewStyleHandle handle)
	{
		m_viewStyles.put((member == null) ? dimension : dimension + "/" + member, handle);
	}

	// DataSource

	public DataDirector createCubeDataDirector()
	{
		return this;
	}

	public DataDirector createRelationalDataDirector()
	{
		return this;
	}

	// DataDirector

	public DataMap getSupportedDataMap()
	{
		return new DataMap("dataValue");
	}

	public MetadataMap getSupportedMetadataMap()
	{
		return m_metadataMap;
	}

	public LayerMetadataMap getSupportedLayerMetadataMap()
	{
		return new LayerMetadataMap("layerLabel", "layerName", "dimShortName", "viewStyle");
	}

	public void addDataListener(Consumer<EventObject> listener)
	{
		m_listeners.add(listener);
		SwingUtilities.invokeLater(() -> listener.accept(new DataAvailableEvent(this, this)));
	}

	public void removeDataListener(Consumer<EventObject> listener)
	{
		m_listeners.remove(listener);
	}

	public boolean changeEdgeCurrentSlice(int edge, int slice)
	{
		if (edge != 2 || slice < 0 || slice >= extent())
			return false;
		for (int layer = m_current.length - 1; layer >= 0; layer--)
		{
			m_current[layer] = slice % m_members[layer].length;
			slice /= m_members[layer].length;
		}
		fire(new DataChangedEvent(this, 1, false, this));
		return true;
	}

	public boolean swapLayers(int fromEdge, int fromLayer, int toEdge, int toLayer)
	{
		if (fromEdge != 2 || toEdge != 2 || !isLayer(fromLayer) || !isLayer(toLayer) || fromLayer == toLayer)
			return false;
		swap(m_dimensions, fromLayer, toLayer);
		swap(m_members, fromLayer, toLayer);
		int current = m_current[fromLayer];
		m_current[fromLayer] = m_current[toLayer];
		m_current[toLayer] = current;
		fire(new DataChangedEvent(this, 3, true, this));
		return true;
	}

	// DataAccess

	public int getEdgeCurrentSlice(int edge) throws EdgeOutOfRangeException
	{
		checkEdge(edge);
		int slice = 0;
		for (int layer = 0; edge == 2 && layer < m_current.length; layer++)
		{
			slice = slice * m_members[layer].length + m_current[layer];
		}
		return slice;
	}

	public int getLayerCount(int edge) throws EdgeOutOfRangeException
	{
		checkEdge(edge);
		return (edge == 2) ? m_dimensions.length : 0;
	}

	public int getEdgeExtent(int edge) throws EdgeOutOfRangeException
	{
		checkEdge(edge);
		return (edge == 2) ? extent() : 1;
	}

	public Object getLayerMetadata(int edge, int layer, String type) throws EdgeOutOfRangeException, LayerOutOfRangeException
	{
		checkLayer(edge, layer);
		if ("dimShortName".equals(type))
			return m_dimensions[layer].substring(0, Math.min(3, m_dimensions[layer].length()));
		if ("viewStyle".equals(type))
			return m_viewStyles.get(m_dimensions[layer]);
		return ("layerLabel".equals(type) || "layerName".equals(type)) ? m_dimensions[layer] : null;
	}

	public Object getMemberMetadata(int edge, int layer, int slice, String type)
		throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	{
		checkLayer(edge, layer);
		if (slice < 0 || slice >= extent())
			throw new SliceOutOfRangeException("slice " + slice);
		for (int l = m_members.length - 1; l > layer; l--)
		{
			slice /= m_members[l].length;
		}
		String member = m_members[layer][slice % m_members[layer].length];
		if ("viewStyle".equals(type))
			return m_viewStyles.get(m_dimensions[layer] + "/" + member);
		return ("label".equals(type) || "value".equals(type)) ? member : null;
	}

	public QDR getLayerQDR(int edge, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException
	{
		checkLayer(edge, layer);
		QDR qdr = new QDR();
		qdr.addDimMemberPair(m_dimensions[layer], null);
		return qdr;
	}

	private int extent()
	{
		int extent = 1;
		for (String[] members : m_members)
		{
			extent *= members.length;
		}
		return extent;
	}

	private boolean isLayer(int layer)
	{
		return layer >= 0 && layer < m_dimensions.length;
	}

	private void checkEdge(int edge) throws EdgeOutOfRangeException
	{
		if (edge < 0 || edge > 2)
			throw new EdgeOutOfRangeException("edge " + edge);
	}

	private void checkLayer(int edge, int layer) throws EdgeOutOfRangeException, LayerOutOfRangeException
	{
		checkEdge(edge);
		if (edge != 2 || !isLayer(layer))
			throw new LayerOutOfRangeException("layer " + layer + " of edge " + edge);
	}

	private static void swap(Object[] array, int i, int j)
	{
		Object o = array[i];
		array[i] = array[j];
		array[j] = o;
	}

	private void fire(EventObject e)
	{
		SwingUtilities.invokeLater(() -> {
			for (Consumer<EventObject> listener : new ArrayList<Consumer<EventObject>>(m_listeners))
			{
				listener.accept(e);
			}
		});
	}
}
