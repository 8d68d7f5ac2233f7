package telnerex.cvmmInst.dialog;

import telnerex.cte.component.dock.IContext;
import telnerex.cvmmInst.CvmmInstStringBank;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.ClientType;
import telnerex.net.IdNameItem;

/**
 * Adds a NAS network share client for streaming backups, or the agent to an existing client.
 */
public class AddNASNetworkShareClientDialog extends AddFileServerPseudoClientDialog {

	/** A new client, or the agent added to an existing client. */
	public enum NasNetworkShareOperationMode {
		ADD_CLIENT, ADD_IDA
	}

	public AddNASNetworkShareClientDialog(IContext context) {
		// A new client: id 0 leaves the name editable.
		super(context, BaseFrame.instance(), CvmmInstStringBank.Add_Network_Share_Client.getI18n(), ClientType.NON_NDMP_CLIENT, null, null, 0);
	}

	public AddNASNetworkShareClientDialog(IContext context, IdNameItem client, String hostName, NasNetworkShareOperationMode mode) {
		// client must not be null; its id, when above 0, locks the name and goes into the request,
		// so the agent is added to that client. The host is filled in beforehand.
		super(context, BaseFrame.instance(), CvmmInstStringBank.Add_Network_Share_Client.getI18n(), ClientType.NON_NDMP_CLIENT, client.getName(),
				hostName, client.getId());
	}
}
