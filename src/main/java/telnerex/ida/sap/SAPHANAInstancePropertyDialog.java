/*
 * Builds a create-instance request for an SAP HANA system from a form and sends it to the server.
 * A client-name row appears only when no client node was given; otherwise the node's id and name
 * are used. addActivityTab optionally adds backup and restore switches, and OK includes them only
 * if that tab exists. A failed request shows the error and keeps the dialog open; success
 * refreshes the node, if any, and closes it.
 */
package telnerex.ida.sap;

import telnerex.client.ClientNode;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.PDialog;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.msgs.App.ActivityControlOptions;
import telnerex.msgs.App.CreateInstanceRequest;
import telnerex.msgs.App.EntityActivityType;
import telnerex.msgs.App.InstanceInformation;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.InstanceEntity;
import telnerex.net.XMLServerObject;

import java.awt.event.ActionEvent;
import java.nio.charset.StandardCharsets;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Creates a SAP HANA instance (a distributed database client): the client name, the HANA system (SID), the database user and the nodes of the system.
 */
public class SAPHANAInstancePropertyDialog extends PDialog {

	/**
	 * Null means the instance goes on a new client named in the form.
	 */
	private final ClientNode clientNode;
	private final JTextField clientNameTf = new JTextField(25);
	private final JTextField sidTf = new JTextField(10);
	private final JTextField userTf = new JTextField(20);
	private final JPasswordField passwordTf = new JPasswordField(20);
	private final JTextField nodesTf = new JTextField(30);
	private final JTabbedPane tabs = new JTabbedPane();
	/**
	 * These stay null until addActivityTab runs; OK uses that null to leave out activity options.
	 */
	private JCheckBox backupEnabledCb;
	private JCheckBox restoreEnabledCb;

	public SAPHANAInstancePropertyDialog(IContext context) {
		this(context, null);
	}

	public SAPHANAInstancePropertyDialog(IContext context, ClientNode clientNode) {
		super(context);
		this.clientNode = clientNode;
		setTitle(CommonStringBank.SAP_HANA_Instance.getI18n());
		JPanel p = new JPanel();
		if (clientNode == null) {
			Utils.addRow(p, new JLabel(StringBank.CLIENT_NAME.getI18n()), clientNameTf);
		}
		Utils.addRow(p, new JLabel(CommonStringBank.SID.getI18n()), sidTf);
		Utils.addRow(p, new JLabel(CommonStringBank.Database_user.getI18n()), userTf);
		Utils.addRow(p, new JLabel(CommonStringBank.Password.getI18n()), passwordTf);
		Utils.addRow(p, new JLabel(CommonStringBank.Nodes_comma_separated.getI18n()), nodesTf);
		Utils.fillRemaining(p);
		tabs.addTab(StringBank.GENERAL.getI18n(), p);
		add(tabs);
		pack();
		setLocationRelativeTo(getOwner());
	}

	/** Adds the activity control tab (backup and restore enabled). */
	public void addActivityTab() {
		JPanel p = new JPanel();
		backupEnabledCb = new JCheckBox(CommonStringBank.Enable_Backup.getI18n(), true);
		restoreEnabledCb = new JCheckBox(CommonStringBank.Enable_Restore.getI18n(), true);
		Utils.addRow(p, backupEnabledCb);
		Utils.addRow(p, restoreEnabledCb);
		Utils.fillRemaining(p);
		tabs.addTab(CommonStringBank.Activity_Control.getI18n(), p);
		pack();
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// && binds tighter than ||: the check fails when the SID is empty, or when there is no
		// client node and the client name is empty.
		if (sidTf.getText().trim().length() == 0 || clientNode == null && clientNameTf.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, CommonStringBank.Please_enter_the_client_and_instance_names.getI18n());
			return;
		}
		InstanceInformation info = new InstanceInformation();
		InstanceEntity instance = info.getInstance(true);
		instance.set_type_(EntityType.INSTANCE_ENTITY);
		instance.setApplicationId(SapHanaUtils.HANA_APP);
		instance.setInstanceName(sidTf.getText().trim());
		if (clientNode != null) {
			instance.setClientId(clientNode.getId());
			// The client name is the node's toString text.
			instance.setClientName(clientNode.toString());
		} else {
			instance.setClientName(clientNameTf.getText().trim());
		}
		UserPassword dbUser = info.getSaphanaInstance().getDbUser();
		dbUser.setUserName(userTf.getText().trim());
		// The typed characters are sent as UTF-8 bytes; an empty field gives an empty array.
		dbUser.setPassword(new String(passwordTf.getPassword()).getBytes(StandardCharsets.UTF_8));
		// Blank entries are skipped, so "n1, ,n2" gives nodes n1 and n2.
		for (String node : nodesTf.getText().split(",")) {
			if (node.trim().length() > 0) {
				ClientEntity nodeClient = new ClientEntity();
				nodeClient.setClientName(node.trim());
				info.getSaphanaInstance().getNodes().add(nodeClient);
			}
		}
		if (backupEnabledCb != null) {
			// Both checkboxes are created together, so restoreEnabledCb is non-null here too;
			// backup is added first, then restore.
			for (JCheckBox enabled : new JCheckBox[] { backupEnabledCb, restoreEnabledCb }) {
				ActivityControlOptions option = new ActivityControlOptions();
				option.setActivityType(enabled == backupEnabledCb ? EntityActivityType.BACKUP : EntityActivityType.RESTORE);
				option.setEnableActivityType(enabled.isSelected());
				info.getInstanceActivityControl().getActivityControlOptions().add(option);
			}
		}
		CreateInstanceRequest req = new CreateInstanceRequest();
		req.setInstanceProperties(info);
		try {
			XMLServerObject.getInstance(getContext()).requestServer(req);
		} catch (Exception ex) {
			Logger.instance().println(new Object[] { getClass().getName(), ": ", ex });
			Utilities.showErrorMessage(this, ex.getMessage());
			return;
		}
		if (clientNode != null) {
			// Only a dialog opened on a client node has a node to refresh after the create.
			clientNode.gumRefresh();
		}
		// The dialog closes only after the server accepted the request.
		super.okButtonActionPerformed(e);
	}
}
