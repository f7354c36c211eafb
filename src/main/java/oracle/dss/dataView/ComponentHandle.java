package oracle.dss.dataView;

/**
 * Identifies a selectable part of a view.
 */
public class ComponentHandle
{
}
