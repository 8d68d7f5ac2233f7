/*
 * Tree node for one HAC cluster client, answering two menu actions. Properties fetches the
 * cluster's ClientInfo from the server and opens ZooKeeperPropertiesDialog in MODIFY mode with
 * this node. Delete asks for confirmation, sends a DeleteClientRequest, then refreshes the client
 * cache and has the parent node rebuild itself. Other actions go to CommNetTreeNode.
 */
package telnerex.clientgroup;

import telnerex.bizdata.IClient;
import telnerex.bizdata.impl.DataService;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.CteStringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.ClientInfo;
import telnerex.msgs.App.DeleteClientRequest;
import telnerex.msgs.App.DeleteClientResponse;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.GetClientPropertiesRequest;
import telnerex.msgs.App.GetClientPropertiesResponse;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.XMLServerObject;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.CommNetTreeNode;

import java.rmi.RemoteException;
import java.text.MessageFormat;

/**
 * An HAC cluster (a pseudo client whose members are the ZooKeeper servers): Properties opens
 * ZooKeeperPropertiesDialog on the client's properties, Delete deletes the cluster client.
 */
public class ZooKeeperClusterNode extends CommNetTreeNode {

	public ZooKeeperClusterNode(IContext context, IClient client) {
		super(context, client.getId(), client.getName(), false);
		columnNames.add(StringBank.NAME.getI18n());
		properties.add(client.getName());
	}

	public void menuAction(String action) {
		// Actions are compared with localised texts, so the caller must pass the label text in the
		// current language.
		if (StringBank.PROPERTIES.getI18n().equals(action)) {
			propertyAction();
		} else if (CteStringBank.Delete.getI18n().equals(action)) {
			deleteAction();
		} else {
			super.menuAction(action);
		}
	}

	/** @return The cluster's properties from the server; null when the server has none. */
	public ClientInfo loadClientProperties() {
		GetClientPropertiesRequest req = new GetClientPropertiesRequest();
		GenericEntity ent = new GenericEntity();
		ent.setClientId(getId());
		req.getAssociation().getEntity().add(ent);
		GetClientPropertiesResponse resp = XMLServerObject.sendRquestObject(getContext(), req, new GetClientPropertiesResponse(), false);
		// Only the first returned entry is used. When none comes back, an error is shown only if
		// the first error has a nonzero code, and null is returned either way.
		if (!resp.getClientProperties().isEmpty())
			return resp.getClientProperties().get(0);
		if (!resp.getErrors().isEmpty() && resp.getErrors().get(0).getErrorCode() != 0)
			Utilities.showErrorMessage(BaseFrame.instance(), resp.getErrors().get(0).getErrorString());
		return null;
	}

	private void propertyAction() {
		ClientInfo info = loadClientProperties();
		// A null result, from a reply without properties, opens no dialog.
		if (info != null)
			new ZooKeeperPropertiesDialog(getContext(), info, OperationType.MODIFY, this).setVisible(true);
	}

	private void deleteAction() {
		// Any answer other than 0 from the yes/no prompt ends here before a request is sent;
		// toString() gives the name placed in the pattern's {0}.
		if (Utilities.showYesNoMessage(MessageFormat.format(ClientgroupStringBank.Delete_HAC_cluster.getI18n(), toString()),
				StringBank.CONFIRM.getI18n()) != 0)
			return;
		DeleteClientRequest req = new DeleteClientRequest();
		GenericEntity entity = new GenericEntity();
		entity.setClientId(getId());
		entity.setClientName(toString());
		req.getAssociation().getEntity().add(entity);
		req.getProcessingInstructionInfo().setUser(CommCellRuntimeContext.instance(getContext()).getUserEntity());
		req.getProcessingInstructionInfo().setLocale(RuntimeContext.instance().getLoggedInLocaleInfo());
		try {
			Object obj = XMLServerObject.getInstance(getContext()).requestServer(req);
			// Only a DeleteClientResponse whose first entry carries a nonzero error code stops
			// here; any other reply goes on to the cache refresh below.
			if (obj instanceof DeleteClientResponse && ((DeleteClientResponse) obj).getResponse(false) != null
					&& !((DeleteClientResponse) obj).getResponse().isEmpty()) {
				GenericEntityResponse resp = ((DeleteClientResponse) obj).getResponse().get(0);
				if (resp.getErrorCode() != 0) {
					Utilities.showErrorMessage(BaseFrame.instance(), resp.getErrorString());
					return;
				}
			}
			// The cache is refreshed before the parent is repopulated, so a parent rebuilt from
			// the cache no longer sees the deleted cluster.
			DataService.getInstance(getContext()).getDataService().updateClientCache();
			CommNetTreeNode parent = getParentNode();
			if (parent != null)
				parent.repopulate();
		} catch (RemoteException e) {
			// A RemoteException is logged and its message shown, and the cache and tree are left
			// unchanged.
			Logger.instance().println(new Object[] { "HAC cluster delete: ", e });
			Utilities.showErrorMessage(BaseFrame.instance(), e.getMessage());
		}
	}
}
