package oracle.dss.pagingControl;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;

import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;

/**
 * The panel of a paging control that holds its page items, one for each layer of the page edge,
 * laid out along the control's orientation. Its only children are PageItems.
 */
public class PagingComponent extends JPanel implements Scrollable
{
	private static final long serialVersionUID = 1L;

	private final PagingControl m_pagingControl;
	private ViewStyle m_viewStyle;
	private boolean m_pageItemSelected = false;

	public PagingComponent(PagingControl pagingControl)
	{
		m_pagingControl = pagingControl;
		setLayout(new BoxLayout(this, pagingControl.getOrientation()));
		// the control's style: scaled by the control's own zoom
		m_viewStyle = new ViewStyle();
		m_viewStyle.setView(pagingControl);
	}

	/**
	 * Takes a copy of the style, scaled by the control's zoom as the default style is, and
	 * restyles the page items.
	 */
	public void setViewStyle(ViewStyle viewStyle)
	{
		m_viewStyle = (ViewStyle) viewStyle.clone();
		m_viewStyle.setView(m_pagingControl);
		updatePageItemStyles();
	}

	/**
	 * @return The style of the page items; never null.
	 */
	public ViewStyle getViewStyle()
	{
		return m_viewStyle;
	}

	/**
	 * Restyles the page items: their style is scaled by the control's zoom.
	 */
	public void setZoomFactor(int zoomFactor)
	{
		updatePageItemStyles();
	}

	/**
	 * Keeps nothing: the controller reads swapAllowed from the control.
	 */
	public void setSwapAllowed(boolean swapAllowed)
	{
	}

	/**
	 * Replaces the page items by one for each layer of the page edge of the model's data.
	 */
	public void newPageItems()
	{
		removeAll();
		DataAccess dataAccess = m_pagingControl.getPagingControlModel().getDataAccess();
		if (dataAccess != null)
		{
			try
			{
				for (int layer = 0; layer < dataAccess.getLayerCount(2); layer++)
				{
					add(new PageItem(m_pagingControl, layer));
				}
			}
			catch (EdgeOutOfRangeException e)
			{
				m_pagingControl.getErrorHandler().error(e, getClass().getName(), "newPageItems()");
			}
		}
		revalidate();
		repaint();
	}

	/**
	 * Makes every page item show the current page, in the page's styles.
	 */
	public void updateCurrentPage()
	{
		for (int i = 0; i < getComponentCount(); i++)
		{
			getItem(i).updateCurrentPage();
		}
		updatePageItemStyles();
	}

	/**
	 * @return The item's position, -1 when it is not one of the items.
	 */
	public int getIndex(PageItem item)
	{
		for (int i = 0; i < getComponentCount(); i++)
		{
			if (getComponent(i) == item)
				return i;
		}
		return -1;
	}

	public PageItem getItem(int index)
	{
		return (PageItem) getComponent(index);
	}

	public void setSelectedItem(PageItem item)
	{
		m_pageItemSelected = (item != null);
	}

	public boolean isPageItemSelected()
	{
		return m_pageItemSelected;
	}

	public void setPageItemSelected(boolean selected)
	{
		m_pageItemSelected = selected;
	}

	/**
	 * Restores the default style and drops the selection.
	 */
	public void resetToDefault(int reset)
	{
		m_viewStyle.resetToDefault(reset);
		setSelectedItem(null);
		updatePageItemStyles();
	}

	/**
	 * Styles the page items, when there are any, as the control's style manager says.
	 */
	private void updatePageItemStyles()
	{
		if (getComponentCount() > 0)
			m_pagingControl.updatePageItemStyles();
	}

	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		for (int i = 0; i < getComponentCount(); i++)
		{
			getComponent(i).setEnabled(enabled);
		}
	}

	// Scrollable

	public Dimension getPreferredScrollableViewportSize()
	{
		return getPreferredSize();
	}

	public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction)
	{
		return 10;
	}

	public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction)
	{
		return (orientation == SwingConstants.HORIZONTAL) ? visibleRect.width : visibleRect.height;
	}

	public boolean getScrollableTracksViewportWidth()
	{
		return false;
	}

	public boolean getScrollableTracksViewportHeight()
	{
		return false;
	}
}
