/*
 * Describes one cloud vendor region by id, name and code, together with the zones it contains.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class CloudVendorRegionEntity of the App subsystem.
 */
public class CloudVendorRegionEntity {

	private int regionId;
	private String regionName;
	private String regionCode;
	/**
	 * Starts empty and has no setter; getZones returns this same list, so zones are added to it
	 * directly and it is never null.
	 */
	private List<CloudVendorZoneEntity> zones = new ArrayList<CloudVendorZoneEntity>();

	public int getRegionId() {
		return regionId;
	}

	public void setRegionId(int regionId) {
		this.regionId = regionId;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public List<CloudVendorZoneEntity> getZones() {
		return zones;
	}
}
