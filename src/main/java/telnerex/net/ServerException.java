package telnerex.net;

/**
 * Thrown with a server-side error message.
 */
public class ServerException extends Exception
{

    /**
     * Constructor for ServerException
     *
     * @param eMsg ErrorMessage
     */
    public ServerException(String eMsg)
    {
        super(eMsg);
    }
}
