/*
 * Tree node listing the log monitoring policies. It sets the three column titles, and
 * loadFromServer asks the server for the policies and adds one leaf child per policy, whose
 * properties fill those columns.
 */
package telnerex.features.logMonitoring;

import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.features.ServerRequest;
import telnerex.msgs.LogMonitoring.GetMonitoringPoliciesReq;
import telnerex.msgs.LogMonitoring.GetMonitoringPoliciesResp;
import telnerex.msgs.LogMonitoring.MonitoringPolicy;
import telnerex.treenode.CommNetTreeNode;

/**
 * The log monitoring policies of the policies node, one child each, loaded from the server.
 */
public class MonitoringPoliciesNode extends CommNetTreeNode {

	public MonitoringPoliciesNode(IContext context) {
		super(context, LMStringBank.Monitoring_Policies.getI18n(), true);
		// The column order (name, description, enabled) matches the order of the properties each
		// child gets in loadFromServer.
		columnNames.addElement(StringBank.NAME.getI18n());
		columnNames.addElement(LMStringBank.Description.getI18n());
		columnNames.addElement(LMStringBank.Enabled.getI18n());
	}

	public static MonitoringPoliciesNode getInstance(IContext context) {
		return CommCellFactory.instance(context).createInstance(MonitoringPoliciesNode.class);
	}

	public void loadFromServer() {
		Object reply = ServerRequest.send(getContext(), new GetMonitoringPoliciesReq());
		if (reply instanceof GetMonitoringPoliciesResp) {
			for (MonitoringPolicy policy : ((GetMonitoringPoliciesResp) reply).getPolicies()) {
				CommNetTreeNode child = new CommNetTreeNode(getContext(), policy.getPolicyId(), policy.getPolicyName(), false);
				child.getProperties().add(policy.getPolicyName());
				child.getProperties().add(policy.getDescription());
				child.getProperties().add(policy.getEnabled());
				add(child);
			}
		}
		// Reached whether or not the reply was a policy list, so the lock is released even when
		// nothing was added.
		releaseLock();
	}
}
