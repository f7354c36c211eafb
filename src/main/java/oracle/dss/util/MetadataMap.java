package oracle.dss.util;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A set of member metadata types (for example label, value), by name: the types a view asks for or a data director serves.
 */
public class MetadataMap
{
	private final Set<String> m_types;

	public MetadataMap(String... types)
	{
		m_types = new LinkedHashSet<String>(Arrays.asList(types));
	}

	public boolean contains(String type)
	{
		return m_types.contains(type);
	}
}
