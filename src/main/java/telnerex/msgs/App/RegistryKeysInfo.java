/*
 * Holds the list of RegistryKeyInfo entries. The list starts empty, the getter returns the live
 * list, and the setter swaps in the list passed, null included.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class RegistryKeysInfo of the App subsystem.
 */
public class RegistryKeysInfo {

	private List<RegistryKeyInfo> registryKeys = new ArrayList<RegistryKeyInfo>();

	public List<RegistryKeyInfo> getRegistryKeys() {
		return registryKeys;
	}

	public void setRegistryKeys(List<RegistryKeyInfo> registryKeys) {
		this.registryKeys = registryKeys;
	}
}
