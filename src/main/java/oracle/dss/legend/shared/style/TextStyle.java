package oracle.dss.legend.shared.style;

import java.awt.Color;
import java.awt.Font;

/**
 * This class is responsible for managing the styling to have on text items in the shared legend
 */
public class TextStyle
{
  /**
   * Initializes the TextStyle class.
   */
  public TextStyle(){};
  
  // fontColor
  protected Color m_fontColor;
  // fontSize
  protected Integer m_fontSize;
  // fontFamily
  protected String m_fontFamily;
  // fontStyle
  protected String m_fontStyle;
  // fontWeight
  protected String m_fontWeight;
  // textDecoration
  protected String m_textDecoration;
  
  /**
   * Builds the font from weight, style and size only. The family is always Font.SANS_SERIF, and
   * color and decoration are not used.
   */
  public Font getFont()
  {
    int style = Font.PLAIN;
    // Only the exact lowercase string "bold" counts. Values such as "Bold" or "700" give a plain
    // weight.
    if ((m_fontWeight != null) && m_fontWeight.equals("bold"))
      style = Font.BOLD;
    // OR-ing keeps bold, so "bold" plus "italic" gives Font.BOLD | Font.ITALIC.
    if ((m_fontStyle != null) && m_fontStyle.equals("italic"))
      style |= Font.ITALIC;
    // The font size must be set. Unboxing a null Integer throws NullPointerException.
    return new Font(Font.SANS_SERIF, style, m_fontSize.intValue());
  }

  /**
   * Sets the color to use for the font.
   * @param c The color to use for the font.
   */
  public void setFontColor(Color c)
  {
    m_fontColor = c;
  }

  /**
   * Returns the color being used for the font.
   * @return The color being used for the font.
   */
  public Color getFontColor()
  {
    return m_fontColor;
  }

  /**
   * Sets the value to use for the font size.
   * @param i The value to use for the font size.
   */
  public void setFontSize(Integer i)
  {
    // A null size is accepted here, but getFont then fails.
    m_fontSize = i;
  }

  /**
   * Returns the value used for the font size.
   * @return The value used for the font size.
   */
  public Integer getFontSize()
  {
    return m_fontSize;
  }

  /**
   * Sets the value to use for the font family.
   * @param s The value to use for the font family.
   */
  public void setFontFamily(String s)
  {
    m_fontFamily = s;
  }

  /**
   * Returns the value used for the font family.
   * @return The value used for the font family.
   */
  public String getFontFamily()
  {
    return m_fontFamily;
  }

  /**
   * Sets the value to use for the font style.
   * @param s The value to use for the font style.
   */
  public void setFontStyle(String s)
  {
    // Only "italic" changes the font built by getFont. Other values are kept but have no effect
    // there.
    m_fontStyle = s;
  }

  /**
   * Returns the value used for the font style.
   * @return The value used for the font style.
   */
  public String getFontStyle()
  {
    return m_fontStyle;
  }

  /**
   * Sets the value to use for the font weight.
   * @param s The value to use for the font weight.
   */
  public void setFontWeight(String s)
  {
    // Only "bold" changes the font built by getFont. Any other value is stored but yields a plain
    // weight.
    m_fontWeight = s;
  }

  /**
   * Returns the value used for the font weight.
   * @return The value used for the font weight.
   */
  public String getFontWeight()
  {
    return m_fontWeight;
  }

  /**
   * Sets the value to use for the text decoration.
   * @param s The value to use for the text decoration.
   */
  public void setTextDecoration(String s)
  {
    m_textDecoration = s;
  }

  /**
   * Returns the value used for the text decoration.
   * @return The value used for the text decoration.
   */
  public String getTextDecoration()
  {
    return m_textDecoration;
  }

}
