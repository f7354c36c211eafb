package oracle.dss.legend.shared.text;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.List;

import oracle.dss.legend.shared.LegendItem;
import oracle.dss.legend.shared.style.TextStyle;
import oracle.dss.legend.shared.visit.LegendVisitContext;
import oracle.dss.legend.shared.visit.LegendVisitor;
import oracle.dss.util.shapes.DrawableObject;
import oracle.dss.util.shapes.Fill;
import oracle.dss.util.shapes.Label;
import oracle.dss.util.shapes.Stroke;

/**
 * A text of the legend. Text wider than the allotted width wraps at spaces, or, when the styles
 * say no wrap, is cut with an ellipsis. Subclasses give the text style to use.
 */
public abstract class LegendText extends LegendItem
{
  private String m_text;
  // the laid out lines
  private List<String> m_lines = new ArrayList<String>();

  public LegendText(String text)
  {
    m_text = text;
  }

  public String getText()
  {
    return m_text;
  }

  /**
   * Returns the style of this text: font and font color.
   */
  protected abstract TextStyle getTextStyle();

  protected void internalAccept(LegendVisitor visitor, LegendVisitContext context)
  {
    visitor.visit(this, context);
  }

  public void calc()
  {
    layout();
  }

  public void calcFinal()
  {
    layout();
  }

  /**
   * Breaks the text into lines that fit m_width, then sets m_width to the widest line (at most
   * the allotted width) and m_height to the lines' height.
   */
  private void layout()
  {
    Font font = getTextStyle().getFont();
    String text = m_text == null ? "" : m_text;
    m_lines.clear();
    if (m_settings.getStringWidth(font, text) <= m_width)
    {
      m_lines.add(text);
    }
    else if (m_settings.getStyles().isNoWrap())
    {
      String cut = text;
      while (cut.length() > 0 && m_settings.getStringWidth(font, cut + "\u2026") > m_width)
        cut = cut.substring(0, cut.length() - 1);
      m_lines.add(cut + "\u2026");
    }
    else
    {
      // a word wider than the width keeps a line of its own
      String line = null;
      for (String word : text.split(" "))
      {
        if (line != null && m_settings.getStringWidth(font, line + " " + word) > m_width)
        {
          m_lines.add(line);
          line = null;
        }
        line = (line == null) ? word : line + " " + word;
      }
      // text of spaces alone has no word
      m_lines.add((line != null) ? line : text);
    }
    int maxWidth = 0;
    for (String line : m_lines)
      maxWidth = Math.max(maxWidth, m_settings.getStringWidth(font, line));
    m_width = Math.min(maxWidth, m_width);
    m_height = m_lines.size() * m_settings.getFontMetrics(font).getHeight();
  }

  /**
   * One Label per line on its baseline; in Bidi the lines are aligned to the right.
   */
  public List<DrawableObject> render()
  {
    ArrayList<DrawableObject> drawables = new ArrayList<DrawableObject>();
    TextStyle style = getTextStyle();
    Font font = style.getFont();
    Color color = style.getFontColor() == null ? Color.BLACK : style.getFontColor();
    FontMetrics fm = m_settings.getFontMetrics(font);
    boolean isBidi = m_settings.isBidi();
    for (int i = 0; i < m_lines.size(); i++)
    {
      String line = m_lines.get(i);
      int width = m_settings.getStringWidth(font, line);
      int x = isBidi ? m_x + m_width - width : m_x;
      drawables.add(new Label(line, x, m_y + fm.getAscent() + i * fm.getHeight(), width, fm.getHeight(), font, color));
    }
    return drawables;
  }

  public Fill getDefaultFill()
  {
    return null;
  }

  public Stroke getDefaultBorder()
  {
    return null;
  }

  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if (o == null || o.getClass() != getClass())
      return false;
    String text = ((LegendText) o).m_text;
    return m_text == null ? text == null : m_text.equals(text);
  }

  public int hashCode()
  {
    return 37 * getClass().hashCode() + (m_text == null ? 0 : m_text.hashCode());
  }
}
