/*
 * Guards the delete of a client that has virtual clients tied to it. Callers run
 * loadAssociatedVirtualClients, ask isWarningRequired, call showWarning if it is, and then read
 * isContinueDelete. The server's list of virtual client names feeds both the check and the dialog.
 */
package telnerex.features.licensing;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.features.ServerRequest;
import telnerex.msgs.App.GetAssociatedVirtualClientsReq;
import telnerex.msgs.App.GetAssociatedVirtualClientsResp;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.net.IdNameItem;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

/**
 * The warning before a client that licenses virtual clients is deleted: the virtual clients that
 * go with it are listed, and the user decides whether the delete goes on.
 */
public class DeleteWarningForUnlicensedClient {
	private final IContext context;
	private final IdNameItem client;
	private final Frame owner;
	/**
	 * Virtual client names from the last load; emptied at the start of each load.
	 */
	private final List<String> virtualClients = new ArrayList<String>();
	/**
	 * false until showWarning gets Yes; a caller that skips showWarning reads false.
	 */
	private boolean continueDelete;

	public DeleteWarningForUnlicensedClient(IContext context, IdNameItem client, Frame owner) {
		this.context = context;
		this.client = client;
		this.owner = owner;
	}

	/** Asks the server which virtual clients the client licenses. */
	public void loadAssociatedVirtualClients() {
		virtualClients.clear();
		GetAssociatedVirtualClientsReq req = new GetAssociatedVirtualClientsReq();
		// The request carries both the id and the name of the client.
		req.getClient(true).setClientId(client.getId());
		req.getClient(true).setClientName(client.getName());
		Object reply = ServerRequest.send(context, req);
		// Any other reply, or none, leaves the list empty, so isWarningRequired is false and no
		// warning is shown.
		if (reply instanceof GetAssociatedVirtualClientsResp)
			for (ClientEntity entity : ((GetAssociatedVirtualClientsResp) reply).getClients())
				virtualClients.add(entity.getClientName());
	}

	public boolean isWarningRequired() {
		return !virtualClients.isEmpty();
	}

	public void showWarning() {
		JScrollPane list = new JScrollPane(new JList(virtualClients.toArray()));
		list.setPreferredSize(new java.awt.Dimension(300, 150));
		// The message fills the client name into the bundle text and shows the names in a scrolled
		// list below it; closing the dialog returns neither Yes nor No, so continueDelete becomes
		// false.
		int answer = JOptionPane.showConfirmDialog(owner, new Object[] {
				java.text.MessageFormat.format(LicensingStringBank.Delete_Client_With_Virtual_Clients.getI18n(), client.getName()), list },
				StringBank.DELETE.getI18n(), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
		continueDelete = answer == JOptionPane.YES_OPTION;
	}

	public boolean isContinueDelete() {
		return continueDelete;
	}
}
