/*
 * Checked exception that carries only a message, passed straight to Exception.
 */
package telnerex.net;

public class CvGuiCommError extends Exception
{
    public CvGuiCommError(final String errMsg)
    {
	super(errMsg);
    }
}
