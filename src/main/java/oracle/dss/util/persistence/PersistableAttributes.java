package oracle.dss.util.persistence;

/**
 * The attributes under which a component is saved: its object type and the version of that
 * type.
 */
public class PersistableAttributes implements Cloneable
{
	private String m_objectType = null;
	private int m_objectTypeVersion = 0;

	public void setObjectType(String objectType)
	{
		m_objectType = objectType;
	}

	public void setObjectTypeVersion(int version)
	{
		m_objectTypeVersion = version;
	}

	/**
	 * Takes the attributes that the other object has set.
	 */
	public void merge(PersistableAttributes other)
	{
		if (other.m_objectType != null)
			m_objectType = other.m_objectType;
		if (other.m_objectTypeVersion != 0)
			m_objectTypeVersion = other.m_objectTypeVersion;
	}

	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new InternalError(e);
		}
	}
}
