package telnerex.msgs.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetClientsForMnemonicResp of the Api subsystem.
 */
public class GetClientsForMnemonicResp {
	/**
	 * The list starts empty and the getter returns it directly.
	 */
	private List<Integer> clientIds = new ArrayList<Integer>();

	public List<Integer> getClientIds() {
		return clientIds;
	}
}
