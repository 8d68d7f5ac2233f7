package telnerex.cte.component.events;

import java.util.Calendar;

/**
 * Told when a time chooser's time changes.
 */
public interface TimeListener {
	/**
	 * Called on each change of the chooser's time, with the new value.
	 */
	void timeChanged(Calendar cal);
}
