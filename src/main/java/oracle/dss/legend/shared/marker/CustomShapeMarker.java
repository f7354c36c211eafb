/*
 * Draws a legend marker from a Marker supplied by the caller. render fits each source drawable's
 * shape into the item's box with LegendUtils and wraps it in a new Path that keeps that drawable's
 * fill. The paths are collected in a new Marker with the same ID, which is then centered, filled
 * and stroked the same way as a built-in marker. calc and calcFinal do nothing. equals and
 * hashCode add the custom marker's ID to the fill, pattern, shape and opacity checks.
 */
package oracle.dss.legend.shared.marker;

import java.awt.Color;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.dss.legend.shared.util.LegendUtils;
import oracle.dss.util.containers.Marker;
import oracle.dss.util.shapes.DrawableObject;
import oracle.dss.util.shapes.FillColor;
import oracle.dss.util.shapes.FillTexture;
import oracle.dss.util.shapes.Path;

public class CustomShapeMarker extends LegendMarker
{
  public CustomShapeMarker(Marker marker, Color fillColor, int pattern, double opacity)
  {
    m_customMarker = marker;
    m_markerFillColor = fillColor;
    m_markerPattern = pattern;
    m_opacity = opacity;
  }

  protected int m_markerPattern = -1;

  protected Color m_markerFillColor;

  protected Marker m_customMarker = null;

  protected MarkerShape m_markerShape;

  /**
   * Determines if two objects are equivalent.
   * @param o the Object to compare to.
   * @return true if the objects are equivalent. Otherwise, return false.
   */
  public boolean equals(Object o)
  {
    if (this == o)
      return true;

    if (!(o instanceof CustomShapeMarker))
      return false;
    
    CustomShapeMarker customShapeMarker = (CustomShapeMarker)o;
    
    if (m_markerFillColor == null ? customShapeMarker.m_markerFillColor != null : !m_markerFillColor.equals(customShapeMarker.m_markerFillColor))
      return false;
    if (m_markerPattern != customShapeMarker.m_markerPattern)
      return false;
    if (m_markerShape == null ? customShapeMarker.m_markerShape != null : !m_markerShape.equals(customShapeMarker.m_markerShape))
      return false;
    if (Double.compare(m_opacity, customShapeMarker.m_opacity) != 0)
      return false;
    // Custom markers are compared only by ID, so two markers with the same ID but different
    // drawables are equal.
    if (m_customMarker.getID() == null ? customShapeMarker.m_customMarker.getID() != null : !m_customMarker.getID().equals(customShapeMarker.m_customMarker.getID()))
      return false;
    
    return true;
  }

  @Override
  public int hashCode()
  {
    final int PRIME = 37;
    int result = 1;
    result = PRIME * result + ((m_markerFillColor == null) ? 0 : m_markerFillColor.hashCode());
    result = PRIME * result + m_markerPattern;
    result = PRIME * result + ((m_markerShape == null) ? 0 : m_markerShape.hashCode());
    long temp;
    temp = Double.doubleToLongBits(m_opacity);
    result = PRIME * result + (int) (temp ^ (temp >>> 32));
    // Hashes the custom marker ID, to agree with equals.
    result = PRIME * result + ((m_customMarker.getID() == null) ? 0 : m_customMarker.getID().hashCode());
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

  public Marker getCustomMarker()
  {
    return m_customMarker;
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

    // With no source marker the result is an empty list.
    if (m_customMarker != null)
    {
      // The output goes into a new Marker with the source ID; the source's drawable list is only
      // read.
      Marker newMarker = new Marker(m_customMarker.getID());
      List<DrawableObject> list = m_customMarker.getDrawables();
      for (Iterator<DrawableObject> iter = list.iterator();iter.hasNext();)
      {
        DrawableObject obj = iter.next();
        Shape s = obj.getShape();
        // Each shape is fitted into the box at the item's x and y with its width and height.
        s = LegendUtils.scaleAndTranslateToSize(s, m_x, m_y, markerWidth, markerHeight);
        DrawableObject newObj = new Path(s);
        newObj.setFill(obj.getFill());
        newMarker.add(newObj);
      }
      marker = newMarker;
    }
    
    if (marker != null)
    { 
      // position in the center
      AffineTransform at = AffineTransform.getTranslateInstance(markerWidth/2, markerHeight/2);
      // The same half-size shift as the built-in marker, with integer division: a 15 by 15 box
      // moves by 7 and 7.
      LegendUtils.transformDrawables(marker.getDrawables(), at);
      Color fillColor = LegendUtils.applyOpacity(m_markerFillColor, m_opacity);
      // A pattern other than -1 gives a texture over white, faded by the same opacity; otherwise
      // the fill is solid and faded.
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
    
    return item;
  }

}
