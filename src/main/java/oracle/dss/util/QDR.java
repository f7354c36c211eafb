package oracle.dss.util;

import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A qualified data reference: each dimension bound to one of its members, in the order the
 * dimensions were added, and an optional target.
 */
public class QDR
{
	private final Map<String, String> m_dimMembers = new LinkedHashMap<String, String>();

	private QDRMember m_target = null;

	public void addDimMemberPair(String dimension, String member)
	{
		m_dimMembers.put(dimension, member);
	}

	/**
	 * @return The dimension names, in the order they were added.
	 */
	public Enumeration getDimensions()
	{
		return java.util.Collections.enumeration(m_dimMembers.keySet());
	}

	// read-back: the member bound to a dimension, or null
	public String getDimMember(String dimension)
	{
		return m_dimMembers.get(dimension);
	}

	public void setTarget(QDRMember target)
	{
		m_target = target;
	}

	// read-back
	public QDRMember getTarget()
	{
		return m_target;
	}
}
