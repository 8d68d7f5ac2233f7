/*
 * Carries a MySQL restore's choices into the generic database restore task. Setting the option
 * data copies the source, destination, media and time fields into the inherited task fields.
 * writeAgentItems later serializes the MySQL-specific items from that same object.
 */
package telnerex.ida.mySql;

import telnerex.ida.common.DbRstTask;
import telnerex.net.UTFOuputStream;

import java.io.IOException;

/**
 * A MySQL restore: its choices are in the restore option data.
 */
public class MySqlRstTask extends DbRstTask {

	private MySqlRestoreOptionData restoreOptionData;

	public MySqlRestoreOptionData getRestoreOptionData() {
		return restoreOptionData;
	}

	/**
	 * Must be called before writeAgentItems. A null argument clears the data and leaves the
	 * inherited fields as they were.
	 */
	public void setRestoreOptionData(MySqlRestoreOptionData data) {
		this.restoreOptionData = data;
		if (data == null) {
			return;
		}
		if (data.m_appIdItem != null) {
			setSrcClient(data.m_appIdItem.getClientIdNameItem());
			setApplication(data.m_appIdItem.getAppTypeIdNameItem());
			setInstance(data.m_appIdItem.getInstanceIdNameItem());
			setBackupSet(data.m_appIdItem.getBackupSetIdNameItem());
		}
		// This runs after setSrcClient, so with no destination client chosen the restore targets
		// the source client just set.
		setDstClient(data.m_destinationClientId != null ? data.m_destinationClientId : getSrcClient());
		setCopyId(data.m_copyPrecedence);
		setMediaAgentId(data.m_mediaAgentId);
		setLibrary(data.library);
		setDrivePool(data.drivePoolId);
		setRefTime(data.m_restoreRefTime);
		setFromTime(data.m_restoreFromTime);
		setEncryptionPass(data.m_encryptionPass);
	}

	@Override
	protected void writeAgentItems(UTFOuputStream ds) throws IOException {
		// With no option data, no agent-specific item is written.
		MySqlRestoreOptionData d = restoreOptionData;
		if (d == null) {
			return;
		}
		ds.writeIDItem(9359, d.m_instanceRestore ? 1 : 0);
		ds.writeIDItem(14020, d.m_options);
		if (d.m_destinationServerId != null) {
			ds.writeIDItem(14024, d.m_destinationServerId.getId());
		}
		ds.writeIDItem(14026, d.m_restoreRefTime);
		ds.writeIDItem(2597, d.m_mediaAgentId);
		ds.writeIDItem(8061, d.drivePoolId);
		ds.writeBooleanItem(14028, d.m_restoreData);
		ds.writeBooleanItem(14029, d.m_restoreLogs);
		// A null or empty staging path writes no item at all.
		if (d.m_stagingPath != null && d.m_stagingPath.length() > 0) {
			ds.writeNameItem(14030, d.m_stagingPath);
		}
		if (d.m_databaseList != null) {
			for (Object o : d.m_databaseList) {
				ds.writeMySqlDatabaseItem((MySqlDatabase) o);
			}
		}
	}
}
