package oracle.dss.pagingControl;

import oracle.dss.dataView.DataviewXML;

/**
 * The paging control's XML reader. The control's own properties are read by
 * CommonPagingControl; this class adds no state of its own.
 */
public class PagingControlXML extends DataviewXML
{
	public PagingControlXML(CommonPagingControl view)
	{
		super(view);
	}

	/**
	 * Forgets the XML state kept for a reset (there is none).
	 */
	public void resetPagingControlXML(int reset)
	{
	}
}
