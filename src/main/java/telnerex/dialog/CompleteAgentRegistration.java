/*
 * Confirmation dialog whose Register button sends one reconfiguration request to the server,
 * naming the agent's client ID and application ID, then refreshes the agent node and closes. A
 * server error keeps the dialog open. A CVRemoteExecption with error ID 1 is only shown as a
 * warning, and the refresh and close still happen.
 */
package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.net.CVRemoteExecption;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.IDAEntity;
import telnerex.msgs.TMMsg.ClientReconfigurationReq;
import telnerex.net.XMLServerObject;
import telnerex.treenode.ApplicationNode;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Finishes the registration of an agent installed without the CommServe: Register sends the
 * agent's configuration request (client and agent) and refreshes the agent's node.
 */
public class CompleteAgentRegistration extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private final ApplicationNode agent;

	public CompleteAgentRegistration(ApplicationNode agent) {
		super(agent.getContext(), Utilities.getActiveWindow(), DialogStringBank.Complete_Agent_Registration.getI18n(), true);
		this.agent = agent;
		removeHelpButton();
		okButton.setText(DialogStringBank.Register.getI18n());
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		// String.valueOf turns a null client computer name into the text "null" instead of
		// failing.
		GridbagHelper.addPanel(panel, new JLabel(MessageFormat.format(DialogStringBank.Register_agent_0_of_client_1.getI18n(),
				agent.toString(), String.valueOf(agent.getClientComputerName()))));
		getCenterPanel().add(panel, BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(getOwner());
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		ClientEntity client = new ClientEntity();
		client.setClientId(agent.getClientID());
		IDAEntity ida = new IDAEntity();
		ida.setApplicationId(agent.getId());
		ClientReconfigurationReq request = new ClientReconfigurationReq();
		request.setClientInfo(client);
		// The request's agent list holds only this one application.
		request.getAppTypes().add(ida);
		setFullBusyCursor();
		try {
			XMLServerObject.getInstance(getContext()).requestServer(request);
		} catch (RemoteException ex) {
			// Error ID 1 falls through to the refresh and close below. Any other remote error
			// returns early and leaves the dialog open.
			if (ex instanceof CVRemoteExecption && ((CVRemoteExecption) ex).getErrorId() == 1) {
				Utilities.showWarningMessage(this, ex.getMessage());
			} else {
				Utilities.showErrorMessage(this, ex.getMessage());
				return;
			}
		} finally {
			// Runs on every path, including the early return, so the busy cursor is always reset.
			resetFullBusyCursor();
		}
		agent.gumRefresh();
		super.okButtonActionPerformed(e);
	}
}
