package oracle.dss.dataView.managers;

import java.awt.Font;

import oracle.dss.dataView.DataviewCommon;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * The look of a view component: its font. A style belongs to a view, whose zoom scaleStyle
 * applies. It saves itself as a "ViewStyle" node with the attributes fontName, fontSize and
 * fontStyle.
 */
public class ViewStyle implements Cloneable
{
	private static final Font DEFAULT_FONT = new Font("Dialog", Font.PLAIN, 12);

	private Font m_font = DEFAULT_FONT;
	private DataviewCommon m_view = null;

	/**
	 * @param view The view the style belongs to; may be null.
	 */
	public void setView(DataviewCommon view)
	{
		m_view = view;
	}

	/**
	 * @return The font; never null.
	 */
	public Font getFont()
	{
		return m_font;
	}

	public void setFont(Font font)
	{
		m_font = font;
	}

	/**
	 * @return A copy of this style whose font is the given font scaled by the zoom of the style's
	 *         view (100 percent when it has none).
	 */
	public ViewStyle scaleStyle(Font font)
	{
		int zoom = (m_view != null) ? m_view.getZoomFactor() : 100;
		ViewStyle scaled = (ViewStyle) clone();
		scaled.m_font = font.deriveFont(font.getSize2D() * zoom / 100f);
		return scaled;
	}

	/**
	 * Restores the default font (any reset level but 0).
	 */
	public void resetToDefault(int reset)
	{
		if (reset != 0)
			m_font = DEFAULT_FONT;
	}

	/**
	 * @param allProperties True to write the font even when it is the default.
	 * @return The "ViewStyle" node, or null when there is nothing to write.
	 */
	public ObjectNode getXML(boolean allProperties)
	{
		if (!allProperties && m_font.equals(DEFAULT_FONT))
			return null;
		ObjectNode node = new ObjectNode("ViewStyle");
		node.addProperty("fontName", m_font.getName());
		node.addProperty("fontSize", String.valueOf(m_font.getSize()));
		node.addProperty("fontStyle", String.valueOf(m_font.getStyle()));
		return node;
	}

	/**
	 * Applies a "ViewStyle" node: resets first when reset is not 0, then takes the font
	 * attributes present.
	 */
	public void setXML(ObjectNode node, String version, int reset)
	{
		resetToDefault(reset);
		PropertyNode name = node.getProperty("fontName");
		PropertyNode size = node.getProperty("fontSize");
		PropertyNode style = node.getProperty("fontStyle");
		m_font = new Font((name != null) ? name.getValueAsString() : m_font.getName(),
			(style != null) ? Integer.parseInt(style.getValueAsString()) : m_font.getStyle(),
			(size != null) ? Integer.parseInt(size.getValueAsString()) : m_font.getSize());
	}

	/**
	 * Takes the attributes that the other style sets (those that differ from the default); a null
	 * style changes nothing.
	 */
	public void merge(ViewStyle other)
	{
		if (other != null && !other.m_font.equals(DEFAULT_FONT))
			m_font = other.m_font;
	}

	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new InternalError(e);
		}
	}
}
