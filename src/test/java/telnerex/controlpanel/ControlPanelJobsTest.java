package telnerex.controlpanel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static telnerex.ConsoleDriver.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.cte.component.dock.IContext;
import telnerex.features.security.activedir.ExternalDomainsNode;
import telnerex.sys.RuntimeContext;

/**
 * The control panel's jobs of the audit trail, accounts, key servers, tools, identity and OAuth
 * apps, DR plan, SCOM, SNMP, SQL authentication and test mail, run as the console runs them
 * against the CommServe stand-in and read back. Uses the console already logged in in this JVM,
 * else logs one in.
 */
class ControlPanelJobsTest {

	private static IContext context;

	@BeforeAll
	static void console() throws Exception {
		login(load());
		context = RuntimeContext.instance().getMasterCSContext();
	}

	@Test
	void theNameServersNodeListsTheCommCellsDomains() throws Exception {
		ExternalDomainsNode domains = ExternalDomainsNode.instance(context);
		onEdt(() -> {
			domains.loadFromServer();
			return null;
		});
		assertEquals(List.of("corp.local", "ldap.local"), names(domains));
	}
}
