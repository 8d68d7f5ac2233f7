/*
 * Describes storage options: one license type and lists of storage classes, replication kinds and
 * regions.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.RegionEntity;

/**
 * Message class MetallicStorageInfo of the App subsystem.
 */
public class MetallicStorageInfo {

	/**
	 * Null until set; unlike the lists, it has no default.
	 */
	private MetallicLicense licenseType;
	/**
	 * The three lists start empty and have no setters, so they change only through the live lists
	 * their getters return.
	 */
	private List<MetallicStorageClass> storageClass = new ArrayList<MetallicStorageClass>();
	private List<MetallicReplication> replication = new ArrayList<MetallicReplication>();
	private List<RegionEntity> region = new ArrayList<RegionEntity>();

	public MetallicLicense getLicenseType() {
		return licenseType;
	}

	public void setLicenseType(MetallicLicense licenseType) {
		this.licenseType = licenseType;
	}

	public List<MetallicStorageClass> getStorageClass() {
		return storageClass;
	}

	public List<MetallicReplication> getReplication() {
		return replication;
	}

	public List<RegionEntity> getRegion() {
		return region;
	}
}
