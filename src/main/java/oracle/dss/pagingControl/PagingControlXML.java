package oracle.dss.pagingControl;

import oracle.dss.dataView.DataviewXML;

/**
 * The paging control's XML reader. The control's own properties are read by
 * CommonPagingControl; a reset puts the saved properties back to their defaults.
 */
public class PagingControlXML extends DataviewXML
{
	public PagingControlXML(CommonPagingControl view)
	{
		super(view);
	}

	/**
	 * Restores the default of each property that the control saves, through the control so that
	 * what it shows follows. The levels 1 to 5 all do this; the control itself restores
	 * swapAllowed and the style.
	 */
	public void resetPagingControlXML(int reset)
	{
		PagingControl pc = (PagingControl) ((CommonPagingControl) m_view).getPagingControlAttributes();
		pc.setLabelVisible(PagingControlDefaultValues.isLabelVisible());
		pc.setOrientation(PagingControlDefaultValues.getOrientation());
		pc.setDragEnabled(PagingControlDefaultValues.isDragEnabled());
		pc.setVisible(PagingControlDefaultValues.isVisible());
		pc.setEnabled(PagingControlDefaultValues.isEnabled());
	}
}
