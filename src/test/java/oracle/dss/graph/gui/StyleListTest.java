/*
 * StyleList holds style entries, each with a path and a name. Asking for the default style index
 * inserts the standard default style at the front when it is missing, and addCustomStyle appends a
 * custom entry only once. getStyleIndex finds an entry by its path, and setLocale translates the
 * names of the built-in entries.
 */
package oracle.dss.graph.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Locale;

import org.junit.Test;

public class StyleListTest
{
	@Test
	public void requiredStylesAndLookupByPath()
	{
		StyleList list = new StyleList(4);
		list.add(new StyleListEntry("styles/a.xml", "A"));
		list.add(new StyleListEntry("styles/b.xml", "B"));

		// the missing default style goes to the front
		assertEquals(0, list.getDefaultStyleIndex());
		assertSame(GraphStandardStyles.DEFAULT_STYLE, list.get(0));
		assertEquals(3, list.size());

		// the custom style is appended once
		assertEquals(3, list.addCustomStyle());
		// A second call returns the same index without adding another entry.
		assertEquals(3, list.addCustomStyle());
		assertEquals(4, list.size());

		assertEquals(2, list.getStyleIndex("styles/b.xml"));
		// An unknown path gives -1.
		assertEquals(-1, list.getStyleIndex("styles/none.xml"));
		// A null path gives the default style's index.
		assertEquals(0, list.getStyleIndex(null));
	}

	@Test
	public void keyOnlyEntriesAreTranslatedForTheLocale()
	{
		StyleList list = new StyleList(2);
		// Default goes to index 0 and custom to index 1, ahead of the plain entry at 2.
		list.getDefaultStyleIndex();
		list.addCustomStyle();
		StyleListEntry plain = new StyleListEntry("p.xml", "Plain");
		list.add(plain);

		list.setLocale(Locale.ENGLISH);
		// The names of the built-in entries follow the locale that was set last.
		assertEquals("Default", list.getStyleListEntry(0).getStyleName());
		assertEquals("Custom", list.getStyleListEntry(1).getStyleName());

		list.setLocale(Locale.CANADA_FRENCH);
		assertEquals("Par d\u00e9faut", list.getStyleListEntry(0).getStyleName());
		assertEquals("Personnalis\u00e9", list.getStyleListEntry(1).getStyleName());
		// an entry without a key keeps its own name
		assertEquals("Plain", plain.getStyleName());

		list.setLocale(Locale.TAIWAN);
		assertEquals("\u9810\u8a2d\u6a23\u5f0f", list.getStyleListEntry(0).getStyleName());
	}
}
