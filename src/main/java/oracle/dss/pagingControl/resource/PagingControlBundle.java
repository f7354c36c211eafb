/*
 * Serves the paging control's strings to ResourceBundle lookups as pairs of key and text.
 */
package oracle.dss.pagingControl.resource;

import java.util.ListResourceBundle;

/**
 * The paging control's strings.
 */
public class PagingControlBundle extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return resources;
	}

	/**
	 * Each row is a key followed by its text; here the one key and its text are identical.
	 */
	static final Object[][] resources =
	{
		{ "Page Items", "Page Items" },
	};
}
