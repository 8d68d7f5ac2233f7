package telnerex.msgs.App;

import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class Client of the App subsystem.
 */
public class Client {

	private OperatingSystem osInfo;
	private ClientEntity clientEntity;

	public OperatingSystem getOsInfo() {
		return osInfo;
	}

	public OperatingSystem getOsInfo(boolean create) {
		if (osInfo == null && create) {
			osInfo = new OperatingSystem();
		}
		return osInfo;
	}

	public void setOsInfo(OperatingSystem osInfo) {
		this.osInfo = osInfo;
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
}
