package oracle.dss.rules;

import java.util.HashMap;
import java.util.Map;

/**
 * The named entries that rule conditions read, such as "POSITION" or "QDR".
 */
public class RuleContext
{
	private final Map<String, Object> m_entries = new HashMap<String, Object>();

	public void put(String key, Object value)
	{
		m_entries.put(key, value);
	}

	/**
	 * @return The entry, or null when the context has none under this key.
	 */
	public Object get(String key)
	{
		return m_entries.get(key);
	}
}
