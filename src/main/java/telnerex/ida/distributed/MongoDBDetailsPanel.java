package telnerex.ida.distributed;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.DistributedClusterInstance;

/**
 * The details of a MongoDB cluster: its nodes (shards and config servers).
 */
public class MongoDBDetailsPanel extends DistributedInstanceFactory.TableBindingPanel {

	private final IContext context;

	/**
	 * The node table is built with no listener; the context is only stored.
	 */
	public MongoDBDetailsPanel(IContext context, DistributedClusterInstance instance) {
		super(instance, null);
		this.context = context;
	}
}
