/*
 * Dialog that asks for a client name and a host name, checks that neither is blank, and sends them
 * as a pseudo client creation request of the dialog's client type. The protected constructor
 * builds a two-column label/field grid that subclasses can extend, and they override createRequest
 * to add their own settings. A positive client id locks the name field and is put into the
 * request. On OK the request is sent, the clients tree is refreshed, and only then does the base
 * class handle OK.
 */
package telnerex.cvmmInst.dialog;

import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientStringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cvmmInst.CvmmInstStringBank;
import telnerex.dialog.PropertyDialog2;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.CreatePseudoClientRequest;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.App.ClientType;
import telnerex.treenode.ClientsNode;

import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Creates a pseudo client for a file server (and the agents the other NAS dialogs create): its
 * name and host name, sent as a pseudo client creation request; for an existing client the
 * request adds the agent to it.
 */
public class AddFileServerPseudoClientDialog extends PropertyDialog2 {

	/** A new client, or the agent added to an existing client. */
	public enum OperationMode {
		ADD_CLIENT, ADD_IDA
	}

	protected final JTextField clientName = new JTextField(30);
	protected final JTextField hostName = new JTextField(30);
	/**
	 * Zero rows with two columns makes the grid grow by one row for each label and field pair,
	 * with a 10-pixel gap between columns and a 5-pixel gap between rows.
	 */
	protected final JPanel fields = new JPanel(new GridLayout(0, 2, 10, 5));
	private final ClientType clientType;
	private final int clientId;

	public AddFileServerPseudoClientDialog(IContext context) {
		this(context, BaseFrame.instance(), CvmmInstStringBank.Add_File_Server.getI18n(), ClientType.NON_NDMP_CLIENT, null, null, 0);
	}

	public AddFileServerPseudoClientDialog(IContext context, String name, int clientId, OperationMode mode) {
		// Fills in the given name with an empty host; a clientId above zero locks that name.
		this(context, BaseFrame.instance(), CvmmInstStringBank.Add_File_Server.getI18n(), ClientType.NON_NDMP_CLIENT, name, null, clientId);
	}

	protected AddFileServerPseudoClientDialog(IContext context, Window owner, String title, ClientType clientType, String name, String host,
			int clientId) {
		super(context, owner, title, true);
		this.clientType = clientType;
		this.clientId = clientId;
		fields.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		fields.add(new JLabel(ClientStringBank.Client_name.getI18n()));
		fields.add(clientName);
		fields.add(new JLabel(ClientStringBank.HostName.getI18n()));
		fields.add(hostName);
		// Null name and host become empty fields, so the later trim() calls never see null.
		clientName.setText(name == null ? "" : name);
		hostName.setText(host == null ? "" : host);
		// The name can be edited only for a new client (clientId 0 or less).
		clientName.setEditable(clientId <= 0);
		getContentPane().add(fields);
		pack();
		setLocationRelativeTo(owner);
	}

	protected boolean isInputValid() {
		// Trimming makes entries of only spaces count as empty; both fields are required.
		if (clientName.getText().trim().length() == 0 || hostName.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, CvmmInstStringBank.Enter_the_client_name_and_the_host_name.getI18n());
			return false;
		}
		return true;
	}

	/** The creation request; subclasses add their own settings. */
	protected CreatePseudoClientRequest createRequest() {
		CreatePseudoClientRequest req = new CreatePseudoClientRequest();
		req.getClientInfo().setClientType(clientType);
		req.getEntity().set_type_(EntityType.CLIENT_ENTITY);
		// With clientId 0 or less, no id is set and the request carries only the name and host.
		if (clientId > 0)
			req.getEntity().setClientId(clientId);
		req.getEntity().setClientName(clientName.getText().trim());
		req.getEntity().setHostName(hostName.getText().trim());
		return req;
	}

	public void okButtonActionPerformed(ActionEvent e) {
		if (!isInputValid())
			return;
		// If sending fails, the method returns early and the dialog stays open with the user's
		// input still in it.
		if (!ClientsUtil.sendNewClientCreationRequest(createRequest(), getContext()))
			return;
		// The clients tree is refreshed before the base OK handling, so the new client shows up in
		// it.
		ClientsNode.instance(getContext()).refresh(null);
		super.okButtonActionPerformed(e);
	}
}
