package telnerex.ida.oracle;

import telnerex.bizdata.impl.DataResponseObserver;
import telnerex.commcell.CommCellFactory;
import telnerex.cte.component.dock.IContext;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.wizard.OracleRstTask;
import telnerex.sys.CommCellRuntimeContext;

/**
 * State of an Oracle instance (OPEN, MOUNTED, STARTED, or unknown when the agent cannot tell) and
 * the warnings it gives before a backup or restore. A warning id 0 means none, 1 asks yes or no,
 * 2 asks OK or cancel, 3 refuses.
 */
public class OStatus {

	private final IContext context;

	public OStatus(IContext context) {
		this.context = context;
	}

	public static OStatus instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(OStatus.class);
	}

	/** Asks the agent for the state of the instance; the name of the item is the state. */
	public IdNameItem getOStatus(IdNameItem client, IdNameItem app, IdNameItem instance) {
		// This stays id 0 with an empty name when the reply has no item of type 2011.
		final IdNameItem status = new IdNameItem(0, "");
		DataResponseObserver observer = new DataResponseObserver(context, false) {
			protected void readItem(GUIMessageIterator it, int type) throws Exception {
				if (type == 2011) {
					IdNameItem item = it.getIdNameItem();
					status.setId(item.getId());
					status.setName(item.getName());
				} else {
					it.skip(it.getItemSize());
				}
			}
		};
		CommCellRuntimeContext.instance(context).getGUIServer().getOracleStatus(client, app, instance, observer);
		// Blocks until the reply is read.
		observer.waitForReply();
		return status;
	}

	private static String state(IdNameItem status) {
		// States are matched without regard to case. A null status or name matches no state, so it
		// counts as unknown.
		return status == null || status.getName() == null ? "" : status.getName().toUpperCase();
	}

	public static IdNameItem getBackupWarning(IdNameItem status, OSubClientInfo info, Object options) {
		String s = state(status);
		if (s.startsWith("OPEN")) {
			return new IdNameItem(0, "");
		}
		// MOUNTED matches here. NOMOUNT does not start with MOUNT, so it reaches the next check.
		if (s.startsWith("MOUNT")) {
			return new IdNameItem(2, OracleStringBank.The_database_is_mounted_and_not_open_Only_an_offline_backup_can_run.getI18n());
		}
		if (s.startsWith("STARTED") || s.contains("NOMOUNT")) {
			return new IdNameItem(3, OracleStringBank.The_database_is_not_mounted.getI18n());
		}
		return new IdNameItem(1, OracleStringBank.The_state_of_the_database_is_unknown_Continue.getI18n());
	}

	/** SAP agents back up through their own tools, which need the database open unless RMAN is used. */
	public static IdNameItem getBackupWarningForSapIda(IdNameItem status, OSubClientInfo info) {
		// Only a subclient not using RMAN (device not 0) needs an open database. A null info falls
		// through to the general check.
		if (info != null && info.getBackupDevice() != 0 && !state(status).startsWith("OPEN")) {
			return new IdNameItem(3, OracleStringBank.The_database_must_be_open.getI18n());
		}
		return getBackupWarning(status, info, null);
	}

	/** An open database is shut down by a restore of its data. */
	public static IdNameItem getRestoreWarning(IdNameItem status, OracleRstTask task) {
		// Any other state, unknown included, gives no warning.
		if (state(status).startsWith("OPEN")) {
			return new IdNameItem(1, OracleStringBank.The_database_is_open_It_will_be_shut_down_for_the_restore_Continue.getI18n());
		}
		return new IdNameItem(0, "");
	}
}
