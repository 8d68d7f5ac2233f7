package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class CloudVendorRegionEntity of the App subsystem.
 */
public class CloudVendorRegionEntity {

	private Object regionId;
	private Object regionName;
	private Object regionCode;
	private List<CloudVendorZoneEntity> zones = new ArrayList<CloudVendorZoneEntity>();

	public Object getRegionId() {
		return regionId;
	}

	public void setRegionId(Object regionId) {
		this.regionId = regionId;
	}

	public Object getRegionName() {
		return regionName;
	}

	public void setRegionName(Object regionName) {
		this.regionName = regionName;
	}

	public Object getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(Object regionCode) {
		this.regionCode = regionCode;
	}

	public List<CloudVendorZoneEntity> getZones() {
		return zones;
	}
}
