package oracle.dss.graph.gui;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Class to contain a style list entry.
 *
 */
public class StyleListEntry
{
	/**
	 * Constructor. The object is an empty style entry.
	 */
	public StyleListEntry()
	{
		this(null, null);
	}

	/**
	 * Constructor.
	 * @param filePath The file path.
	 * @param name The name. Non translatable.
	 */
	public StyleListEntry(String filePath, String name)
	{
		// The entry has no key, so getStyleName always returns this name unchanged.
		this(filePath, name, null);
	}

	/**
	 * Constructor. Used for translatable standard styles.
	 * @param filePath The file path.
	 * @param key The resource key.
	 * @param isStandardStyle A boolean denoting whether this is a standard style or not.
	 */
	public StyleListEntry(String filePath, String key, boolean isStandardStyle)
	{
		// The name stays null until a locale is set and the key is looked up in the bundle.
		this(filePath, null, key);
		_isStandard = isStandardStyle;
	}

	/**
	 * Constructor.
	 * @param filePath The file path.
	 * @param name The name.
	 * @param key The resource bundle key.
	 */
	public StyleListEntry(String filePath, String name, String key)
	{
		m_key = key;
		m_stylePath = filePath;
		m_styleName = name;
	}

	/**
	 * Equals.
	 * @param right Another style list entry.
	 * @return True if the style paths are the same. Otherwise false.
	 */
	public boolean equals(Object right)
	{
		// Equality rests on the path alone, so entries with the same path but different names are
		// equal, and an entry with a null path equals only itself.
		if (right instanceof StyleListEntry)
		{
			StyleListEntry dSLE = (StyleListEntry) right;
			if (this == dSLE)
			{
				// same object
				return true;
			}
			String dStylePath = dSLE.getStylePath();
			String sStylePath = getStylePath();
			if ((dStylePath != null) && (sStylePath != null) && sStylePath.equals(dStylePath))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Get the style path.
	 * @return The style path.
	 */
	public String getStylePath()
	{
		return m_stylePath;
	}

	/**
	 * Get the style name.
	 * @return The style name.
	 */
	public String getStyleName()
	{
		// Until setLocale has loaded a bundle, the stored name is returned as is, which is null
		// for key-only entries. An unknown key makes getString throw MissingResourceException.
		if ((m_key != null) && (m_bundle != null))
		{
			// The translation replaces the stored name, so it is still returned if the bundle is
			// later dropped.
			m_styleName = m_bundle.getString(m_key);
		}
		return m_styleName;
	}

	/**
	 * Set the locale.
	 * @param loc The Locale.
	 */
	public void setLocale(Locale loc)
	{
		m_locale = loc;
		updateResourceBundle();
	}

	/**
	 * Set the resource bundle.
	 * @param bundle The resource bundle.
	 */
	protected void setResourceBundle(ResourceBundle bundle)
	{
		m_bundle = bundle;
	}

	/**
	 * Update the resource bundle.
	 */
	protected void updateResourceBundle()
	{
		try
		{
			// A null locale falls back to the JVM default locale.
			if (m_locale != null)
			{
				m_bundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle", m_locale, getClass()
						.getClassLoader());
			}
			else
			{
				m_bundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle", Locale.getDefault(),
						getClass().getClassLoader());
			}
		}
		catch (MissingResourceException e)
		{
			// Without a bundle, getStyleName returns the last name it stored.
			m_bundle = null;
		}
	}

	public boolean isStandardStyle()
	{
		return _isStandard;
	}

	/**
	 * The locale.
	 */
	protected Locale m_locale = null;
	
	/**
	 * The resource bundle.
	 */
	protected ResourceBundle m_bundle = null;
	
	/**
	 * The name.
	 */
	protected String m_styleName;
	
	/**
	 * The key.
	 */
	protected String m_key;
	
	/**
	 * The style path.
	 */
	protected String m_stylePath;
	
	/**
	 * A boolean denoting whether this is a standard style or not.
	 */
	private boolean _isStandard = false;

}
