package telnerex.ida.xChange.mailbox;

import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.SubClientNode;

/**
 * A backup set of the Exchange mailbox agent.
 */
public class XmbBackupSetNode extends BackupSetNode {

	public XmbBackupSetNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	@Override
	protected SubClientNode newSubClientNode(String name, int id) {
		// Subclients of this backup set are created as XmbSubClientNode.
		return new XmbSubClientNode(getContext(), name, id);
	}

	public IdNameItem getAppType() {
		// Application and client come from the backup set's entity.
		return getEntity().getAppTypeIdNameItem();
	}

	public IdNameItem getClient() {
		return getEntity().getClientIdNameItem();
	}

	/** The menu that erases the data migrated (archived) from the mailboxes of the backup set. */
	public static final String ERASE_ALL_MIGRATED_DATA = telnerex.ida.xChange.XChangeStringBank.Erase_All_Migrated_Data.getI18n();
}
