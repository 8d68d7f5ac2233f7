/*
 * Folder node that lists an array's media agents: loadFromServer asks the server for them by the
 * array's control id and adds one ArrayMediaAgentNode per entry, passing the same id down. Its
 * single NAME column matches the single property each child adds.
 */
package telnerex.treenode;

import telnerex.components.StringBank;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.EVGui.GetArrayMediaAgentsReq;
import telnerex.msgs.EVGui.GetArrayMediaAgentsResp;
import telnerex.msgs.EVGui.MediaAgentMountPathInfo;
import telnerex.net.XMLServerObject;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class ArrayMediaAgentsRootNode extends ArrayFeatureNode {

	private List<MediaAgentMountPathInfo> mediaAgents = new ArrayList<MediaAgentMountPathInfo>();
	private final long arrayControlId;

	public ArrayMediaAgentsRootNode(IContext context, long arrayControlId) {
		super(context, StringBank.MediaAgents.getI18n(), true);
		this.arrayControlId = arrayControlId;
		setTreeIcon(ImageManager.getInstance().getIcon("mediaAgentsNodeIcon"));
		columnNames.addElement(StringBank.NAME.getI18n());
	}

	@Override
	public void loadFromServer() {
		RuntimeContext.setRequestStatusMessage();
		GetArrayMediaAgentsReq request = new GetArrayMediaAgentsReq();
		request.setArrayControlId(arrayControlId );
		request.setDeep(false);
		// If the request throws, an error is shown and loading goes on. If the reply is not a
		// GetArrayMediaAgentsResp, mediaAgents keeps its previous contents, which start out empty.
		Object responce = null;
		try {
			responce = XMLServerObject.getInstance(getContext()).requestServer(
					request);
		} catch (RemoteException e) {
			Utilities.showErrorMessage(e.getMessage());
		}
		if(responce instanceof GetArrayMediaAgentsResp )
			mediaAgents = ((GetArrayMediaAgentsResp) responce).getMediaAgentDetails();
		for (MediaAgentMountPathInfo mediaAgent : mediaAgents) {
			add(new ArrayMediaAgentNode(getContext(), mediaAgent, arrayControlId));
		}
		RuntimeContext.resetStatusMessage();
		releaseLock();
	}

	/**
	 * Only rebuilds the children; ArrayFeatureNode.refresh also calls refresh() afterwards.
	 */
	@Override
	public void refresh(Object param) {
		reloadChildren();
	}

}
