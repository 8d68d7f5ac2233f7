package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetProxyHostResp of the EVGui subsystem.
 */
public class GetProxyHostResp {
	/**
	 * Never null; filled in place through getProxyHost, and there is no setter.
	 */
	private List<IdName> proxyHost = new ArrayList<IdName>();

	public List<IdName> getProxyHost() {
		return proxyHost;
	}
}
