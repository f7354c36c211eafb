package oracle.dss.pagingControl;

import oracle.dss.dataView.DataviewConstants;

/**
 * Constants of the paging control.
 */
public interface PagingControlConstants extends DataviewConstants
{
}
