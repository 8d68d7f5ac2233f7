/*
 * Shows a message and an indeterminate bar while a request runs, and acts as the Observer that
 * receives the request's reply messages. Data messages are parsed by sub-type. A percent-done
 * reply makes the bar determinate and updates the label. A job-id or error reply ends the dialog
 * with an information or error box. Every Swing change is posted to the event dispatch thread,
 * because update runs on whatever thread delivers the replies. The client id and restore field are
 * only stored for callers to read back.
 */
package telnerex.dialog;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.wizard.RestoreAdditionalField;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Shows the progress of a request sent to the CommServe (such as a restore or a search) and
 * reports its outcome: the job started, or the error returned.
 */
public class ProgressDialog extends JDialog implements Observer {
	private static final long serialVersionUID = 1L;

	private final IContext context;
	private final int clientId;
	private final JProgressBar progressBar = new JProgressBar(0, 100);
	private final JLabel percentageLabel = new JLabel(" ");
	private RestoreAdditionalField restoreAdditionalField;

	/**
	 * @param clientId The client the request works on.
	 */
	public ProgressDialog(IContext context, String title, String message, boolean modal, int clientId) {
		// Built without an owner; when modal it blocks the whole application, otherwise it blocks
		// nothing.
		super((java.awt.Window) null, title, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
		this.context = context;
		this.clientId = clientId;
		JPanel panel = new JPanel(new BorderLayout(5, 5));
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		panel.add(new JLabel(message), BorderLayout.NORTH);
		// Stays indeterminate until the first percent-done item arrives.
		progressBar.setIndeterminate(true);
		panel.add(progressBar, BorderLayout.CENTER);
		panel.add(percentageLabel, BorderLayout.EAST);
		JButton close = new JButton(StringBank.CLOSE.getI18n());
		// Close disposes the dialog and sends nothing to the server.
		close.addActionListener(e -> dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
		buttons.add(close);
		panel.add(buttons, BorderLayout.SOUTH);
		setContentPane(panel);
		pack();
		setLocationRelativeTo(null);
	}

	public IContext getContext() {
		return context;
	}

	public int getClientId() {
		return clientId;
	}

	public JProgressBar getProgressBar() {
		return progressBar;
	}

	public JLabel getPercentageLabel() {
		return percentageLabel;
	}

	public RestoreAdditionalField getRestoreAdditionalField() {
		return restoreAdditionalField;
	}

	public void setRestoreAdditionalField(RestoreAdditionalField field) {
		restoreAdditionalField = field;
	}

	/** Reads a reply of the request: its progress, the job it started, or its error. */
	public void update(Observable o, Object arg) {
		// the replies come in data messages (type 9); the end of the reply (type 8) carries none
		if (!(arg instanceof GUIMessageIterator) || ((GUIMessageIterator) arg).getType() != 9) {
			return;
		}
		GUIMessageIterator reply = (GUIMessageIterator) arg;
		try {
			// Any other sub-type falls through all three branches and is ignored. Several percent
			// items in one message each post an update, and the last one posted is what stays on
			// screen.
			if (reply.getSubType() == GUIMessageConstants.PERCENT_DONE_RETURN) {
				while (reply.next()) {
					if (reply.getItemType() == GUIMessageConstants.PERCENT_DONE_ITEM) {
						// Copied into a final local so that the posted task sees this item's
						// value; e.g. 40 sets the bar to 40 of 100 and fills the label's
						// placeholder with 40.
						final int percent = reply.readInt();
						SwingUtilities.invokeLater(() -> {
							progressBar.setIndeterminate(false);
							progressBar.setValue(percent);
							percentageLabel.setText(MessageFormat.format(DialogStringBank.Percent_Done.getI18n(), percent));
						});
					}
				}
			} else if (reply.getSubType() == GUIMessageConstants.JOB_ID_RETURN) {
				// Stays 0 when the reply has no job id item, and the message then reports job 0.
				long jobId = 0;
				while (reply.next()) {
					if (reply.getItemType() == GUIMessageConstants.JOB_ID_ITEM) {
						jobId = reply.readLong(); // a long item, as the other readers of JOB_ID_ITEM read it
					}
				}
				finish(MessageFormat.format(DialogStringBank.Job_Submitted.getI18n(), jobId), JOptionPane.INFORMATION_MESSAGE);
			} else if (reply.getSubType() == GUIMessageConstants.ERROR_RETURN) {
				// When several error items arrive, the last one is shown; with none, an empty
				// message is shown.
				String error = "";
				while (reply.next()) {
					if (reply.getItemType() == GUIMessageConstants.ERROR_ITEM) {
						error = reply.getUTFString();
					}
				}
				finish(error, JOptionPane.ERROR_MESSAGE);
			}
		} catch (IOException e) {
			Logger.instance().println(e);
			finish(e.getMessage(), JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Dispose and the message box run in one task on the event thread, so the dialog is gone
	 * before the box appears; the box has no owner and reuses this dialog's title.
	 */
	private void finish(final String message, final int type) {
		SwingUtilities.invokeLater(() -> {
			dispose();
			JOptionPane.showMessageDialog(null, message, getTitle(), type);
		});
	}
}
