package telnerex.ida.db2;

import telnerex.bizdata.impl.DataService;
import telnerex.cte.component.dock.IContext;
import telnerex.net.SelfAppIdItem;
import telnerex.treenode.BackupSetNode;

/**
 * A DB2 instance; its backup sets are the databases of the instance.
 */
public class DB2InstanceNode extends BackupSetNode {

	public DB2InstanceNode(IContext context, int id, String name) {
		super(context, name, id);
	}

	/** The children of an instance are its backup sets. */
	@Override
	public void loadFromServer() {
		removeAll();
		try {
			for (SelfAppIdItem bs : DataService.getInstance(getContext()).getDataService().getBackupSets(getClientId(), getAppTypeId(), getId())) {
				addLogicalChild(new DB2BackupSetNode(getContext(), bs.getName(), bs.getId()));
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

	private DB2InstanceData instanceData = new DB2InstanceData();

	/** The instance properties shown and saved by the instance property dialog. */
	public DB2InstanceData getInstanceData() {
		return instanceData;
	}

	public void setInstanceData(DB2InstanceData instanceData) {
		this.instanceData = instanceData;
	}
}
