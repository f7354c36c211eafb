package oracle.dss.graph.pfj;

/**
 * Stands in for the chart-drawing engine's object property keys (a renderer, not part of this
 * library).
 */
public enum Attr
{
   LineSelectedPoint
}
