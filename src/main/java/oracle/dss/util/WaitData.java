package oracle.dss.util;

/**
 * Marks data that a view shows while the real data is on its way.
 */
public class WaitData
{
}
