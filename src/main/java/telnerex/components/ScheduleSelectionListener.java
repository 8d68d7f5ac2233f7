package telnerex.components;

/**
 * Told when the chosen kind of schedule (or option) changes.
 */
public interface ScheduleSelectionListener {
	/**
	 * Called with the new choice only; the listener isn't told what was chosen before.
	 */
	void selectionChanged(int selected);
}
