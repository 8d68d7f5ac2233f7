/*
 * Volume size and drive free percentage, each boxed and read as 0 until set.
 */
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

	public void setVolumeSize(int volumeSize) {
		this.volumeSize = volumeSize;
	}

	/**
	 * Stored as given; this class checks no 0 to 100 bound.
	 */
	public int getDriveFreePercentage() {
		return driveFreePercentage != null ? driveFreePercentage : 0;
	}

	public void setDriveFreePercentage(int driveFreePercentage) {
		this.driveFreePercentage = driveFreePercentage;
	}
}
