package telnerex.wizard;

import telnerex.commcell.CommCellFactory;
import telnerex.cte.component.dock.IContext;

/**
 * Per-CommCell record of the request sequence numbers the server has answered; the network thread
 * reports each answered call here and waiting threads are woken.
 */
public class ResponseHandler {

	private final IContext context;
	private int lastAnsweredSqn = -1;
	private long lastResponseTime;

	private ResponseHandler(IContext context) {
		this.context = context;
	}

	public static ResponseHandler instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(ResponseHandler.class);
	}

	public synchronized void respReceived(int sqn) {
		lastAnsweredSqn = sqn;
		lastResponseTime = System.currentTimeMillis();
		notifyAll();
	}

}
