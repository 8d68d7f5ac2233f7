package telnerex.ida.notes.db;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.BackupSetInstanceNode;
import telnerex.treenode.BackupSetNode;

/**
 * A Lotus Notes partition (instance).
 */
public class NotesDBInstanceNode extends BackupSetInstanceNode {

	/**
	 * Takes id, then name; the base takes name, then id.
	 */
	public NotesDBInstanceNode(IContext context, int id, String name) {
		super(context, name, id);
	}

	@Override
	protected BackupSetNode newBackupSetNode(String name, int id) {
		return new NotesDBBackupSetNode(getContext(), name, id);
	}

	/** The partition name without the decoration the server adds (the path after a '|' or in brackets). */
	public static String trimInstanceName(String instance) {
		if (instance == null) {
			return "";
		}
		String s = instance.trim();
		int i = s.indexOf('|');
		// A '|' at index 0 is kept, so "|a" stays "|a". " srv | path " gives "srv".
		if (i > 0) {
			s = s.substring(0, i).trim();
		}
		// Only one bracket pair is removed: "[[a]]" gives "[a]".
		if (s.startsWith("[") && s.endsWith("]")) {
			s = s.substring(1, s.length() - 1).trim();
		}
		return s;
	}
}
