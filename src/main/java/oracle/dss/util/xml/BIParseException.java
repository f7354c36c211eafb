package oracle.dss.util.xml;

/**
 * Thrown when the XML input (or its DTD) is not well formed or not valid.
 */
public class BIParseException extends Exception
{
	private static final long serialVersionUID = 1L;

	private final int m_lineNumber;

	public BIParseException(String message, int lineNumber, Throwable cause)
	{
		super(message, cause);
		m_lineNumber = lineNumber;
	}

	/**
	 * @return The line of the input where the error was found, -1 when not known.
	 */
	public int getLineNumber()
	{
		return m_lineNumber;
	}
}
