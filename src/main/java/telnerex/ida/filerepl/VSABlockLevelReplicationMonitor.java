/*
 * Gives the same three-column table as the parent monitor. Its rows come from the
 * "getBlockLevelReplicationPairs" request, sent for the node's entity through the inherited
 * readPairs.
 */
package telnerex.ida.filerepl;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.Feature;
import telnerex.ida.common.CommonStringBank;
import telnerex.treenode.CommNetTreeNode;

import java.util.List;

/**
 * The block level replication monitor of a virtual server node: its block level replication pairs.
 */
public class VSABlockLevelReplicationMonitor extends VSAReplicationMonitor {

	public VSABlockLevelReplicationMonitor(CommNetTreeNode node) {
		super(node);
	}

	@Override
	public Feature createFeature() {
		// The title is the block level monitor text, " - ", and the node's string form.
		return new ReplicationMonitorFeature(node.getContext(), CommonStringBank.Block_Level_Replication_Monitor.getI18n() + " - " + node,
				new Object[] { CommonStringBank.Source.getI18n(), CommonStringBank.Destination.getI18n(), StringBank.STATUS2.getI18n() }) {
			protected List<Object[]> loadRows() {
				return readPairs("getBlockLevelReplicationPairs");
			}
		};
	}
}
