package telnerex.ida.fsdm;

import telnerex.treenode.BackupSetNode;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.CommonStringBank;
import telnerex.treenode.CommNetTreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The ILM (archive) classes of a data migrator agent: the node that groups its archive sets.
 */
public class ILMClassesNode extends CommNetTreeNode {

	public ILMClassesNode(IContext context) {
		super(context, CommonStringBank.Archive_Sets.getI18n(), true);
	}

	/** The archive sets (backup set nodes) under the node. */
	public List<CommNetTreeNode> getChildernList() {
		// Returns a copy, so changing the list does not change the node's children.
		return new ArrayList<CommNetTreeNode>(getChildrens());
	}

	/** Adds an archive set under the node. */
	public void addNode(BackupSetNode node) {
		// Added as a logical child.
		addLogicalChild(node);
	}
}
