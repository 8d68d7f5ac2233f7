package telnerex.mediamanagement.dialog;

import telnerex.net.IdNameItem;

/**
 * Export of media from a library; holds the VaultTracker options the export request carries.
 */
public class ExportMediaDialog {

	/** Where exported media go and in which state. */
	public static class VaultTrackerOptionsData {
		/**
		 * Both locations start as empty items, not null, so callers set them in place.
		 */
		public IdNameItem exportLocation = new IdNameItem();
		public IdNameItem inTransitLocation = new IdNameItem();
		public int mediaStatus;
		public boolean useVms;
	}
}
