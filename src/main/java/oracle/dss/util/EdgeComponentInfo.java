package oracle.dss.util;

/**
 * The position of a view component in the data: an edge, the depth (layer) on that edge and the
 * index (slice) along it.
 */
public class EdgeComponentInfo
{
	private int m_edge;
	private int m_depth;
	private int m_index;

	public EdgeComponentInfo(int edge, int depth, int index)
	{
		setEdgeDepthIndex(edge, depth, index);
	}

	public void setEdgeDepthIndex(int edge, int depth, int index)
	{
		m_edge = edge;
		m_depth = depth;
		m_index = index;
	}

	// read-back, for rule conditions
	public int getEdge()
	{
		return m_edge;
	}

	// read-back, for rule conditions
	public int getDepth()
	{
		return m_depth;
	}

	// read-back, for rule conditions
	public int getIndex()
	{
		return m_index;
	}

	/**
	 * Builds the QDR of the member at this position: each layer's dimension bound to the member
	 * ("value" metadata) at this index. With flags 1 the layers 0 to depth are included, otherwise
	 * only the layer at depth.
	 * @return The QDR, or null when there is no data access or a lookup fails.
	 */
	public QDR getQDR(DataAccess dataAccess, int flags)
	{
		if (dataAccess == null)
		{
			return null;
		}
		QDR qdr = new QDR();
		try
		{
			for (int layer = (flags == 1) ? 0 : m_depth; layer <= m_depth; layer++)
			{
				QDR layerQDR = dataAccess.getLayerQDR(m_edge, layer, 0);
				if (layerQDR == null || !layerQDR.getDimensions().hasMoreElements())
				{
					return null;
				}
				Object member = dataAccess.getMemberMetadata(m_edge, layer, m_index, "value");
				qdr.addDimMemberPair(layerQDR.getDimensions().nextElement().toString(), String.valueOf(member));
			}
		}
		catch (EdgeOutOfRangeException | LayerOutOfRangeException | SliceOutOfRangeException e)
		{
			return null;
		}
		return qdr;
	}
}
