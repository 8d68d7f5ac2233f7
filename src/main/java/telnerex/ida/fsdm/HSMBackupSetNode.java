package telnerex.ida.fsdm;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.SubClientNode;

/**
 * A data migrator archive set (backup set): its subclients are migration subclients.
 */
public class HSMBackupSetNode extends BackupSetNode {

	public HSMBackupSetNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	@Override
	protected SubClientNode newSubClientNode(String name, int id) {
		return new HSMSubClientNode(getContext(), name, id);
	}

}
