package oracle.dss.dataView;

import java.util.Locale;

import oracle.dss.util.DataDirector;
import oracle.dss.util.DataSource;

/**
 * The library's own data source, used by a view that has been given none: it is empty, so it
 * creates no director and the view shows no data.
 */
public class LocalDataSource implements DataSource
{
	private Locale m_locale = null;

	public DataDirector createCubeDataDirector()
	{
		return null;
	}

	public DataDirector createRelationalDataDirector()
	{
		return null;
	}

	public void setLocale(Locale locale)
	{
		m_locale = locale;
	}
}
