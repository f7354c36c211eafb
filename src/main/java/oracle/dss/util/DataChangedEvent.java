package oracle.dss.util;

import java.util.EventObject;

/**
 * Sent by a data director when its data or its layout changed.
 */
public class DataChangedEvent extends EventObject
{
	private static final long serialVersionUID = 1L;

	private final int m_type;
	private final boolean m_pageDirty;
	private final transient DataAccess m_dataAccess;

	/**
	 * @param type What changed; 2 means the data was refreshed. Directors may use other codes
	 *        (for example 1 for a current slice change, 3 for a layer swap).
	 * @param pageDirty True when the page edge's layers changed, so page items must be rebuilt.
	 */
	public DataChangedEvent(Object source, int type, boolean pageDirty, DataAccess dataAccess)
	{
		super(source);
		m_type = type;
		m_pageDirty = pageDirty;
		m_dataAccess = dataAccess;
	}

	public int getType()
	{
		return m_type;
	}

	public boolean isPageDirty()
	{
		return m_pageDirty;
	}

	public DataAccess getDataAccess()
	{
		return m_dataAccess;
	}
}
