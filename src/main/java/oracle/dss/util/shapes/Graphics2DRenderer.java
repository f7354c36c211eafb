/*
 * Paints drawables onto the Graphics2D given at construction, which every draw method shares.
 * CommonRenderer's dispatch calls drawPath, drawLabel or drawImage. Each one saves the settings it
 * will change and composes the drawable's transform onto the caller's current transform. It then
 * draws and puts the saved settings back, so each drawable starts from the caller's state.
 * drawPath gets its fill through _getPaint and fills before stroking, so the outline lies over the
 * fill.
 */
package oracle.dss.util.shapes;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.MultipleGradientPaint;
import java.awt.Paint;
import java.awt.RadialGradientPaint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.TexturePaint;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;

import oracle.dss.presutil.GradientObj;

/**
 * Paints drawables onto a Graphics2D, restoring its transform, clip and paint after each one.
 */
public class Graphics2DRenderer extends CommonRenderer
{
    /**
     * The texture patterns, 8 by 8 bits, one row per byte, the high bit leftmost: horizontal,
     * vertical and both diagonal hatches, a cross hatch and dots. A pattern number beyond the last
     * wraps around.
     */
    private static final int[][] PATTERNS =
    {
        { 0xFF, 0x00, 0x00, 0x00, 0xFF, 0x00, 0x00, 0x00 },
        { 0x88, 0x88, 0x88, 0x88, 0x88, 0x88, 0x88, 0x88 },
        { 0x80, 0x40, 0x20, 0x10, 0x08, 0x04, 0x02, 0x01 },
        { 0x01, 0x02, 0x04, 0x08, 0x10, 0x20, 0x40, 0x80 },
        { 0xFF, 0x88, 0x88, 0x88, 0xFF, 0x88, 0x88, 0x88 },
        { 0x88, 0x00, 0x22, 0x00, 0x88, 0x00, 0x22, 0x00 }
    };

    /**
     * Shared target of all draw methods; each method changes its state only between its own save
     * and restore.
     */
    private Graphics2D m_g;
    /**
     * Passed on to Graphics2D.drawImage, which notifies it as the pixels of an image that is still
     * loading arrive.
     */
    private ImageObserver m_observer;

    public Graphics2DRenderer(Graphics2D g, ImageObserver observer)
    {
        m_g = g;
        m_observer = observer;
    }

    protected void drawPath(DrawableObject obj, Fill fill, Stroke stroke)
    {
        // Saves the four settings the steps below change; transform and clip must be saved because
        // transform and clip combine with the current values instead of replacing them.
        AffineTransform at = m_g.getTransform();
        Shape clip = m_g.getClip();
        Paint paint = m_g.getPaint();
        java.awt.Stroke awtStroke = m_g.getStroke();

        // Concatenates, so the object's user space nests inside whatever transform the caller set;
        // the clip is then read in that user space, which is how setClipPath stores it.
        m_g.transform(obj.getTransform());
        // Graphics2D.clip intersects with any existing clip, so a drawable can only narrow the
        // area it draws into.
        if (obj.getClipPath() != null)
            m_g.clip(obj.getClipPath());
        // The object transform goes along because a gradient's own transform already includes it,
        // and m_g now applies it a second time.
        Paint fillPaint = _getPaint(fill, obj.getTransform());
        if (fillPaint != null)
        {
            m_g.setPaint(fillPaint);
            m_g.fill(obj.getShape());
        }
        // A stroke without a colour draws no outline; a null AWT stroke leaves the saved one in
        // effect.
        if (stroke != null && stroke.getColor() != null)
        {
            if (stroke.getStroke() != null)
                m_g.setStroke(stroke.getStroke());
            m_g.setPaint(stroke.getColor());
            m_g.draw(obj.getShape());
        }

        // Puts back every setting saved above so the next drawable starts from the caller's state.
        m_g.setStroke(awtStroke);
        m_g.setPaint(paint);
        m_g.setClip(clip);
        m_g.setTransform(at);
    }

    protected void drawLabel(Label label)
    {
        // A label changes only transform, paint and font, so only those are saved.
        AffineTransform at = m_g.getTransform();
        Paint paint = m_g.getPaint();
        Font font = m_g.getFont();

        m_g.transform(label.getTransform());
        if (label.getFont() != null)
            m_g.setFont(label.getFont());
        // A label without a colour is drawn black.
        m_g.setPaint(label.getColor() != null ? label.getColor() : Color.BLACK);
        // x,y is the baseline origin in the label's user space, narrowed to float for drawString.
        m_g.drawString(label.getText(), (float) label.getX(), (float) label.getY());

        m_g.setFont(font);
        m_g.setPaint(paint);
        m_g.setTransform(at);
    }

    protected void drawImage(Image image)
    {
        AffineTransform at = m_g.getTransform();
        m_g.transform(image.getTransform());
        // The translate follows the object transform, so x,y is in the image's user space and the
        // top-left corner lands there at natural size.
        m_g.translate(image.getX(), image.getY());
        m_g.drawImage(image.getImage(), 0, 0, m_observer);
        m_g.setTransform(at);
    }

    /**
     * Returns the paint of a fill, or null for no fill. objTransform is the transform under which
     * the shape is filled; a gradient's own transform already includes it, so it is taken out.
     */
    private static Paint _getPaint(Fill fill, AffineTransform objTransform)
    {
        if (fill instanceof FillColor)
            return ((FillColor) fill).getColor();
        if (fill instanceof FillTexture)
        {
            FillTexture tex = (FillTexture) fill;
            if (tex.getForeground() == null)
                return null;
            // The pattern number wraps by remainder; with six patterns, pattern 7 picks index 1.
            int[] bits = PATTERNS[tex.getPattern() % PATTERNS.length];
            BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
            // Without a background the clear bits are fully transparent, so whatever lies beneath
            // shows through.
            Color bg = tex.getBackground() != null ? tex.getBackground() : new Color(0, 0, 0, 0);
            // Bit x of row y is found by shifting the row right by 7-x and testing the low bit, so
            // x=0 reads the high bit; a row of 0x80 sets only pixel 0.
            for (int y = 0; y < 8; y++)
                for (int x = 0; x < 8; x++)
                    img.setRGB(x, y, ((bits[y] >> (7 - x)) & 1) != 0 ? tex.getForeground().getRGB() : bg.getRGB());
            // The anchor tiles the 8 by 8 image from the user-space origin, so the pattern lines
            // up across shapes drawn in the same user space.
            return new TexturePaint(img, new Rectangle(0, 0, 8, 8));
        }
        if (fill instanceof FillGradient && ((FillGradient) fill).getGradient() != null)
        {
            GradientObj grad = ((FillGradient) fill).getGradient();
            float[] fractions = grad.getPinFractions();
            Color[] colors = grad.getPinColors();
            // No pins means no fill, and one pin is a plain colour, because the AWT gradient
            // paints need at least two colours.
            if (colors.length == 0)
                return null;
            if (colors.length == 1)
                return colors[0];
            // Copies the gradient's transform so that preConcatenate does not change the gradient
            // itself.
            AffineTransform gt = new AffineTransform(grad.getTransform());
            try
            {
                // The result is inverse(obj)·gradient; m_g then applies obj again, leaving the
                // gradient transform. For example, an object scaled by 2 with a gradient scaled by
                // 2 gives the identity here, and the net scale is 2.
                gt.preConcatenate(objTransform.createInverse());
            }
            catch (NoninvertibleTransformException e)
            {
                // A singular object transform, such as a scale of 0, leaves the shape unfilled.
                return null;
            }
            MultipleGradientPaint.CycleMethod cycle = grad.getCycleMethod();
            // Radial uses centre, radius and focus; any other direction is drawn linearly from the
            // start point to the end point.
            if (grad.getDirectionConstant() == GradientObj.RADIAL)
                return new RadialGradientPaint(grad.getCenter(), (float) grad.getRadius(), grad.getFocus(), fractions,
                                               colors, cycle, MultipleGradientPaint.ColorSpaceType.SRGB, gt);
            return new LinearGradientPaint(grad.getStartPoint(), grad.getEndPoint(), fractions, colors, cycle,
                                           MultipleGradientPaint.ColorSpaceType.SRGB, gt);
        }
        // Any other fill, null included, draws no fill.
        return null;
    }
}
