package oracle.dss.util.persistence;

/**
 * Describes one of the persistable objects that a component aggregates and saves with itself.
 */
public class AggregateInfo
{
}
