/*
 * Turns Sybase restore choices into task settings and an item stream. setRestoreOptionData copies
 * the ids, destination, copy, media, times and password from the option object into the inherited
 * task fields, and it keeps the object. writeAgentItems reads that same stored object. It must
 * therefore be set first, or the method writes nothing.
 */
package telnerex.ida.sybase;

import telnerex.ida.common.DbRstTask;
import telnerex.net.UTFOuputStream;

import java.io.IOException;

/**
 * A Sybase restore: its choices are in the restore option data.
 */
public class SybaseRstTask extends DbRstTask {

	private SybaseRestoreOptionData restoreOptionData;

	public SybaseRestoreOptionData getRestoreOptionData() {
		return restoreOptionData;
	}

	/** Takes the source, destination and media of the task from the data. */
	public void setRestoreOptionData(SybaseRestoreOptionData data) {
		this.restoreOptionData = data;
		// A null argument clears the stored object but leaves the task fields from an earlier call
		// as they were.
		if (data == null) {
			return;
		}
		if (data.m_appIdItem != null) {
			setSrcClient(data.m_appIdItem.getClientIdNameItem());
			setApplication(data.m_appIdItem.getAppTypeIdNameItem());
			setInstance(data.m_appIdItem.getInstanceIdNameItem());
			setBackupSet(data.m_appIdItem.getBackupSetIdNameItem());
		}
		// With no destination client, the restore goes to the source client. If m_appIdItem was
		// also null, that is whatever source was set before.
		setDstClient(data.m_destinationClientId != null ? data.m_destinationClientId : getSrcClient());
		setCopyId(data.m_copyPrecedence);
		setMediaAgentId(data.m_mediaAgentId);
		setLibrary(data.library);
		setDrivePool(data.drivePoolId);
		setRefTime(data.m_restoreRefTime);
		setFromTime(data.m_restoreFromTime);
		setEncryptionPass(data.m_encryptionPass);
	}

	/** Options, destination server, point in time, then each database and its changed devices. */
	@Override
	protected void writeAgentItems(UTFOuputStream ds) throws IOException {
		SybaseRestoreOptionData d = restoreOptionData;
		if (d == null) {
			return;
		}
		ds.writeIDItem(14020, d.m_options);
		ds.writeNameItem(14021, d.getExtendedOptions());
		if (d.m_destinationServerId != null) {
			ds.writeIDItem(14024, d.m_destinationServerId.getId());
		}
		ds.writeIDItem(14026, d.m_restoreRefTime);
		ds.writeIDItem(14027, d.m_instanceRestore ? 1 : 0);
		ds.writeIDItem(2597, d.m_mediaAgentId);
		ds.writeIDItem(8061, d.drivePoolId);
		// A null or empty password is not written at all.
		if (d.m_encryptionPass != null && d.m_encryptionPass.length() > 0) {
			ds.writePasswordItem(5514 + 1, d.m_encryptionPass);
		}
		if (d.m_selectedDatabaseChain != null) {
			// Only the log id of the selected chain is sent.
			ds.writeIDItem(14025, d.m_selectedDatabaseChain.m_logId.getId());
		}
		if (d.m_databaseList != null) {
			for (Object o : d.m_databaseList) {
				// Every element must be a SybaseDatabase, or the cast throws ClassCastException.
				SybaseDatabase db = (SybaseDatabase) o;
				ds.writeSybaseDatabaseItem(db);
				for (Object dev : db.m_devicesList) {
					SybaseDatabaseDevice device = (SybaseDatabaseDevice) dev;
					// Each device goes as its id plus its name, a tab and its physical name, in
					// UTF-8. For example, name dev1 and physical /data/d1 give dev1, a tab, then
					// /data/d1.
					ds.writeIDNameItem(14023, device.m_deviceId.getId(), (device.m_deviceId.getName() + "\t" + device.m_physicalName).getBytes("UTF-8"));
				}
			}
		}
	}
}
