package oracle.dss.util;

/**
 * Tells that a data director does not serve a data or metadata type a view asks for.
 */
public class TypeNotSupportedException extends Exception
{
	private static final long serialVersionUID = 1L;

	/**
	 * @param mapName The map that lacks the type (DataMap, MetadataMap, LayerMetadataMap).
	 * @param typeName The type.
	 */
	public TypeNotSupportedException(String mapName, String typeName)
	{
		super(mapName + " does not support " + typeName);
	}
}
