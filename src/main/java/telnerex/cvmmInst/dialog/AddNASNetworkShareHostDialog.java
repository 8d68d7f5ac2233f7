package telnerex.cvmmInst.dialog;

import telnerex.cte.component.dock.IContext;
import telnerex.cvmmInst.CvmmInstStringBank;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.ClientType;

/**
 * Adds a NAS whose shares are backed up over the network (no NDMP), or the network share agent
 * to an existing client.
 */
public class AddNASNetworkShareHostDialog extends AddFileServerPseudoClientDialog {

	public AddNASNetworkShareHostDialog(IContext context) {
		// A new host: id 0 leaves the name editable and sends no id.
		super(context, BaseFrame.instance(), CvmmInstStringBank.Add_Network_Share_Host.getI18n(), ClientType.NON_NDMP_CLIENT, null, null, 0);
	}

	public AddNASNetworkShareHostDialog(IContext context, String clientName, String hostName, int clientId) {
		// A clientId above 0 locks the name and goes into the request; 0 or less creates a new
		// client with these names filled in.
		super(context, BaseFrame.instance(), CvmmInstStringBank.Add_Network_Share_Host.getI18n(), ClientType.NON_NDMP_CLIENT, clientName,
				hostName, clientId);
	}
}
