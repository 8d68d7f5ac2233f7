package telnerex.ida.sap;

import telnerex.bizdata.impl.DataService;
import telnerex.cte.component.dock.IContext;
import telnerex.net.SelfAppIdItem;
import telnerex.treenode.BackupSetNode;

/**
 * A SAP HANA instance (system): its backup sets are its databases.
 */
public class HanaInstanceNode extends BackupSetNode {

	public HanaInstanceNode(IContext context, int id, String name) {
		super(context, name, id);
	}

	/** The children of an instance are its backup sets. */
	@Override
	public void loadFromServer() {
		removeAll();
		try {
			for (SelfAppIdItem bs : DataService.getInstance(getContext()).getDataService().getBackupSets(getClientId(), getAppTypeId(), getId())) {
				addLogicalChild(new HanaBackupsetNode(getContext(), bs.getName(), bs.getId()));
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
