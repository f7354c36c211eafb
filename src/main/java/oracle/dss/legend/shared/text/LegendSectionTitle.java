/*
 * A legend section's title text, drawn in the section title style from the legend's settings.
 */
package oracle.dss.legend.shared.text;

import oracle.dss.legend.shared.style.TextStyle;

/**
 * The title of a legend section.
 */
public class LegendSectionTitle extends LegendText
{
  public LegendSectionTitle(String text)
  {
    super(text);
  }

  protected TextStyle getTextStyle()
  {
    // Read at each layout and render, so setSettings must come before calc.
    return m_settings.getStyles().getSectionTitle();
  }
}
