package telnerex.net;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.sys.CommCellRuntimeContext;

import java.util.List;
import java.util.Observable;

/**
 * A request sent as begin, data and end messages (46, 47, 48) whose sub type is the message id;
 * sendRequest waits until the reply has been handled (notifyResponseReceieved). Subclasses write
 * the request items and read the reply.
 */
public abstract class AbstractMsgSendData implements ObserverEx {

	private final IContext context;

	/** Error texts of the reply, shown by the caller. */
	protected List errors;

	/**
	 * 0 until setMessageId; sent as the sub type of all three messages.
	 */
	private int messageId;

	/**
	 * Empty by default so the log line shows no null unless one is set.
	 */
	private String messageName = "";

	private boolean responseReceived;

	protected AbstractMsgSendData(IContext context, List errors) {
		this.context = context;
		this.errors = errors;
	}

	public IContext getContext() {
		return context;
	}

	protected void setMessageId(int messageId) {
		this.messageId = messageId;
	}

	public int getMessageId() {
		return messageId;
	}

	protected void setMessageName(String messageName) {
		this.messageName = messageName;
	}

	public String getMessageName() {
		return messageName;
	}

	/** The data message: item count, items and end item. */
	protected abstract byte[] getRequestData();

	/** Reads one reply message; must end with notifyResponseReceieved. */
	protected abstract void onResponseReturn(GUIMessageIterator msg);

	/** Sends the request and waits for its reply. Returns false when the wait was interrupted. */
	public synchronized boolean sendRequest() {
		// Reset before sending so a flag left from an earlier call does not end this wait at once.
		responseReceived = false;
		// The queue is observed and registered before anything is sent, so a reply cannot arrive
		// with nowhere to go.
		MessageQueue queue = new MessageQueue(getContext());
		queue.addObserver(this);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
		int qid = queue.getId();
		Logger.instance().println("Sending " + messageName + " (" + messageId + ")");
		// All three messages carry the same messageId and queue id qid, which is how replies reach
		// this queue.
		new GUIMessage(getContext(), 46, messageId, qid, new byte[0]).sendSub();
		new GUIMessage(getContext(), 47, messageId, qid, getRequestData()).sendSub();
		new GUIMessage(getContext(), 48, messageId, qid, new byte[0]).sendSub();
		try {
			// Loop guards against wakeups without a reply. wait() releases the monitor, which the
			// synchronized update needs to run.
			while (!responseReceived)
				wait();
		} catch (InterruptedException e) {
			Logger.instance().println((Object) e);
			// The queue is not removed here.
			return false;
		}
		return true;
	}

	public synchronized void update(Observable o, Object arg) {
		GUIMessageIterator msg = (GUIMessageIterator) arg;
		// Type 9 goes to the subclass. Type 8 ends the wait only if the subclass has not already
		// done so.
		if (msg.getType() == 9)
			onResponseReturn(msg);
		else if (msg.getType() == 8 && !responseReceived)
			notifyResponseReceieved();
	}

	/**
	 * Synchronized because notifyAll requires the monitor; wakes the waiting sendRequest.
	 */
	protected synchronized void notifyResponseReceieved() {
		responseReceived = true;
		notifyAll();
	}
}
