package oracle.dss.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Receives the problems that a view meets and does not throw: messages, diagnostic traces and
 * caught exceptions. This default handler writes them to the java.util.logging logger of the
 * reporting class and never throws. Subclass it to collect or show them elsewhere.
 */
public class ErrorHandler
{
	/**
	 * Records a non-fatal problem.
	 * @param message What went wrong.
	 * @param className The class that reports it.
	 * @param method The method that reports it.
	 */
	public void log(String message, String className, String method)
	{
		Logger.getLogger(String.valueOf(className)).logp(Level.WARNING, className, method, message);
	}

	/**
	 * Records diagnostic information.
	 * @param message The information.
	 * @param className The class that reports it.
	 * @param method The method that reports it.
	 */
	public void trace(String message, String className, String method)
	{
		Logger.getLogger(String.valueOf(className)).logp(Level.FINE, className, method, message);
	}

	/**
	 * Records an exception that was caught and not rethrown.
	 * @param e The exception.
	 * @param className The class that reports it.
	 * @param method The method that reports it.
	 */
	public void error(Throwable e, String className, String method)
	{
		Logger.getLogger(String.valueOf(className)).logp(Level.SEVERE, className, method, String.valueOf(e), e);
	}
}
