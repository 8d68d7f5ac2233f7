/*
 * Reply carrying the list of monitoring policies. The list starts empty and the getter returns
 * that same list, so callers fill it in place.
 */
package telnerex.msgs.LogMonitoring;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetMonitoringPoliciesResp of the LogMonitoring subsystem.
 */
public class GetMonitoringPoliciesResp {

	private List<MonitoringPolicy> policies = new ArrayList<MonitoringPolicy>();

	public List<MonitoringPolicy> getPolicies() {
		return policies;
	}

	public void setPolicies(List<MonitoringPolicy> policies) {
		this.policies = policies;
	}
}
