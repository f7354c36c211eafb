/*
 * Loads the graph GUI and grid view resource bundles for Canadian French, Taiwan Chinese and
 * Hebrew, and checks one translated string from each, so a missing or misnamed locale bundle makes
 * this test fail.
 */
package oracle.dss.graph.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

public class GraphGUIBundlesTest
{
	@Test
	public void graphAndGridBundlesLoadForTheirLocales()
	{
		ResourceBundle fr = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle", Locale.CANADA_FRENCH);
		assertEquals("Graphique", fr.getString("Graph"));
		ResourceBundle tw = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle", Locale.TAIWAN);
		assertEquals("\u5716\u8868", tw.getString("Graph"));

		ResourceBundle gridFr = ResourceBundle.getBundle("oracle.dss.gridView.resource.GridViewBundle", Locale.CANADA_FRENCH);
		assertEquals("Contenu", gridFr.getString("TOC"));
		// Hebrew is requested with the language code "iw".
		ResourceBundle gridHe = ResourceBundle.getBundle("oracle.dss.gridView.resource.GridViewBundle", new Locale("iw"));
		// Only the first character of the Hebrew text is compared.
		assertTrue(gridHe.getString("TOC").startsWith("\u05EA"));
	}
}
