/*
 * Carries DNS update settings: a list of server names, two boolean switches and a script path. The
 * server list starts empty and has no setter, so callers add to the list that getDnsServers
 * returns. The booleans read false and the path reads null until set.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class DnsUpdateInfo of the App subsystem.
 */
public class DnsUpdateInfo {

	private List<String> dnsServers = new ArrayList<String>();
	private boolean specifyDNSServers;
	private boolean updateDNSInfoByScript;
	private String dnsScriptPath;

	public List<String> getDnsServers() {
		return dnsServers;
	}

	public boolean getSpecifyDNSServers() {
		return specifyDNSServers;
	}

	public void setSpecifyDNSServers(boolean specifyDNSServers) {
		this.specifyDNSServers = specifyDNSServers;
	}

	public boolean getUpdateDNSInfoByScript() {
		return updateDNSInfoByScript;
	}

	public void setUpdateDNSInfoByScript(boolean updateDNSInfoByScript) {
		this.updateDNSInfoByScript = updateDNSInfoByScript;
	}

	public String getDnsScriptPath() {
		return dnsScriptPath;
	}

	public void setDnsScriptPath(String dnsScriptPath) {
		this.dnsScriptPath = dnsScriptPath;
	}
}
