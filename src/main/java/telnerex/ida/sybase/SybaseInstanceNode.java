package telnerex.ida.sybase;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.DbApplicationData;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.SubClientNode;

/**
 * A Sybase server (instance); its subclients hold databases.
 */
public class SybaseInstanceNode extends BackupSetNode {

	public SybaseInstanceNode(IContext context, int id, String name) {
		super(context, name, id);
	}

	/**
	 * Subclients are plain subclient nodes, built with this node's context.
	 */
	@Override
	protected SubClientNode newSubClientNode(String name, int id) {
		return new SubClientNode(getContext(), name, id);
	}

	/** The instance's entity data (the security and browse dialogs read its entity). */
	public DbApplicationData getInstanceData() {
		// A new object on each call; only its app id is set, from this node's entity.
		DbApplicationData data = new DbApplicationData();
		data.setAppId(getEntity());
		return data;
	}
}
