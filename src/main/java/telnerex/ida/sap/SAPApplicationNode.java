/*
 * Agent node for SAP. newInstanceNode builds its instance children: HANA instances with database
 * backup sets, or SAP instances with subclients.
 */
package telnerex.ida.sap;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.InstanceAgentNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * The SAP for Oracle / SAP HANA agent of a client: its children are SAP instances.
 */
public class SAPApplicationNode extends InstanceAgentNode {

	/**
	 * Takes appTypeId before name but passes them to the parent in name, id order.
	 */
	public SAPApplicationNode(IContext context, int appTypeId, String name) {
		super(context, name, appTypeId);
	}

	/**
	 * Starts at 1; only the getter and setter use it here.
	 */
	private int oracleClientBrowseAppTypeId = 1;

	public int getOracleClientBrowseAppTypeId() {
		return oracleClientBrowseAppTypeId;
	}

	public void setOracleClientBrowseAppTypeId(int appTypeId) {
		this.oracleClientBrowseAppTypeId = appTypeId;
	}

	@Override
	protected CommNetTreeNode newInstanceNode(int id, String name) {
		// 135 is the same value as SapHanaUtils.HANA_APP. That agent gets HanaInstanceNode
		// children, and every other id gets SAPInstanceNode.
		if (getId() == 135) {
			return new HanaInstanceNode(getContext(), id, name);
		}
		return new SAPInstanceNode(getContext(), id, name);
	}
}
