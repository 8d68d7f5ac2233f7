/*
 * Lists one row per cloud account type with the application id set for it, lets the user edit a
 * row's id and key, and sends every entry to the server on OK. The constructor builds an entry for
 * every CCAccountType and fills in the ids the server returns. The inner table model reads that
 * same list, and editApp changes entries in place. saveChanges sends them all in one
 * CloudConnectorConfig, and OK closes the dialog only when that succeeds.
 */
package telnerex.controlpanel;

import telnerex.msgs.App.CloudConnectorApp;
import telnerex.msgs.App.GetCloudConnectorConfigReq;
import telnerex.msgs.App.CloudConnectorConfig;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.cloudConnector.CloudConnectorStringBank;
import telnerex.msgs.App.CCAccountType;
import telnerex.net.XMLServerObject;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/**
 * The Cloud Connector Configuration entry of the Control Panel: for each kind of cloud account
 * the connector backs up (Google Drive, OneDrive, Gmail...), the application (id and key) it
 * signs in with. OK saves them.
 */
public class CloudConnectorControlPanelDialog extends PDialog {
	private static final long serialVersionUID = 1L;

	/**
	 * One entry per CCAccountType value, in enum order; the table, the edit dialog and the save
	 * all use this list, so row n is apps.get(n).
	 */
	private final List<CloudConnectorApp> apps = new ArrayList<CloudConnectorApp>();
	private final AppTableModel model = new AppTableModel();
	private final JTable table = new JTable(model);

	public CloudConnectorControlPanelDialog(IContext context) {
		super(context, BaseFrame.instance(), CloudConnectorStringBank.Cloud_Connector_Configuration.getI18n(), true);
		for (CCAccountType type : CCAccountType.values()) {
			CloudConnectorApp app = new CloudConnectorApp();
			app.setAccountType(type);
			apps.add(app);
		}
		try {
			// If the request fails, the error is logged and shown, and the dialog still opens with
			// every account type and no ids. Only application ids are copied from the answer, not
			// keys; if an account type appears twice, the later id wins.
			Object o = XMLServerObject.getInstance(context).requestServer(new GetCloudConnectorConfigReq());
			if (o instanceof CloudConnectorConfig) {
				for (CloudConnectorApp known : ((CloudConnectorConfig) o).getApps()) {
					for (CloudConnectorApp app : apps) {
						if (app.getAccountType() == known.getAccountType())
							app.setApplicationId(known.getApplicationId());
					}
				}
			}
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "CloudConnectorControlPanelDialog: ", e });
			Utilities.showErrorMessage(e.getMessage());
		}
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JButton edit = new JButton(StringBank.EDIT.getI18n());
		edit.addActionListener((ActionEvent e) -> editApp());
		JPanel page = new JPanel(new BorderLayout(5, 5));
		page.add(new JScrollPane(table), BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(edit);
		page.add(buttons, BorderLayout.SOUTH);
		tabbedPane.addTab(CloudConnectorStringBank.Cloud_Connector_Configuration.getI18n(), page);
		setSize(520, 320);
	}

	private void editApp() {
		// No row sorter is set here, so the selected view row is the index into apps; with nothing
		// selected, Edit does nothing.
		int row = table.getSelectedRow();
		if (row < 0)
			return;
		CloudConnectorApp app = apps.get(row);
		JTextField id = new JTextField(app.getApplicationId() == null ? "" : app.getApplicationId(), 30);
		JPasswordField key = new JPasswordField(30);
		JPanel panel = new JPanel(new GridBagLayout());
		LayoutUtils.addRow(panel, new JLabel(CloudConnectorStringBank.Application_ID.getI18n()), id, true);
		LayoutUtils.addRow(panel, new JLabel(CloudConnectorStringBank.Application_Key.getI18n()), key, true);
		if (JOptionPane.showConfirmDialog(this, panel, String.valueOf(app.getAccountType()), JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION)
			return;
		// The entry is changed in place and nothing is sent until OK; an id cleared to blanks is
		// stored as an empty string, not null.
		app.setApplicationId(id.getText().trim());
		// An empty key keeps the one the CommServe holds.
		app.setApplicationKey(key.getPassword().length == 0 ? null : new String(key.getPassword()).getBytes(StandardCharsets.UTF_8));
		model.fireTableRowsUpdated(row, row);
	}

	@Override
	public boolean saveChanges() {
		CloudConnectorConfig config = new CloudConnectorConfig();
		config.getApps().addAll(apps);
		try {
			Object o = XMLServerObject.getInstance(getContext()).requestServer(config);
			// Any other answer, or a CloudConnectorConfig with error code 0, counts as saved; a
			// nonzero code shows the server's message and keeps the dialog open.
			if (o instanceof CloudConnectorConfig && ((CloudConnectorConfig) o).getErrorCode() != 0) {
				Utilities.showErrorMessage(this, ((CloudConnectorConfig) o).getErrorMessage());
				return false;
			}
			return true;
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "CloudConnectorControlPanelDialog: ", e });
			Utilities.showErrorMessage(this, e.getMessage());
			return false;
		}
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// On a failed save the dialog stays open with the edits kept, so the user can retry.
		if (saveChanges())
			super.okButtonActionPerformed(e);
	}

	private class AppTableModel extends AbstractTableModel {
		private static final long serialVersionUID = 1L;

		private final String[] columns = { CloudConnectorStringBank.Account_Name.getI18n(), CloudConnectorStringBank.Application_ID.getI18n() };

		public int getRowCount() {
			return apps.size();
		}

		public int getColumnCount() {
			return columns.length;
		}

		@Override
		public String getColumnName(int column) {
			return columns[column];
		}

		public Object getValueAt(int row, int column) {
			CloudConnectorApp app = apps.get(row);
			// Column 0 is the account type's name; column 1 is the application id, blank while
			// none is set.
			return column == 0 ? String.valueOf(app.getAccountType()) : app.getApplicationId();
		}
	}
}
