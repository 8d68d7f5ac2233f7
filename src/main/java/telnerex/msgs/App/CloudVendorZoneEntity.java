/*
 * Identifies one zone of a cloud vendor region by numeric id and code, as held in
 * CloudVendorRegionEntity's zone list.
 */
package telnerex.msgs.App;

/**
 * Message class CloudVendorZoneEntity of the App subsystem.
 */
public class CloudVendorZoneEntity {

	private int zoneid;
	private String zoneCode;

	public int getZoneid() {
		return zoneid;
	}

	public void setZoneid(int zoneid) {
		this.zoneid = zoneid;
	}

	public String getZoneCode() {
		return zoneCode;
	}

	public void setZoneCode(String zoneCode) {
		this.zoneCode = zoneCode;
	}
}
