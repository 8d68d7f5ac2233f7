package telnerex.wizard;

import telnerex.net.IdNameItem;

/**
 * A DB2 restore: the restore type, the destination instance, the target database and whether to
 * roll forward, besides the restore task's source and destination. The server also uses it to
 * list the backup images of the source.
 */
public class DB2RstTask extends RestoreTaskItem {

	private int restoreType;
	private IdNameItem destInstance;
	private String targetDatabase = "";
	private boolean rollForward = true;

	public DB2RstTask() {
	}

	public IdNameItem getDestClient() {
		return getDstClient();
	}

	public void setDestClient(IdNameItem destClient) {
		setDstClient(destClient);
	}

	public int getRestoreType() {
		return restoreType;
	}

	public void setRestoreType(int restoreType) {
		this.restoreType = restoreType;
	}

	public IdNameItem getDestInstance() {
		return destInstance;
	}

	public void setDestInstance(IdNameItem destInstance) {
		this.destInstance = destInstance;
	}

	public String getTargetDatabase() {
		return targetDatabase;
	}

	public void setTargetDatabase(String targetDatabase) {
		this.targetDatabase = targetDatabase;
	}

	public boolean isRollForward() {
		return rollForward;
	}

	public void setRollForward(boolean rollForward) {
		this.rollForward = rollForward;
	}
}
