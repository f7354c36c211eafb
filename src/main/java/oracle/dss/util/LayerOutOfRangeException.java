package oracle.dss.util;

/**
 * Thrown when a data access call names a layer that the data does not have.
 */
public class LayerOutOfRangeException extends Exception
{
	private static final long serialVersionUID = 1L;

	public LayerOutOfRangeException(String message)
	{
		super(message);
	}
}
