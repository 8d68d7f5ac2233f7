package telnerex.ida.filerepl;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.CommonStringBank;
import telnerex.treenode.CommNetTreeNode;

/**
 * A replication set of the replication agent: its replication pairs replicate from the source client to the destination host.
 */
public class ReplicationSetNode extends CommNetTreeNode {

	/** The menu that creates a recovery point of the set. */
	public static final String CREATE_RECOVERY_POINT = CommonStringBank.Create_Recovery_Point.getI18n();

	/** The destination and the settings of the set. */
	public static class ReplicationSetData {
		private int destinationHostId;
		private String destinationHostName = "";
		private int recoveryPointRetention;

		public int getDestinationHostId() {
			return destinationHostId;
		}

		public void setDestinationHostId(int id) {
			this.destinationHostId = id;
		}

		public String getDestinationHostName() {
			return destinationHostName;
		}

		public void setDestinationHostName(String name) {
			// A null name is stored as "", so getDestinationHostName never returns null.
			this.destinationHostName = name == null ? "" : name;
		}

		public int getRecoveryPointRetention() {
			return recoveryPointRetention;
		}

		public void setRecoveryPointRetention(int days) {
			this.recoveryPointRetention = days;
		}
	}

	/**
	 * A new node starts with empty settings instead of null. setReplicationSetData keeps the
	 * object it is given and accepts null.
	 */
	private ReplicationSetData replicationSetData = new ReplicationSetData();

	public ReplicationSetNode(IContext context, String name, int id) {
		// The superclass takes the id before the name, the reverse of this constructor's order.
		super(context, id, name, true);
	}

	public ReplicationSetData getReplicationSetData() {
		return replicationSetData;
	}

	public void setReplicationSetData(ReplicationSetData data) {
		this.replicationSetData = data;
	}
}
