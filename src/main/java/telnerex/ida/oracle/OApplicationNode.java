package telnerex.ida.oracle;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.InstanceAgentNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * The Oracle agent (also SAP for Oracle and SAP HANA) of a client; its children are the
 * instances. It remembers which Oracle client platform browses of it use.
 */
public class OApplicationNode extends InstanceAgentNode {

	/**
	 * 1 until set. OBrowseAppTypeNode falls back to the same 1 for any other source.
	 */
	private int oracleClientBrowseAppTypeId = 1;

	public OApplicationNode(IContext context, int appTypeId, String name) {
		// The base takes name before appTypeId, the reverse of this constructor's order.
		super(context, name, appTypeId);
	}

	protected CommNetTreeNode newInstanceNode(int id, String name) {
		return new OInstanceNode(getContext(), id, name);
	}

	/** The agent type (file system agent) a browse of the Oracle client's files uses. */
	public int getOracleClientBrowseAppTypeId() {
		return oracleClientBrowseAppTypeId;
	}

	public void setOracleClientBrowseAppTypeId(int appTypeId) {
		this.oracleClientBrowseAppTypeId = appTypeId;
	}
}
