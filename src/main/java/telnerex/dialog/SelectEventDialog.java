package telnerex.dialog;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.dock.IContext;
import telnerex.features.FeatureFactory;
import telnerex.internalFrame.EventFrame;
import telnerex.net.IdNameItem;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Search Events: picks the severities, an optional job and the number of events, then shows
 * the event viewer filtered on them.
 */
public class SelectEventDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private static final int[] SEVERITIES = { 0, 3, 6, 9 };

	private final JCheckBox[] severityBoxes = { new JCheckBox(StringBank.INFORMATION.getI18n()),
			new JCheckBox(StringBank.MINOR_1.getI18n()), new JCheckBox(StringBank.MAJOR_1.getI18n()),
			new JCheckBox(StringBank.CRITICAL_1.getI18n()) };
	private final JNumericTextField jobIdField = new JNumericTextField("", new NumericDocument(0L, Long.MAX_VALUE));
	private final JNumericTextField countField = new JNumericTextField("200", new NumericDocument(1L, 100000L));

	public SelectEventDialog(IContext context) {
		super(context, Utilities.getActiveWindow(), DialogStringBank.Search_Events.getI18n(), true);
		JPanel severityPanel = new JPanel();
		severityPanel.setBorder(BorderFactory.createTitledBorder(DialogStringBank.Severity7.getI18n()));
		for (JCheckBox box : severityBoxes) {
			box.setSelected(true);
			GridbagHelper.addCheckBox(severityPanel, box);
		}
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addPanel(panel, severityPanel);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Job_ID.getI18n()), jobIdField);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Number_of_events.getI18n()), countField);
		IdNameItem defaults = UserPreferences.instance().getDefaultEventFilter();
		if (defaults != null && defaults.getId() > 0) {
			countField.setText(String.valueOf(defaults.getId()));
		}
		getCenterPanel().add(panel, BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(getOwner());
	}

	@Override
	public boolean validateUserInput() {
		for (JCheckBox box : severityBoxes) {
			if (box.isSelected()) {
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
				severity.append(severity.length() == 0 ? "" : " OR ").append("severity=").append(SEVERITIES[i]);
			}
		}
		String filter = " (" + severity + ") ";
		String job = jobIdField.getText().trim();
		if (job.length() > 0) {
			filter += "AND jobId=" + Long.parseLong(job) + " ";
		}
		return filter;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		super.okButtonActionPerformed(e);
		if (!isOkButtonClicked()) {
			return;
		}
		EventFrame frame = EventFrame.instance(getContext());
		frame.setFilter(new IdNameItem(countField.getIntValue(), getFilter()));
		FeatureFactory.getFactory().showFeature(frame.createFeature(), true);
	}
}
