package telnerex.msgs.IdxMetadata;

/**
 * Message class FSData of the IdxMetadata subsystem.
 */
public class FSData {
	private Integer volumeSize;
	private Integer driveFreePercentage;

	public int getVolumeSize() {
		return volumeSize != null ? volumeSize : 0;
	}

	public void setVolumeSize(Integer volumeSize) {
		this.volumeSize = volumeSize;
	}

	public int getDriveFreePercentage() {
		return driveFreePercentage != null ? driveFreePercentage : 0;
	}

	public void setDriveFreePercentage(Integer driveFreePercentage) {
		this.driveFreePercentage = driveFreePercentage;
	}
}
