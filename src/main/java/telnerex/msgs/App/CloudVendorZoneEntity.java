package telnerex.msgs.App;

/**
 * Message class CloudVendorZoneEntity of the App subsystem.
 */
public class CloudVendorZoneEntity {

	private Object zoneid;
	private Object zoneCode;

	public Object getZoneid() {
		return zoneid;
	}

	public void setZoneid(Object zoneid) {
		this.zoneid = zoneid;
	}

	public Object getZoneCode() {
		return zoneCode;
	}

	public void setZoneCode(Object zoneCode) {
		this.zoneCode = zoneCode;
	}
}
