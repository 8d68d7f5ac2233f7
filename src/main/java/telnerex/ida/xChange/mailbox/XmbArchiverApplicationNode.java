package telnerex.ida.xChange.mailbox;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BackupSetNode;

/**
 * The Exchange mailbox archiver agent; restores go to mailboxes picked among those of the destination.
 */
public class XmbArchiverApplicationNode extends XmbApplicationNode {

	/** A mailbox a restore can go to: display name, alias and SMTP address (separated by \u0012 in the server's list). */
	public static class MailboxRecord {
		public final String displayName;
		public final String aliasName;
		public final String smtpAddress;
		private final String unParsedRecord;

		public MailboxRecord(String record) {
			unParsedRecord = record;
			String[] parts = record.split("\u0012", -1);
			displayName = parts[0];
			// A record with no separator uses the display name as alias and has an empty address.
			aliasName = parts.length > 1 ? parts[1] : parts[0];
			smtpAddress = parts.length > 2 ? parts[2] : "";
		}

		/** The record as the server sent it, before it was split into its fields. */
		public String getUnParsedRecord() {
			return unParsedRecord;
		}

		public String toString() {
			return displayName;
		}
	}

	public XmbArchiverApplicationNode(IContext context, int appTypeId, String name) {
		super(context, appTypeId, name);
	}

	/** The backup set that is the default (the first one) of the agent. */
	public int getDefaultBackupSetId() {
		BackupSetNode def = getDefaultBackupSet();
		// 0 when the agent has no default backup set.
		return def == null ? 0 : def.getId();
	}
}
