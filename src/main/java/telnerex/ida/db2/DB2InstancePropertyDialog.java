/*
 * Dialog for a DB2 instance node with name, home directory, user and password fields, plus client
 * name and partition clients when it is built for DPF. The constructor loads home and user from
 * the node's DB2InstanceData. On OK the dialog checks the required names, writes every field back
 * into that same data object and sends it with setDB2InstanceData. It closes only when the call
 * returns 0.
 */
package telnerex.ida.db2;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.dialog.PDialog;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.event.ActionEvent;
import java.util.Vector;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The properties of a DB2 instance (name, home, user); a new instance, or a new DPF client, is created on OK.
 */
public class DB2InstancePropertyDialog extends PDialog {

	private final DB2InstanceNode node;
	private final boolean isNew;
	private final boolean isDpf;
	private final JTextField clientNameTf = new JTextField(25);
	private final JTextField instanceNameTf = new JTextField(25);
	private final JTextField homeTf = new JTextField(25);
	private final JTextField userTf = new JTextField(25);
	private final JPasswordField passwordTf = new JPasswordField(25);
	private final JTextField partitionClientsTf = new JTextField(25);

	public DB2InstancePropertyDialog(DB2InstanceNode node, boolean isNew, boolean isDpf) {
		super(node.getContext());
		this.node = node;
		this.isNew = isNew;
		this.isDpf = isDpf;
		DB2InstanceData data = node.getInstanceData();
		JPanel p = new JPanel();
		if (isDpf) {
			Utils.addRow(p, new JLabel(StringBank.CLIENT_NAME.getI18n()), clientNameTf);
		}
		Utils.addRow(p, new JLabel(CommonStringBank.Instance_Name.getI18n()), instanceNameTf);
		Utils.addRow(p, new JLabel(CommonStringBank.Home_Directory.getI18n()), homeTf);
		Utils.addRow(p, new JLabel(CommonStringBank.User_Name.getI18n()), userTf);
		Utils.addRow(p, new JLabel(CommonStringBank.Password.getI18n()), passwordTf);
		if (isDpf) {
			Utils.addRow(p, new JLabel(CommonStringBank.Partition_clients_comma_separated.getI18n()), partitionClientsTf);
		}
		Utils.fillRemaining(p);
		// An existing instance shows the node's name and the field is locked, so only a new
		// instance can be named. The password and DPF fields always start blank.
		instanceNameTf.setText(isNew ? "" : node.toString());
		instanceNameTf.setEditable(isNew);
		homeTf.setText(data.getHomeDirectory());
		userTf.setText(data.getUserName());
		add(p);
		pack();
		setLocationRelativeTo(getOwner());
	}

	public boolean isNew() {
		return isNew;
	}

	public boolean isDpf() {
		return isDpf;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// && binds tighter than ||, so the client name is required only when isDpf is true.
		if (instanceNameTf.getText().trim().length() == 0 || isDpf && clientNameTf.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, CommonStringBank.Please_enter_the_client_and_instance_names.getI18n());
			return;
		}
		// The node's own data object is changed before the save, so a failed save still leaves the
		// new values on the node.
		DB2InstanceData data = node.getInstanceData();
		data.setInstanceId(node.getId());
		data.setClientId(node.getClientId());
		data.setAppTypeId(node.getAppTypeId());
		data.setInstanceName(instanceNameTf.getText().trim());
		data.setHomeDirectory(homeTf.getText().trim());
		data.setUserName(userTf.getText().trim());
		data.setPassword(new String(passwordTf.getPassword()));
		data.setDpf(isDpf);
		if (isDpf) {
			data.setDomainName(clientNameTf.getText().trim());
			Vector<String> clients = new Vector<>();
			// Entries are split on commas, trimmed, and dropped when empty: "a, ,b," gives [a, b].
			for (String c : partitionClientsTf.getText().split(",")) {
				if (c.trim().length() > 0) {
					clients.add(c.trim());
				}
			}
			data.setPartitionClients(clients);
		}
		// Operation 1 adds a new instance and 3 modifies an existing one. Any non-zero return code
		// keeps the dialog open with an error.
		int rc = CommCellRuntimeContext.instance(getContext()).getGUIServer().setDB2InstanceData(node.getId(), data, isNew ? 1 : 3, null);
		if (rc != 0) {
			Utilities.showErrorMessage(this, CommonStringBank.The_instance_could_not_be_saved.getI18n());
			return;
		}
		super.okButtonActionPerformed(e);
	}
}
