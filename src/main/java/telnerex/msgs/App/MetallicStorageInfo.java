package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class MetallicStorageInfo of the App subsystem.
 */
public class MetallicStorageInfo {

	private MetallicLicense licenseType;
	private List<Object> storageClass = new ArrayList<Object>();
	private List<Object> replication = new ArrayList<Object>();
	private List<Object> region = new ArrayList<Object>();

	public MetallicLicense getLicenseType() {
		return licenseType;
	}

	public void setLicenseType(MetallicLicense licenseType) {
		this.licenseType = licenseType;
	}

	public List<Object> getStorageClass() {
		return storageClass;
	}

	public List<Object> getReplication() {
		return replication;
	}

	public List<Object> getRegion() {
		return region;
	}
}
