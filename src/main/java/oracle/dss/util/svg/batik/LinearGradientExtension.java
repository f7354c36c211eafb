/*
 * Acts as an extension handler for Batik's SVG generator, which calls handlePaint for each paint.
 * Both linear gradient types are reduced to start, end, stops, a spread index and a transform. The
 * shared _gradient builder turns these into a linearGradient element with one stop child per
 * colour. It returns a descriptor whose paint value is url(#id) and whose definition is that
 * element.
 */
package oracle.dss.util.svg.batik;

import java.awt.Color;
import java.awt.Paint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

import org.apache.batik.svggen.DefaultExtensionHandler;
import org.apache.batik.svggen.SVGGeneratorContext;
import org.apache.batik.svggen.SVGPaintDescriptor;
import org.apache.batik.util.SVGConstants;
import org.w3c.dom.Element;

/**
 * Converts the AWT and Batik linear gradient paints, which the SVG generator does not convert
 * itself, into a linearGradient definition in user space. Any other paint goes to the default
 * handler.
 */
public class LinearGradientExtension extends DefaultExtensionHandler
{
    public SVGPaintDescriptor handlePaint(Paint paint, SVGGeneratorContext ctx)
    {
        if (paint instanceof java.awt.LinearGradientPaint)
        {
            java.awt.LinearGradientPaint lg = (java.awt.LinearGradientPaint) paint;
            // AWT's CycleMethod is declared NO_CYCLE, REFLECT, REPEAT, so its ordinal is already
            // the 0, 1, 2 spread index.
            return _gradient(ctx, lg.getStartPoint(), lg.getEndPoint(), lg.getFractions(), lg.getColors(),
                             lg.getCycleMethod().ordinal(), lg.getTransform());
        }
        if (paint instanceof org.apache.batik.ext.awt.LinearGradientPaint)
        {
            org.apache.batik.ext.awt.LinearGradientPaint lg = (org.apache.batik.ext.awt.LinearGradientPaint) paint;
            org.apache.batik.ext.awt.MultipleGradientPaint.CycleMethodEnum cycle = lg.getCycleMethod();
            // Batik's cycle constants are compared one by one; anything other than REFLECT or
            // REPEAT pads.
            int spread = cycle == org.apache.batik.ext.awt.MultipleGradientPaint.REFLECT ? 1
                       : cycle == org.apache.batik.ext.awt.MultipleGradientPaint.REPEAT ? 2 : 0;
            return _gradient(ctx, lg.getStartPoint(), lg.getEndPoint(), lg.getFractions(), lg.getColors(), spread,
                             lg.getTransform());
        }
        // Every other paint, radial gradients included, is left to the default handler.
        return super.handlePaint(paint, ctx);
    }

    /**
     * @param spread 0 pad, 1 reflect, 2 repeat.
     */
    private static SVGPaintDescriptor _gradient(SVGGeneratorContext ctx, Point2D start, Point2D end, float[] fractions,
                                                Color[] colors, int spread, AffineTransform at)
    {
        // Built with the context's DOM factory in the SVG namespace, so the element belongs to the
        // generator's document.
        Element grad = ctx.getDOMFactory().createElementNS(SVGConstants.SVG_NAMESPACE_URI,
                                                           SVGConstants.SVG_LINEAR_GRADIENT_TAG);
        // A fresh id for each gradient, so the url(#id) returned below refers to this definition
        // only.
        String id = ctx.getIDGenerator().generateID("linearGradient");
        grad.setAttributeNS(null, "id", id);
        // userSpaceOnUse takes the coordinates as the paint gives them, in the user space of the
        // filled shape, not relative to its bounding box.
        grad.setAttributeNS(null, "gradientUnits", "userSpaceOnUse");
        grad.setAttributeNS(null, "x1", ctx.doubleString(start.getX()));
        grad.setAttributeNS(null, "y1", ctx.doubleString(start.getY()));
        grad.setAttributeNS(null, "x2", ctx.doubleString(end.getX()));
        grad.setAttributeNS(null, "y2", ctx.doubleString(end.getY()));
        // The spread index selects the name; 1 gives reflect.
        grad.setAttributeNS(null, "spreadMethod", new String[] { "pad", "reflect", "repeat" }[spread]);
        // SVG's matrix(a b c d e f) uses the same order as AffineTransform's matrix, so a
        // translation by 10,20 writes matrix(1 0 0 1 10 20); null or identity writes nothing.
        if (at != null && !at.isIdentity())
            grad.setAttributeNS(null, "gradientTransform",
                                "matrix(" + ctx.doubleString(at.getScaleX()) + " " + ctx.doubleString(at.getShearY()) + " "
                                + ctx.doubleString(at.getShearX()) + " " + ctx.doubleString(at.getScaleY()) + " "
                                + ctx.doubleString(at.getTranslateX()) + " " + ctx.doubleString(at.getTranslateY()) + ")");
        for (int i = 0; i < colors.length; i++)
        {
            Element stop = ctx.getDOMFactory().createElementNS(SVGConstants.SVG_NAMESPACE_URI, SVGConstants.SVG_STOP_TAG);
            // fractions and colours are parallel arrays, one offset per stop.
            stop.setAttributeNS(null, "offset", ctx.doubleString(fractions[i]));
            // Alpha is masked off, leaving six hex digits; opaque red 0xFFFF0000 becomes #ff0000.
            stop.setAttributeNS(null, "stop-color", String.format("#%06x", colors[i].getRGB() & 0xFFFFFF));
            // Alpha 0-255 is scaled to SVG's 0-1, so 128 gives about 0.502.
            stop.setAttributeNS(null, "stop-opacity", ctx.doubleString(colors[i].getAlpha() / 255.0));
            grad.appendChild(stop);
        }
        // Overall opacity is 1 because each stop carries its own opacity.
        return new SVGPaintDescriptor("url(#" + id + ")", "1", grad);
    }
}
