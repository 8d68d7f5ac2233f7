/*
 * Carries an EVGui request, marked Id 47 and TagId 22, with one ProxyClientConfiguration.
 * getConfig() calls getConfig(true), which builds an empty configuration when none is held, so a
 * plain read never returns null; getConfig(false) can.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class SetProxyClientReq of the EVGui subsystem.
 */
@Id(47)
@TagId(22)
public class SetProxyClientReq {
	private ProxyClientConfiguration config;

	public ProxyClientConfiguration getConfig() {
		return getConfig(true);
	}

	public ProxyClientConfiguration getConfig(boolean create) {
		if (create && config == null) {
			config = new ProxyClientConfiguration();
		}
		return config;
	}

	public void setConfig(ProxyClientConfiguration config) {
		this.config = config;
	}
}
