/*
 * Draws a legend marker from one of the predefined shapes. render looks up the named shape in
 * LegendUtils, scales it evenly to fit the inherited width and height, and shifts it by half that
 * size. It then fills the shape with the opacity-adjusted color, either solid or as a pattern over
 * white, and strokes it with the instance border. calc and calcFinal do nothing, so only the
 * constructor values and the inherited position and size affect the output. equals and hashCode
 * use shape, fill color, pattern and opacity.
 */
package oracle.dss.legend.shared.marker;

import java.awt.Color;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

import oracle.dss.legend.shared.util.LegendUtils;
import oracle.dss.util.containers.Marker;
import oracle.dss.util.shapes.DrawableObject;
import oracle.dss.util.shapes.FillColor;
import oracle.dss.util.shapes.FillTexture;

public class BuiltInMarker extends LegendMarker
{
   
  /**
   * Determines if two objects are equivalent.
   * @param o the Object to compare to.
   * @return true if the objects are equivalent. Otherwise, return false.
   */
  public boolean equals(Object o)
  {
    if (this == o)
      return true;

    if (!(o instanceof BuiltInMarker))
      return false;
    
    BuiltInMarker builtInMarker = (BuiltInMarker)o;
    
    if (m_markerFillColor == null ? builtInMarker.m_markerFillColor != null : !m_markerFillColor.equals(builtInMarker.m_markerFillColor))
      return false;
    if (m_markerPattern != builtInMarker.m_markerPattern)
      return false;
    if (m_markerShape == null ? builtInMarker.m_markerShape != null : !m_markerShape.equals(builtInMarker.m_markerShape))
      return false;
    // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which agrees
    // with the bit-based opacity hash below.
    if (Double.compare(m_opacity, builtInMarker.m_opacity) != 0)
      return false;
    
    return true;
  }

  @Override
  public int hashCode()
  {
    final int PRIME = 37;
    int result = 1;
    // Mixes the same four fields that equals compares, so equal markers hash alike; a null color
    // or shape adds 0.
    result = PRIME * result + ((m_markerFillColor == null) ? 0 : m_markerFillColor.hashCode());
    result = PRIME * result + m_markerPattern;
    result = PRIME * result + ((m_markerShape == null) ? 0 : m_markerShape.hashCode());
    long temp;
    temp = Double.doubleToLongBits(m_opacity);
    // Folds the 64 opacity bits into an int by xoring the high and low halves.
    result = PRIME * result + (int) (temp ^ (temp >>> 32));
    return result;
  }

  public MarkerShape getMarkerShape()
  {
    return m_markerShape;
  }
  
  public int getPattern()
  {
    return m_markerPattern;
  }
  
  public Color getFillColor()
  {
    return m_markerFillColor;
  }

  // -1 indicates no pattern
  protected int m_markerPattern = -1;

  protected Color m_markerFillColor;

  protected MarkerShape m_markerShape;
  
  public BuiltInMarker(MarkerShape shape, Color fillColor, int pattern, double opacity)
  {
    m_markerShape = shape;
    m_markerFillColor = fillColor;
    m_markerPattern = pattern;
    m_opacity = opacity;
  }

  /**
   * Nothing required to be performed for a calc.
   */
  public void calc() {}

  /**
   * Nothing required to be performed for a calcFinal.
   */
  public void calcFinal() {}

  /**
   * This method is responsible for creating the marker as it is rendered out to the page.
   * @return The rendered marker.
   */
  public List<DrawableObject> render()
  {
    ArrayList<DrawableObject> item = new ArrayList<DrawableObject>();

    Marker marker = null;
                        
    int markerWidth = m_width;
    int markerHeight = m_height;

    // Both axes use the smaller ratio so the shape fits the box without stretching; in a 30 by 15
    // box the height ratio decides.
    double hf = Math.min((double) markerWidth / Marker.DEF_SIZE,
      (double) markerHeight / Marker.DEF_SIZE);
    double vf = hf;
    // A null shape is drawn as a square. Every enum constant has a branch, so marker stays null
    // only if LegendUtils returns null.
    if (m_markerShape == MarkerShape.SHAPE_SQUARE || m_markerShape == null)
    {
      marker = LegendUtils.getBuiltInMarker("square", m_x, m_y, hf, vf); 
    }
    else if (m_markerShape == MarkerShape.SHAPE_CIRCLE)
    {
      marker = LegendUtils.getBuiltInMarker("circle", m_x, m_y, hf, vf);
    }
    else if (m_markerShape == MarkerShape.SHAPE_DIAMOND)
    {
      marker = LegendUtils.getBuiltInMarker("diamond", m_x, m_y, hf, vf);
    }
    else if (m_markerShape == MarkerShape.SHAPE_PLUS)
    {
      marker = LegendUtils.getBuiltInMarker("plus", m_x, m_y, hf, vf);
    }
    else if (m_markerShape == MarkerShape.SHAPE_TRIANGLE_DOWN)
    {
      marker = LegendUtils.getBuiltInMarker("triangleDown", m_x, m_y, hf, vf);
    }
    else if (m_markerShape == MarkerShape.SHAPE_TRIANGLE_UP)
    {
      marker = LegendUtils.getBuiltInMarker("triangleUp", m_x, m_y, hf, vf);
    }
    else if (m_markerShape == MarkerShape.SHAPE_HUMAN)
    {
      marker = LegendUtils.getBuiltInMarker("human", m_x, m_y, hf, vf);
    }
    
    if (marker != null)
    { 
      // position in the center
      AffineTransform at = AffineTransform.getTranslateInstance(markerWidth/2, markerHeight/2);
      // The shift is half the box with integer division, so a box 15 wide moves 7 to the right.
      LegendUtils.transformDrawables(marker.getDrawables(), at);
      Color fillColor = LegendUtils.applyOpacity(m_markerFillColor, m_opacity);
      // Any pattern other than -1 becomes a texture of the faded fill color over white, with the
      // white faded by the same opacity.
      if (m_markerPattern != -1)
      {
        Color bc = Color.WHITE;
        bc = LegendUtils.applyOpacity(bc, m_opacity);
        marker.setFill( new FillTexture( fillColor, bc, m_markerPattern ));
      }
      else
      {
        marker.setFill( new FillColor( fillColor ) ); 
      }
      // The outline comes from the inherited instance border.
      marker.setStroke(getInstanceBorder());

      item.add(marker);
    }
    
    // An empty list means nothing is drawn for this marker.
    return item;
  }
}
