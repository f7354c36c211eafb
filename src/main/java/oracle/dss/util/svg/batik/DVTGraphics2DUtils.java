/*
 * Translates AWT and Batik paints into the shape model's fills for DVTGraphics2D.fill. A Color
 * becomes a FillColor, and a Batik linear or radial gradient becomes a FillGradient built on a
 * GradientObj with its geometry, colour pins, cycle method and a combined transform. Anything
 * else, including null, ends as fully transparent white. Gradient placement depends on the
 * object's transform, so the caller must set that transform before asking for the fill.
 */
package oracle.dss.util.svg.batik;

import java.awt.Color;
import java.awt.Paint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

import oracle.dss.presutil.GradientObj;
import oracle.dss.util.shapes.DrawableObject;
import oracle.dss.util.shapes.Fill;
import oracle.dss.util.shapes.FillColor;
import oracle.dss.util.shapes.FillGradient;

import org.apache.batik.ext.awt.LinearGradientPaint;
import org.apache.batik.ext.awt.MultipleGradientPaint;
import org.apache.batik.ext.awt.RadialGradientPaint;

public class DVTGraphics2DUtils
{
    /**
     * Never returns null: when convertFill yields nothing, the result is white with alpha 0, so
     * the shape fills invisibly.
     */
    public static Fill handleFill(Paint fillPaint, DrawableObject obj)
    {
        Fill fill = convertFill(fillPaint, obj);
        if (fill != null)
            return fill;

        return new FillColor(new Color(255, 255, 255, 0));
    }

    /**
     * Returns null for a null paint and for any paint type other than Color and
     * MultipleGradientPaint; those other types are also printed to standard output.
     */
    private static Fill convertFill(Paint fillPaint, DrawableObject obj)
    {
        if (fillPaint == null)
        {
            return null;
        }

        else if (fillPaint instanceof Color)
        {
            return new FillColor((Color) fillPaint);
        }
        else if (fillPaint instanceof MultipleGradientPaint)
        {
            MultipleGradientPaint gradient =
                (MultipleGradientPaint) fillPaint;

            return convertGradient(gradient, obj);
        }

        System.out.println("Paint not handled: " + fillPaint.toString());
        return null;
    }

    private static FillGradient convertGradient(MultipleGradientPaint gradient, DrawableObject obj)
    {
        if (gradient == null)
            return null;
        // Stays null for gradient types other than linear and radial, which then skip the pin,
        // cycle and transform steps.
        GradientObj gradObj = null;
        if (gradient instanceof LinearGradientPaint)
        {
            LinearGradientPaint linear = (LinearGradientPaint) gradient;
            Point2D start = linear.getStartPoint();
            Point2D end = linear.getEndPoint();
            gradObj = new GradientObj();
            gradObj.setDirectionConstant(GradientObj.LINEAR);
            gradObj.setStartPoint(start);
            gradObj.setEndPoint(end);
        }
        else if (gradient instanceof RadialGradientPaint)
        {
            RadialGradientPaint radial =
                (RadialGradientPaint) gradient;
            gradObj = new GradientObj();
            gradObj.setDirectionConstant(GradientObj.RADIAL);
            Point2D center = radial.getCenterPoint();
            Point2D focus = radial.getFocusPoint();
            double radius = radial.getRadius();
            gradObj.setCenter(center);
            gradObj.setRadius(radius);
            gradObj.setFocus(focus);
        }

        if (gradObj != null)
        {
            Color[] colors = gradient.getColors();
            float fracs[] = gradient.getFractions();
            // Pins are added only when every colour has a matching fraction; on a length mismatch
            // the gradient gets no pins at all.
            if (colors.length == fracs.length)
            {  //Add a pin for each color at its fraction
                for (int i = 0; i < colors.length; i++)
                {
                    gradObj.insertPin(fracs[i], colors[i]);
                }
            }
            //Map the cycle method to the AWT cycle method type
            if (gradient.getCycleMethod() == MultipleGradientPaint.NO_CYCLE)
            {
                gradObj.setCycleMethod(java.awt.MultipleGradientPaint.CycleMethod.NO_CYCLE);
            }
            else if (gradient.getCycleMethod() == MultipleGradientPaint.REFLECT)
            {
                gradObj.setCycleMethod(java.awt.MultipleGradientPaint.CycleMethod.REFLECT);
            }
            else if (gradient.getCycleMethod() == MultipleGradientPaint.REPEAT)
            {
                gradObj.setCycleMethod(java.awt.MultipleGradientPaint.CycleMethod.REPEAT);
            }
            //Combine the transformation of the paint with the transformation of the object
            AffineTransform at = gradient.getTransform();
            // The gradient's own transform is applied first, then the object's: with a gradient
            // scale of 2 and an object shift of 10 in x, the point (1,0) maps to (2,0) and then to
            // (12,0).
            at.preConcatenate(obj.getTransform());
            gradObj.setTransform(at);
        }

        return new FillGradient(gradObj);
    }
}
