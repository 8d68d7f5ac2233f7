/*
 * Wraps the associated vCenters block: getAssociatedVCenters() creates an empty AssociatedVCenters
 * on first read, while the false overload returns null if none was set or built.
 */
package telnerex.msgs.App;

/**
 * Message class VCloudInstanceInfo of the App subsystem.
 */
public class VCloudInstanceInfo {

	private AssociatedVCenters associatedVCenters;

	public AssociatedVCenters getAssociatedVCenters() {
		return getAssociatedVCenters(true);
	}

	public AssociatedVCenters getAssociatedVCenters(boolean create) {
		if (associatedVCenters == null && create) {
			associatedVCenters = new AssociatedVCenters();
		}
		return associatedVCenters;
	}

	public void setAssociatedVCenters(AssociatedVCenters associatedVCenters) {
		this.associatedVCenters = associatedVCenters;
	}
}
