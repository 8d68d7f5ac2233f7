package telnerex.ida.sap;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BackupSetNode;

/**
 * A SAP HANA database (backup set).
 */
public class HanaBackupsetNode extends BackupSetNode {

	/**
	 * HanaInstanceNode creates one of these for each backup set child.
	 */
	public HanaBackupsetNode(IContext context, String name, int id) {
		super(context, name, id);
	}

}
