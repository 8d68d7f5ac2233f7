/*
 * Request to browse a path on a machine, optionally listing drives. The client and distributed-app
 * properties are nested objects created on first access through the no-argument getters. The
 * getters that take false only report what was set. Drive listing is driven by a flag and a long
 * of requested drive types.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class MachineBrowseReq of the App subsystem.
 */
@Id(67)
@TagId(1)
public class MachineBrowseReq {

	private String path;
	private DistAppsProperties distAppsProperties;
	private ClientEntity clientEntity;
	private boolean getDrives;
	/**
	 * Plain long, 0 until set; this class gives its bits no meaning.
	 */
	private long requestedDriveTypes;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * Creates and keeps a DistAppsProperties when none is set, so it never returns null.
	 */
	public DistAppsProperties getDistAppsProperties() {
		return getDistAppsProperties(true);
	}

	public DistAppsProperties getDistAppsProperties(boolean create) {
		if (distAppsProperties == null && create) {
			distAppsProperties = new DistAppsProperties();
		}
		return distAppsProperties;
	}

	public void setDistAppsProperties(DistAppsProperties distAppsProperties) {
		this.distAppsProperties = distAppsProperties;
	}

	public ClientEntity getClientEntity() {
		return getClientEntity(true);
	}

	/**
	 * Same lazy pattern as getDistAppsProperties: false returns the stored value, which may be
	 * null.
	 */
	public ClientEntity getClientEntity(boolean create) {
		if (clientEntity == null && create) {
			clientEntity = new ClientEntity();
		}
		return clientEntity;
	}

	public void setClientEntity(ClientEntity clientEntity) {
		this.clientEntity = clientEntity;
	}

	public boolean getGetDrives() {
		return getDrives;
	}

	public void setGetDrives(boolean getDrives) {
		this.getDrives = getDrives;
	}

	public long getRequestedDriveTypes() {
		return requestedDriveTypes;
	}

	public void setRequestedDriveTypes(long requestedDriveTypes) {
		this.requestedDriveTypes = requestedDriveTypes;
	}
}
