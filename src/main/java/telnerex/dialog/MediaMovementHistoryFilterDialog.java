package telnerex.dialog;

/**
 * The filter of the media movement history; its data is what the server request for the
 * history takes. No screen of the console opens the filter itself.
 */
public class MediaMovementHistoryFilterDialog {

	/** The filter sent with the media movement history request. */
	public static class MediaMovementFilterData {
	}
}
