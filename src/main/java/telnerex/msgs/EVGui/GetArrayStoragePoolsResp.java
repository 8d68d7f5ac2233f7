package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetArrayStoragePoolsResp of the EVGui subsystem.
 */
public class GetArrayStoragePoolsResp {

	/**
	 * Filled in place through getStoragePools; there is no setter.
	 */
	private List<ArrayStoragePool> storagePools = new ArrayList<ArrayStoragePool>();

	public List<ArrayStoragePool> getStoragePools() {
		return storagePools;
	}
}
