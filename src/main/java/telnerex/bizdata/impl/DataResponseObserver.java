package telnerex.bizdata.impl;

import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.ObserverEx;

import java.util.Observable;

/**
 * Observer of a data request of the client cache: subclasses read the items of the data
 * messages (type 9, readItem); the end message (type 8), or a RESPONSE_RETURN (an error reply),
 * wakes the thread waiting in waitForReply(). When
 * needSummary is set, the message queue first hands over the XML summary items, kept decoded in
 * getSummary().
 */
public abstract class DataResponseObserver implements ObserverEx {
	private final IContext context;
	private final boolean needSummary;
	private boolean done = false;
	private StringBuilder summaryXml;
	private Object summary;

	protected DataResponseObserver(IContext context, boolean needSummary) {
		this.context = context;
		this.needSummary = needSummary;
	}

	public IContext getContext() {
		return context;
	}

	public boolean isNeedSummary() {
		return needSummary;
	}

	public Object getSummary() {
		return summary;
	}

	/**
	 * A summary can arrive as several items. They are appended until the end item, then decoded
	 * once. An end item with nothing before it leaves the last summary in place.
	 */
	public void updateForXMLSummary(GUIMessageIterator it) {
		try {
			while (it.next()) {
				int type = it.getItemType();
				if (type == GUIMessageConstants.XML_SUMMARY_ITEM) {
					if (summaryXml == null)
						summaryXml = new StringBuilder();
					summaryXml.append(it.getUTFString());
				} else if (type == GUIMessageConstants.XML_SUMMARY_END_ITEM) {
					if (summaryXml != null)
						summary = XMLDecoder.decode(summaryXml.toString());
					// This is reset so that a later summary does not continue the text of this
					// one.
					summaryXml = null;
				} else {
					// Unknown items are skipped by size so the iterator stays on item boundaries.
					it.skip(it.getItemSize());
				}
			}
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "XML summary: ", e });
		}
	}

	/** Reads one item of the reply; the iterator stands on it. */
	protected abstract void readItem(GUIMessageIterator it, int itemType) throws Exception;

	public void update(Observable observable, Object arg) {
		GUIMessageIterator it = (GUIMessageIterator) arg;
		// A readItem failure stops reading the rest of this message. It is only logged, and
		// completion still follows for a RESPONSE_RETURN.
		if (it.getType() == 9) {
			try {
				while (it.next())
					readItem(it, it.getItemType());
			} catch (Exception e) {
				Logger.instance().println(new Object[] { getClass().getName(), ": ", e });
			}
			// a RESPONSE_RETURN is the last message of its reply: the network thread drops the queue
			if (it.getSubType() != GUIMessageConstants.RESPONSE_RETURN)
				return;
		} else if (it.getType() != 8) {
			return;
		}
		// done is set under the monitor so a waiter cannot check it between the set and the notify
		// and then miss the wake-up.
		synchronized (this) {
			done = true;
			notifyAll();
		}
	}

	/** Blocks until the whole reply has been read. */
	public synchronized void waitForReply() {
		// The loop guards against spurious wake-ups. When interrupted, the method returns with the
		// flag restored, possibly before the reply is complete.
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
