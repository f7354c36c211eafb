/*
 * Collects Java2D drawing calls as a list of shape objects instead of painting pixels: draw and
 * fill turn each Shape into a Path carrying the current transform, clip, and stroke or fill, and
 * drawString adds a Label. The drawing state lives in the Batik graphic context gc, which the copy
 * constructor clones, while the drawable list is shared by reference, so graphics made by create()
 * add to the same list as their parent. A draw and a fill of an equal shape under the same
 * transform land on one list entry, which then holds both its stroke and its fill.
 */
package oracle.dss.util.svg.batik;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.image.ImageObserver;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderableImage;
import java.text.AttributedCharacterIterator;
import java.util.ArrayList;
import java.util.List;

import oracle.dss.util.shapes.DrawableObject;
import oracle.dss.util.shapes.Fill;
import oracle.dss.util.shapes.FillColor;
import oracle.dss.util.shapes.Label;
import oracle.dss.util.shapes.Path;
import oracle.dss.util.shapes.Stroke;

import org.apache.batik.ext.awt.g2d.AbstractGraphics2D;
import org.apache.batik.ext.awt.g2d.GraphicContext;

public class DVTGraphics2D extends AbstractGraphics2D
{

    /**
     * Objects in the order they were first recorded; every copy made by create() holds this same
     * list, so clearing it empties it for all of them.
     */
    protected List<DrawableObject> drawables;

    public DVTGraphics2D()
    {
        super(false);
        gc = new GraphicContext();
        drawables = new ArrayList<DrawableObject>();
    }

    public DVTGraphics2D(DVTGraphics2D g)
    {
        super(g);
        // The copy gets its own graphic context, so transform, paint or clip changes made through
        // it stay out of the parent.
        gc = (GraphicContext) g.gc.clone();
        drawables = g.drawables;
    }

    /**
     * Builds a Path from this shape and transform and returns the list entry equal to it, or
     * appends the new Path when none matches; equality is whatever DrawableObject.equals decides,
     * and a match lets a later draw or fill update the earlier object in place.
     */
    private DrawableObject _getDrawable(Shape shape, AffineTransform af)
    {
        DrawableObject obj = new Path();
        obj.setShape(shape);
        obj.setTransform(af);

        int idx = drawables.indexOf(obj);

        if (idx >= 0)
        {
            obj = drawables.get(idx);
        }
        else
        {
            drawables.add(obj);
        }
        return obj;
    }

    public List<DrawableObject> getDrawables()
    {
        return drawables;
    }

    public void draw(Shape s)
    {
        DrawableObject obj = _getDrawable(s, gc.getTransform());
        Stroke stroke = new Stroke(gc.getStroke());
        // Only a plain Color can become a stroke colour; gradients and any other paint are stroked
        // in black.
        if (gc.getPaint() instanceof Color)
            stroke.setColor((Color) gc.getPaint());
        else
            stroke.setColor(Color.BLACK);
        obj.setStroke(stroke);
        obj.setTransform(gc.getTransform());
        obj.setClipPath(gc.getClip());
    }

    public void drawRenderedImage(RenderedImage img,
                                  AffineTransform xform)
    {
        System.out.println("RIMAGE1");
    }

    public void drawRenderableImage(RenderableImage image, AffineTransform xform)
    {
        System.out.println("RIMAGE2");
    }

    public void drawString(String s, float x, float y)
    {
        Label label = new Label(s, x, y, 0.0, 0.0, gc.getFont(), gc.getColor());
        label.setTransform(gc.getTransform());
        drawables.add(label);
    }

    public void drawString(AttributedCharacterIterator iterator, float x, float y)
    {
        System.out.println("TEXT2");
    }


    public void fill(Shape s)
    {
        DrawableObject obj = _getDrawable(s, gc.getTransform());
        // Set before handleFill, because a gradient fill reads the object's transform to place
        // itself.
        obj.setTransform(gc.getTransform());
        obj.setClipPath(gc.getClip());
        Paint fillPaint = gc.getPaint();
        Fill fill = DVTGraphics2DUtils.handleFill(fillPaint, obj);

        Composite cmp = gc.getComposite();
        // An opaque fill colour takes the composite's alpha instead: with alpha 0.5 it gets 127
        // (0.5 × 255, truncated). A colour that already has its own alpha keeps it, and the
        // composite is then ignored.
        if (cmp instanceof AlphaComposite && fill instanceof FillColor)
        {
            Color c = ((FillColor) fill).getColor();
            if (c.getAlpha() == 255)
            {
                AlphaComposite ac = (AlphaComposite) cmp;
                fill =
                        new FillColor(new Color(c.getRed(), c.getGreen(), c.getBlue(),
                                                (int) (ac.getAlpha() * 255.0f)));
            }

        }

        obj.setFill(fill);
    }

    public GraphicsConfiguration getDeviceConfiguration()
    {
        return null;
    }

    public Graphics create()
    {
        // The copy shares the drawables list, so whatever it draws is collected with this object's
        // drawings.
        return new DVTGraphics2D(this);
    }

    public void setXORMode(Color c1)
    {
    }

    public FontMetrics getFontMetrics(Font f)
    {
        return null;
    }

    public void copyArea(int x, int y, int width, int height, int dx, int dy)
    {
    }

    public boolean drawImage(Image img, int x, int y, ImageObserver observer)
    {
        System.out.println("IMAGE1");
        return false;
    }

    public boolean drawImage(Image img, int x, int y, int width, int height,
                             ImageObserver observer)
    {
        System.out.println("IMAGE2");
        return false;
    }

    public void dispose()
    {
    }


}
