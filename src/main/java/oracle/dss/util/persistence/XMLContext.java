package oracle.dss.util.persistence;

/**
 * The context in which a component reads or writes its XML: the scope of named objects.
 */
public class XMLContext
{
	private ObjectScope m_scope = null;

	public void setScope(ObjectScope scope)
	{
		m_scope = scope;
	}
}
