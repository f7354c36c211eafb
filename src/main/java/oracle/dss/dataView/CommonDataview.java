package oracle.dss.dataView;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.dss.util.DataAccess;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.xml.ObjectNode;

/**
 * The state and behaviour that every view (graph, paging control) shares, apart from its Swing
 * component: locale and translated strings, error handler and the current data access.
 */
public abstract class CommonDataview
{
	/**
	 * The view's translated strings, loaded by updateResourceBundle.
	 */
	protected ResourceBundle m_dvStrings = null;

	private Locale m_locale;

	private ErrorHandler m_errorHandler = null;

	private final ErrorHandler m_defaultErrorHandler = new ErrorHandler();

	private DataAccess m_dataAccess = null;

	/**
	 * The attributes the view is saved under; null until set.
	 */
	protected PersistableAttributes m_attrs = null;

	private DataviewXML m_viewXML = null;

	private AggregateInfo[] m_persistables = null;

	private boolean m_metadataViewStyleSupported = false;

	private boolean m_layerMetaViewStyleSupported = false;

	public CommonDataview(Locale locale)
	{
		m_locale = locale;
		updateResourceBundle();
	}

	/**
	 * Loads m_dvStrings for the current locale.
	 */
	protected abstract void updateResourceBundle();

	public Locale getLocale()
	{
		return m_locale;
	}

	public void setLocale(Locale locale)
	{
		m_locale = locale;
		updateResourceBundle();
	}

	/**
	 * @return The handler added with addErrorHandler, or the default handler. Never null.
	 */
	public ErrorHandler getErrorHandler()
	{
		return (m_errorHandler != null) ? m_errorHandler : m_defaultErrorHandler;
	}

	/**
	 * Replaces the error handler. Null restores the default handler.
	 */
	public void addErrorHandler(ErrorHandler handler)
	{
		m_errorHandler = handler;
	}

	public DataAccess getDataAccess()
	{
		return m_dataAccess;
	}

	public void setDataAccess(DataAccess dataAccess)
	{
		m_dataAccess = dataAccess;
	}

	/**
	 * @return The translation of the key, or the key itself when there is none.
	 */
	public String getIntlString(String key)
	{
		try
		{
			return (m_dvStrings != null && key != null) ? m_dvStrings.getString(key) : key;
		}
		catch (MissingResourceException e)
		{
			return key;
		}
	}

	public boolean isDrillingSupported()
	{
		return false;
	}

	protected void setViewXML(DataviewXML viewXML)
	{
		m_viewXML = viewXML;
	}

	protected DataviewXML getViewXML()
	{
		return m_viewXML;
	}

	/**
	 * @return The view's saved state (see getObjectNode), or null when it has none.
	 */
	public ObjectNode getObjectNode(boolean allProperties)
	{
		return null;
	}

	/**
	 * @param name The name the caller knows the view by; the XML's root is the node's own name.
	 * @param allProperties True for every property, false for those that differ from the default.
	 * @return The view's saved state as XML, or null when it has none.
	 */
	public String getXML(String name, boolean allProperties)
	{
		ObjectNode node = getObjectNode(allProperties);
		return (node != null) ? node.toString() : null;
	}

	/**
	 * @return True when XML read into the view is validated against its DTD.
	 */
	public boolean isXMLValidated()
	{
		return false;
	}

	public void setPersistableComponents(AggregateInfo[] persistables)
	{
		m_persistables = persistables;
	}

	public AggregateInfo[] getPersistableComponents()
	{
		return m_persistables;
	}

	/**
	 * @return True when the data serves "viewStyle" member metadata.
	 */
	public boolean isMetadataViewStyleSupported()
	{
		return m_metadataViewStyleSupported;
	}

	public void setMetadataViewStyleSupported(boolean supported)
	{
		m_metadataViewStyleSupported = supported;
	}

	/**
	 * @return True when the data serves "viewStyle" layer metadata.
	 */
	public boolean isLayerMetaViewStyleSupported()
	{
		return m_layerMetaViewStyleSupported;
	}

	public void setLayerMetaViewStyleSupported(boolean supported)
	{
		m_layerMetaViewStyleSupported = supported;
	}
}
