package oracle.dss.util;

/**
 * A set of layer metadata types (for example layerLabel, layerName), by name: the types a view asks for or a data director serves.
 */
public class LayerMetadataMap extends DataMap
{
	public LayerMetadataMap(String... types)
	{
		super(types);
	}
}
