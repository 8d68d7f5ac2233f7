package telnerex.cte.component;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JOptionPane;

/**
 * Collects the items of one type from the CommServe's reply to a list request, then tells its
 * listener (or a waiting thread) that the list is complete. An error item in the reply ends the
 * list with the error.
 */
public class ListCollector implements Observer {
	/** The items are text. */
	public static final int STRING_ITEMS = 1;
	/** The items are id and name. */
	public static final int ID_NAME_ITEMS = 2;
	/** The items are two ids and a name. */
	public static final int ID_ID_NAME_ITEMS = 3;

	private final IContext context;
	private final int itemType;
	private final int itemFormat;
	private ListCollectorListener listener;
	private final ArrayList<Object> listNames = new ArrayList<Object>();
	private boolean displayMsgOnError;
	private boolean errorReceived;
	private String errorText;
	private boolean done;

	/**
	 * Without a listener, the end of the list is only seen through waitForReturn or by polling
	 * isErrorReceived and getListNames.
	 */
	public ListCollector(IContext context, int itemType, int itemFormat) {
		this(context, itemType, itemFormat, null);
	}

	public ListCollector(IContext context, int itemType, int itemFormat, ListCollectorListener listener) {
		this.context = context;
		this.itemType = itemType;
		this.itemFormat = itemFormat;
		this.listener = listener;
	}

	public void update(Observable o, Object arg) {
		if (!(arg instanceof GUIMessageIterator)) {
			return;
		}
		GUIMessageIterator reply = (GUIMessageIterator) arg;
		try {
			// Items of other types in the reply are skipped. When several error items arrive, the
			// last one's text is kept.
			while (reply.next()) {
				if (reply.getItemType() == itemType) {
					listNames.add(readItem(reply));
				} else if (reply.getItemType() == GUIMessageConstants.ERROR_ITEM) {
					errorReceived = true;
					errorText = reply.getUTFString();
				}
			}
		} catch (IOException e) {
			Logger.instance().println(e);
			// A read failure counts as an error so the list still ends and waiting threads are
			// released.
			errorReceived = true;
			errorText = e.getMessage();
		}
		// the list is complete at the end of the reply, or with a final (error) reply
		if (reply.getType() == 8 || reply.getSubType() == GUIMessageConstants.RESPONSE_RETURN || errorReceived)
			finish();
	}

	private Object readItem(GUIMessageIterator reply) throws IOException {
		switch (itemFormat) {
		case ID_ID_NAME_ITEMS:
			// The item read is copied into a telnerex.net.IdIdNameItem, so the list holds that
			// type.
			telnerex.cte.net.IdIdNameItem i = reply.getIdIdNameItem();
			return new telnerex.net.IdIdNameItem(i.getFirstId(), i.getSecondId(), i.getName());
		case ID_NAME_ITEMS:
			return reply.getIdNameItem();
		default:
			return reply.getUTFString();
		}
	}

	/**
	 * Waiting threads are released first, outside the dialog and the listener, so a blocking error
	 * dialog doesn't hold them. The listener runs without the collector's lock.
	 */
	private void finish() {
		synchronized (this) {
			done = true;
			notifyAll();
		}
		if (errorReceived && displayMsgOnError) {
			JOptionPane.showMessageDialog(null, errorText, "", JOptionPane.ERROR_MESSAGE);
		}
		if (listener != null) {
			listener.receivedEndOfList(this);
		}
	}

	/** Blocks until the whole list (or an error) has arrived. */
	public synchronized void waitForReturn() {
		while (!done) {
			try {
				wait();
			} catch (InterruptedException e) {
				// The thread's interrupt flag is set again, and the list may be incomplete when
				// this returns early.
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	public IContext getContext() {
		return context;
	}

	/**
	 * This is the collector's own list, not a copy, and it grows as replies arrive.
	 */
	public ArrayList getListNames() {
		return listNames;
	}

	public void setListCollectorListener(ListCollectorListener listener) {
		this.listener = listener;
	}

	/** Whether the collector shows a received error itself. */
	public void setDisplayMsgOnError(boolean display) {
		displayMsgOnError = display;
	}

	public boolean getDisplayMsgOnError() {
		return displayMsgOnError;
	}

	public boolean isErrorReceived() {
		return errorReceived;
	}

	public String getErrorText() {
		return errorText;
	}
}
