package oracle.dss.dataView;

/**
 * Constants shared by all views. The views' own constant interfaces (for example
 * GraphConstants) extend it.
 */
public interface DataviewConstants
{
}
