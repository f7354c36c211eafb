package oracle.dss.legend.shared.text;

import oracle.dss.legend.shared.style.TextStyle;

/**
 * The label of a legend list item.
 */
public class ListLabelText extends LegendText
{
  public ListLabelText(String text)
  {
    super(text);
  }

  protected TextStyle getTextStyle()
  {
    return m_settings.getStyles().getLegendItemStyle();
  }
}
