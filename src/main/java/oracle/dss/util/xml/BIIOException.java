package oracle.dss.util.xml;

/**
 * Thrown when reading the XML input fails.
 */
public class BIIOException extends Exception
{
	private static final long serialVersionUID = 1L;

	public BIIOException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
