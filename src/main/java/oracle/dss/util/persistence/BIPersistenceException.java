package oracle.dss.util.persistence;

/**
 * Thrown when a component's saved state cannot be read or applied.
 */
public class BIPersistenceException extends Exception
{
	private static final long serialVersionUID = 1L;

	public BIPersistenceException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
