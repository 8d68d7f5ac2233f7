package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class FASTCloudServersResp of the EVGui subsystem.
 */
public class FASTCloudServersResp {
	private List<FASTCloudServer> fastCloudServers = new ArrayList<FASTCloudServer>();

	/**
	 * Live list, never null; no setter, so entries are added in place.
	 */
	public List<FASTCloudServer> getFastCloudServers() {
		return fastCloudServers;
	}
}
