package oracle.dss.dataView;

import java.util.HashMap;

import oracle.dss.util.xml.ObjectNode;

/**
 * Reads the XML properties that all views share. Each view's own XML class extends it and reads
 * the view's properties.
 */
public class DataviewXML
{
	protected CommonDataview m_view;

	public DataviewXML(CommonDataview view)
	{
		m_view = view;
	}

	/**
	 * Puts the shared view properties of the node into the map, under their XML names. The views
	 * of this library share no saved property, so this adds nothing; the map may be null.
	 */
	public void setXML(ObjectNode node, HashMap map)
	{
	}
}
