/*
 * Shows the alert that is currently set on a task and lets the user clear it. setAlert writes the
 * alert into the task, refreshes the label and then notifies the optional listener, so the
 * listener runs after the new value is already stored.
 */
package telnerex.schedule.common;

import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.schedule.CVTask;
import telnerex.schedule.policy.AlertChangeListener;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The alert of a task: which alert it raises, with a button that clears it.
 */
public class AlertPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final CVTask task;
	private final AlertChangeListener listener;
	private final JLabel alertLabel = new JLabel();

	public AlertPanel(CVTask task, AlertChangeListener listener) {
		super(new FlowLayout(FlowLayout.LEFT));
		this.task = task;
		this.listener = listener;
		JButton clear = new JButton(CommonStringBank.Clear_Alert.getI18n());
		// Clearing passes null through setAlert, so the task loses its alert and the listener is
		// told with null.
		clear.addActionListener(e -> setAlert(null));
		add(new JLabel(CommonStringBank.Alert.getI18n()));
		add(alertLabel);
		add(clear);
		showAlert();
	}

	private void showAlert() {
		GenericEntity alert = task.getTask().getAlert(false);
		// String.valueOf keeps a null display name from failing; it shows as the text null.
		alertLabel.setText(alert == null ? CommonStringBank.No_Alert.getI18n() : String.valueOf(alert.getDisplayName()));
	}

	public void setAlert(GenericEntity alert) {
		task.getTask().setAlert(alert);
		showAlert();
		if (listener != null) {
			listener.alertChanged(alert);
		}
	}

}
