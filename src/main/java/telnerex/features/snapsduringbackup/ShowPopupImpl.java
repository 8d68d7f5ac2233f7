package telnerex.features.snapsduringbackup;

/**
 * Popup of the snapshots of a backup: the listener that reloads them on request.
 */
public class ShowPopupImpl {

	/** Reloads the snapshots and volumes shown. */
	public interface RefreshListener {
		/**
		 * Called from the dialog's Refresh button action.
		 */
		void refreshSnaps();
	}
}
