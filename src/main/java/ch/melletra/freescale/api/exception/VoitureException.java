/*
 * Checked error that every layer of the car API throws.
 */
package ch.melletra.freescale.api.exception;

public class VoitureException extends Exception
{
	public VoitureException(String message)
	{
		super(message);
	}

	public VoitureException(String message, Throwable e)
	{
		super(message, e);
	}
}
