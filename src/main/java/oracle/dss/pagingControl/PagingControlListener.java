package oracle.dss.pagingControl;

import java.util.EventListener;

/**
 * Listens to a paging control.
 */
public interface PagingControlListener extends EventListener
{
	/**
	 * Called when a recognized event occurs on the control: the user picked another page, or
	 * swapped two page items.
	 */
	void pagingControlEvent(PagingControlEvent e);
}
