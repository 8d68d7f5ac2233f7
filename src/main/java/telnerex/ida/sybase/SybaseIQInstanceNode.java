package telnerex.ida.sybase;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.SubClientNode;

/**
 * A Sybase IQ server (instance); its subclients hold IQ databases.
 */
public class SybaseIQInstanceNode extends BackupSetNode {

	public SybaseIQInstanceNode(IContext context, int id, String name) {
		super(context, name, id);
	}

	/**
	 * Subclients of an IQ instance are plain subclient nodes, built with this node's context.
	 */
	@Override
	protected SubClientNode newSubClientNode(String name, int id) {
		return new SubClientNode(getContext(), name, id);
	}

}
