package oracle.dss.graph.pfj;

/**
 * Stands in for the chart-drawing engine's virtual coordinates (a renderer, not part of this
 * library): client pixels of a width x height image scaled to 0..Perspective.VIRTUAL, with y
 * flipped so that virtual y grows upward.
 */
public class VC
{
   private final int m_width;
   private final int m_height;

   public VC(int width, int height)
   {
      m_width = width;
      m_height = height;
   }

   public int destToVirtX(int x)
   {
      return destToVirtWidth(x);
   }

   public int destToVirtY(int y)
   {
      return Perspective.VIRTUAL - destToVirtHeight(y);
   }

   public int destToVirtWidth(int width)
   {
      return (int)Math.round((double)width * Perspective.VIRTUAL / m_width);
   }

   public int destToVirtHeight(int height)
   {
      return (int)Math.round((double)height * Perspective.VIRTUAL / m_height);
   }
}
