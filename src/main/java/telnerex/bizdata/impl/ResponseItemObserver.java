package telnerex.bizdata.impl;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;

import java.util.Observable;

/**
 * Observer of a request whose answer is one response item (2051): the flag goes to the item's id
 * (0 = failure) and the message to its name. Waiters block on getLock() (or on the observer,
 * see ida.common.Utils.waitFor) until isResponseReceived().
 */
public class ResponseItemObserver implements ObserverEx {
	private final IContext context;
	private final IdNameItem item;
	private boolean responseReceived = false;

	public ResponseItemObserver(IContext context, IdNameItem item) {
		this.context = context;
		this.item = item;
	}

	public IContext getContext() {
		return context;
	}

	public IdNameItem getItem() {
		return item;
	}

	/** The monitor notified when the reply has come. */
	public Object getLock() {
		// The lock is the observer itself, so waiting on getLock() and waiting on the observer use
		// the same monitor.
		return this;
	}

	public synchronized boolean isResponseReceived() {
		return responseReceived;
	}

	public void update(Observable observable, Object arg) {
		GUIMessageIterator it = (GUIMessageIterator) arg;
		int type = it.getType();
		// A data message marks the reply received once its items are read, and so does an end
		// message. If no 2051 item comes, the item keeps the id and name it had before.
		if (type == 9) {
			try {
				while (it.next()) {
					if (it.getItemType() == 2051) {
						// The id is read before the name because that is the field order inside
						// the item.
						item.setId(it.readInt());
						item.setName(it.getUTFString());
					} else {
						it.skip(it.getItemSize());
					}
				}
			} catch (Exception e) {
				Logger.instance().println(new Object[] { "ResponseItemObserver: ", e });
			}
		} else if (type != 8) {
			return;
		}
		// The flag is set under the same monitor isResponseReceived reads it with, so waiters see
		// it after notifyAll.
		synchronized (this) {
			responseReceived = true;
			notifyAll();
		}
	}
}
