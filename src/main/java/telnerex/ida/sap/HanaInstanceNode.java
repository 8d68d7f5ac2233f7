package telnerex.ida.sap;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.BackupSetInstanceNode;
import telnerex.treenode.BackupSetNode;

/**
 * A SAP HANA instance (system): its backup sets are its databases.
 */
public class HanaInstanceNode extends BackupSetInstanceNode {

	public HanaInstanceNode(IContext context, int id, String name) {
		super(context, name, id);
	}

	@Override
	protected BackupSetNode newBackupSetNode(String name, int id) {
		// Every backup set child becomes a HanaBackupsetNode. This constructor takes id before
		// name, unlike its superclass.
		return new HanaBackupsetNode(getContext(), name, id);
	}

}
