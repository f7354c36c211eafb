package oracle.dss.legend;

/**
 * A position or alignment within the legend.
 */
public enum LegendPosition
{
  START, END, TOP, BOTTOM
}
