package oracle.dss.graph.gui;

import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A list that provides a mechanism for adding required entries and working entries
 * together with locales and translatable resource keys.
 *
 */
public class StyleList extends ArrayList
{
	/**
	 * Constructor
	 * @param size
	 */
	public StyleList(int size)
	{
		super(size);
	}

	/**
	 * Constructor
	 * @param list
	 */
	public StyleList(StyleList list)
	{
		super(list);
	}

	/**
	 * Set the locale.
	 * @param loc The Locale.
	 */
	public void setLocale(Locale loc)
	{
		for (int i = 0; i < size(); i++)
		{
			StyleListEntry sel = getStyleListEntry(i);
			if (sel != null)
			{
				sel.setLocale(loc);
			}
		}
	}

	/**
	 * Get the style list entry.
	 * @param index The index.
	 * @return The entry.
	 */
	public StyleListEntry getStyleListEntry(int index)
	{
		// Throws ClassCastException if the slot holds anything other than a StyleListEntry.
		return (StyleListEntry) get(index);
	}

	/**
	 * Get the style index.
	 * @param filePath The file path.
	 * @return The index.
	 */
	public int getStyleIndex(String filePath)
	{
		// A null path maps to the default style, adding it to the front first if it is absent.
		if (filePath == null)
		{
			return getDefaultStyleIndex();
		}
		// The probe only needs a path because StyleListEntry.equals compares paths alone; the
		// result is -1 when no entry has this path.
		StyleListEntry tmpSLE = new StyleListEntry(filePath, "", null);
		return indexOf(tmpSLE);
	}

	/**
	 * Get the default style index.
	 * @return The default style index.
	 */
	public int getDefaultStyleIndex()
	{
		if (_defaultStyleIndex == -1)
		{
			addRequiredStyles();
		}
		return _defaultStyleIndex;
	}

	/**
	 * Get the custom style index.
	 * @return The custom style index.
	 */
	public int getCustomStyleIndex()
	{
		// Unlike the default, a missing custom style is not added here, so this can still return
		// -1.
		if (_customStyleIndex == -1)
		{
			setRequiredStyleIndices();
		}
		return _customStyleIndex;
	}

	/**
	 * Add the custom style.
	 * @return The custom style index.
	 */
	public int addCustomStyle()
	{
		if (_customStyleIndex == -1)
		{
			setRequiredStyleIndices();
			if (_customStyleIndex == -1)
			{
				// Appending at the end leaves the default style's index unchanged.
				_customStyleIndex = size();
				add(_customStyleIndex, GraphStandardStyles.CUSTOM_STYLE);
			}
		}
		return _customStyleIndex;
	}

	/**
	 * Add the default style if it is missing.
	 */
	public void addRequiredStyles()
	{
		setRequiredStyleIndices();
		if (_defaultStyleIndex == -1)
		{
			add(0, GraphStandardStyles.DEFAULT_STYLE);
			// inserting at the front shifts the stored indices
			setRequiredStyleIndices();
		}
	}

	/**
	 * Set the default and custom style indices.
	 */
	private void setRequiredStyleIndices()
	{
		// Entries are matched by identity, so only these exact shared instances count; a separate
		// entry with the same path is not recognized.
		StyleListEntry defSLE = GraphStandardStyles.DEFAULT_STYLE;
		StyleListEntry custSLE = GraphStandardStyles.CUSTOM_STYLE;
		for (int i = 0; i < size(); i++)
		{
			StyleListEntry sle = getStyleListEntry(i);
			// Indices are only overwritten on a match, so a style that is not found keeps its
			// previous value; with duplicates the last match wins.
			if (sle == null)
			{
				continue;
			}
			if (sle == defSLE)
			{
				_defaultStyleIndex = i;
			}
			else if (sle == custSLE)
			{
				_customStyleIndex = i;
			}
		}
	}
	
	private static final long serialVersionUID = 1L;

	private ResourceBundle _bundle;
	
	/**
	 * The default style index.
	 */
	private int _defaultStyleIndex = -1;
	
	/**
	 * The custom style index.
	 */
	private int _customStyleIndex = -1;
}
