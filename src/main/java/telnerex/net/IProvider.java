package telnerex.net;

/**
 * Something that sends a request on a message queue and can be told to cancel it.
 */
public interface IProvider {

	MessageQueue getMessageQueue();

	/**
	 * Cancels the request; source is whatever the caller passes in.
	 */
	void notifyCancel(Object source);
}
