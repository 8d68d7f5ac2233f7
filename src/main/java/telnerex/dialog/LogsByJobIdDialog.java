/*
 * Shows the log lines the CommServe holds for a job number entered by the user. The dialog is not
 * modal, and its OK button, labelled View Logs and also the default button, keeps it open. Each
 * click clears the text area and sends a new request with an observer. The observer gathers every
 * log buffer item of a reply into one text and appends it on the event thread.
 */
package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * View Logs by Job ID: shows the log lines the CommServe collects for a job (each reply item
 * LIVE_LOG_BUFFER_ITEM holds a buffer of lines).
 */
public class LogsByJobIdDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	/**
	 * The numeric document bounds the field to values from 1 up to Long.MAX_VALUE.
	 */
	private final JNumericTextField jobIdField = new JNumericTextField("", new NumericDocument(1L, Long.MAX_VALUE));
	private final JTextArea logArea = new JTextArea(20, 80);

	public LogsByJobIdDialog(IContext context) {
		super(context, Utilities.getActiveWindow(), DialogStringBank.View_Logs_by_Job_ID.getI18n(), false);
		removeHelpButton();
		okButton.setText(DialogStringBank.View_Logs.getI18n());
		cancelButton.setText(DialogStringBank.Close.getI18n());
		JPanel criteria = new JPanel();
		criteria.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addLabelTextField(criteria, new JLabel(DialogStringBank.Job_ID.getI18n()), jobIdField);
		logArea.setEditable(false);
		// A monospaced font at the area's current size keeps the columns of the log lines aligned.
		logArea.setFont(new Font(Font.MONOSPACED, Font.PLAIN, logArea.getFont().getSize()));
		getCenterPanel().add(criteria, BorderLayout.NORTH);
		getCenterPanel().add(new JScrollPane(logArea), BorderLayout.CENTER);
		// Pressing Enter in the job id field runs View Logs.
		getRootPane().setDefaultButton(okButton);
		pack();
		setLocationRelativeTo(getOwner());
	}

	/** View Logs keeps the dialog open and fills in the job's logs as they come. */
	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// A blank field is refused before parsing.
		if (jobIdField.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, DialogStringBank.Please_enter_a_job_ID.getI18n());
			return;
		}
		// Cleared before the request so a new job's lines don't follow the previous job's.
		logArea.setText("");
		long jobId = Long.parseLong(jobIdField.getText().trim());
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getLogsByJobId(jobId, 0, 0, new Observer() {
			public void update(Observable o, Object arg) {
				if (!(arg instanceof GUIMessageIterator)) {
					return;
				}
				GUIMessageIterator it = (GUIMessageIterator) arg;
				final StringBuilder text = new StringBuilder();
				try {
					while (it.next()) {
						if (it.getItemType() == GUIMessageConstants.LIVE_LOG_BUFFER_ITEM) {
							text.append(it.getUTFString());
							// Each buffer is made to end with a newline so the next buffer starts
							// on its own line; an empty buffer adds nothing.
							if (text.length() > 0 && text.charAt(text.length() - 1) != '\n') {
								text.append('\n');
							}
						}
					}
				} catch (IOException ex) {
					Logger.instance().println(new Object[] { "Job logs reply: ", ex });
				}
				// Replies with no log text don't touch the area.
				if (text.length() > 0) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							logArea.append(text.toString());
						}
					});
				}
			}
		});
	}
}
