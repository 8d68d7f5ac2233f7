/*
 * Gathers a client name and a host name and sends them as a pseudo client creation request, with
 * the caller's ClientInfo attached unchanged. The ibmISeries flag only picks the dialog title; the
 * request carries whatever the ClientInfo holds. The base OK handling runs only when ClientsUtil
 * reports that the request succeeded, so a failure leaves the dialog open with the user's entries.
 */
package telnerex.dialog;

import telnerex.bizdata.ClientsUtil;
import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.ClientInfo;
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
 * Creates an OpenVMS or IBM i client (a pseudo client reached through a proxy): its name and
 * host name. OK sends the client creation request with the client type set by the caller.
 */
public class OpenVMSEditDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	/**
	 * Supplied by the caller and sent as it is; nothing in this dialog reads or changes it.
	 */
	private final ClientInfo info;
	private final JTextField nameField = new JTextField(30);
	private final JTextField hostField = new JTextField(30);

	public OpenVMSEditDialog(IContext context, ClientInfo info, boolean ibmISeries) {
		super(context, Utilities.getActiveWindow(), (ibmISeries ? DialogStringBank.New_IBM_i_Client
				: DialogStringBank.New_OpenVMS_Client).getI18n(), true);
		this.info = info;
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
		if (nameField.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, DialogStringBank.Please_enter_a_name.getI18n());
			return false;
		}
		// Checked after the name, so when both fields are blank only the name message appears.
		if (hostField.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, DialogStringBank.Please_enter_the_host_name.getI18n());
			return false;
		}
		return true;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		if (!validateUserInput()) {
			return;
		}
		CreatePseudoClientRequest request = new CreatePseudoClientRequest();
		GenericEntity entity = new GenericEntity();
		entity.setClientName(nameField.getText().trim());
		entity.setHostName(hostField.getText().trim());
		// Typed as a client entity, so the request describes a client with the trimmed name and
		// host.
		entity.set_type_(EntityType.CLIENT_ENTITY);
		request.setEntity(entity);
		request.setClientInfo(info);
		if (ClientsUtil.sendNewClientCreationRequest(request, getContext())) {
			super.okButtonActionPerformed(e);
		}
	}
}
