package telnerex.ida.activeDirectory;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.SubClientNode;

/**
 * An Active Directory backup set.
 */
public class ADBackupSetNode extends BackupSetNode {

	public ADBackupSetNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	@Override
	protected SubClientNode newSubClientNode(String name, int id) {
		return new ADSubClientNode(getContext(), name, id);
	}

}
