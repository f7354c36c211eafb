package oracle.dss.util;

/**
 * A member named in a QDR, such as its target.
 */
public class QDRMember
{
	private final String m_value;

	public QDRMember(String value)
	{
		m_value = value;
	}

	// read-back
	public String getValue()
	{
		return m_value;
	}
}
