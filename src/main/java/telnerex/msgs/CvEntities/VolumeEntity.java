package telnerex.msgs.CvEntities;

/**
 * Message class VolumeEntity of the CvEntities subsystem.
 */
public class VolumeEntity extends GenericEntity {
	private String volumeName;

	public String getVolumeName() {
		// Null until set; no default volume name is supplied.
		return volumeName;
	}

	public void setVolumeName(String volumeName) {
		this.volumeName = volumeName;
	}
}
