/*
 * Edits three CommServe settings for replication in a modal property dialog: stream count, retry
 * minutes and the failure alert. They are read once while the dialog is built and written back
 * only when OK passes its checks, each as a string under its setting name through Utilities.
 * Missing or unparsable numbers fall back to the spinner defaults. OK first commits any half-typed
 * spinner text, then saves the three values in order and goes on to the superclass only if no save
 * returned an error.
 */
package telnerex.components;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.text.ParseException;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog2;

/**
 * The CommCell's replication settings (Control Panel "Replication"): streams, retry interval and
 * failure alert, kept as CommServe settings.
 */
public class WorkstationSettingsDialog extends PropertyDialog2 {

	private static final long serialVersionUID = 1L;

	/**
	 * Setting names as stored on the CommServe; package-visible, so other classes of this package
	 * can use the same keys.
	 */
	static final String STREAMS = "ReplicationStreams", RETRY_MINUTES = "ReplicationRetryMinutes",
			ALERT_ON_FAILURE = "bReplicationAlertOnFailure";

	private final IContext context;

	/**
	 * 1 to 100 streams in steps of 1, default 4, the same value load falls back to.
	 */
	private final JSpinner streams = new JSpinner(new SpinnerNumberModel(4, 1, 100, 1));

	/**
	 * 1 to 1440 minutes, default 30, the same value load falls back to.
	 */
	private final JSpinner retryMinutes = new JSpinner(new SpinnerNumberModel(30, 1, 1440, 1));

	private final JCheckBox alertOnFailure = new JCheckBox(ComponentsStringBank.Replication_Alert_On_Failure.getI18n());

	public WorkstationSettingsDialog(IContext context) {
		super(context, Utilities.getActiveWindow(), ComponentsStringBank.Replication_Settings.getI18n(), true);
		this.context = context;
		JPanel p = getCenterPanel();
		p.setLayout(new java.awt.GridBagLayout());
		LayoutUtils.addRow(p, new JSLabel(ComponentsStringBank.Replication_Streams.getI18n()), streams);
		LayoutUtils.addRow(p, new JSLabel(ComponentsStringBank.Replication_Retry_Minutes.getI18n()), retryMinutes);
		LayoutUtils.addRow(p, alertOnFailure);
		LayoutUtils.fillRemaining(p);
		load();
		pack();
		setLocationRelativeTo(getOwner());
	}

	private void load() {
		streams.setValue(intSetting(STREAMS, 4));
		retryMinutes.setValue(intSetting(RETRY_MINUTES, 30));
		String alert = Utilities.getCommServeSetting(context, ALERT_ON_FAILURE);
		// The alert is on unless the trimmed value is exactly "0"; a missing setting or any other
		// text, such as "1", selects the box.
		alertOnFailure.setSelected(alert == null || !alert.trim().equals("0"));
	}

	private int intSetting(String name, int dflt) {
		String v = Utilities.getCommServeSetting(context, name);
		try {
			// Example: " 12 " trims and parses to 12; "abc" throws and yields dflt; null yields
			// dflt without parsing.
			return v == null ? dflt : Integer.parseInt(v.trim());
		} catch (NumberFormatException e) {
			return dflt;
		}
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// a number still being typed in a field counts: its text is committed, or the field refused
		for (JSpinner spinner : new JSpinner[] { streams, retryMinutes })
			try {
				// The spinner's formatter refuses text that is not a number or lies outside the
				// model's bounds, throwing ParseException.
				spinner.commitEdit();
			} catch (ParseException refused) {
				SpinnerNumberModel model = (SpinnerNumberModel) spinner.getModel();
				// The message carries the model's bounds, for the streams spinner 1 and 100; focus
				// goes back to the field and the dialog stays open.
				Utilities.showErrorMessage(this, MessageFormat.format(ComponentsStringBank.Number_Out_Of_Range.getI18n(), String.valueOf(model.getMinimum()),
						String.valueOf(model.getMaximum())));
				((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().requestFocusInWindow();
				return;
			}
		String[][] values = { { STREAMS, String.valueOf(streams.getValue()) },
				{ RETRY_MINUTES, String.valueOf(retryMinutes.getValue()) },
				{ ALERT_ON_FAILURE, alertOnFailure.isSelected() ? "1" : "0" } };
		for (String[] v : values) {
			// A non-null result is an error text; settings saved before a failing one stay saved,
			// and the dialog stays open.
			String error = Utilities.setCommServeSetting(context, v[0], v[1]);
			if (error != null) {
				Utilities.showErrorMessage(this, MessageFormat.format(ComponentsStringBank.Settings_Not_Saved.getI18n(), error));
				return;
			}
		}
		// Reached only when all three saves returned no error.
		super.okButtonActionPerformed(e);
	}
}
