package telnerex.ida.oraclerac;

import telnerex.client.ClientNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * A RAC pseudo client as it shows in a client group: it stands for the client node of the RAC.
 */
public class RACTreeNode extends CommNetTreeNode {

	private final ClientNode client;

	public RACTreeNode(ClientNode client) {
		// Takes the client node's context, id, name and icon, so it displays like that client.
		super(client.getContext(), client.getId(), client.toString(), true);
		this.client = client;
		setTreeIcon(client.getTreeIcon());
	}

	@Override
	public ClientNode getClientNode() {
		return client;
	}
}
