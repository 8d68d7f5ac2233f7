package telnerex.ida.idas.vmw;

import telnerex.client.ClientNode;
import telnerex.cte.component.dock.IContext;
import telnerex.treenode.CommNetTreeNode;

/**
 * A virtual machine client: the VM with the properties the server reports for it and the client node it stands for.
 */
public class VMNode extends CommNetTreeNode {

	private final VSEntity entity;
	private final Object vmProperties;
	private ClientNode clientNode;

	/**
	 * The entity and the VM properties are kept as given. The name is also appended to the node's
	 * properties.
	 */
	public VMNode(IContext context, int id, String name, VSEntity entity, Object vmProperties) {
		super(context, id, name, false);
		this.entity = entity;
		this.vmProperties = vmProperties;
		properties.addElement(name);
	}

	public VSEntity getVSEntity() {
		return entity;
	}

	public Object getVmProperties() {
		return vmProperties;
	}

	public void setClientNode(ClientNode clientNode) {
		this.clientNode = clientNode;
	}

	/**
	 * A client node set here wins. While none is set, or after null is set, the inherited lookup
	 * answers.
	 */
	@Override
	public ClientNode getClientNode() {
		return clientNode != null ? clientNode : super.getClientNode();
	}
}
