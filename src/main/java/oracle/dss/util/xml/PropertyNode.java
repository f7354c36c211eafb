package oracle.dss.util.xml;

/**
 * A named value of an ObjectNode; written as an attribute of the node's element.
 */
public class PropertyNode
{
	private final String m_name;
	private final String m_value;

	public PropertyNode(String name, String value)
	{
		m_name = name;
		m_value = value;
	}

	public String getName()
	{
		return m_name;
	}

	public String getValueAsString()
	{
		return m_value;
	}

	/**
	 * @return True when the value is "true", in any case.
	 */
	public boolean getValueAsBoolean()
	{
		return Boolean.parseBoolean(m_value);
	}
}
