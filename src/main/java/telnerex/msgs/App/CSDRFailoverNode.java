package telnerex.msgs.App;

/**
 * Message class CSDRFailoverNode of the App subsystem.
 */
public class CSDRFailoverNode {

	private DBSyncMode recoveryMode;
	private SourceEntity sourceEntity;
	private DestinationEntity destinationEntity;

	public DBSyncMode getRecoveryMode() {
		return recoveryMode;
	}

	public void setRecoveryMode(DBSyncMode recoveryMode) {
		this.recoveryMode = recoveryMode;
	}

	public SourceEntity getSourceEntity() {
		return sourceEntity;
	}

	public SourceEntity getSourceEntity(boolean create) {
		if (sourceEntity == null && create) {
			sourceEntity = new SourceEntity();
		}
		return sourceEntity;
	}

	public void setSourceEntity(SourceEntity sourceEntity) {
		this.sourceEntity = sourceEntity;
	}

	public DestinationEntity getDestinationEntity() {
		return destinationEntity;
	}

	public DestinationEntity getDestinationEntity(boolean create) {
		if (destinationEntity == null && create) {
			destinationEntity = new DestinationEntity();
		}
		return destinationEntity;
	}

	public void setDestinationEntity(DestinationEntity destinationEntity) {
		this.destinationEntity = destinationEntity;
	}
}
