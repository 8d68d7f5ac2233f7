package telnerex.ida.xChange.db;

import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.treenode.CommNetTreeNode;

import java.util.Vector;

/**
 * Browse of the Exchange database agent of Windows 2000 and later clients: its storage groups (in
 * the tree) and their databases, with a folder's columns. Restore all selected restores the
 * databases selected under it, with this node in the restore's argument (its storage groups and
 * databases are the out of place choice of an Exchange 2007 restore).
 */
public class W2KXdbBrowseAppTypeNode extends XdbBrowseAppTypeNode {

	private final telnerex.ida.filerepl.FileReplicationApplicationNode replicationAgent;

	public W2KXdbBrowseAppTypeNode(CommNetTreeNode appNode, telnerex.ida.filerepl.FileReplicationApplicationNode replicationAgent) {
		super(appNode);
		this.replicationAgent = replicationAgent;
	}

	public telnerex.ida.filerepl.FileReplicationApplicationNode getReplicationAgent() {
		return replicationAgent;
	}

	@Override
	public RestoreOptionsArgument restoreAllAutoAction() {
		// getSourceFilterPaths fills both vectors before the restore is built from them.
		Vector sourcePaths = new Vector();
		Vector filterPaths = new Vector();
		getSourceFilterPaths(sourcePaths, filterPaths);
		RestoreOptionsArgument argument = doW2KXdbNewRestore(sourcePaths, filterPaths);
		// The argument is used with no null check, so doW2KXdbNewRestore must return one. This
		// node is attached after it is built.
		argument.setXdbBrowseAppNode(this);
		return argument;
	}
}
