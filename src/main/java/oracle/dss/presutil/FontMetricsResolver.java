package oracle.dss.presutil;

import java.awt.FontMetrics;

/**
 * Measures text with a font's metrics.
 */
public class FontMetricsResolver
{
  public FontMetricsResolver()
  {
  }

  /**
   * Returns the advance width of the text in the font of the metrics; 0 for null or empty text.
   */
  public int stringWidth(String text, FontMetrics fm)
  {
    if (text == null || text.length() == 0)
      return 0;
    return fm.stringWidth(text);
  }
}
