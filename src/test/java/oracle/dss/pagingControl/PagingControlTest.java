/*
 * Holds helpers shared by the paging control tests, and tests of a PagingControl over a
 * two-dimension page source. edt runs work on the Swing event thread and hands back its result or
 * failure. flush waits until data events already queued there have run, so tests call it after any
 * step that posts work. shown renders the items as text so whole states compare in one assertion.
 * The tests cover current members, picking, swapping, listeners, styles and zoom, a missing
 * source, an embedded control and metadata errors.
 */
package oracle.dss.pagingControl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.LocalDataSource;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.stub.InMemoryDataSource;

import org.junit.Test;

/**
 * The paging control over a data source with the page dimensions Geography (East, West, North)
 * and Time (2023, 2024). Swing work runs on the event thread; flush lets the data events run.
 */
public class PagingControlTest
{
	/**
	 * Geography has three members and Time two; the tests expect East and 2023 to be current at
	 * first.
	 */
	static InMemoryDataSource source()
	{
		return new InMemoryDataSource(new String[] {"Geography", "Time"},
			new String[][] {{"East", "West", "North"}, {"2023", "2024"}});
	}

	/**
	 * Must be called off the event thread: SwingUtilities.invokeAndWait throws an Error when
	 * called from it.
	 */
	static <T> T edt(Callable<T> task) throws Exception
	{
		FutureTask<T> future = new FutureTask<T>(task);
		// The FutureTask catches anything the task throws, so invokeAndWait returns normally and
		// the failure surfaces from get below.
		SwingUtilities.invokeAndWait(future);
		try
		{
			return future.get();
		}
		catch (ExecutionException e)
		{
			// Failed assertions are AssertionError, an Error, so they are rethrown as they are;
			// Callable can only throw an Exception otherwise, which makes the cast below hold.
			if (e.getCause() instanceof Error)
				throw (Error) e.getCause();
			throw (Exception) e.getCause();
		}
	}

	static void flush() throws Exception
	{
		// The event queue runs tasks in order, so when this empty task returns, every event posted
		// before it has run.
		edt(() -> null);
	}

	/**
	 * Indexes follow the current dimension order, so after a swap item 0 is the other dimension.
	 */
	static PageItem item(PagingControl pc, int i)
	{
		return pc.getPagingComponent().getItem(i);
	}

	/**
	 * @return Each page item as "label=member".
	 */
	static String shown(PagingControl pc)
	{
		StringBuilder s = new StringBuilder();
		// Expects each child to be a PageItem with its JLabel at index 0; for the test source this
		// gives "Geography=East Time=2023".
		for (int i = 0; i < pc.getPagingComponent().getComponentCount(); i++)
		{
			s.append(i > 0 ? " " : "").append(((JLabel) item(pc, i).getComponent(0)).getText()).append('=')
				.append(item(pc, i).getSelectedValue());
		}
		return s.toString();
	}

	/**
	 * Keeps what is logged and the messages of the errors.
	 */
	static class Recorder extends ErrorHandler
	{
		/**
		 * Messages are kept in the order they arrive; for errors only the throwable's message is
		 * kept.
		 */
		final List<String> messages = new ArrayList<String>();

		public void log(String message, String className, String method)
		{
			messages.add(message);
		}

		public void error(Throwable e, String className, String method)
		{
			messages.add(e.getMessage());
		}
	}

	@Test
	public void showsOnePageItemPerDimensionWithItsCurrentMember() throws Exception
	{
		PagingControl pc = edt(() -> new PagingControl(source()));
		flush();
		edt(() -> {
			assertEquals("Geography=East Time=2023", shown(pc));
			Dimension size = pc.getPreferredSize();
			Dimension items = pc.getPagingComponent().getPreferredSize();
			// The size text in the message shows both sizes when the check fails; the control must
			// be wide enough for its label beside the items.
			assertTrue(size + " " + items, size.width >= pc.getLabel().getPreferredSize().width + items.width);
			assertTrue(size + " " + items, size.height >= items.height);
			return null;
		});
	}

	@Test
	public void withoutSourceShowsNoItemsAndLogsNothing() throws Exception
	{
		List<LogRecord> logged = new ArrayList<LogRecord>();
		Handler handler = new Handler()
		{
			public void publish(LogRecord record)
			{
				logged.add(record);
			}

			public void flush()
			{
			}

			public void close()
			{
			}
		};
		// A handler on the root logger sees records from every logger that passes them up; it is
		// removed in finally so later tests are not affected.
		Logger.getLogger("").addHandler(handler);
		try
		{
			PagingControl pc = edt(PagingControl::new);
			flush();
			// Even without a source the control holds a LocalDataSource, yet builds no items.
			assertTrue(pc.getDataSource() instanceof LocalDataSource);
			assertEquals(0, (int) edt(() -> pc.getPagingComponent().getComponentCount()));
			assertEquals("[]", logged.toString());
		}
		finally
		{
			Logger.getLogger("").removeHandler(handler);
		}
	}

	@Test
	public void pickingAMemberMakesItsPageCurrent() throws Exception
	{
		InMemoryDataSource source = source();
		PagingControl pc = edt(() -> new PagingControl(source));
		flush();
		edt(() -> {
			((JComboBox<?>) item(pc, 1).getComponent(1)).setSelectedItem("2024");
			return null;
		});
		flush();
		// Slices run with Geography outer and Time inner: East with 2024 is 0*2+1 = 1, and North
		// with 2024 below is 2*2+1 = 5.
		assertEquals(1, source.getEdgeCurrentSlice(2));
		assertEquals("Geography=East Time=2024", edt(() -> shown(pc)));
		edt(() -> {
			((JComboBox<?>) item(pc, 0).getComponent(1)).setSelectedItem("North");
			return null;
		});
		flush();
		assertEquals(5, source.getEdgeCurrentSlice(2));
		assertEquals("Geography=North Time=2024", edt(() -> shown(pc)));
	}

	@Test
	public void droppingAPageItemOnAnotherSwapsTheirDimensionsWhenAllowed() throws Exception
	{
		PagingControl pc = edt(() -> new PagingControl(source()));
		flush();
		// The cast is needed because dropPageItem is called on the adapter type.
		PagingControlControllerAdapter controller = (PagingControlControllerAdapter) pc.getPagingControlController();
		assertTrue(edt(() -> controller.dropPageItem(item(pc, 0), item(pc, 1))));
		flush();
		// The two items trade places and each keeps its current member.
		assertEquals("Time=2023 Geography=East", edt(() -> shown(pc)));

		edt(() -> {
			// Either a disallowed swap or disabled dragging makes the drop return false; the order
			// checked after flush is unchanged.
			pc.setSwapAllowed(false);
			assertFalse(controller.dropPageItem(item(pc, 0), item(pc, 1)));
			pc.setSwapAllowed(true);
			pc.setDragEnabled(false);
			assertFalse(controller.dropPageItem(item(pc, 0), item(pc, 1)));
			return null;
		});
		flush();
		assertEquals("Time=2023 Geography=East", edt(() -> shown(pc)));
	}

	@Test
	public void listenersHearPageChangesAndSwaps() throws Exception
	{
		PagingControl pc = edt(() -> new PagingControl(source()));
		flush();
		List<Integer> heard = new ArrayList<Integer>();
		edt(() -> {
			// Records the event ID, or -1 if the event does not come from this control.
			pc.addPagingControlListener(e -> heard.add((e.getSource() == pc) ? e.getID() : -1));
			// Added and then removed, so a 0 in the list would mean removal failed.
			PagingControlListener removed = e -> heard.add(0);
			pc.addPagingControlListener(removed);
			pc.removePagingControlListener(removed);
			((JComboBox<?>) item(pc, 1).getComponent(1)).setSelectedItem("2024");
			((PagingControlControllerAdapter) pc.getPagingControlController()).dropPageItem(item(pc, 0), item(pc, 1));
			return null;
		});
		// Checked without a flush, so both events were delivered inside the task: the page change
		// from the combo box first, then the swap.
		assertEquals(List.of(PagingControlEvent.PAGE_CHANGED, PagingControlEvent.PAGE_ITEMS_SWAPPED), heard);
	}

	@Test
	public void pageItemsFollowTheViewStyleTheSavedStyleAndTheZoom() throws Exception
	{
		PagingControl pc = edt(() -> new PagingControl(source()));
		flush();
		edt(() -> {
			Font label = pc.getLabel().getFont();
			ViewStyle style = new ViewStyle();
			style.setFont(new Font("Serif", Font.BOLD, 20));
			pc.setViewStyle(style);
			assertEquals(style.getFont(), item(pc, 1).getComponent(1).getFont());
			// Restoring from XML replaces the bold Serif style set just before with Dialog 14
			// plain.
			pc.setXMLAsString("<PageHeader version=\"4.0.0.0\"><PagingComponent>"
				+ "<ViewStyle fontName=\"Dialog\" fontSize=\"14\" fontStyle=\"0\"/></PagingComponent></PageHeader>");
			assertEquals(new Font("Dialog", Font.PLAIN, 14), item(pc, 1).getComponent(1).getFont());

			// At 200 percent the label font doubles and the 14-point item font becomes 28. Going
			// back to 100 restores the exact fonts, so zoom scales the unzoomed style rather than
			// compounding.
			pc.setZoomFactor(200);
			assertEquals(2 * label.getSize2D(), pc.getLabel().getFont().getSize2D(), 0);
			assertEquals(28, item(pc, 1).getComponent(1).getFont().getSize());
			pc.setZoomFactor(100);
			assertEquals(label, pc.getLabel().getFont());
			assertEquals(new Font("Dialog", Font.PLAIN, 14), item(pc, 1).getComponent(1).getFont());
			return null;
		});
	}

	@Test
	public void withoutDataAccessThereAreNoPageItemsAndAPickDoesNothing() throws Exception
	{
		PagingControl pc = edt(() -> new PagingControl(source()));
		flush();
		edt(() -> {
			PageItem first = item(pc, 0);
			// Removing the source removes the items at once. A pick on the detached old item
			// afterwards must not bring any back, even after flush.
			pc.setDataSource(null);
			assertEquals(0, pc.getPagingComponent().getComponentCount());
			((JComboBox<?>) first.getComponent(1)).setSelectedItem("West");
			return null;
		});
		flush();
		assertEquals(0, (int) edt(() -> pc.getPagingComponent().getComponentCount()));

		PagingControl reset = edt(() -> new PagingControl(source()));
		flush();
		edt(() -> {
			// Level 2 also replaces the data source, as the XML tests check, so no items remain.
			reset.resetToDefault(2);
			assertEquals(0, reset.getPagingComponent().getComponentCount());
			return null;
		});
	}

	@Test
	public void settingsReachTheParts() throws Exception
	{
		PagingControl pc = edt(() -> {
			PagingControl c = new PagingControl(source());
			// The zoom is set before the items exist, and items built later still use it: 12
			// points at 200 percent is 24.
			c.setZoomFactor(200);
			return c;
		});
		flush();
		edt(() -> {
			// the default 12 point font at 200 percent
			assertEquals(24, item(pc, 0).getComponent(1).getFont().getSize());

			pc.setLabelText("Pages");
			pc.setLabelVisible(false);
			assertEquals("Pages", pc.getLabel().getText());
			assertFalse(pc.getLabel().isVisible());

			// a style of the user's is zoomed too, and kept when the items are rebuilt
			ViewStyle userStyle = new ViewStyle();
			userStyle.setFont(new Font("Dialog", Font.PLAIN, 20));
			pc.setViewStyle(userStyle);
			// Changing orientation rebuilds the items; the user's 20-point style survives and is
			// zoomed to 40.
			pc.setOrientation(BoxLayout.Y_AXIS);
			assertEquals(BoxLayout.Y_AXIS, ((BoxLayout) pc.getPagingComponent().getLayout()).getAxis());
			assertEquals("Geography=East Time=2023", shown(pc));
			assertEquals(40, item(pc, 0).getComponent(1).getFont().getSize());
			assertFalse(pc.getLabel().isVisible());

			pc.setPageItemLabelVisible(false);
			assertFalse(item(pc, 0).getComponent(0).isVisible());
			pc.setEnabled(false);
			assertFalse(item(pc, 1).getComponent(1).isEnabled());
			pc.setVisible(false);
			assertFalse(pc.getPagingComponent().isVisible());

			// the style manager is asked with the control, its format provider and each item's member
			Dataview host = new Dataview();
			pc.setFormatProvider(host);
			// The clone keeps the initial style unchanged. Only the item whose member is 2023 at
			// depth 1 and page 0, the Time item, gets Serif 14, which zooms to 28; Geography stays
			// at 40.
			pc.setPagingControlStyleManager((attributes, member, initStyle, depth, page) -> {
				ViewStyle style = (ViewStyle) initStyle.clone();
				if (attributes.getFormatProvider() == host && "2023".equals(member) && depth == 1 && page == 0)
					style.setFont(new Font("Serif", Font.BOLD, 14));
				return style;
			});
			pc.updatePagingControlStyles();
			assertEquals(40, item(pc, 0).getComponent(1).getFont().getSize());
			assertEquals(new Font("Serif", Font.BOLD, 28), item(pc, 1).getComponent(1).getFont());
			return null;
		});
	}

	@Test
	public void embeddedControlFollowsItsHost() throws Exception
	{
		Dataview host = edt(Dataview::new);
		ViewPagingControl vpc = edt(() -> {
			host.setDataSource(source());
			return host.getPagingControl();
		});
		flush();
		// The ViewPagingControl wraps the PagingControl as its first child.
		PagingControl inner = (PagingControl) vpc.getComponent(0);
		edt(() -> {
			assertSame(host, vpc.getParent());
			assertSame(host, vpc.getFormatProvider());
			assertEquals("Geography=East Time=2023", shown(inner));

			// Short dimension names give "Geo" and "Tim", and the member label type is passed on
			// to the inner control.
			vpc.setLayerMetadataLabelType("dimShortName");
			vpc.setMemberMetadataLabelType("value");
			assertEquals("Geo=East Tim=2023", shown(inner));
			assertEquals("value", inner.getMemberMetadataLabelType(2));

			vpc.setZoomFactor(150);
			// The 12-point page item label at 150 percent becomes 18.
			assertEquals(18, item(inner, 0).getComponent(0).getFont().getSize());

			vpc.setSwapAllowed(false);
			vpc.setEnabled(false);
			vpc.setLocale(Locale.FRENCH);
			assertFalse(inner.isSwapAllowed());
			assertFalse(item(inner, 0).getComponent(1).isEnabled());
			assertEquals(Locale.FRENCH, inner.getLocale());
			// a new source of the host's reaches its paging control
			host.setDataSource(new InMemoryDataSource(new String[] {"Product"}, new String[][] {{"Tea"}}));
			return null;
		});
		flush();
		assertEquals("Pro=Tea", edt(() -> shown(inner)));
	}

	@Test
	public void unsupportedMetadataIsReportedAndTheItemsStillShow() throws Exception
	{
		Recorder errors = new Recorder();
		InMemoryDataSource source = source();
		// The source supports only "value" metadata, so the control's request for long labels is
		// reported once. The items still show, labelled from the values.
		source.setSupportedMetadataMap(new MetadataMap("value"));
		PagingControl pc = edt(() -> {
			PagingControl c = new PagingControl();
			Hashtable<String, Object> env = new Hashtable<String, Object>();
			// initialize reads the error handler from this key.
			env.put("persistence_errorhandler", errors);
			c.initialize(env);
			c.setDataSource(source);
			return c;
		});
		flush();
		assertEquals("[MetadataMap does not support METADATA_LONGLABEL]", errors.messages.toString());
		assertEquals("Geography=East Time=2023", edt(() -> shown(pc)));
	}
}
