/*
 * Pairs a source path with the destination volume it maps to, both as plain strings with no
 * checks.
 */
package telnerex.msgs.EVGui;

/**
 * Message class VSVolumeRestorePath of the EVGui subsystem.
 */
public class VSVolumeRestorePath {
	private String sourcePath;
	private String destVolume;

	public String getSourcePath() {
		return sourcePath;
	}

	public void setSourcePath(String sourcePath) {
		this.sourcePath = sourcePath;
	}

	public String getDestVolume() {
		return destVolume;
	}

	public void setDestVolume(String destVolume) {
		this.destVolume = destVolume;
	}
}
