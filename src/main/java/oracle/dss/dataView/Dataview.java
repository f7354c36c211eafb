package oracle.dss.dataView;

import java.awt.BorderLayout;
import java.awt.Font;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Locale;

import javax.swing.JPanel;

import oracle.dss.pagingControl.ViewPagingControl;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataSource;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.WaitDataAvailableEvent;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;

/**
 * The Swing side of a view: a panel over a model and a data source. The view's shared state
 * (locale, strings, error handler, data access) is in its CommonDataview. A Dataview hosts a
 * paging control for its page edge (getPagingControl). Views such as PagingControl extend it.
 */
public class Dataview extends JPanel implements DataviewCommon
{
	private static final long serialVersionUID = 1L;

	/**
	 * Fires the view's bound property changes.
	 */
	protected PropertyChangeSupport boundSupport = new PropertyChangeSupport(this);

	private CommonDataview m_common = null;
	private final ErrorHandler m_defaultErrorHandler = new ErrorHandler();
	private Object m_model = null;
	private Object m_controller = null;
	private DataSource m_dataSource = null;
	private int m_zoomFactor = 100;
	// metadata types of the labels, by edge (0 columns, 1 rows, 2 page)
	private final String[] m_layerLabelTypes = {"layerLabel", "layerLabel", "layerLabel"};
	private final String[] m_memberLabelTypes = {"label", "label", "label"};
	private ViewPagingControl m_pagingControl = null;
	private int m_pagingControlPosition = 0;
	private boolean m_dataUnformattedSupported;
	private boolean m_metadataLongLabelSupported;
	private boolean m_metadataMediumLabelSupported;
	private boolean m_metadataShortLabelSupported;
	private boolean m_metadataValueSupported;
	private boolean m_layerMetaLongLabelSupported;
	private boolean m_layerMetaMediumLabelSupported;
	private boolean m_layerMetaShortLabelSupported;
	private boolean m_layerMetaNameSupported;

	public Dataview()
	{
		super(new BorderLayout());
	}

	protected void setCommonDataview(CommonDataview common)
	{
		m_common = common;
	}

	// MODEL, CONTROLLER, DATA

	/**
	 * @param model The view's model; a ModelAdapter is connected to this view.
	 */
	public void setModel(Object model)
	{
		if (m_model instanceof ModelAdapter)
			((ModelAdapter) m_model).setView(null);
		m_model = model;
		if (model instanceof ModelAdapter)
			((ModelAdapter) model).setView(this);
	}

	public void setController(Object controller)
	{
		m_controller = controller;
	}

	/**
	 * Attaches the view, through its model, and its paging control to the source.
	 */
	public void setDataSource(DataSource dataSource)
	{
		m_dataSource = dataSource;
		if (m_model instanceof ModelAdapter)
			((ModelAdapter) m_model).setDataSource(dataSource);
		if (m_pagingControl != null)
			m_pagingControl.setDataSource(dataSource);
	}

	public DataSource getDataSource()
	{
		return m_dataSource;
	}

	public void setDataDirector(DataDirector dataDirector)
	{
		if (m_model instanceof ModelAdapter)
			((ModelAdapter) m_model).setDataDirector(dataDirector);
	}

	public void modelDataChanged(DataChangedEvent e)
	{
		if (m_common != null)
			m_common.setDataAccess(e.getDataAccess());
		repaint();
	}

	public void modelDataAvailable(DataAvailableEvent e)
	{
		if (m_common != null)
			m_common.setDataAccess(e.getDataAccess());
		repaint();
	}

	public void modelWaitDataAvailable(WaitDataAvailableEvent e)
	{
	}

	/**
	 * Detaches the model from its director and cleans up the hosted paging control.
	 */
	public void cleanUp()
	{
		setDataDirector(null);
		if (m_pagingControl != null)
			m_pagingControl.cleanUp();
	}

	// ZOOM AND LABELS

	/**
	 * @return The zoom in percent (100 = unzoomed).
	 */
	public int getZoomFactor()
	{
		return m_zoomFactor;
	}

	public void setZoomFactor(int zoomFactor)
	{
		m_zoomFactor = zoomFactor;
	}

	protected Font scaleFont(Font font, int zoomFactor)
	{
		return font.deriveFont(font.getSize2D() * zoomFactor / 100f);
	}

	public String getLayerMetadataLabelType(int edge)
	{
		return m_layerLabelTypes[edge];
	}

	/**
	 * Sets the layer label type of every edge.
	 */
	public void setLayerMetadataLabelType(String type)
	{
		Arrays.fill(m_layerLabelTypes, type);
		metadataLabelTypeChanged();
	}

	public void setLayerMetadataLabelType(int edge, String type)
	{
		m_layerLabelTypes[edge] = type;
		metadataLabelTypeChanged();
	}

	public String getMemberMetadataLabelType(int edge)
	{
		return m_memberLabelTypes[edge];
	}

	public void setMemberMetadataLabelType(int edge, String type)
	{
		m_memberLabelTypes[edge] = type;
		metadataLabelTypeChanged();
	}

	/**
	 * Called after a label type changed.
	 */
	protected void metadataLabelTypeChanged()
	{
	}

	// HOSTED PAGING CONTROL, TITLES

	/**
	 * @return The paging control over this view's page edge, created on first use.
	 */
	public ViewPagingControl getPagingControl()
	{
		if (m_pagingControl == null)
		{
			m_pagingControl = new ViewPagingControl(this);
			positionPagingControl(m_pagingControlPosition);
		}
		return m_pagingControl;
	}

	/**
	 * @param position 0 above the view, 1 below it, -1 not shown.
	 */
	public void setPagingControlPosition(int position)
	{
		m_pagingControlPosition = position;
		if (m_pagingControl != null)
			positionPagingControl(position);
	}

	public int getPagingControlPosition()
	{
		return m_pagingControlPosition;
	}

	protected void positionPagingControl(int position)
	{
		remove(m_pagingControl);
		if (position != -1)
			add(m_pagingControl, (position == 1) ? BorderLayout.SOUTH : BorderLayout.NORTH);
		revalidate();
	}

	public DataviewTitles getDataviewTitle()
	{
		return null;
	}

	public DataviewTitles getDataviewSubtitle()
	{
		return null;
	}

	public DataviewTitles getDataviewFootnote()
	{
		return null;
	}

	protected void createTitles()
	{
	}

	// VIEW INFORMATION

	public String getVersion()
	{
		return "1.0";
	}

	public String getIntlString(String key)
	{
		return (m_common != null) ? m_common.getIntlString(key) : key;
	}

	/**
	 * @return The common object's locale once there is one.
	 */
	public Locale getLocale()
	{
		return (m_common != null) ? m_common.getLocale() : super.getLocale();
	}

	protected DataviewXML getViewXML()
	{
		return (m_common != null) ? m_common.getViewXML() : null;
	}

	public int getPresentationHeight()
	{
		return getHeight();
	}

	public int getPresentationWidth()
	{
		return getWidth();
	}

	public boolean isDrillingSupported()
	{
		return (m_common != null) && m_common.isDrillingSupported();
	}

	public boolean isPrintOrPreviewMode()
	{
		return false;
	}

	public int getViewType()
	{
		return 0;
	}

	public Object getComponentFromID(int id)
	{
		return null;
	}

	protected String getNameFromID(int id)
	{
		return null;
	}

	// TYPES THAT THE DATA DIRECTOR SUPPORTS

	protected void setDataUnformattedSupported(boolean supported)
	{
		m_dataUnformattedSupported = supported;
	}

	protected void setMetadataLongLabelSupported(boolean supported)
	{
		m_metadataLongLabelSupported = supported;
	}

	protected void setMetadataMediumLabelSupported(boolean supported)
	{
		m_metadataMediumLabelSupported = supported;
	}

	protected void setMetadataShortLabelSupported(boolean supported)
	{
		m_metadataShortLabelSupported = supported;
	}

	protected void setMetadataValueSupported(boolean supported)
	{
		m_metadataValueSupported = supported;
	}

	public void setMetadataViewStyleSupported(boolean supported)
	{
		if (m_common != null)
			m_common.setMetadataViewStyleSupported(supported);
	}

	protected void setLayerMetaLongLabelSupported(boolean supported)
	{
		m_layerMetaLongLabelSupported = supported;
	}

	protected void setLayerMetaMediumLabelSupported(boolean supported)
	{
		m_layerMetaMediumLabelSupported = supported;
	}

	protected void setLayerMetaShortLabelSupported(boolean supported)
	{
		m_layerMetaShortLabelSupported = supported;
	}

	protected void setLayerMetaNameSupported(boolean supported)
	{
		m_layerMetaNameSupported = supported;
	}

	public void setLayerMetaViewStyleSupported(boolean supported)
	{
		if (m_common != null)
			m_common.setLayerMetaViewStyleSupported(supported);
	}

	// EVENTS, SELECTION, HOOKS

	protected void firePropertyChange(Object source, String propertyName, Object oldValue, Object newValue)
	{
		boundSupport.firePropertyChange(propertyName, oldValue, newValue);
	}

	public boolean selectObject(ComponentHandle handle)
	{
		return false;
	}

	public ComponentHandle getSelectedObject()
	{
		return null;
	}

	public void updatePagingControlStyles()
	{
	}

	public void metadataStyleChanged()
	{
	}

	protected void refreshData()
	{
		repaint();
	}

	public void initialize(Hashtable env)
	{
	}

	protected void setContext()
	{
	}

	// PERSISTENCE

	public boolean setXMLAsString(String xml) throws BIPersistenceException
	{
		return false;
	}

	public PersistableAttributes getPersistableAttributes(PersistableAttributes attrs)
	{
		return attrs;
	}

	public void setPersistableComponents(AggregateInfo[] persistables)
	{
		if (m_common != null)
			m_common.setPersistableComponents(persistables);
	}

	public boolean readXML(InputStream stream, int reset) throws BIIOException, BISAXException, BIParseException
	{
		return false;
	}

	public boolean setXML(String xml, int reset) throws BIIOException, BISAXException, BIParseException
	{
		return false;
	}

	/**
	 * Restores defaults. Levels: 0 none, 1 to 5 as the view defines them.
	 */
	public void resetToDefault(int reset)
	{
		resetToDefault(reset, getVersion());
	}

	protected void resetToDefault(int reset, String version)
	{
	}

	/**
	 * Drops the listeners added to the view's bound properties, for the full resets (2, 4, 5).
	 */
	protected void removeListeners(int reset)
	{
		if (reset == 2 || reset == 4 || reset == 5)
		{
			for (PropertyChangeListener l : boundSupport.getPropertyChangeListeners())
				boundSupport.removePropertyChangeListener(l);
		}
	}

	// ERROR HANDLER

	/**
	 * @return The common object's handler, or a default one. Never null.
	 */
	public ErrorHandler getErrorHandler()
	{
		return (m_common != null) ? m_common.getErrorHandler() : m_defaultErrorHandler;
	}

	/**
	 * Restores the default error handler.
	 */
	public void removeErrorHandler()
	{
		if (m_common != null)
			m_common.addErrorHandler(null);
	}
}
