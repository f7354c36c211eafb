package oracle.dss.dataView;

/**
 * A data source that a view reads from its own XML.
 */
public class LocalXMLDataSource
{
}
