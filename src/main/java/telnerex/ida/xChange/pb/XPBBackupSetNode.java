package telnerex.ida.xChange.pb;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.SubClientNode;

/**
 * A backup set of the Exchange public folder or SharePoint document agent.
 */
public class XPBBackupSetNode extends BackupSetNode {

	public XPBBackupSetNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	/**
	 * Subclients of this backup set are built as XPBSubClientNode, so each one carries SharePoint
	 * migration rules.
	 */
	@Override
	protected SubClientNode newSubClientNode(String name, int id) {
		return new XPBSubClientNode(getContext(), name, id);
	}

}
