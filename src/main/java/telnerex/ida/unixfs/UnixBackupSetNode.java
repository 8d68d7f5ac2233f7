package telnerex.ida.unixfs;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.SubClientNode;

/**
 * A Unix file system backup set.
 */
public class UnixBackupSetNode extends BackupSetNode {

	public UnixBackupSetNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	@Override
	protected SubClientNode newSubClientNode(String name, int id) {
		return new UnixSubClientNode(getContext(), name, id);
	}

}
