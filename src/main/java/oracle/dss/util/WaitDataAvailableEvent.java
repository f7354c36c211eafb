package oracle.dss.util;

import java.util.EventObject;

/**
 * Sent by a data director when data was asked for and is not ready yet.
 */
public class WaitDataAvailableEvent extends EventObject
{
	private static final long serialVersionUID = 1L;

	public WaitDataAvailableEvent(Object source)
	{
		super(source);
	}
}
