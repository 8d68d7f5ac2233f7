package telnerex.ida.oracle;

import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of an Oracle instance: its tablespaces and datafiles, as the index holds them.
 */
public class OBrowseInstanceNode extends AgentBrowseNode {

	private boolean commandLineRestore;

	public OBrowseInstanceNode(CommNetTreeNode instance) {
		super(instance);
	}

	/** A restore of what RMAN backed up from the command line rather than by a job of this console. */
	public void setCommanLineRestore(boolean commandLineRestore) {
		this.commandLineRestore = commandLineRestore;
	}

	public boolean isCommanLineRestore() {
		return commandLineRestore;
	}
}
