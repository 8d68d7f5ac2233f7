/*
 * Forwards all three key callbacks to a weakly held listener; events that arrive after that
 * listener is collected are dropped.
 */
package telnerex.cte.component.events;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.ref.WeakReference;

/**
 * Passes key events to a listener it holds weakly.
 */
public class WRKeyListener implements KeyListener {
	private final WeakReference<KeyListener> target;

	public WRKeyListener(KeyListener target) {
		this.target = new WeakReference<KeyListener>(target);
	}

	public void keyTyped(KeyEvent e) {
		// Read once into a local so the listener can't be cleared between the check and the call.
		KeyListener l = target.get();
		if (l != null) {
			l.keyTyped(e);
		}
	}

	public void keyPressed(KeyEvent e) {
		KeyListener l = target.get();
		if (l != null) {
			l.keyPressed(e);
		}
	}

	public void keyReleased(KeyEvent e) {
		KeyListener l = target.get();
		if (l != null) {
			l.keyReleased(e);
		}
	}
}
