package telnerex.ida.db2;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.BackupSetInstanceNode;
import telnerex.treenode.BackupSetNode;

/**
 * A DB2 instance; its backup sets are the databases of the instance.
 */
public class DB2InstanceNode extends BackupSetInstanceNode {

	/**
	 * Takes the id before the name, while the superclass constructor takes the name before the id.
	 */
	public DB2InstanceNode(IContext context, int id, String name) {
		super(context, name, id);
	}

	@Override
	protected BackupSetNode newBackupSetNode(String name, int id) {
		return new DB2BackupSetNode(getContext(), name, id);
	}

	/**
	 * Starts empty; the property dialog fills this same object in place on OK.
	 */
	private DB2InstanceData instanceData = new DB2InstanceData();

	/** The instance properties shown and saved by the instance property dialog. */
	public DB2InstanceData getInstanceData() {
		return instanceData;
	}

	public void setInstanceData(DB2InstanceData instanceData) {
		this.instanceData = instanceData;
	}
}
