package oracle.dss.util.shapes;

/**
 * The common type of the fills of a drawable.
 */
public abstract class Fill
{
}
