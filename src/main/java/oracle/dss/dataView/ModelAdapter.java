package oracle.dss.dataView;

import java.util.EventObject;
import java.util.function.Consumer;

import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataSource;
import oracle.dss.util.WaitDataAvailableEvent;

/**
 * A view's model: it holds the data source and the data director, listens to the director's
 * data events, keeps the last DataAccess they carry and passes the events on to its view.
 */
public class ModelAdapter
{
	/**
	 * The source that creates the directors: the one last given to setDataSource.
	 */
	protected DataSource dataDirectorFactory = null;

	private DataDirector m_dataDirector = null;
	private DataAccess m_dataAccess = null;
	private Dataview m_view = null;
	private Object m_defaults = null;
	private final Consumer<EventObject> m_dataListener = new Consumer<EventObject>()
	{
		public void accept(EventObject e)
		{
			dataEvent(e);
		}
	};

	/**
	 * Keeps the view's default values.
	 */
	protected void initDefaults(Object defaults)
	{
		m_defaults = defaults;
	}

	/**
	 * Stores the source; it does not create a director (subclasses pick one).
	 */
	public void setDataSource(DataSource dataSource)
	{
		dataDirectorFactory = dataSource;
	}

	/**
	 * Listens to the director instead of the previous one. The previous data access is dropped,
	 * and the view hears it as a page-dirty change (type 0) with no data access until the
	 * director sends its data.
	 */
	public void setDataDirector(DataDirector dataDirector)
	{
		if (m_dataDirector != null)
			m_dataDirector.removeDataListener(m_dataListener);
		m_dataDirector = dataDirector;
		m_dataAccess = null;
		if (m_view != null)
			m_view.modelDataChanged(new DataChangedEvent(this, 0, true, null));
		if (dataDirector != null)
		{
			dataDirector.addDataListener(m_dataListener);
			setSupportedDataLayerFlags();
		}
	}

	public DataDirector getDataDirector()
	{
		return m_dataDirector;
	}

	/**
	 * @return The access to the data from the director's last event, null before the first.
	 */
	public DataAccess getDataAccess()
	{
		return m_dataAccess;
	}

	/**
	 * Called with each new director: subclasses copy what it supports into their view.
	 */
	protected void setSupportedDataLayerFlags()
	{
	}

	void setView(Dataview view)
	{
		m_view = view;
	}

	private void dataEvent(EventObject e)
	{
		if (e instanceof DataAvailableEvent)
		{
			m_dataAccess = ((DataAvailableEvent) e).getDataAccess();
			if (m_view != null)
				m_view.modelDataAvailable((DataAvailableEvent) e);
		}
		else if (e instanceof DataChangedEvent)
		{
			m_dataAccess = ((DataChangedEvent) e).getDataAccess();
			if (m_view != null)
				m_view.modelDataChanged((DataChangedEvent) e);
		}
		else if (e instanceof WaitDataAvailableEvent && m_view != null)
		{
			m_view.modelWaitDataAvailable((WaitDataAvailableEvent) e);
		}
	}
}
