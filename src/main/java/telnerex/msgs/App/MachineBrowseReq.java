package telnerex.msgs.App;

import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class MachineBrowseReq of the App subsystem.
 */
public class MachineBrowseReq {

	private String path;
	private DistAppsProperties distAppsProperties;
	private ClientEntity clientEntity;
	private boolean getDrives;
	private long requestedDriveTypes;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public DistAppsProperties getDistAppsProperties() {
		return distAppsProperties;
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
		return clientEntity;
	}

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
