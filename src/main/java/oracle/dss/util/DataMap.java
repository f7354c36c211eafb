package oracle.dss.util;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A set of data types (for example dataValue), by name: the types a view asks for or a data director serves.
 */
public class DataMap
{
	private final Set<String> m_types;

	public DataMap(String... types)
	{
		m_types = new LinkedHashSet<String>(Arrays.asList(types));
	}

	public boolean contains(String type)
	{
		return m_types.contains(type);
	}
}
