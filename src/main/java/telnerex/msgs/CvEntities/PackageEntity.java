package telnerex.msgs.CvEntities;

/**
 * Message class PackageEntity of the CvEntities subsystem.
 */
public class PackageEntity extends GenericEntity {
	private Integer packageId;

	public int getPackageId() {
		// Reads 0 while unset, so 0 cannot be told from unset.
		return packageId != null ? packageId : 0;
	}

	public void setPackageId(int packageId) {
		this.packageId = packageId;
	}
}
