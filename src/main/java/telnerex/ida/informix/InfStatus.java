package telnerex.ida.informix;

import telnerex.net.IdNameItem;

/**
 * The state of an Informix instance (on-line, quiescent, off-line...) and the warnings a restore or backup gives for it.
 */
public class InfStatus {

	private InfStatus() {
	}

	private static String state(IdNameItem status) {
		// A missing status or name becomes an empty string, which counts as an unknown state. The
		// match ignores case: "On-Line" becomes "ON-LINE".
		return status == null || status.getName() == null ? "" : status.getName().toUpperCase();
	}

	/**
	 * The warning of a restore for the state given: id 0 none, 1 ask (the server is on-line and a
	 * cold restore brings it off-line), 2 ask (the state is unknown).
	 */
	public static IdNameItem getRestoreWarning(IdNameItem status, InformixRstTask task) {
		String s = state(status);
		// Every mode except a partial warm restore counts as cold when the physical part runs.
		// task must be non-null even when the state gives no warning.
		boolean cold = task.getRestoreMode() != InformixStaticData.PARTIALWARMRESTORE && task.getPhysical();
		// Checked before the unknown state. On-line with ENTIREINSTANCERESTORE and physical gives
		// id 1; on-line with PARTIALWARMRESTORE gives id 0.
		if (s.contains("ON-LINE") || s.contains("ONLINE")) {
			return cold ? new IdNameItem(1, InformixStringBank.The_server_is_online_It_will_be_taken_offline_for_the_restore_Continue.getI18n())
					: new IdNameItem(0, "");
		}
		if (s.length() == 0 || s.contains("UNKNOWN")) {
			return new IdNameItem(2, InformixStringBank.The_state_of_the_server_is_unknown_Continue.getI18n());
		}
		// Any other known state, such as off-line, needs no warning before a restore.
		return new IdNameItem(0, "");
	}

	/** The warning of a backup: the server must be on-line (or quiescent). */
	public static IdNameItem getBackupWarning(IdNameItem status) {
		String s = state(status);
		if (s.contains("ON-LINE") || s.contains("ONLINE") || s.contains("QUIESCENT")) {
			return new IdNameItem(0, "");
		}
		// Any other state, including a missing one, gives warning id 1 with the unknown-state
		// message.
		return new IdNameItem(1, InformixStringBank.The_state_of_the_server_is_unknown_Continue.getI18n());
	}
}
