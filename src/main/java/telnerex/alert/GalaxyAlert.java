/*
 * Shows every alert of the CommCell in a single-selection table and lets the user add, modify or
 * delete one through AlertUtils. The list alerts is the table's only data: AlertTableModel reads
 * its rows straight from it, and reload refills it from the CommServe and repaints. Each action
 * the CommServe accepts ends with reload, so the table shows the stored state rather than local
 * edits. A cancelled or refused action leaves the list as it was. The Cancel button is hidden.
 */
package telnerex.alert;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.alert.model.Alert;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdNameItem;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/**
 * The Alerts entry of the Control Panel: the alerts of the CommCell, with their type and
 * severity, which the user adds, modifies and deletes.
 */
public class GalaxyAlert extends PDialog {
	private static final long serialVersionUID = 1L;

	/** The alert types a new alert can be made for. */
	private static final int[] TYPES = { AlertUtils.DATA_PROTECTION, AlertUtils.DATA_RECOVERY, AlertUtils.AUX_COPY,
			AlertUtils.DATA_VERIFICATION, AlertUtils.DATA_AGING, AlertUtils.SNAP_TO_TAPE, AlertUtils.EVENT_VIEWER };

	/**
	 * Row i of the table is alerts.get(i); the list is replaced whole by reload and never edited
	 * in place.
	 */
	private final List<Alert> alerts = new ArrayList<Alert>();
	private final AlertTableModel tableModel = new AlertTableModel();
	private final JTable table = new JTable(tableModel);

	public GalaxyAlert(IContext context) {
		super(context, BaseFrame.instance(), telnerex.controlpanel.ControlpanelStringBank.Alerts.getI18n(), true);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JPanel page = new JPanel(new BorderLayout(5, 5));
		page.add(new JScrollPane(table), BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(button(StringBank.ADD_ALERT_1.getI18n(), new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addAlert();
			}
		}));
		buttons.add(button(StringBank.MODIFY_ALERT_1.getI18n(), new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				modifyAlert();
			}
		}));
		buttons.add(button(StringBank.DELETE_ALERT.getI18n(), new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deleteAlert();
			}
		}));
		page.add(buttons, BorderLayout.SOUTH);
		tabbedPane.addTab(telnerex.controlpanel.ControlpanelStringBank.Alerts.getI18n(), page);
		cancelButton.setVisible(false);
		// Filled before the dialog is sized, so the table opens with the CommServe's current
		// alerts.
		reload();
		setSize(640, 420);
	}

	private static JButton button(String text, ActionListener listener) {
		JButton button = new JButton(text);
		button.addActionListener(listener);
		return button;
	}

	/**
	 * AlertUtils answers an error or a failed request with an empty list, so a failure empties the
	 * table rather than keeping the old rows.
	 */
	private void reload() {
		alerts.clear();
		alerts.addAll(AlertUtils.getInstance(getContext()).getAlerts(AlertUtils.ALL_TYPES));
		tableModel.fireTableDataChanged();
	}

	private Alert getSelectedAlert() {
		int row = table.getSelectedRow();
		// Mapping the view row to the model row keeps the index right under sorting; -1, when
		// nothing is selected, gives null.
		return row < 0 ? null : alerts.get(table.convertRowIndexToModel(row));
	}

	private void addAlert() {
		Object[] names = new Object[TYPES.length];
		for (int i = 0; i < TYPES.length; i++)
			names[i] = AlertUtils.getAlertTypeName(TYPES[i]);
		// The first type is preselected; cancelling returns null, which equals no name, so nothing
		// is created.
		Object picked = JOptionPane.showInputDialog(this, AlertStringBank.Alert_Type.getI18n(), StringBank.ADD_ALERT_1.getI18n(),
				JOptionPane.QUESTION_MESSAGE, null, names, names[0]);
		for (int i = 0; i < TYPES.length; i++) {
			if (names[i].equals(picked)) {
				AlertUtils utils = AlertUtils.getInstance(getContext());
				// A null from createUpdateAlert means the user cancelled or the CommServe refused,
				// so the table is left unchanged.
				if (utils.createUpdateAlert(utils.getAlertListItem(TYPES[i]), AlertUtils.ADD) != null)
					reload();
			}
		}
	}

	private void modifyAlert() {
		Alert alert = getSelectedAlert();
		if (alert == null)
			return;
		AlertUtils utils = AlertUtils.getInstance(getContext());
		IdNameItem type = alert.getAlertDetails().getAlertType();
		// A fresh list item of the alert's type carrying its name lets createUpdateAlert read the
		// stored alert with that name id from the CommServe again before the dialog opens.
		telnerex.cte.alert.model.AlertListItem item = utils.getAlertListItem(type.getId());
		item.setAlertName(alert.getAlertDetails().getAlertName());
		if (utils.createUpdateAlert(item, AlertUtils.MODIFY) != null)
			reload();
	}

	private void deleteAlert() {
		Alert alert = getSelectedAlert();
		if (alert == null)
			return;
		// The question ends with the alert's own string form; any answer but Yes leaves the alert
		// in place.
		if (Utilities.showYesNoMessage(AlertStringBank.Delete_the_alert.getI18n() + " " + alert, StringBank.DELETE_ALERT.getI18n()) != JOptionPane.YES_OPTION)
			return;
		if (AlertUtils.getInstance(getContext()).deleteAlert(alert))
			reload();
	}

	private class AlertTableModel extends AbstractTableModel {
		private static final long serialVersionUID = 1L;

		private final String[] columns = { StringBank.NAME.getI18n(), AlertStringBank.Alert_Type.getI18n(), AlertStringBank.Severity.getI18n() };

		public int getRowCount() {
			return alerts.size();
		}

		public int getColumnCount() {
			return columns.length;
		}

		@Override
		public String getColumnName(int column) {
			return columns[column];
		}

		public Object getValueAt(int row, int column) {
			Alert.AlertDetails details = alerts.get(row).getAlertDetails();
			switch (column) {
			case 0:
				return details.getAlertName().getName();
			case 1:
				// An alert whose type has no name is shown by its type id through
				// getAlertTypeName: id 30 shows the Snap To Tape text, while an unknown id such as
				// 99 shows "99".
				return details.getAlertType().getName() == null || details.getAlertType().getName().length() == 0
						? AlertUtils.getAlertTypeName(details.getAlertType().getId()) : details.getAlertType().getName();
			default:
				// Severity 0, 20, 40 and 60 map to Information, Minor, Major and Critical; any
				// other value shows as its number.
				return AlertUtils.getSeverityName(details.getSeverity());
			}
		}
	}
}
