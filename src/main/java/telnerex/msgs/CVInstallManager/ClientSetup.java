package telnerex.msgs.CVInstallManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class ClientSetup of the CVInstallManager subsystem.
 */
public class ClientSetup {
	/**
	 * Starts as an empty list and has no setter; callers add to the list that getClientComposition
	 * returns.
	 */
	private List<ClientsComposition> clientComposition = new ArrayList<ClientsComposition>();

	public List<ClientsComposition> getClientComposition() {
		return clientComposition;
	}
}
