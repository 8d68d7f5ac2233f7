/*
 * Shows a client's properties from the ClientNode's cached getters in General and Version tabs;
 * only the client name, the host name and, for non-NAS clients, the CommServe host name can be
 * made editable. On OK, after the blank-name checks, the trimmed entries are compared with the
 * node's current values, with null counting as empty. Only when one of them differs are the old
 * and new values written to the node and the change request sent. The base OK handling then runs
 * whether or not anything was sent.
 */
package telnerex.clientgroup;

import telnerex.client.ClientNode;
import telnerex.client.ClientStringBank;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The properties of a client on the old protocol, read from the node (ClientNode.getSelfProperty
 * fills them): names, operating system, version, install and job results directories. When
 * editable, OK renames the client, its host name or its CommServe host name through
 * changeClientNames; the node keeps the old names so its reply handler can restore them.
 */
public class ClientPropertyDialog extends PDialog {
	private static final long serialVersionUID = 1L;

	private final ClientNode node;
	/**
	 * This one flag sets whether the fields can be edited and whether validation and OK do any
	 * work.
	 */
	private final boolean editable;
	/**
	 * Set for a NAS client: the CommServe host field is never shown, and OK takes that value from
	 * the node.
	 */
	private final boolean isNas;
	private final JTextField nameField = new JTextField(30);
	private final JTextField hostField = new JTextField(30);
	private final JTextField csHostField = new JTextField(30);

	public ClientPropertyDialog(ClientNode node, boolean editable, boolean isNas, boolean failToAccess) {
		super(node.getContext(), BaseFrame.instance(), MessageFormat.format(
				ClientgroupStringBank.Client_Computer_Properties_for_0.getI18n(), node.toString()), true);
		this.node = node;
		this.editable = editable;
		this.isNas = isNas;

		JPanel general = new JPanel();
		general.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		// The notice sits above the fields, which still show the node's cached values.
		if (failToAccess)
			GridbagHelper.addPanel(general, new JLabel(ClientgroupStringBank.Client_could_not_be_contacted.getI18n()));
		field(general, StringBank.CLIENT_NAME.getI18n(), nameField, node.getClientName());
		field(general, StringBank.HOST_NAME_1.getI18n(), hostField, node.getHostName());
		// A NAS client has no CommServe host name of its own.
		if (!isNas)
			field(general, ClientgroupStringBank.CommServe_Host_Name.getI18n(), csHostField, node.getClientCsHostName());
		readOnly(general, ClientgroupStringBank.Platform.getI18n(), node.getPlatform());
		readOnly(general, ClientgroupStringBank.OS_Version.getI18n(), node.getOSVersion());
		readOnly(general, ClientgroupStringBank.Time_Zone.getI18n(), node.getTimeZoneStr());
		addPanel(ClientgroupStringBank.General.getI18n(), general);

		JPanel version = new JPanel();
		version.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		readOnly(version, ClientgroupStringBank.Product_Version.getI18n(), node.getVersion());
		readOnly(version, ClientgroupStringBank.Install_Directory.getI18n(), node.getInstallDir());
		if (!isNas)
			readOnly(version, ClientStringBank.JobResultDirectory.getI18n(), node.getDirPath());
		addPanel(ClientgroupStringBank.Version.getI18n(), version);
		pack();
		setLocationRelativeTo(BaseFrame.instance());
	}

	private void field(JPanel panel, String label, JTextField field, String value) {
		// A null value shows as empty, matching how OK reads the node's values through text.
		field.setText(value == null ? "" : value);
		field.setEditable(editable);
		GridbagHelper.addLabelTextField(panel, new JLabel(label), field);
	}

	private static void readOnly(JPanel panel, String label, String value) {
		JTextField field = new JTextField(value == null ? "" : value, 30);
		field.setEditable(false);
		GridbagHelper.addLabelTextField(panel, new JLabel(label), field);
	}

	@Override
	public boolean validateUserInput() {
		// A read-only dialog always passes, since nothing in it can have been changed.
		if (!editable)
			return true;
		if (nameField.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, ClientgroupStringBank.Please_enter_a_client_name.getI18n());
			return false;
		}
		if (hostField.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, ClientgroupStringBank.Please_enter_the_host_name.getI18n());
			return false;
		}
		return true;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		if (!validateUserInput())
			return;
		if (editable) {
			String name = nameField.getText().trim();
			String host = hostField.getText().trim();
			// For NAS, the node's own value is used on both sides, so it never counts as a change;
			// if the node has none, both sides are "".
			String csHost = isNas ? text(node.getClientCsHostName()) : csHostField.getText().trim();
			String oldName = text(node.getClientName());
			String oldHost = text(node.getHostName());
			String oldCsHost = text(node.getClientCsHostName());
			// Example: renaming "fs01" to "fs02" with the host unchanged passes this test and
			// sends "fs02", "" and "" as the three names.
			if (!name.equals(oldName) || !host.equals(oldHost) || !csHost.equals(oldCsHost)) {
				// The old values are stored before the setters below overwrite them.
				node.setOldClientName(oldName);
				node.setOldHostName(oldHost);
				node.setOldCsHostName(oldCsHost);
				node.setClientName(name);
				node.setHostName(host);
				node.setClientCsHostName(csHost);
				// Only the names that changed are sent; an unchanged one goes as "".
				CommCellRuntimeContext.instance(getContext()).getGUIServer().changeClientNames(node.getLockHandle(),
						node.getDomainId(), node.getId(), name.equals(oldName) ? "" : name, host.equals(oldHost) ? "" : host,
						isNas || csHost.equals(oldCsHost) ? "" : csHost, 0, isNas, node);
			}
		}
		// This is also reached when nothing changed or the dialog is read-only; in those cases no
		// request is sent.
		super.okButtonActionPerformed(e);
	}

	private static String text(String s) {
		return s == null ? "" : s;
	}
}
