package telnerex.ida.postgresql;

import telnerex.bizdata.impl.DataService;
import telnerex.cte.component.dock.IContext;
import telnerex.net.SelfAppIdItem;
import telnerex.treenode.BackupSetNode;

/**
 * A PostgreSQL server (instance): its backup sets are the dump based and the file system based backup set.
 */
public class PostgreSQLInstanceNode extends BackupSetNode {

	public PostgreSQLInstanceNode(IContext context, int id, String name) {
		super(context, name, id);
	}

	/** The children of an instance are its backup sets. */
	@Override
	public void loadFromServer() {
		removeAll();
		try {
			for (SelfAppIdItem bs : DataService.getInstance(getContext()).getDataService().getBackupSets(getClientId(), getAppTypeId(), getId())) {
				addLogicalChild(new PostgreSQLBackupSetNode(getContext(), bs.getName(), bs.getId()));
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
		return getId();
	}

}
