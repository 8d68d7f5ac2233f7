package telnerex.net;

import telnerex.CX;

/**
 * Gives the firewall settings for connecting to a CommServe: the proxy named on the command line
 * (-proxyhostname, -proxyport), or a direct connection.
 */
public final class FirewallDaemon {

	/**
	 * Created eagerly when the class loads.
	 */
	private static final FirewallDaemon instance = new FirewallDaemon();

	private FirewallDaemon() {
	}

	public static FirewallDaemon instance() {
		return instance;
	}

	/**
	 * Builds a new config on each call from the current command-line values, so later changes to
	 * them are picked up.
	 */
	public FirewallConfig getFirewallConfig(String commServeName) {
		return new FirewallConfig(CX.ConsoleParams.isFireWallEnabled, CX.ConsoleParams.proxyHostName,
				CX.ConsoleParams.proxyPort);
	}
}
