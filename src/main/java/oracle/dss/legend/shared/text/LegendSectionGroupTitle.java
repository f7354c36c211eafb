package oracle.dss.legend.shared.text;

import oracle.dss.legend.shared.style.TextStyle;

/**
 * The title of a legend section group.
 */
public class LegendSectionGroupTitle extends LegendText
{
  public LegendSectionGroupTitle(String text)
  {
    super(text);
  }

  protected TextStyle getTextStyle()
  {
    return m_settings.getStyles().getSectionGroupTitle();
  }
}
