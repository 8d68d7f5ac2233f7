/*
 * Wraps the physical media of one prediction entry. getPhysicalMedia() builds an empty
 * PhysicalMedia on its first call, while getPhysicalMedia(false) returns null when none was set.
 */
package telnerex.msgs.databrowse;

/**
 * Message class PredictionData of the databrowse subsystem.
 */
public class PredictionData {
	private PhysicalMedia physicalMedia;

	public PhysicalMedia getPhysicalMedia() {
		return getPhysicalMedia(true);
	}

	public PhysicalMedia getPhysicalMedia(boolean create) {
		if (create && physicalMedia == null) {
			physicalMedia = new PhysicalMedia();
		}
		return physicalMedia;
	}

	public void setPhysicalMedia(PhysicalMedia physicalMedia) {
		this.physicalMedia = physicalMedia;
	}
}
