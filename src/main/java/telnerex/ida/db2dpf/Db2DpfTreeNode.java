package telnerex.ida.db2dpf;

import telnerex.treenode.CommNetTreeNode;

/**
 * A DB2 DPF (partitioned database) client in a client group: it stands for its client node.
 */
public class Db2DpfTreeNode extends CommNetTreeNode {

	private final CommNetTreeNode source;

	public Db2DpfTreeNode(CommNetTreeNode source) {
		// The id, name and icon are those of the source when this node is built.
		super(source.getContext(), source.getId(), source.toString(), true);
		this.source = source;
		setTreeIcon(source.getTreeIcon());
	}

	public CommNetTreeNode getSourceData() {
		return source;
	}
}
