package telnerex.ida.cloudConnector;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BackupSetNode;

/**
 * A backup set of a cloud connector instance; its properties name the cloud provider.
 */
public class CCBackupSetNode extends BackupSetNode {

	/**
	 * Adds nothing to BackupSetNode beyond its type.
	 */
	public CCBackupSetNode(IContext context, String name, int id) {
		super(context, name, id);
	}
}
