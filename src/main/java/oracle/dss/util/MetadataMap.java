package oracle.dss.util;

/**
 * A set of member metadata types (for example label, value), by name: the types a view asks for or a data director serves.
 */
public class MetadataMap extends DataMap
{
	public MetadataMap(String... types)
	{
		super(types);
	}
}
