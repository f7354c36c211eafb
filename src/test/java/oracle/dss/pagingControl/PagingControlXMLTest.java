/*
 * Tests saving a paging control's settings as XML, restoring them, resetting them and handling bad
 * input. getXMLAsString writes only settings that differ from the defaults, while
 * getObjectNode(true) writes all of them. setXMLAsString and readXML apply the same XML, and
 * setXML at level 1 first puts omitted settings back at their defaults. resetToDefault is checked
 * at each level from 0 to 6 for which objects are replaced and which settings are kept.
 */
package oracle.dss.pagingControl;

import static oracle.dss.pagingControl.PagingControlTest.edt;
import static oracle.dss.pagingControl.PagingControlTest.flush;
import static oracle.dss.pagingControl.PagingControlTest.item;
import static oracle.dss.pagingControl.PagingControlTest.shown;
import static oracle.dss.pagingControl.PagingControlTest.source;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Font;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.Locale;

import javax.swing.BoxLayout;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.LocalDataSource;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.pagingControl.PagingControlTest.Recorder;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;

import org.junit.Test;

/**
 * Saving the paging control's settings as XML, restoring them, resetting them.
 */
public class PagingControlXMLTest
{
	static final Font BIG = new Font("Serif", Font.BOLD, 20);

	/**
	 * Sets four settings away from their defaults; assertRestored checks each one.
	 */
	static final String SAVED = "<PageHeader version=\"4.0.0.0\" labelVisible=\"false\" orientation=\"VERTICAL\""
		+ " swapAllowed=\"false\" enabled=\"false\"/>";

	static InputStream stream(String xml)
	{
		return new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
	}

	static ViewStyle big()
	{
		ViewStyle style = new ViewStyle();
		style.setFont(BIG);
		return style;
	}

	/**
	 * Installs a Recorder as the control's error handler through initialize and returns it, so a
	 * test can count reported messages.
	 */
	static Recorder handlerOf(PagingControl pc)
	{
		Recorder handler = new Recorder();
		Hashtable<String, Object> env = new Hashtable<String, Object>();
		env.put("persistence_errorhandler", handler);
		pc.initialize(env);
		return handler;
	}

	/**
	 * Checks a control over the test source that got SAVED.
	 */
	static void assertRestored(PagingControl pc)
	{
		assertFalse(pc.isLabelVisible());
		assertFalse(pc.getLabel().isVisible());
		assertEquals(BoxLayout.Y_AXIS, ((BoxLayout) pc.getPagingComponent().getLayout()).getAxis());
		assertEquals("Geography=East Time=2023", shown(pc));
		assertFalse(pc.isSwapAllowed());
		assertFalse(pc.isEnabled());
		assertFalse(item(pc, 0).getComponent(1).isEnabled());
	}

	@Test
	public void savesTheSettingsThatDifferFromTheDefaults() throws Exception
	{
		edt(() -> {
			PagingControl pc = new PagingControl();
			CommonPagingControl common = pc.getCommonPagingControl();
			// A new control saves only its version, since every setting is at its default.
			assertEquals("<PageHeader version=\"4.0.0.0\"/>", common.getXMLAsString());
			// With true, every attribute is written, including the default Dialog 12 style.
			assertEquals("<PageHeader version=\"4.0.0.0\" labelVisible=\"true\" orientation=\"HORIZONTAL\""
				+ " dragEnabled=\"true\" visible=\"true\" swapAllowed=\"true\" enabled=\"true\"><PagingComponent>"
				+ "<ViewStyle fontName=\"Dialog\" fontSize=\"12\" fontStyle=\"0\"/></PagingComponent></PageHeader>",
				pc.getObjectNode(true).toString());

			pc.setLabelVisible(false);
			pc.setOrientation(BoxLayout.Y_AXIS);
			pc.setDragEnabled(false);
			pc.setVisible(false);
			pc.setSwapAllowed(false);
			pc.setEnabled(false);
			pc.setViewStyle(big());
			assertEquals("<PageHeader version=\"4.0.0.0\" labelVisible=\"false\" orientation=\"VERTICAL\""
				+ " dragEnabled=\"false\" visible=\"false\" swapAllowed=\"false\" enabled=\"false\"><PagingComponent>"
				+ "<ViewStyle fontName=\"Serif\" fontSize=\"20\" fontStyle=\"1\"/></PagingComponent></PageHeader>",
				common.getXMLAsString());
			return null;
		});
	}

	@Test
	public void setXMLAsStringAndReadXMLApplyTheSettings() throws Exception
	{
		PagingControl fromString = edt(() -> new PagingControl(source()));
		PagingControl fromStream = edt(() -> new PagingControl(source()));
		flush();
		edt(() -> {
			PagingControl saved = new PagingControl();
			saved.setLabelVisible(false);
			saved.setOrientation(BoxLayout.Y_AXIS);
			saved.setSwapAllowed(false);
			saved.setEnabled(false);

			assertTrue(fromString.setXMLAsString(SAVED));
			assertRestored(fromString);
			// Reading the same XML from a stream with level 0 gives the same result as the string
			// form.
			assertTrue(fromStream.readXML(stream(SAVED), 0));
			assertRestored(fromStream);
			return null;
		});
	}

	@Test
	public void setXMLResetsThenAppliesTheSettings() throws Exception
	{
		PagingControl pc = edt(() -> new PagingControl(source()));
		flush();
		edt(() -> {
			pc.setViewStyle(big());
			pc.setOrientation(BoxLayout.Y_AXIS);
			pc.setDragEnabled(false);
			// With level 1 the earlier changes are undone first, so orientation, dragging and the
			// 12-point font return to their defaults while only labelVisible is taken from the
			// XML.
			assertTrue(pc.setXML("<PageHeader version=\"4.0.0.0\" labelVisible=\"false\"/>", 1));
			assertFalse(pc.getLabel().isVisible());
			// what the XML leaves out is back at its default
			assertEquals(BoxLayout.X_AXIS, ((BoxLayout) pc.getPagingComponent().getLayout()).getAxis());
			assertTrue(pc.isDragEnabled());
			assertEquals(12, item(pc, 0).getComponent(1).getFont().getSize());
			return null;
		});
	}

	@Test
	public void setObjectNodeAppliesEnabledAndTheViewStyleOfAnEmbeddedControl() throws Exception
	{
		edt(() -> {
			ViewPagingControl saved = new Dataview().getPagingControl();
			// With false and nothing changed from the defaults, there is no node.
			assertNull(saved.getObjectNode(false));
			saved.setEnabled(false);
			saved.setViewStyle(big());

			ViewPagingControl restored = new Dataview().getPagingControl();
			// Both enabled and the view style carry over to a second embedded control.
			restored.setObjectNode(saved.getObjectNode(false), "4.0.0.0", 0);
			assertFalse(restored.isEnabled());
			assertEquals(BIG, restored.getViewStyle().getFont());
			return null;
		});
	}

	@Test
	public void resetToDefaultByLevel() throws Exception
	{
		for (int level = 0; level <= 6; level++)
		{
			int reset = level;
			edt(() -> {
				PagingControl pc = new PagingControl(source());
				Recorder handler = handlerOf(pc);
				PagingControlModel model = pc.getPagingControlModel();
				PagingControlController controller = pc.getPagingControlController();
				pc.setViewStyle(big());
				pc.setSwapAllowed(false);
				pc.setLabelVisible(false);
				pc.setOrientation(BoxLayout.Y_AXIS);
				pc.setDragEnabled(false);
				pc.setVisible(false);
				pc.setEnabled(false);
				pc.selectObject(new ComponentHandle());

				pc.resetToDefault(reset);
				// Levels 0 and 6 keep every setting. Levels 2, 4 and 5 also replace the model,
				// controller, error handler and data source (with a LocalDataSource). Levels 1 and
				// 3 reset the settings but keep those objects.
				boolean none = (reset == 0 || reset == 6);
				boolean full = (reset == 2 || reset == 4 || reset == 5);
				String at = "level " + reset;
				assertEquals(at, full, model != pc.getPagingControlModel());
				assertEquals(at, full, controller != pc.getPagingControlController());
				assertEquals(at, full, pc.getDataSource() instanceof LocalDataSource);
				assertEquals(at, full, handler != pc.getErrorHandler());
				assertEquals(at, none, pc.getSelectedObject() != null);
				assertEquals(at, none, !pc.isSwapAllowed());
				assertEquals(at, none ? 20 : 12, pc.getViewStyle().getFont().getSize());
				// One message reaches the recorder at levels 0 and 6, and none at the others; at
				// the full levels the recorder is no longer the handler.
				assertEquals(at, none ? 1 : 0, handler.messages.size());
				// the control shows and saves its defaults
				assertEquals(at, none, !"<PageHeader version=\"4.0.0.0\"/>".equals(pc.getCommonPagingControl().getXMLAsString()));
				assertEquals(at, none, !pc.getLabel().isVisible());
				assertEquals(at, none ? BoxLayout.Y_AXIS : BoxLayout.X_AXIS,
					((BoxLayout) pc.getPagingComponent().getLayout()).getAxis());
				return null;
			});
		}
	}

	@Test
	public void initializeSetsTheErrorHandlerAndLocale() throws Exception
	{
		edt(() -> {
			PagingControl pc = new PagingControl();
			Recorder handler = new Recorder();
			Hashtable<String, Object> env = new Hashtable<String, Object>();
			env.put("persistence_errorhandler", handler);
			env.put("persistence_locale", Locale.GERMAN);
			// Both the handler and the locale come from the environment table.
			pc.initialize(env);
			assertSame(handler, pc.getErrorHandler());
			assertEquals(Locale.GERMAN, pc.getLocale());
			return null;
		});
	}

	@Test
	public void malformedXMLGivesTheDeclaredExceptions() throws Exception
	{
		edt(() -> {
			PagingControl pc = new PagingControl();
			Recorder handler = handlerOf(pc);
			try
			{
				pc.setXML("<PageHeader labelVisible=", 0);
				fail();
			}
			catch (BIParseException e)
			{
				assertEquals(1, e.getLineNumber());
			}
			try
			{
				// A stream that fails on its first read gives a BIIOException with the
				// IOException's message.
				pc.readXML(new InputStream()
				{
					public int read() throws IOException
					{
						throw new IOException("unreadable");
					}
				}, 0);
				fail();
			}
			catch (BIIOException e)
			{
				assertEquals("unreadable", e.getMessage());
			}
			// the string form reports the error and changes nothing
			assertTrue(pc.setXMLAsString("<PageHeader labelVisible=\"false\">"));
			assertEquals(1, handler.messages.size());
			assertTrue(pc.isLabelVisible());
			return null;
		});
	}
}
