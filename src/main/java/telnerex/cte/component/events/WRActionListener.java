package telnerex.cte.component.events;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.ref.WeakReference;

/**
 * Passes action events to a listener it holds weakly, so a button does not keep a closed window
 * alive.
 */
public class WRActionListener implements ActionListener {
	private final WeakReference<ActionListener> target;

	public WRActionListener(ActionListener target) {
		this.target = new WeakReference<ActionListener>(target);
	}

	public void actionPerformed(ActionEvent e) {
		// Once the listener is collected, events are dropped; its owner must keep another strong
		// reference to it.
		ActionListener l = target.get();
		if (l != null) {
			l.actionPerformed(e);
		}
	}
}
