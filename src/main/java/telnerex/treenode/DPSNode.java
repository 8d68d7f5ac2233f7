/*
 * Tree node for a DPS server. Its table row holds its name and the text DPS. When its children are
 * loaded, it asks the server for the FAST cloud servers under its own id. It then adds a DPSNode
 * or QPSNode child for each server, depending on the server's type.
 */
package telnerex.treenode;

import telnerex.components.RefreshListener;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.EVGui.FASTCloudServer;
import telnerex.msgs.EVGui.FASTCloudServersReq;
import telnerex.msgs.EVGui.FASTCloudServersResp;
import telnerex.net.XMLServerObject;
import telnerex.sys.RuntimeContext;

import java.rmi.RemoteException;

/**
 * Node that represents a DPS in the system.
 */
public class DPSNode extends CommNetTreeNode implements RefreshListener {

	/**
	 * Constructor for DPSNode.
	 * @param context
	 * @param id
	 * @param name
	 */
	public DPSNode(IContext context, long id, String name) {
		// The long id is narrowed to int for the base node, so ids beyond the int range wrap;
		// false is passed as the base constructor's final flag.
		super(context, (int)id, name, false);
		properties.add(name);
		properties.add("DPS");
	}

	/**
	 * @see telnerex.components.RefreshListener#refresh()
	 */
	public void refresh() {
		super.gumRefresh();
	}

	/**
	 * @see telnerex.treenode.CommNetTreeNode#loadChildren()
	 */
	public void loadChildren() {
		loadFromServer();
	}
	
	

	/**
	 * @see telnerex.treenode.CommNetTreeNode#loadFromServer()
	 */
	public void loadFromServer() {
		RuntimeContext.setRequestStatusMessage();
		FASTCloudServersReq fastServerreq = new FASTCloudServersReq();
		// The request carries this node's own id, so the reply lists the servers belonging to it.
		fastServerreq.setFastCloudId(Id);
		Object reply = null;
		try{
			reply = (XMLServerObject.getInstance(getContext())).requestServer(fastServerreq);
		}catch(RemoteException rex){
			Utilities.showErrorMessage(rex.getMessage());
			return;
		}

		if (reply instanceof FASTCloudServersResp) {
			populateChildren((FASTCloudServersResp) reply);
		}
	}
	
	/**
	 * @param fastServerResp
	 * 
	 * Populate this node with children
	 */
	protected void populateChildren(FASTCloudServersResp fastServerResp) {
		for(int i=0; i < fastServerResp.getFastCloudServers().size(); i++){
			FASTCloudServer fastServer = fastServerResp.getFastCloudServers().get(i);
			// Servers whose type is neither 1 nor 2 are skipped, so the number of children can be
			// lower than the size of the reply list.
			if(fastServer.getType() == 1){ //type is DPS
				this.add(new DPSNode(getContext(), fastServer.getServer().getId(), fastServer.getServer().getName()));
			}else if(fastServer.getType() == 2){ //type is QPS
				this.add(new QPSNode(getContext(), fastServer.getServer().getId(), fastServer.getServer().getName()));				
			}
		}
	}

	
}
