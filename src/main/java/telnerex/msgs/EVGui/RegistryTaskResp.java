package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class RegistryTaskResp of the EVGui subsystem.
 */
public class RegistryTaskResp {
	/**
	 * Starts empty, not null. The getter returns this list itself, so callers add keys through it.
	 */
	private List<RegistryKeyInfo> regKeys = new ArrayList<RegistryKeyInfo>();
	private ClientEntity client;

	public List<RegistryKeyInfo> getRegKeys() {
		return regKeys;
	}

	public void setRegKeys(List<RegistryKeyInfo> regKeys) {
		this.regKeys = regKeys;
	}

	/**
	 * Creates and keeps an empty client on first call if none is set.
	 */
	public ClientEntity getClient() {
		return getClient(true);
	}

	public ClientEntity getClient(boolean create) {
		if (create && client == null) {
			client = new ClientEntity();
		}
		return client;
	}

	public void setClient(ClientEntity client) {
		this.client = client;
	}
}
