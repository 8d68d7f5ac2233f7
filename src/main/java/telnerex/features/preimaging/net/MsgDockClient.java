/*
 * Sends one dock request for a client and blocks the calling thread until the reply ends.
 * sendRequest registers a private message queue with the network thread, sends the client id under
 * that queue's id, then waits on this object. update, called with each reply message, collects
 * error texts into the shared list; on a type 8 message it sets done and wakes the waiter.
 */
package telnerex.features.preimaging.net;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageIterator;
import telnerex.net.MessageQueue;
import telnerex.net.ObserverEx;
import telnerex.net.UTFOuputStream;
import telnerex.sys.CommCellRuntimeContext;

import java.io.IOException;
import java.util.List;
import java.util.Observable;

/**
 * Docks a preimaged client to the CommCell: sends the request and waits for the reply; the
 * errors of the reply go into the list given.
 */
public class MsgDockClient implements ObserverEx {
	private final IContext context;
	private final int clientId;
	private final List errors;
	private boolean done;

	public MsgDockClient(IContext context, int clientId, List errors) {
		this.context = context;
		this.clientId = clientId;
		this.errors = errors;
	}

	public IContext getContext() {
		return context;
	}

	/** Sends the request and returns when the reply has come. */
	public void sendRequest() {
		// The queue is registered and observed before the message goes out, so a reply cannot
		// arrive with no one listening.
		MessageQueue queue = new MessageQueue(context);
		queue.addObserver(this);
		CommCellRuntimeContext.instance(context).getNetworkThread().addMessageQueue(queue);
		CXByteArrayOutputStream out = new CXByteArrayOutputStream();
		try {
			new UTFOuputStream(out).writeInt(clientId);
			new GUIMessage(context, PreimagingMessageConstants.MSG_DOCK_CLIENT, queue.getId(), out).send();
		} catch (IOException e) {
			Logger.instance().println(new Object[] { "Dock client: ", e });
			errors.add(e.getMessage());
			// A failed send returns at once without waiting, with its error already in the list.
			return;
		}
		synchronized (this) {
			// The loop guards against wakeups before done is set; done is only read and written
			// while holding this monitor.
			while (!done) {
				try {
					wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return;
				}
			}
		}
	}

	public void update(Observable o, Object arg) {
		GUIMessageIterator it = (GUIMessageIterator) arg;
		if (it.getType() == 9) {
			try {
				while (it.next()) {
					// Items other than error texts are skipped by their size so the iterator stays
					// aligned on the next item.
					if (it.getItemType() == PreimagingMessageConstants.DOCK_CLIENT_ERROR_ITEM)
						errors.add(it.getUTFString());
					else
						it.skip(it.getItemSize());
				}
			} catch (IOException e) {
				errors.add(e.getMessage());
			}
		} else if (it.getType() == 8) {
			synchronized (this) {
				done = true;
				notifyAll();
			}
		}
	}
}
