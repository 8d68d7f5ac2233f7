/*
 * Tree node of a SAP instance, built as a backup set node whose subclients are plain SubClientNode
 * objects.
 */
package telnerex.ida.sap;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.SubClientNode;

/**
 * A SAP instance; its subclients hold the SAP database.
 */
public class SAPInstanceNode extends BackupSetNode {

	/**
	 * Takes id before name and passes them to the parent as name, id.
	 */
	public SAPInstanceNode(IContext context, int id, String name) {
		super(context, name, id);
	}

	@Override
	protected SubClientNode newSubClientNode(String name, int id) {
		return new SubClientNode(getContext(), name, id);
	}

}
