package telnerex.components;

import java.util.Observable;

import javax.swing.SwingUtilities;

import telnerex.cte.component.dock.IContext;
import telnerex.net.ResponseReturnHandler;

/**
 * Receives the response of a request nobody waits for, and shows its error text (under the
 * given title) when the request failed.
 */
public class ResponseReceiver extends ResponseReturnHandler {

	private final String title;

	public ResponseReceiver(IContext context) {
		this(context, null);
	}

	/** @param title The title of the error message (or the message's lead when it has none). */
	public ResponseReceiver(IContext context, String title) {
		super(context);
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public void update(Observable obs, Object arg) {
		// Runs super first so isErrorReceived and getResponseText reflect this response.
		super.update(obs, arg);
		if (isErrorReceived()) {
			final String text = getResponseText();
			// The message is shown on the event thread, whichever thread delivers the response.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					// Blank error text falls back to the title; with no title either, the message
					// is empty.
					String msg = text == null || text.trim().isEmpty() ? (title == null ? "" : title) : text;
					if (title == null) {
						Utilities.showErrorMessage(msg);
					} else {
						Utilities.showErrorMessage(msg, title);
					}
				}
			});
		}
	}
}
