package telnerex.ida.objectserver;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.PseudoClientDialog;
import telnerex.msgs.App.ClientType;
import telnerex.msgs.Ida.ObjectServerType;

import java.rmi.RemoteException;

/**
 * Creates an object server (a pseudo client of the type given: content store, NFS object store...).
 */
public class NewObjServerPsuedoClientDialog extends PseudoClientDialog {

	private final ObjectServerType serverType;

	public NewObjServerPsuedoClientDialog(IContext context, ObjectServerType serverType) throws RemoteException {
		// Always created as a content store client. The server type is only kept for callers to
		// read.
		super(context, null, ClientType.CONTENT_STORE_CLIENT, CommonStringBank.New_Object_Server.getI18n());
		this.serverType = serverType;
	}

	public ObjectServerType getServerType() {
		return serverType;
	}
}
