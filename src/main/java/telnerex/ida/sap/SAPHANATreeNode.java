package telnerex.ida.sap;

import telnerex.treenode.CommNetTreeNode;

/**
 * A SAP HANA (multi node) client in a client group: it stands for its client node.
 */
public class SAPHANATreeNode extends CommNetTreeNode {

	private final CommNetTreeNode source;

	public SAPHANATreeNode(CommNetTreeNode source) {
		// Id, name and icon are taken from the source at construction, so a later rename of the
		// source is not shown here.
		super(source.getContext(), source.getId(), source.toString(), true);
		this.source = source;
		setTreeIcon(source.getTreeIcon());
	}

	/** The client node the node stands for. */
	public CommNetTreeNode getSourceData() {
		return source;
	}
}
