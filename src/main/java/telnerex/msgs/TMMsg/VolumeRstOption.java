/*
 * Wraps a single VolumeLevelRestoreType choice that stays null until set; no default is applied.
 */
package telnerex.msgs.TMMsg;

/**
 * Message class VolumeRstOption of the TMMsg subsystem.
 */
public class VolumeRstOption {
	private VolumeLevelRestoreType volumeLevelRestoreType;

	public VolumeLevelRestoreType getVolumeLevelRestoreType() {
		return volumeLevelRestoreType;
	}

	public void setVolumeLevelRestoreType(VolumeLevelRestoreType volumeLevelRestoreType) {
		this.volumeLevelRestoreType = volumeLevelRestoreType;
	}
}
