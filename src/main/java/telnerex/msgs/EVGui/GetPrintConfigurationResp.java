package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetPrintConfigurationResp of the EVGui subsystem.
 */
public class GetPrintConfigurationResp {
	/**
	 * Never null; entries go into the list getWebServers returns.
	 */
	private List<WebServerDetails> webServers = new ArrayList<WebServerDetails>();

	public List<WebServerDetails> getWebServers() {
		return webServers;
	}
}
