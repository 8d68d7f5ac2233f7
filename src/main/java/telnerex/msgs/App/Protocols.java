package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class Protocols of the App subsystem.
 */
public class Protocols {

	private List<HybridFileStorageProtocolType> protocolTypes = new ArrayList<HybridFileStorageProtocolType>();

	/**
	 * No setter and never null; filled through the returned list.
	 */
	public List<HybridFileStorageProtocolType> getProtocolTypes() {
		return protocolTypes;
	}
}
