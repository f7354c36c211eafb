package oracle.dss.pagingControl;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.dss.dataView.ComponentHandle;

/**
 * The paging control's controller. A page item dragged onto another one swaps the two page
 * dimensions in the data (when the control allows drags and swaps); dropPageItem is that drop.
 * The drag gesture and the drop target are set on the control itself, which passes its page
 * items' mouse events on to its own listeners. A screen is needed for them: without one
 * (headless) only dropPageItem works. The listeners hear of each page the user picks and each
 * swap.
 */
public class PagingControlControllerAdapter implements PagingControlController, DragGestureListener
{
	private final PagingControl m_pagingControl;
	private final List<PagingControlListener> m_listeners = new ArrayList<PagingControlListener>();
	private ComponentHandle m_selectedObject = null;
	private PageItem m_draggedItem = null;
	private DropTarget m_dropTarget = null;
	private DragGestureRecognizer m_dragRecognizer = null;

	private final DropTargetListener m_dropTargetListener = new DropTargetAdapter()
	{
		public void drop(DropTargetDropEvent e)
		{
			Point p = SwingUtilities.convertPoint(m_pagingControl, e.getLocation(), m_pagingControl.getPagingComponent());
			Component target = m_pagingControl.getPagingComponent().getComponentAt(p);
			if (target != null && !(target instanceof PageItem))
				target = SwingUtilities.getAncestorOfClass(PageItem.class, target);
			e.acceptDrop(DnDConstants.ACTION_MOVE);
			e.dropComplete(dropPageItem(m_draggedItem, (PageItem) target));
		}
	};

	/**
	 * @param embedded True when the control is embedded in a view; drags end on the control
	 *        either way.
	 */
	public PagingControlControllerAdapter(PagingControl pagingControl, boolean embedded)
	{
		m_pagingControl = pagingControl;
		if (!GraphicsEnvironment.isHeadless())
		{
			m_dropTarget = new DropTarget(pagingControl, DnDConstants.ACTION_MOVE, m_dropTargetListener, true);
			m_dragRecognizer = DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(pagingControl,
				DnDConstants.ACTION_MOVE, this);
		}
	}

	/**
	 * Swaps the page dimensions of the two items in the data, when drags and swaps are allowed.
	 * @return true when the data was asked to swap them.
	 */
	public boolean dropPageItem(PageItem dragged, PageItem target)
	{
		PagingComponent items = m_pagingControl.getPagingComponent();
		int from = items.getIndex(dragged);
		int to = items.getIndex(target);
		if (!m_pagingControl.isDragEnabled() || !m_pagingControl.isSwapAllowed() || from == -1 || to == -1 || from == to)
			return false;
		boolean swapped = m_pagingControl.getPagingControlModel().getDataDirector().swapLayers(2, from, 2, to);
		if (swapped)
			firePagingControlEvent(new PagingControlEvent(m_pagingControl, PagingControlEvent.PAGE_ITEMS_SWAPPED));
		return swapped;
	}

	public void dragGestureRecognized(DragGestureEvent e)
	{
		Object source = e.getTriggerEvent().getSource();
		if (m_pagingControl.isDragEnabled() && source instanceof PageItem)
		{
			m_draggedItem = (PageItem) source;
			m_pagingControl.setDragging(true);
			DragSourceAdapter end = new DragSourceAdapter()
			{
				public void dragDropEnd(DragSourceDropEvent dsde)
				{
					m_pagingControl.setDragging(false);
					m_draggedItem = null;
				}
			};
			if (DragSource.isDragImageSupported())
				e.startDrag(DragSource.DefaultMoveDrop, m_pagingControl.getDragImage(), new Point(), new StringSelection(""), end);
			else
				e.startDrag(DragSource.DefaultMoveDrop, new StringSelection(""), end);
		}
	}

	public void enableDrag()
	{
		if (m_dropTarget != null)
			m_dropTarget.setActive(true);
	}

	public void disableDrag()
	{
		if (m_dropTarget != null)
			m_dropTarget.setActive(false);
	}

	public DropTargetListener getDropTargetListener()
	{
		return m_dropTargetListener;
	}

	public void setSelectedObject(ComponentHandle handle)
	{
		m_selectedObject = handle;
	}

	public ComponentHandle getSelectedObject()
	{
		return m_selectedObject;
	}

	public void addPagingControlListener(PagingControlListener l)
	{
		m_listeners.add(l);
	}

	public void removePagingControlListener(PagingControlListener l)
	{
		m_listeners.remove(l);
	}

	public void firePagingControlEvent(PagingControlEvent e)
	{
		for (PagingControlListener l : m_listeners)
		{
			l.pagingControlEvent(e);
		}
	}

	public void cleanUp()
	{
		if (m_dropTarget != null)
			m_dropTarget.setComponent(null);
		if (m_dragRecognizer != null)
			m_dragRecognizer.setComponent(null);
		m_listeners.clear();
		m_selectedObject = null;
	}
}
