package oracle.dss.util.persistence;

import java.util.HashMap;

/**
 * Named objects that XML reading and writing can look up (for example a migration flag or a
 * converter).
 */
public class ObjectScope
{
	private final HashMap<String, Object> m_objects = new HashMap<String, Object>();

	public void addObject(String name, Object object)
	{
		m_objects.put(name, object);
	}
}
