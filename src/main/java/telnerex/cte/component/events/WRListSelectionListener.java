/*
 * Forwards selection changes to a weakly held listener, so this wrapper on a selection model does
 * not keep that listener reachable.
 */
package telnerex.cte.component.events;

import java.lang.ref.WeakReference;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Passes selection events to a listener it holds weakly.
 */
public class WRListSelectionListener implements ListSelectionListener {
	private final WeakReference<ListSelectionListener> target;

	public WRListSelectionListener(ListSelectionListener target) {
		this.target = new WeakReference<ListSelectionListener>(target);
	}

	public void valueChanged(ListSelectionEvent e) {
		// Once collected, get returns null and the event is dropped.
		ListSelectionListener l = target.get();
		if (l != null) {
			l.valueChanged(e);
		}
	}
}
