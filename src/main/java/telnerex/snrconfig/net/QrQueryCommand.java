package telnerex.snrconfig.net;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.MessageQueue;
import telnerex.net.ObserverEx;
import telnerex.net.UTFOuputStream;
import telnerex.sys.CommCellRuntimeContext;

import java.io.IOException;
import java.util.List;
import java.util.Observable;

/**
 * Base of the Quick Recovery queries: sends one message and blocks until its return message ends
 * (type 8). Items of the returned data (type 9) go to readItem; a response item with id 0 is a
 * failure whose text is added to the error list.
 */
public abstract class QrQueryCommand implements ObserverEx, GUIMessageConstants {

	private final IContext context;
	protected final List errors;
	/**
	 * Starts true: an answer without a failure response counts as success.
	 */
	private boolean result = true;
	private boolean done;

	protected QrQueryCommand(IContext context, List errors) {
		this.context = context;
		this.errors = errors;
	}

	/** The message type of the request. */
	protected abstract int getRequestType();

	/** The sub type of the messages that answer it. */
	protected abstract int getReturnType();

	/** The request data after the CommCell id. */
	protected abstract void writeRequest(UTFOuputStream out) throws IOException;

	/** One item of the answer. */
	protected abstract void readItem(GUIMessageIterator iter, int itemType) throws IOException;

	public synchronized boolean sendRequest() {
		MessageQueue queue = new MessageQueue(getContext());
		// The queue is registered before the message is sent, so an early answer still reaches
		// update.
		queue.addObserver(this);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
		CXByteArrayOutputStream bytes = new CXByteArrayOutputStream();
		UTFOuputStream out = new UTFOuputStream(bytes);
		try {
			// Every query starts with the CommCell id. writeRequest adds its own count and items
			// after it.
			out.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
			writeRequest(out);
			Logger.instance().println("Sending message " + getRequestType());
			new GUIMessage(getContext(), getRequestType(), queue.getId(), bytes).send();
		} catch (IOException e) {
			Logger.instance().println(e);
			errors.add(e.getMessage());
			return false;
		}
		// wait releases the monitor, so update, synchronized on the same object, can run. The loop
		// also covers wakeups that come before done is set.
		while (!done) {
			try {
				wait();
			} catch (InterruptedException e) {
				// Returns false with nothing added to errors.
				Logger.instance().println("Error: Blocking call interrupted.");
				return false;
			}
		}
		return result;
	}

	@Override
	public synchronized void update(Observable observable, Object arg) {
		GUIMessageIterator iter = (GUIMessageIterator) arg;
		// A type 7 message of the answer is ignored and does not end the wait.
		if (iter.getSubType() == getReturnType() && iter.getType() == 7)
			return;
		// A type 9 message carries data: its items are read and the wait goes on.
		if (iter.getSubType() == getReturnType() && iter.getType() == 9) {
			read(iter);
			return;
		}
		if (iter.getSubType() != getReturnType()) {
			// A response message (1024) carries the failure; anything else is unexpected.
			if (iter.getSubType() == 1024)
				read(iter);
			else {
				Logger.instance().println("Error: Unexpected message received: ", iter);
				result = false;
			}
		}
		// Any other message ends the wait, including the answer's closing type, a response or an
		// unexpected message.
		done = true;
		notifyAll();
	}

	private void read(GUIMessageIterator iter) {
		try {
			while (iter.next()) {
				int itemType = iter.getItemType();
				// 2051 is the response item; only response id 0 marks a failure, and its text
				// becomes the error.
				if (itemType == 2051) {
					if (iter.getResponseID() == 0) {
						result = false;
						errors.add(iter.getString());
					}
				} else if (itemType != 2052) {
					readItem(iter, itemType);
				}
			}
		} catch (IOException e) {
			Logger.instance().println(e);
			errors.add(e.getMessage());
			result = false;
		}
	}

	@Override
	public IContext getContext() {
		return context;
	}
}
