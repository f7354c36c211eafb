package oracle.dss.pagingControl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * The page item of one layer of the page edge: a label with the layer's name (child 0) and a
 * chooser of the layer's members (child 1) that shows the member of the current page. Picking
 * another member makes the page with that member, and the current members of the other layers,
 * the current page.
 */
public class PageItem extends JPanel
{
	private static final long serialVersionUID = 1L;

	private final PagingControl m_pagingControl;
	private final int m_layer;
	private final JLabel m_label;
	private final DefaultComboBoxModel<Object> m_memberList = new DefaultComboBoxModel<Object>();
	private final JComboBox<Object> m_members = new JComboBox<Object>(m_memberList);
	// true while the chooser is set to the current page, which is not a pick
	private boolean m_updating = false;

	/**
	 * @param layer The layer of the page edge.
	 */
	public PageItem(PagingControl pagingControl, int layer)
	{
		m_pagingControl = pagingControl;
		m_layer = layer;
		setFocusable(true);
		m_label = new JLabel(String.valueOf(getLayerMetadata()));
		m_label.setVisible(pagingControl.isPageItemLabelVisible());
		add(m_label);
		add(m_members);

		DataAccess dataAccess = getDataAccess();
		try
		{
			for (int slice = 0; slice < dataAccess.getEdgeExtent(2); slice++)
			{
				Object member = memberOf(m_layer, slice);
				if (m_memberList.getIndexOf(member) == -1)
					m_memberList.addElement(member);
			}
		}
		catch (EdgeOutOfRangeException | LayerOutOfRangeException | SliceOutOfRangeException e)
		{
			error(e, "PageItem(PagingControl, int)");
		}
		updateCurrentPage();
		m_members.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (!m_updating)
					pageChosen(m_members.getSelectedItem());
			}
		});
		setEnabled(pagingControl.isEnabled());
	}

	/**
	 * @return This layer's member in the current page.
	 */
	public Object getSelectedValue()
	{
		return m_members.getSelectedItem();
	}

	/**
	 * Shows the current page's member, without making it a pick.
	 */
	public void updateCurrentPage()
	{
		m_updating = true;
		try
		{
			m_members.setSelectedItem(memberOf(m_layer, getDataAccess().getEdgeCurrentSlice(2)));
		}
		catch (EdgeOutOfRangeException | LayerOutOfRangeException | SliceOutOfRangeException e)
		{
			error(e, "updateCurrentPage()");
		}
		finally
		{
			m_updating = false;
		}
	}

	/**
	 * Applies the style's font to the label and the chooser.
	 */
	public void setAppearance(ViewStyle style)
	{
		m_label.setFont(style.getFont());
		m_members.setFont(style.getFont());
	}

	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		m_label.setEnabled(enabled);
		m_members.setEnabled(enabled);
	}

	private void pageChosen(Object member)
	{
		DataAccess dataAccess = getDataAccess();
		// a control with no data has no page to change
		if (dataAccess == null)
			return;
		try
		{
			int current = dataAccess.getEdgeCurrentSlice(2);
			int layers = dataAccess.getLayerCount(2);
			// the page with this member and the current page's members on the other layers
			for (int slice = 0; slice < dataAccess.getEdgeExtent(2); slice++)
			{
				boolean match = member.equals(memberOf(m_layer, slice));
				for (int layer = 0; match && layer < layers; layer++)
				{
					match = (layer == m_layer) || memberOf(layer, slice).equals(memberOf(layer, current));
				}
				if (match)
				{
					if (m_pagingControl.getPagingControlModel().getDataDirector().changeEdgeCurrentSlice(2, slice))
						m_pagingControl.getPagingControlController().firePagingControlEvent(
							new PagingControlEvent(m_pagingControl, PagingControlEvent.PAGE_CHANGED));
					return;
				}
			}
		}
		catch (EdgeOutOfRangeException | LayerOutOfRangeException | SliceOutOfRangeException e)
		{
			error(e, "pageChosen(Object)");
		}
	}

	private DataAccess getDataAccess()
	{
		return m_pagingControl.getPagingControlModel().getDataAccess();
	}

	private Object getLayerMetadata()
	{
		try
		{
			return getDataAccess().getLayerMetadata(2, m_layer, m_pagingControl.getLayerMetadataLabelType(2));
		}
		catch (EdgeOutOfRangeException | LayerOutOfRangeException e)
		{
			error(e, "getLayerMetadata()");
			return null;
		}
	}

	private Object memberOf(int layer, int slice)
		throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	{
		return String.valueOf(getDataAccess().getMemberMetadata(2, layer, slice, m_pagingControl.getMemberMetadataLabelType(2)));
	}

	private void error(Exception e, String method)
	{
		m_pagingControl.getErrorHandler().error(e, getClass().getName(), method);
	}
}
