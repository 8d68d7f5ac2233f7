package telnerex.ida.notes.db;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.SubClientNode;

/**
 * A Lotus Notes database subclient: databases, or the transaction logs (browsed as files).
 */
public class NotesDBSubClientNode extends SubClientNode {

	public NotesDBSubClientNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	/** The subclient backing up the transaction logs of the partition. */
	public boolean isTransactionLogSubclient() {
		// Matching ignores case and looks anywhere in the name. "Logs" and "TransLog" both count;
		// a null name never does.
		String n = toString() == null ? "" : toString().toLowerCase();
		return n.contains("transaction") || n.contains("log");
	}
}
