package oracle.dss.pagingControl;

import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataSource;

/**
 * The data side of a paging control: its source, the director it pages through, the data it
 * shows and the style manager of its page items.
 */
public interface PagingControlModel
{
	void setDataSource(DataSource dataSource);

	DataDirector getDataDirector();

	/**
	 * @return The data last received from the director, or null.
	 */
	DataAccess getDataAccess();

	PagingControlStyleManager getPagingControlStyleManager();

	void setPagingControlStyleManager(PagingControlStyleManager manager);
}
