/*
 * Collects a client name and a host name, refuses blank entries, then builds a
 * CreatePseudoClientRequest whose client entity carries both names and whose client info marks the
 * pseudo client as NON_NDMP_CLIENT. The request goes out through ClientsUtil. The base OK handling
 * runs only when that send reports success, so on a failed check or a failed send the dialog stays
 * open with the user's entries.
 */
package telnerex.client;

import telnerex.bizdata.ClientsUtil;
import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.DialogStringBank;
import telnerex.dialog.PropertyDialog2;
import telnerex.ida.IdaStringBank;
import telnerex.msgs.App.ClientInfo;
import telnerex.msgs.App.ClientType;
import telnerex.msgs.App.CreatePseudoClientRequest;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * New Client > Network Share: registers a pseudo client (of type NON_NDMP_CLIENT) for a file
 * server or NAS whose shares are backed up over the network, not through NDMP.
 */
public class NonNDMPClientCreationDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private final JTextField nameField = new JTextField(30);
	private final JTextField hostField = new JTextField(30);

	public NonNDMPClientCreationDialog(IContext context) {
		super(context, Utilities.getActiveWindow(), IdaStringBank.NETWORK_SHARE.getI18n(), true);
		removeHelpButton();
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Client_Name.getI18n()), nameField);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Host_Name.getI18n()), hostField);
		getCenterPanel().add(panel, BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(getOwner());
	}

	@Override
	public boolean validateUserInput() {
		// The text is trimmed first, so a name of only spaces counts as blank; the name is checked
		// before the host, so only one message shows at a time.
		if (nameField.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, DialogStringBank.Please_enter_a_name.getI18n());
			return false;
		}
		if (hostField.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, DialogStringBank.Please_enter_the_host_name.getI18n());
			return false;
		}
		return true;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// A failed check returns before anything is built, leaving the dialog open for correction.
		if (!validateUserInput())
			return;
		CreatePseudoClientRequest request = new CreatePseudoClientRequest();
		GenericEntity entity = new GenericEntity();
		// Both names are sent trimmed, the same way they were checked.
		entity.setClientName(nameField.getText().trim());
		entity.setHostName(hostField.getText().trim());
		entity.set_type_(EntityType.CLIENT_ENTITY);
		request.setEntity(entity);
		ClientInfo info = new ClientInfo();
		// The pseudo-client part of the client info is what carries the NON_NDMP_CLIENT type for
		// this new client.
		info.getPseudoClientInfo(true).setClientType(ClientType.NON_NDMP_CLIENT);
		request.setClientInfo(info);
		if (ClientsUtil.sendNewClientCreationRequest(request, getContext()))
			super.okButtonActionPerformed(e);
	}
}
