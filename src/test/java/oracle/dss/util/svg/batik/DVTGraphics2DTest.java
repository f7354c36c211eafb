/*
 * Drives DVTGraphics2D through ordinary Graphics2D calls and reads back the DrawableObject list it
 * records instead of pixels. Paint, stroke, composite and transform set before a draw, fill or
 * drawString call are expected to be folded into the recorded object's stroke, fill and transform.
 * Batik linear and radial gradient paints are expected to become GradientObj fills.
 */
package oracle.dss.util.svg.batik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

import oracle.dss.presutil.GradientObj;
import oracle.dss.util.shapes.DrawableObject;
import oracle.dss.util.shapes.FillColor;
import oracle.dss.util.shapes.FillGradient;
import oracle.dss.util.shapes.Label;

import org.apache.batik.ext.awt.LinearGradientPaint;
import org.apache.batik.ext.awt.MultipleGradientPaint;
import org.apache.batik.ext.awt.RadialGradientPaint;
import org.junit.Test;

public class DVTGraphics2DTest
{
    @Test
    public void recordsDrawingCalls()
    {
        DVTGraphics2D g = new DVTGraphics2D();
        g.setPaint(Color.RED);
        g.setStroke(new BasicStroke(2));
        // Drawing and then filling the same rectangle under the same transform should yield one
        // object: entry 0 carries both the red stroke and the blue fill.
        g.draw(new Rectangle2D.Double(1, 2, 30, 40));
        g.setPaint(Color.BLUE);
        // The 0.5 alpha composite is folded into the fill colour: blue's alpha of 255 × 0.5 =
        // 127.5 is recorded as 127.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
        g.fill(new Rectangle2D.Double(1, 2, 30, 40));
        // Resetting to plain SrcOver keeps every later fill at full alpha.
        g.setComposite(AlphaComposite.SrcOver);
        g.drawString("Hello", 5f, 6f);

        // an equal shape under another transform is another object
        g.translate(10, 0);
        g.fill(new Rectangle2D.Double(1, 2, 30, 40));
        g.setPaint(new LinearGradientPaint(new Point2D.Float(0, 0), new Point2D.Float(10, 0), new float[] { 0f, .5f, 1f },
                                           new Color[] { Color.RED, Color.GREEN, Color.BLUE },
                                           MultipleGradientPaint.REFLECT, MultipleGradientPaint.SRGB,
                                           AffineTransform.getScaleInstance(2, 1)));
        g.fill(new Rectangle2D.Double(0, 50, 20, 20));
        g.setPaint(new RadialGradientPaint(new Point2D.Float(5, 5), 4f, new Point2D.Float(6, 5), new float[] { 0f, 1f },
                                           new Color[] { Color.WHITE, Color.BLACK }));
        // The focus (6, 5) differs from the centre (5, 5), so the test can tell that the focus,
        // not the centre, was read.
        g.fill(new Rectangle2D.Double(0, 80, 10, 10));

        List<DrawableObject> list = g.getDrawables();
        // Five objects: the merged stroke-and-fill rectangle, the label, the translated rectangle
        // and the two gradient-filled rectangles.
        assertEquals(5, list.size());
        DrawableObject rect = list.get(0);
        assertEquals(Color.RED, rect.getStroke().getColor());
        assertEquals(new Color(0, 0, 255, 127), ((FillColor) rect.getFill()).getColor());
        Label label = (Label) list.get(1);
        assertEquals("Hello", label.getText());
        assertEquals(6.0, label.getY(), 0);
        // The translated rectangle is recorded as entry 2, carrying translate(10, 0) instead of
        // being merged with entry 0.
        assertEquals(AffineTransform.getTranslateInstance(10, 0), list.get(2).getTransform());

        GradientObj linear = ((FillGradient) list.get(3).getFill()).getGradient();
        assertEquals(GradientObj.LINEAR, linear.getDirectionConstant());
        // The end point stays the paint's own (10, 0); the translation lives only in the gradient
        // transform.
        assertEquals(new Point2D.Float(10, 0), linear.getEndPoint());
        assertArrayEquals(new Color[] { Color.RED, Color.GREEN, Color.BLUE }, linear.getPinColors());
        // Batik's REFLECT constant is expected to map onto the java.awt CycleMethod enum.
        assertEquals(java.awt.MultipleGradientPaint.CycleMethod.REFLECT, linear.getCycleMethod());
        AffineTransform combined = AffineTransform.getTranslateInstance(10, 0);
        combined.scale(2, 1);
        assertEquals(combined, linear.getTransform());

        GradientObj radial = ((FillGradient) list.get(4).getFill()).getGradient();
        assertEquals(GradientObj.RADIAL, radial.getDirectionConstant());
        assertEquals(4.0, radial.getRadius(), 0);
        assertEquals(new Point2D.Float(6, 5), radial.getFocus());
        assertEquals(2, radial.getPinFractions().length);
    }
}
