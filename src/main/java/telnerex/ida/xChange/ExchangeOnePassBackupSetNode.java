package telnerex.ida.xChange;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.ExchangeOnePassBackupsetType;
import telnerex.treenode.BackupSetNode;

/**
 * A backup set of the OnePass Exchange mailbox agent; its type tells which mailboxes it protects.
 */
public class ExchangeOnePassBackupSetNode extends BackupSetNode {

	public ExchangeOnePassBackupSetNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	/** User mailboxes, journal mailboxes or content store mailboxes, from the backup set's name. */
	public ExchangeOnePassBackupsetType getBackupsetType() {
		// Matched ignoring case, and "journal" is checked before "content", so a name holding both
		// counts as journal; any other name counts as user mailboxes.
		String n = toString().toLowerCase();
		if (n.contains("journal")) {
			return ExchangeOnePassBackupsetType.JOURNAL_MAILBOXES;
		}
		if (n.contains("content")) {
			return ExchangeOnePassBackupsetType.CONTENTSTORE_MAILBOX;
		}
		return ExchangeOnePassBackupsetType.USER_MAILBOXES;
	}
}
