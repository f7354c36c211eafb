package oracle.dss.legend.shared.style;

import java.awt.Color;
import java.awt.Font;

/**
* This class is responsible for managing and allowing access to the styling parameters for
* the shared legend.
*/
public class LegendStyles
{
  
  /**
    * Initializes the LegendStyles class.
    */
  public LegendStyles(){}
  
  /**
   * protected variable for no wrap styling
   */
  protected boolean m_noWrap;
  /**
   * protected variable for legend title styling
   */
  protected TextStyle m_legendTitle;
  /**
   * protected variable for separator color styling
   */
  protected Color m_legendSeparatorColor;
  /**
   * protected variable for legend item styling
   */
  protected TextStyle m_legendItemStyle;
  /**
   * protected variable for border color styling
   */
  protected Color m_borderColor;
  /**
   * protected variable for background color styling
   */
  protected Color m_backgroundColor;
  /**
   * protected variable for section title styling
   */
  protected TextStyle m_sectionTitle; 
  /**
   * protected variable for section group title styling
   */
  protected TextStyle m_sectionGroupTitle; 

  /**
   * protected variable for the legend marker size
   */
  protected int m_markerSize = 15;
  
  /**
   * Returns the font used for the title in the section.
   * @return The font used for the title in the section.
   */
  public Font getSectionTitleFont()
  {
    // The section title style must have been set, and its font size too, or this throws
    // NullPointerException. Every field here starts null except m_noWrap (false) and m_markerSize
    // (15).
    return m_sectionTitle.getFont();
  }

  /**
   * Returns the font used for a group title in the section.
   * @return The font used for a group title in the section.
   */
  public Font getSectionGroupTitleFont()
  {
    // Requires a group title style with a font size set; otherwise this throws
    // NullPointerException.
    return m_sectionGroupTitle.getFont();
  }
  
  /**
   * Returns the font used for the legend title.
   * @return The font used for the legend title.
   */
  public Font getLegendTitleFont()
  {
    // Requires a legend title style with a font size set; otherwise this throws
    // NullPointerException.
    return m_legendTitle.getFont();
  }

  /**
   * Sets the nowrap value used.
   * @param b true - The legend items should not wrap.
   */
  public void setNoWrap(boolean b)
  {
    // Defaults to false, so legend items may wrap unless this is set.
    m_noWrap = b;
  }

  /**
   * Returns whether the legend should wrap or not.
   * @return true if the legend will not wrap.
   */
  public boolean isNoWrap()
  {
    return m_noWrap;
  }

  /**
   * Sets the color to use as the background color of the labels
   * @param c The color to use as the background color of the labels
   */
  public void setBackgroundColor(Color c)
  {
    // Stored as given. Null is accepted and is also the initial value.
    m_backgroundColor = c;
  }

  /**
   * Returns the color used as the background color of the labels
   * @return The color used as the background color of the labels
   */
  public Color getBackgroundColor()
  {
    return m_backgroundColor;
  }

  /**
   * Sets the color to use for the border.
   * @param c The color to use for the border.
   */
  public void setBorderColor(Color c)
  {
    // Stored as given. Null is accepted and is also the initial value.
    m_borderColor = c;
  }

  /**
   * Returns the color used for the border.
   * @return The color used for the border.
   */
  public Color getBorderColor()
  {
    return m_borderColor;
  }

  /**
   * Sets style to use for the title of the section.
   * @param textStyle The style to use for the title of the section.
   */
  public void setSectionTitle(TextStyle textStyle)
  {
    // The style is held by reference, so later changes to it show through getSectionTitleFont.
    m_sectionTitle = textStyle;
  }

  /**
   * Returns the style to use for the title of the section.
   * @return The style to use for the title of the section.
   */
  public TextStyle getSectionTitle()
  {
    return m_sectionTitle;
  }

  /**
   * Sets the style to use for a group title in the section
   * @param textStyle The style to use for a group title in the section.
   */
  public void setSectionGroupTitle(TextStyle textStyle)
  {
    // Held by reference, as with the section title style.
    m_sectionGroupTitle = textStyle;
  }

  /**
   * Returns the style to use for a group title in the section.
   * @return The style to use for a group title in the section.
   */
  public TextStyle getSectionGroupTitle()
  {
    return m_sectionGroupTitle;
  }
  
  /**
   * Sets the style to use for the legend title.
   * @param textStyle The style to use for the legend title.
   */
  public void setLegendTitle(TextStyle textStyle)
  {
    // Held by reference. Setting null makes getLegendTitleFont throw.
    m_legendTitle = textStyle;
  }

  /**
   * Returns the style to use for the legend title.
   * @return The style to use for the legend title.
   */
  public TextStyle getLegendTitle()
  {
    return m_legendTitle;
  }
  
  /**
   * Sets the color to use for the separator between legend sections.
   * @param c The color to use for the separator between legend sections.
   */
  public void setLegendSeparatorColor(Color c)
  {
    m_legendSeparatorColor = c;
  }

  /**
   * Returns the color to use for the separator between legend sections.
   * @return The color to use for the separator between legend sections.
   */
  public Color getLegendSeparatorColor()
  {
    return m_legendSeparatorColor;
  }

  /**
   * Sets the style to use for an entry in the section.
   * @param textStyle The style to use for an entry in the section.
   */
  public void setLegendItemStyle(TextStyle textStyle)
  {
    // Held by reference. Unlike the title styles, it has no font accessor here.
    m_legendItemStyle = textStyle;
  }

  /**
   * Returns the style to use for an entry in the section.
   * @return The style to use for an entry in the section.
   */
  public TextStyle getLegendItemStyle()
  {
    return m_legendItemStyle;
  }

  /**
   * Sets the size to use for the legend markers.
   * @param s The size to use for the legend markers.
   */
  public void setMarkerSize(int s)
  {
    // No range check is made, so zero or negative sizes are stored as they are. The default is 15.
    m_markerSize = s;
  }

  /**
   * Returns the size to use for the legend markers.
   * @return The size to use for the legend markers.
   */
  public int getMarkerSize()
  {
    return m_markerSize;
  } 
}
