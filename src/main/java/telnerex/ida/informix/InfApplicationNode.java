package telnerex.ida.informix;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.InstanceAgentNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * The Informix agent of a client: its children are Informix instances (servers).
 */
public class InfApplicationNode extends InstanceAgentNode {

	/**
	 * The arguments come in a different order here than in the super call, which takes the name
	 * before the app type id.
	 */
	public InfApplicationNode(IContext context, int appTypeId, String name) {
		super(context, name, appTypeId);
	}

	/**
	 * Each instance under the agent becomes an InfInstanceNode.
	 */
	protected CommNetTreeNode newInstanceNode(int id, String name) {
		return new InfInstanceNode(getContext(), id, name);
	}

	/**
	 * Defaults to 1 until a setter changes it.
	 */
	private int oracleClientBrowseAppTypeId = 1;

	/** The agent the client browses the instance data with. */
	public int getOracleClientBrowseAppTypeId() {
		return oracleClientBrowseAppTypeId;
	}

	public void setOracleClientBrowseAppTypeId(int appTypeId) {
		this.oracleClientBrowseAppTypeId = appTypeId;
	}
}
