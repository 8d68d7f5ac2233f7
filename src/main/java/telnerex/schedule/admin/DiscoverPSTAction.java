package telnerex.schedule.admin;

import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.schedule.admin.AdminTaskAction;
import telnerex.treenode.CommNetTreeNode;

/**
 * Discovers the PST files of the computers of an Exchange agent.
 */
public class DiscoverPSTAction extends AdminTaskAction {

	private static final long serialVersionUID = 1L;

	public DiscoverPSTAction(CommNetTreeNode node) {
		// The context and entity both come from the node.
		super(null, node, TaskOperationType.DISCOVER_PST, AdminStringBank.Discover_PSTs.getI18n());
	}

}
