package telnerex.cvmmInst.dialog;

import telnerex.cte.component.dock.IContext;
import telnerex.cvmmInst.CvmmInstStringBank;
import telnerex.msgs.App.ClientType;

import java.awt.Frame;

/**
 * Adds a NAS file server reached through NDMP, or updates (activates) an existing one.
 */
public class AddUpdateNDMPHostDialog extends AddFileServerPseudoClientDialog {

	public AddUpdateNDMPHostDialog(IContext context, Frame owner) {
		// Created as a NAS client, where the other dialogs use NON_NDMP_CLIENT.
		super(context, owner, CvmmInstStringBank.Add_NDMP_Server.getI18n(), ClientType.NAS, null, null, 0);
	}

	public AddUpdateNDMPHostDialog(IContext context, Frame owner, String clientName, int clientId) {
		// The host field is filled with the client name; a clientId above 0 locks the name and
		// goes into the request.
		super(context, owner, CvmmInstStringBank.Update_NDMP_Server.getI18n(), ClientType.NAS, clientName, clientName, clientId);
	}
}
