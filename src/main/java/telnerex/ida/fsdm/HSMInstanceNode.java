package telnerex.ida.fsdm;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.BackupSetInstanceNode;
import telnerex.treenode.BackupSetNode;

/**
 * A data migrator instance: its backup sets are archive sets.
 */
public class HSMInstanceNode extends BackupSetInstanceNode {

	/**
	 * Takes the id before the name; the superclass takes the name first.
	 */
	public HSMInstanceNode(IContext context, int id, String name) {
		super(context, name, id);
	}

	@Override
	protected BackupSetNode newBackupSetNode(String name, int id) {
		// New backup sets get this instance's context.
		return new HSMBackupSetNode(getContext(), name, id);
	}

}
