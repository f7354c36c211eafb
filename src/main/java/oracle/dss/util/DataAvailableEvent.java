package oracle.dss.util;

import java.util.EventObject;

/**
 * Sent by a data director when its data can be read.
 */
public class DataAvailableEvent extends EventObject
{
	private static final long serialVersionUID = 1L;

	private final transient DataAccess m_dataAccess;

	public DataAvailableEvent(Object source, DataAccess dataAccess)
	{
		super(source);
		m_dataAccess = dataAccess;
	}

	/**
	 * @return The access to the data now available.
	 */
	public DataAccess getDataAccess()
	{
		return m_dataAccess;
	}
}
