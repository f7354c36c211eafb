package oracle.dss.util;

/**
 * Thrown when a data access call names a edge that the data does not have.
 */
public class EdgeOutOfRangeException extends Exception
{
	private static final long serialVersionUID = 1L;

	public EdgeOutOfRangeException(String message)
	{
		super(message);
	}
}
