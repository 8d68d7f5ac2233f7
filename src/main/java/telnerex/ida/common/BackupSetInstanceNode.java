package telnerex.ida.common;

import telnerex.bizdata.impl.DataService;
import telnerex.cte.component.dock.IContext;
import telnerex.net.SelfAppIdItem;
import telnerex.treenode.BackupSetNode;

/**
 * An instance whose children are backup sets (listed by the server for the client, agent and
 * instance); each agent makes its own backup set node.
 */
public abstract class BackupSetInstanceNode extends BackupSetNode {

	protected BackupSetInstanceNode(IContext context, String name, int id) {
		super(context, name, id);
		// A backup set node is a leaf; an instance holds its backup sets in the tree.
		setAllowsChildren(true);
	}

	/** The node of one backup set of this instance. */
	protected abstract BackupSetNode newBackupSetNode(String name, int id);

	/** The children of an instance are its backup sets. */
	@Override
	public void loadFromServer() {
		// Old children are dropped first, so a reload never duplicates backup sets.
		removeAll();
		try {
			for (SelfAppIdItem bs : DataService.getInstance(getContext()).getDataService().getBackupSets(getClientId(), getAppTypeId(), getId())) {
				add(newBackupSetNode(bs.getName(), bs.getId()));
			}
		} finally {
			sortChildren();
			isLoading = false;
			isVirgin = false;
			releaseLock();
			notifyAllExplorers(-1);
		}
	}

	@Override
	public int getDefaultInstanceId() {
		// An instance is its own default instance.
		return getId();
	}
}
