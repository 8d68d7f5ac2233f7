package telnerex.components;

import telnerex.net.MessageQueue;
import telnerex.net.XMLServerObject;

/**
 * An observer of a request that wants the request, the server object sending it and the queue
 * the replies come on (to cancel or follow it).
 */
public interface IRequest {

	/**
	 * Typed Object, so any kind of request message can be passed.
	 */
	void setRequest(Object request);

	void setProvider(XMLServerObject provider);

	void setMesageQue(MessageQueue queue);
}
