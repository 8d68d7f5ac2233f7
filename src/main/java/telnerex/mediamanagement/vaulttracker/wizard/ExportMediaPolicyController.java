package telnerex.mediamanagement.vaulttracker.wizard;

import telnerex.net.IdNameItem;

/**
 * Export of media by a VaultTracker policy; holds the VaultTracker options the export request
 * carries.
 */
public class ExportMediaPolicyController {

	/** Where exported media go and in which state, for a policy's export. */
	public static class VaultTrackerOptionsData {
		/**
		 * The locations start as empty items, not null. mediaStatus starts at 0 and useVms at
		 * false.
		 */
		public IdNameItem exportLocation = new IdNameItem();
		public IdNameItem inTransitLocation = new IdNameItem();
		public int mediaStatus;
		public boolean useVms;
	}
}
