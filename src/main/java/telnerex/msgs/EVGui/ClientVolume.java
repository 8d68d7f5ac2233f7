package telnerex.msgs.EVGui;

/**
 * Message class ClientVolume of the EVGui subsystem.
 */
public class ClientVolume {
	private String volumeName;

	/**
	 * Returns null until set; there is no empty-string default.
	 */
	public String getVolumeName() {
		return volumeName;
	}

	public void setVolumeName(String volumeName) {
		this.volumeName = volumeName;
	}
}
