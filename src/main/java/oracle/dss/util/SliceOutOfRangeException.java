package oracle.dss.util;

/**
 * Thrown when a data access call names a slice that the data does not have.
 */
public class SliceOutOfRangeException extends Exception
{
	private static final long serialVersionUID = 1L;

	public SliceOutOfRangeException(String message)
	{
		super(message);
	}
}
