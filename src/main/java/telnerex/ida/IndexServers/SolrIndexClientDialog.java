package telnerex.ida.IndexServers;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.PseudoClientDialog;
import telnerex.msgs.App.ClientType;
import telnerex.msgs.App.CreatePseudoClientRequest;
import telnerex.msgs.App.DistributedClusterType;
import telnerex.treenode.ClientsNode;

/**
 * Creates an index server cluster (a pool of Solr index servers): a distributed client of the index server pool type.
 */
public class SolrIndexClientDialog extends PseudoClientDialog {

	public SolrIndexClientDialog(IContext context, ClientsNode clientsNode) {
		super(context, clientsNode, ClientType.DISTRIBUTED_IDA, CommonStringBank.New_Index_Server.getI18n());
		// The dialog is shown from its own constructor, once the superclass has set it up.
		setVisible(true); // New Client only makes it
	}

	@Override
	protected void fillRequest(CreatePseudoClientRequest req) {
		// INDEXSERVERPOOL is the only difference from the analyzer dialog; the client type is the
		// same.
		req.getClientInfo().getDistributedClusterInstanceProperties().setClusterType(DistributedClusterType.INDEXSERVERPOOL);
		// The cluster's instance is named after the client name entered in the dialog.
		req.getClientInfo().getDistributedClusterInstanceProperties().getInstance(true).setInstanceName(getClientName());
	}
}
