/*
 * Logs in once with the CommCell data from load() and compares the Monitoring Policies node's
 * children with that data's policy names.
 */
package telnerex.features.logMonitoring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static telnerex.ConsoleDriver.*;

import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.commserve.CommCellData;

/** Policies > Monitoring Policies lists the log monitoring policies of the CommServe stand-in's data. */
class MonitoringPoliciesTest {

	/**
	 * The data is kept so that the expected list comes from the same object the console logged in
	 * with.
	 */
	private static CommCellData data;

	@BeforeAll
	static void console() throws Exception {
		data = load();
		login(data);
	}

	@Test
	void theMonitoringPoliciesNodeListsTheDatasPolicies() throws Exception {
		// The node is expected to list the names in sorted order.
		assertEquals(data.getMonitoringPolicies().stream().map(policy -> policy.getPolicyName()).sorted().collect(Collectors.toList()),
				names(node("Policies", "Monitoring Policies")));
	}
}
