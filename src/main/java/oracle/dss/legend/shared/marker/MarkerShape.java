/*
 * Predefined shapes that BuiltInMarker maps to named LegendUtils marker shapes.
 */
package oracle.dss.legend.shared.marker;

public enum MarkerShape 
{
  SHAPE_SQUARE, SHAPE_CIRCLE, SHAPE_DIAMOND, SHAPE_PLUS, SHAPE_TRIANGLE_DOWN, SHAPE_TRIANGLE_UP, SHAPE_HUMAN
}
