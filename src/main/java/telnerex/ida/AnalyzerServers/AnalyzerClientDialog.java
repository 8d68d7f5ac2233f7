/*
 * Dialog that creates an analyzer server cluster as a distributed client. fillRequest sets the
 * request's cluster type to analyzer server and gives the cluster's instance the client name
 * entered in the dialog.
 */
package telnerex.ida.AnalyzerServers;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.PseudoClientDialog;
import telnerex.msgs.App.ClientType;
import telnerex.msgs.App.CreatePseudoClientRequest;
import telnerex.msgs.App.DistributedClusterType;
import telnerex.treenode.ClientsNode;

/**
 * Creates an analyzer (data analytics) server cluster: a distributed client of the analyzer type.
 */
public class AnalyzerClientDialog extends PseudoClientDialog {

	public AnalyzerClientDialog(IContext context, ClientsNode clientsNode) {
		super(context, clientsNode, ClientType.DISTRIBUTED_IDA, CommonStringBank.New_Analyzer_Server.getI18n());
		setVisible(true); // New Client only makes it
	}

	@Override
	protected void fillRequest(CreatePseudoClientRequest req) {
		// Both settings go on the same distributed cluster properties of the request's client
		// info.
		req.getClientInfo().getDistributedClusterInstanceProperties().setClusterType(DistributedClusterType.ANALYZERSERVER);
		req.getClientInfo().getDistributedClusterInstanceProperties().getInstance(true).setInstanceName(getClientName());
	}
}
