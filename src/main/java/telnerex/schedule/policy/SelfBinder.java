package telnerex.schedule.policy;

/**
 * A panel that writes its own input into the data it edits.
 */
public interface SelfBinder {

	/** Writes the panel's input into its data. */
	void populateData();

	/** Whether the data holds what the panel requires. */
	boolean isDataSet();

}
