/*
 * Holds the graphics context, legend styles and locale that legend items share, and measures text
 * through the graphics' font metrics. isBidi derives reading direction from the locale, which
 * falls back to the JVM default when none is set. Measuring needs a graphics context, so after the
 * no-argument constructor, getFontMetrics and getStringWidth need m_graphics assigned first.
 */
package oracle.dss.legend.shared;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Locale;

import oracle.dss.legend.shared.style.LegendStyles;
import oracle.dss.legend.shared.util.LegendUtils;
import oracle.dss.presutil.FontMetricsResolver;

public class LegendSettings
{
  protected Graphics m_graphics;
  protected LegendStyles m_styles;
  protected Locale m_locale = Locale.getDefault();
  
  public LegendSettings()
  {
  }

  public LegendSettings(Graphics graphics, LegendStyles styles)
  {
    this.m_graphics = graphics;
    this.m_styles = styles;
  }

  public Graphics getGraphics()
  {
    return m_graphics;
  }

  public LegendStyles getStyles()
  {
    return m_styles;
  }

  // whether the locale is written right to left
  public boolean isBidi()
  {
    return LegendUtils.isBiDiLocale(getLocale());
  }

  public void setLocale(Locale loc)
  {
    m_locale = loc;
  }

  public Locale getLocale()
  {
    // setLocale(null) is allowed; the next call here stores and returns the default locale
    // instead.
    if (m_locale == null)
    {
      // fall back to the default locale if none has been set
      m_locale = Locale.getDefault();
    } 

    return m_locale;
  }

  private FontMetricsResolver getFontMetricsResolver()  {
    return new FontMetricsResolver();
  }
  
  public FontMetrics getFontMetrics(Font font) {  
    return m_graphics.getFontMetrics(font);
    
  }
  public int getStringWidth(Font font, String text)  {
    
    FontMetrics fm = getFontMetrics(font);
    // A new resolver is created on each call and turns the text and the metrics for the font into
    // a width.
    FontMetricsResolver fmr = getFontMetricsResolver();
    return fmr.stringWidth(text,fm);
  }

}
