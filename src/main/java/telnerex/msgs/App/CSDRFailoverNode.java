/*
 * Names a source and a destination client along with a recovery mode. Both client entities are
 * created on first read by their no-argument getters; recoveryMode is not and stays null until
 * set.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class CSDRFailoverNode of the App subsystem.
 */
public class CSDRFailoverNode {

	private DBSyncMode recoveryMode;
	private ClientEntity sourceEntity;
	private ClientEntity destinationEntity;

	public DBSyncMode getRecoveryMode() {
		return recoveryMode;
	}

	public void setRecoveryMode(DBSyncMode recoveryMode) {
		this.recoveryMode = recoveryMode;
	}

	/**
	 * Never null: builds and keeps a new ClientEntity on first call.
	 */
	public ClientEntity getSourceEntity() {
		return getSourceEntity(true);
	}

	/**
	 * With create false returns null when unset, without creating anything.
	 */
	public ClientEntity getSourceEntity(boolean create) {
		if (sourceEntity == null && create) {
			sourceEntity = new ClientEntity();
		}
		return sourceEntity;
	}

	public void setSourceEntity(ClientEntity sourceEntity) {
		this.sourceEntity = sourceEntity;
	}

	/**
	 * Source and destination are separate objects; setting or creating one never touches the
	 * other.
	 */
	public ClientEntity getDestinationEntity() {
		return getDestinationEntity(true);
	}

	public ClientEntity getDestinationEntity(boolean create) {
		if (destinationEntity == null && create) {
			destinationEntity = new ClientEntity();
		}
		return destinationEntity;
	}

	public void setDestinationEntity(ClientEntity destinationEntity) {
		this.destinationEntity = destinationEntity;
	}
}
