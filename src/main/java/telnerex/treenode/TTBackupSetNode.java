package telnerex.treenode;

import telnerex.cte.component.dock.IContext;

/**
 * A backup set under a TTApplicationNode (such as the DR backup set of the CommServe).
 */
public class TTBackupSetNode extends BackupSetNode {

	public TTBackupSetNode(IContext context, String name, int id) {
		// Adds nothing to BackupSetNode; only its class sets it apart.
		super(context, name, id);
	}
}
