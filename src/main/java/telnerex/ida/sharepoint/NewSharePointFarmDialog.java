/*
 * Collects a farm's name, a comma-separated list of web server names and an account, then on OK
 * builds one CreatePseudoClientRequest from them and sends it through XMLServerObject. The dialog
 * goes on to the inherited OK handling only after the request returns without an exception;
 * otherwise it logs, shows the error and stays open with the input kept.
 */
package telnerex.ida.sharepoint;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.PDialog;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.msgs.App.CreatePseudoClientRequest;
import telnerex.msgs.App.MemberServer;
import telnerex.msgs.App.SpWebServerUserPassword;
import telnerex.net.XMLServerObject;

import java.awt.event.ActionEvent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Creates a SharePoint farm (a pseudo client): its name, the front end web servers and the account.
 */
public class NewSharePointFarmDialog extends PDialog {

	private final JTextField nameTf = new JTextField(25);
	private final JTextField serversTf = new JTextField(30);
	private final JTextField userTf = new JTextField(20);
	private final JPasswordField passwordTf = new JPasswordField(20);

	public NewSharePointFarmDialog(IContext context) {
		super(context);
		setTitle(CommonStringBank.New_SharePoint_Farm.getI18n());
		JPanel p = new JPanel();
		Utils.addRow(p, new JLabel(StringBank.CLIENT_NAME.getI18n()), nameTf);
		Utils.addRow(p, new JLabel(CommonStringBank.Web_servers_comma_separated.getI18n()), serversTf);
		Utils.addRow(p, new JLabel(CommonStringBank.User_Name.getI18n()), userTf);
		Utils.addRow(p, new JLabel(CommonStringBank.Password.getI18n()), passwordTf);
		Utils.fillRemaining(p);
		add(p);
		// Packing before setLocationRelativeTo lets the placement use the packed size.
		pack();
		setLocationRelativeTo(getOwner());
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		String name = nameTf.getText().trim();
		// The name is trimmed first, so a name of only spaces counts as empty and nothing is sent.
		if (name.length() == 0) {
			Utilities.showErrorMessage(this, CommonStringBank.Please_enter_the_client_and_instance_names.getI18n());
			return;
		}
		CreatePseudoClientRequest req = new CreatePseudoClientRequest();
		req.getClientInfo(true).setClientType(telnerex.msgs.App.ClientType.SHAREPOINT_FARM);
		req.getEntity(true).setClientName(name);
		// String.split drops trailing empty pieces and the trim check skips blank ones, so "a,
		// ,b," adds two members, "a" and "b"; duplicates are not removed, so "a,a" adds two.
		for (String server : serversTf.getText().split(",")) {
			if (server.trim().length() > 0) {
				MemberServer member = new MemberServer();
				member.getClient().setClientName(server.trim());
				req.getClientInfo().getPseudoClientInfo().getSharepointPseudoClientProperties().getMemberServers().add(member);
			}
		}
		SpWebServerUserPassword account = req.getClientInfo().getClientProps().getSpWebServerProperties().getSpWebServerUserPassword();
		account.setUserName(userTf.getText().trim());
		// getPassword returns a char array, which is copied into the String the request carries.
		account.setPassword(new String(passwordTf.getPassword()));
		try {
			// The reply is not inspected; only an exception counts as a failure here.
			XMLServerObject.getInstance(getContext()).requestServer(req);
		} catch (Exception ex) {
			Logger.instance().println(new Object[] { getClass().getName(), ": ", ex });
			Utilities.showErrorMessage(this, ex.getMessage());
			// Returning skips the inherited OK handling, so the user can correct the fields and
			// press OK again.
			return;
		}
		super.okButtonActionPerformed(e);
	}
}
