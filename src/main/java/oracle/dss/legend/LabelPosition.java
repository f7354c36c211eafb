package oracle.dss.legend;

/**
 * Where a legend item's label is placed relative to its marker. START and END follow the reading
 * direction; LegendListItem resolves them to LEFT or RIGHT.
 */
public enum LabelPosition
{
  START, END, LEFT, RIGHT, TOP, BOTTOM
}
