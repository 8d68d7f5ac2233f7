/*
 * Destination of a restore, made of a client entity created on demand, an in-place flag and a path
 * string that reads null until set.
 */
package telnerex.msgs.TMMsg;

import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class RestoreDestination of the TMMsg subsystem.
 */
public class RestoreDestination {
	private ClientEntity destClient;
	private Boolean inPlace;
	private String destPath;

	public ClientEntity getDestClient() {
		return getDestClient(true);
	}

	public ClientEntity getDestClient(boolean create) {
		if (create && destClient == null) {
			destClient = new ClientEntity();
		}
		return destClient;
	}

	public void setDestClient(ClientEntity destClient) {
		this.destClient = destClient;
	}

	/**
	 * Unlike the other boolean getters in these messages, an unset flag reads true here. A fresh
	 * destination therefore reports in-place until setInPlace(false) is called.
	 */
	public boolean getInPlace() {
		return inPlace != null ? inPlace : true;
	}

	public void setInPlace(boolean inPlace) {
		this.inPlace = inPlace;
	}

	public String getDestPath() {
		return destPath;
	}

	public void setDestPath(String destPath) {
		this.destPath = destPath;
	}
}
