package telnerex.components;

import java.text.MessageFormat;
import java.util.List;

import javax.swing.JOptionPane;

import telnerex.cte.component.dock.IContext;

/**
 * Whether a subclient still has valid snapshots (asked of the CommServe with request
 * {@link #HAS_VALID_SNAPS_REQUEST}, answered "1" or "0"), and the warning shown before it is
 * deleted.
 */
public class ValidSnaps {

	/** Request: ids the subclient id; reply "1" when it has valid snapshots. */
	public static final int HAS_VALID_SNAPS_REQUEST = 4118;

	private final IContext context;

	public ValidSnaps() {
		// Uses the master CommServe context of the running console.
		this(telnerex.sys.RuntimeContext.instance().getMasterCSContext());
	}

	public ValidSnaps(IContext context) {
		this.context = context;
	}

	/** @return Whether the subclient has snapshots that are still valid. */
	public boolean isValidSnapsAvail(int subclientId) {
		// With no context no request is sent, and the subclient reads as having no valid
		// snapshots.
		if (context == null) {
			return false;
		}
		List<String> r = Utilities.requestStrings(context, HAS_VALID_SNAPS_REQUEST, new int[] { subclientId });
		// Only a first reply of "1" (spaces trimmed) means true; an empty reply, a null first
		// entry or any other text means false.
		return !r.isEmpty() && "1".equals(r.get(0) == null ? "" : r.get(0).trim());
	}

	/** Warns that the snapshots become unusable; @return JOptionPane.YES_OPTION or NO_OPTION. */
	public int showConfirmationDialog(String subclientName) {
		// The subclient name fills the message's placeholder.
		return JOptionPane.showConfirmDialog(Utilities.getActiveWindow(),
				MessageFormat.format(ComponentsStringBank.Delete_Subclient_With_Snaps.getI18n(), subclientName),
				ComponentsStringBank.Confirm_Delete.getI18n(), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
	}
}
