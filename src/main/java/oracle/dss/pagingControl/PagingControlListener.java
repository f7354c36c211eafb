package oracle.dss.pagingControl;

import java.util.EventListener;

/**
 * Listens to a paging control.
 */
public interface PagingControlListener extends EventListener
{
}
