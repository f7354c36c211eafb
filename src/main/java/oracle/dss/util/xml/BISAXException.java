package oracle.dss.util.xml;

/**
 * Thrown when the XML parser fails while it parses the input.
 */
public class BISAXException extends Exception
{
	private static final long serialVersionUID = 1L;

	public BISAXException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
