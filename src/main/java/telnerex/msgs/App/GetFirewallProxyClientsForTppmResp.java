package telnerex.msgs.App;

/**
 * Message class GetFirewallProxyClientsForTppmResp of the App subsystem.
 */
public class GetFirewallProxyClientsForTppmResp {

	private Object proxyEntities;

	public Object getProxyEntities() {
		return proxyEntities;
	}

	public void setProxyEntities(Object proxyEntities) {
		this.proxyEntities = proxyEntities;
	}
}
