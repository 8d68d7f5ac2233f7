package telnerex.wizard;

import telnerex.commcell.CommCellFactory;
import telnerex.cte.component.dock.IContext;

/**
 * Per-CommCell notice of server answers: the network thread reports each answered request here,
 * and the threads that wait on the handler for an answer are woken.
 */
public class ResponseHandler {

	/**
	 * Built only through instance(), from the CommCell factory of the context.
	 */
	private ResponseHandler(IContext context) {
	}

	public static ResponseHandler instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(ResponseHandler.class);
	}

	/** The server answered the request of the sequence number: threads waiting on this handler wake. */
	public synchronized void respReceived(int sqn) {
		// Every waiting thread wakes, whatever the sequence number. Waiters must recheck their own
		// condition and wait again if it is not met.
		notifyAll();
	}

}
