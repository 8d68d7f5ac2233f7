/*
 * Writes the web server settings from ServerConfigurationData into one request and sends it on a
 * new message queue whose replies arrive in update. sendRequest then blocks its caller until
 * update sees a reply of type 8. Replies of type 9 are scanned for error items, and their texts,
 * like any read or write failure, are added to the caller's messages list.
 */
package telnerex.features.iisconfig;

import telnerex.controlpanel.MailServerSettingsDialog;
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
 * Saves the web server settings of the CommServe (documentation, reports, alternate web and
 * single sign-on URLs) with the items the CommServe's parameters carry them in, and waits for
 * the reply; its error texts go into the list given.
 */
public class MsgSendConfigInfo implements ObserverEx {
	/** Request: set the web server settings (the items below follow). */
	public static final int MSG_SET_WEB_SERVER_SETTINGS = 15174;
	/** Reply item: an error text. */
	public static final int ERROR_TEXT_ITEM = 2051;

	private final IContext context;
	private final MailServerSettingsDialog.ServerConfigurationData data;
	private final List<String> messages;
	/**
	 * Guarded by this object's monitor; set by update and waited on by sendRequest.
	 */
	private boolean done;

	public MsgSendConfigInfo(IContext context, MailServerSettingsDialog.ServerConfigurationData data, List<String> messages) {
		this.context = context;
		this.data = data;
		this.messages = messages;
	}

	public IContext getContext() {
		return context;
	}

	/**
	 * Null values are written as empty strings, so every text item is always present in the
	 * request.
	 */
	private static String text(String s) {
		return s == null ? "" : s;
	}

	public void sendRequest() {
		// The queue is registered with the network thread before the message goes out, so no reply
		// can arrive before this observer is listening.
		MessageQueue queue = new MessageQueue(context);
		queue.addObserver(this);
		CommCellRuntimeContext.instance(context).getNetworkThread().addMessageQueue(queue);
		CXByteArrayOutputStream bytes = new CXByteArrayOutputStream();
		UTFOuputStream out = new UTFOuputStream(bytes);
		try {
			// Each setting is written as an id item followed by its text items; the two boolean
			// settings become 1 or 0, while the two report and documentation flags are written as
			// they are stored.
			out.writeIDItem(15179, data.useRemoteIISForBooksOnline);
			out.writeNameItem(15175, text(data.alternateDocumentationURL));
			out.writeIDItem(9392, data.useAlternateIISSettingIngeneral ? 1 : 0);
			out.writeNameItem(9393, text(data.alternateIISWebURL));
			out.writeIDItem(9737, data.useCvAccountsSSOURL ? 1 : 0);
			out.writeNameItem(9738, text(data.cvAccountsSSOURL));
			out.writeIDItem(15185, data.useRemoteIISForReports);
			out.writeNameItem(15181, text(data.iisServerNameForReports));
			out.writeNameItem(15182, text(data.iisServerPathForReports));
			out.writeNameItem(15183, text(data.userNameForReports));
			// The report password goes through writePasswordItem, not writeNameItem like the other
			// texts.
			out.writePasswordItem(15184, text(data.passwordForReports));
			out.writeNameItem(16067, text(data.reportsURL));
			// The end item and item count close the buffer; they must come last, just before the
			// send.
			out.writeEndItem();
			out.writeItemCount();
			new GUIMessage(context, MSG_SET_WEB_SERVER_SETTINGS, queue.getId(), bytes).send();
		} catch (IOException e) {
			Logger.instance().println(new Object[] { "Web server settings: ", e });
			messages.add(e.getMessage());
			return;
		}
		synchronized (this) {
			// There is no timeout: the method returns only after a type 8 reply sets done, or when
			// the thread is interrupted.
			while (!done) {
				try {
					wait();
				} catch (InterruptedException e) {
					// The interrupt flag is restored so the caller can still see it.
					Thread.currentThread().interrupt();
					return;
				}
			}
		}
	}

	public void update(Observable o, Object arg) {
		// The cast assumes every update carries a GUIMessageIterator.
		GUIMessageIterator it = (GUIMessageIterator) arg;
		if (it.getType() == 9) {
			try {
				while (it.next()) {
					if (it.getItemType() == ERROR_TEXT_ITEM) {
						// An error item holds an int and then a text; the text is kept only when
						// the int is 0 and the text is non-empty, so (0, "") and (1, "x") add
						// nothing.
						int ok = it.readInt();
						String text = it.getUTFString();
						if (ok == 0 && text != null && text.length() > 0)
							messages.add(text);
					} else {
						it.skip(it.getItemSize());
					}
				}
			} catch (IOException e) {
				// A read failure is recorded, but done is not set; the wait still ends only with a
				// type 8 reply.
				messages.add(e.getMessage());
			}
		} else if (it.getType() == 8) {
			synchronized (this) {
				done = true;
				notifyAll();
			}
		}
	}
}
