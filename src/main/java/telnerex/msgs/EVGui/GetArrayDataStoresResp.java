package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetArrayDataStoresResp of the EVGui subsystem.
 */
public class GetArrayDataStoresResp {
	/**
	 * Live list with no setter; add entries to what getDataStores returns.
	 */
	private List<ArrayDataStore> dataStores = new ArrayList<ArrayDataStore>();

	public List<ArrayDataStore> getDataStores() {
		return dataStores;
	}
}
