/*
 * Builds an event-viewer filter from severity check boxes, an optional job id and an event count,
 * starting from the filter currently set on the EventFrame's table model. The constructor parses
 * that filter's clause with regular expressions to preset the boxes and the job id, and takes the
 * filter's id as the count. getFilter writes the clause back in the same form. OK sets it on the
 * EventFrame as an IdNameItem whose id is the count and whose name is the clause.
 */
package telnerex.dialog;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.dock.IContext;
import telnerex.internalFrame.EventFrame;
import telnerex.net.IdNameItem;
import telnerex.table.EventTableModel;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Search Events: picks the severities, an optional job and the number of events, those of the
 * filter in force at first, then filters the event viewer on them.
 */
public class SelectEventDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	/**
	 * The severity value written for box i of severityBoxes; the two arrays are matched by index.
	 */
	private static final int[] SEVERITIES = { 0, 3, 6, 9 };

	private final JCheckBox[] severityBoxes = { new JCheckBox(StringBank.INFORMATION.getI18n()),
			new JCheckBox(StringBank.MINOR_1.getI18n()), new JCheckBox(StringBank.MAJOR_1.getI18n()),
			new JCheckBox(StringBank.CRITICAL_1.getI18n()) };
	/**
	 * 0 is allowed here, and an empty field means no job condition.
	 */
	private final JNumericTextField jobIdField = new JNumericTextField("", new NumericDocument(0L, Long.MAX_VALUE));
	/**
	 * Starts at 200 and accepts 1 to 100000; the filter's own count replaces it when positive.
	 */
	private final JNumericTextField countField = new JNumericTextField("200", new NumericDocument(1L, 100000L));
	/** The clause of the filter in force, whose severities and job the search opens on. */
	private final String filterInForce;

	public SelectEventDialog(IContext context) {
		super(context, Utilities.getActiveWindow(), DialogStringBank.Search_Events.getI18n(), true);
		JPanel severityPanel = new JPanel();
		severityPanel.setBorder(BorderFactory.createTitledBorder(DialogStringBank.Severity7.getI18n()));
		IdNameItem inForce = ((EventTableModel) EventFrame.instance(context).getTable().getModel()).getFilter();
		// With no filter set the clause is empty, so no box is checked and the job field stays
		// empty.
		filterInForce = inForce == null ? "" : inForce.getName();
		for (int i = 0; i < severityBoxes.length; i++) {
			// The \b keeps prefixes from matching: "severity = 3" checks the box for 3, but
			// "severity=30" does not.
			severityBoxes[i].setSelected(Pattern.compile("severity\\s*=\\s*" + SEVERITIES[i] + "\\b").matcher(filterInForce).find());
			GridbagHelper.addCheckBox(severityPanel, severityBoxes[i]);
		}
		// Only the first jobId=<digits> found is used.
		Matcher job = Pattern.compile("jobId\\s*=\\s*(\\d+)").matcher(filterInForce);
		if (job.find()) {
			jobIdField.setText(job.group(1));
		}
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addPanel(panel, severityPanel);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Job_ID.getI18n()), jobIdField);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Number_of_events.getI18n()), countField);
		if (inForce != null && inForce.getId() > 0) {
			countField.setText(String.valueOf(inForce.getId()));
		}
		getCenterPanel().add(panel, BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(getOwner());
	}

	@Override
	public boolean validateUserInput() {
		for (JCheckBox box : severityBoxes) {
			if (box.isSelected()) {
				// With a severity checked, a non-empty count passes, while an empty count shows an
				// error and returns false through showError. If no box is checked, the loop falls
				// through to the error below.
				return countField.getText().trim().length() > 0 || showError(DialogStringBank.Number_of_events.getI18n());
			}
		}
		return showError(DialogStringBank.Select_at_least_one_severity.getI18n());
	}

	private boolean showError(String message) {
		Utilities.showErrorMessage(this, message);
		return false;
	}

	/** @return The filter clause of the search: the severities, then the job when one is given. */
	String getFilter() {
		StringBuilder severity = new StringBuilder();
		for (int i = 0; i < severityBoxes.length; i++) {
			if (severityBoxes[i].isSelected()) {
				// Values are joined with OR. For example, boxes 0 and 2 checked with job 42 give "
				// (severity=0 OR severity=6) AND jobId=42 ".
				severity.append(severity.length() == 0 ? "" : " OR ").append("severity=").append(SEVERITIES[i]);
			}
		}
		String filter = " (" + severity + ") ";
		String job = jobIdField.getText().trim();
		if (job.length() > 0) {
			// The job text is parsed and printed again, so leading zeros are dropped, e.g. "007"
			// becomes "7".
			filter += "AND jobId=" + Long.parseLong(job) + " ";
		}
		return filter;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		super.okButtonActionPerformed(e);
		// The filter is set only if the base handler left the dialog marked as OK clicked, so
		// rejected input changes nothing.
		if (!isOkButtonClicked()) {
			return;
		}
		EventFrame.instance(getContext()).setFilter(new IdNameItem(countField.getIntValue(), getFilter()));
	}
}
