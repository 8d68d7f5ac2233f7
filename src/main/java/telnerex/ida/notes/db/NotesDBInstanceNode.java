package telnerex.ida.notes.db;

import telnerex.bizdata.impl.DataService;
import telnerex.cte.component.dock.IContext;
import telnerex.net.SelfAppIdItem;
import telnerex.treenode.BackupSetNode;

/**
 * A Lotus Notes partition (instance).
 */
public class NotesDBInstanceNode extends BackupSetNode {

	public NotesDBInstanceNode(IContext context, int id, String name) {
		super(context, name, id);
	}

	/** The children of an instance are its backup sets. */
	@Override
	public void loadFromServer() {
		removeAll();
		try {
			for (SelfAppIdItem bs : DataService.getInstance(getContext()).getDataService().getBackupSets(getClientId(), getAppTypeId(), getId())) {
				addLogicalChild(new NotesDBBackupSetNode(getContext(), bs.getName(), bs.getId()));
			}
		} finally {
			sortChildren();
			isLoading = false;
			isVirgin = false;
			releaseLock();
			notifyAllExplorers(-1);
		}
	}

	@Override
	public int getDefaultInstanceId() {
		return getId();
	}

	/** The partition name without the decoration the server adds (the path after a '|' or in brackets). */
	public static String trimInstanceName(String instance) {
		if (instance == null) {
			return "";
		}
		String s = instance.trim();
		int i = s.indexOf('|');
		if (i > 0) {
			s = s.substring(0, i).trim();
		}
		if (s.startsWith("[") && s.endsWith("]")) {
			s = s.substring(1, s.length() - 1).trim();
		}
		return s;
	}
}
