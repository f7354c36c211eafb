package oracle.dss.pagingControl;

import java.awt.dnd.DropTargetListener;

import oracle.dss.dataView.ComponentHandle;

/**
 * Handles the user's actions on a paging control: dragging page items and dropping one on
 * another (a swap of their page dimensions), and selection.
 */
public interface PagingControlController
{
	void enableDrag();

	void disableDrag();

	DropTargetListener getDropTargetListener();

	void setSelectedObject(ComponentHandle handle);

	ComponentHandle getSelectedObject();

	void addPagingControlListener(PagingControlListener l);

	void removePagingControlListener(PagingControlListener l);

	/**
	 * Calls every added listener with the event.
	 */
	void firePagingControlEvent(PagingControlEvent e);

	/**
	 * Removes what the controller added to the control.
	 */
	void cleanUp();
}
