/*
 * Pairs a client entity with a file path. Both are created empty on first read through their
 * no-argument getters, while the overloads given false return null when unset.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class PassphraseClient of the App subsystem.
 */
public class PassphraseClient {

	private ClientEntity client;
	private FilePath filePath;

	public ClientEntity getClient() {
		return getClient(true);
	}

	public ClientEntity getClient(boolean create) {
		if (client == null && create) {
			client = new ClientEntity();
		}
		return client;
	}

	public void setClient(ClientEntity client) {
		this.client = client;
	}

	public FilePath getFilePath() {
		return getFilePath(true);
	}

	public FilePath getFilePath(boolean create) {
		if (filePath == null && create) {
			filePath = new FilePath();
		}
		return filePath;
	}

	public void setFilePath(FilePath filePath) {
		this.filePath = filePath;
	}
}
