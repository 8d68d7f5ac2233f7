/*
 * Builds a monitor feature whose loadRows sends a request for the node's entity. It blocks until
 * the reply arrives and turns each type 2 item into a three-column row. Subclasses reuse readPairs
 * with another operation name.
 */
package telnerex.ida.filerepl;

import telnerex.bizdata.impl.DataResponseObserver;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.Feature;
import telnerex.ida.common.AgentRequest;
import telnerex.ida.common.CommonStringBank;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.treenode.CommNetTreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The replication monitor of a virtual server node (instance, backup set or subclient): its VM replication pairs.
 */
public class VSAReplicationMonitor {

	protected final CommNetTreeNode node;

	public VSAReplicationMonitor(CommNetTreeNode node) {
		this.node = node;
	}

	/** The table of the pairs, read with the "getReplicationPairs" request (items 2 id/name of each pair). */
	public Feature createFeature() {
		return new ReplicationMonitorFeature(node.getContext(), CommonStringBank.Replication_Monitor.getI18n() + " - " + node,
				new Object[] { CommonStringBank.Source.getI18n(), CommonStringBank.Destination.getI18n(), StringBank.STATUS2.getI18n() }) {
			protected List<Object[]> loadRows() {
				return readPairs("getReplicationPairs");
			}
		};
	}

	/**
	 * Sends the named operation and waits for the whole reply, so the calling thread blocks. The
	 * observer callback fills the list, and the list is returned after the wait.
	 */
	protected List<Object[]> readPairs(String operation) {
		final List<Object[]> rows = new ArrayList<>();
		DataResponseObserver observer = new DataResponseObserver(node.getContext(), false) {
			protected void readItem(GUIMessageIterator it, int type) throws Exception {
				if (type == 2) {
					IdNameItem i = it.getIdNameItem();
					// A limit of -1 keeps empty fields. A name "a\tb" gives the row {a, b, ""}, a
					// null name gives three empty strings, and fields past the third are dropped.
					String[] parts = (i.getName() == null ? "" : i.getName()).split("\t", -1);
					rows.add(new Object[] { parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "" });
				} else {
					// Items of other types are skipped by their size so the iterator stays at the
					// start of the next item.
					it.skip(it.getItemSize());
				}
			}
		};
		AgentRequest.send(node.getContext(), operation, observer, node.getEntity());
		observer.waitForReply();
		return rows;
	}
}
