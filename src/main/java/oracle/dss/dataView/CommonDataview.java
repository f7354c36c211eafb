package oracle.dss.dataView;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.dss.util.DataAccess;
import oracle.dss.util.ErrorHandler;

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
}
