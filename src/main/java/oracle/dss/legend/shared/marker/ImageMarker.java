package oracle.dss.legend.shared.marker;

import java.awt.Image;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.dss.util.shapes.DrawableObject;
import oracle.dss.util.svg.batik.DVTSVGLoaderUtils;

/**
 * Legend marker drawn from an image loaded from m_url. The image is loaded again on every render,
 * and markers are compared by path only.
 */
public class ImageMarker extends LegendMarker
{
  
  /**
   * Nothing required to be performed for a calcFinal.
   */
  public void calcFinal() {}

  /**
   * Nothing required to be performed for a calc.
   */
  public void calc() {}
  

  /**
   * This method is responsible for creating the marker as it is rendered out to the page.
   * @return The rendered marker.
   */
  public List<DrawableObject> render()
  {
    ArrayList<DrawableObject> item = new ArrayList<DrawableObject>();
    
    try
    {
      // If loading throws, the exception is only printed and m_image keeps whatever an earlier
      // render left. It stays null on a first failure.
      m_image = DVTSVGLoaderUtils.getImage(m_url);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    // nothing to render if the image could not be loaded
    if (m_image == null)
      return item;
    // A height of -1 keeps the aspect ratio: a 60 by 40 image scaled to width 30 becomes 30 by 20.
    m_image = m_image.getScaledInstance(m_width, -1 , Image.SCALE_SMOOTH);
    
    oracle.dss.util.shapes.Image image = new oracle.dss.util.shapes.Image(m_x, m_y, m_image);
    
    if (image != null)
      item.add(image);
    
    return item;
  }
  
  public String getPath()
  {
    return m_path;
  }
  
  protected Image m_image;
  
  private String m_path;
  
  private String m_url;
  
  public ImageMarker(String path, String url)
  {
    m_path = path;
    m_url = url;
  }
  
  /**
   * Determines if two objects are equivalent.
   * @param o the Object to compare to.
   * @return true if the objects are equivalent. Otherwise, return false.
   */
  public boolean equals(Object o)
  {
    if (this == o)
      return true;

    if (!(o instanceof ImageMarker))
      return false;
    
    ImageMarker imageMarker = (ImageMarker)o;

    // Only the path is compared. The URL, position and size are ignored, so markers with the same
    // path but different URLs are equal.
    if (m_path == null ? imageMarker.m_path != null : !m_path.equals(imageMarker.m_path))
      return false;
    
    return true;
  }

  @Override
  public int hashCode()
  {
    final int PRIME = 37;
    int result = 1;
    result = PRIME * result + ((m_path == null) ? 0 : m_path.hashCode());
    return result;
  }


}
