/*
 * Read-only modal dialog that shows one InteractionDetails: its job ID, submission time and
 * subject. It sits in a grid of label/field rows, and only the OK button stays visible. All fields
 * are non-editable.
 */
package telnerex.workflow.interactions;

import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.DateUtilities;
import telnerex.dialog.PropertyDialog2;
import telnerex.frame.BaseFrame;
import telnerex.msgs.Workflow.InteractionDetails;
import telnerex.workflow.WorkflowStringBank;

import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Shows one action of a workflow's history: the job, the subject and when it was submitted.
 */
public class InteractionDialog extends PropertyDialog2 {

	public InteractionDialog(InteractionDetails details, IContext context) {
		super(context, BaseFrame.getInstance(), WorkflowStringBank.Interaction.getI18n(), true);
		JTextField jobField = new JTextField(String.valueOf(details.getJobId()), 20);
		jobField.setEditable(false);
		// A created time of 0 gives an empty field; any other value is formatted with the user's
		// date-and-time format and the time zone from DateUtilities.
		JTextField createdField = new JTextField(details.getCreated() == 0 ? ""
				: DateUtilities.getFormattedDate(details.getCreated(), DateUtilities.instance().getUserSpecificDateAndTimeFormat(),
						DateUtilities.getTimeZone()), 20);
		createdField.setEditable(false);
		// Four rows by thirty columns, wrapping at word boundaries, so a long subject stays
		// readable inside the scroll pane.
		JTextArea subjectArea = new JTextArea(details.getSubject(), 4, 30);
		subjectArea.setEditable(false);
		subjectArea.setLineWrap(true);
		subjectArea.setWrapStyleWord(true);
		JPanel panel = new JPanel(new GridBagLayout());
		LayoutUtils.addRow(panel, new JLabel(WorkflowStringBank.JobId.getI18n()), jobField);
		LayoutUtils.addRow(panel, new JLabel(WorkflowStringBank.Submitted.getI18n()), createdField);
		LayoutUtils.addRow(panel, new JLabel(WorkflowStringBank.Subject.getI18n()), new JScrollPane(subjectArea), true, true);
		getCenterPanel().add(panel);
		cancelButton.setVisible(false);
		helpButton.setVisible(false);
		// The dialog is packed to its content, then centred over the main frame.
		pack();
		setLocationRelativeTo(BaseFrame.getInstance());
	}
}
