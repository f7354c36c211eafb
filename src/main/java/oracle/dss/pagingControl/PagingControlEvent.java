package oracle.dss.pagingControl;

import java.util.EventObject;

/**
 * What the user did on a paging control (the source).
 */
public class PagingControlEvent extends EventObject
{
	private static final long serialVersionUID = 1L;

	/**
	 * The user picked a member that made another page current.
	 */
	public static final int PAGE_CHANGED = 1;

	/**
	 * The user dropped a page item on another one, which swapped their page dimensions.
	 */
	public static final int PAGE_ITEMS_SWAPPED = 2;

	private final int m_id;

	/**
	 * @param id PAGE_CHANGED or PAGE_ITEMS_SWAPPED.
	 */
	public PagingControlEvent(PagingControl source, int id)
	{
		super(source);
		m_id = id;
	}

	public int getID()
	{
		return m_id;
	}
}
