package telnerex.components;

import java.awt.Component;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

/**
 * Turns Enter and Escape in a window into accept and reject calls on that window, when the window
 * listens for them.
 */
public class CXFocusManager implements KeyEventDispatcher {

	/** A window that accepts or rejects its changes on Enter and Escape. */
	public interface FocusManagerListener {
		boolean acceptChanges(Component component);

		boolean rejectChanges(Component component);
	}

	private static CXFocusManager installed;

	/** Installs the dispatcher once for the whole console. */
	public static synchronized void install() {
		// The dispatcher is added once; a second one would call the window twice per key.
		if (installed == null) {
			installed = new CXFocusManager();
			KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(installed);
		}
	}

	public boolean dispatchKeyEvent(KeyEvent e) {
		// Only plain presses count, so Shift+Enter, Ctrl+Escape and key releases pass through
		// untouched.
		if (e.getID() != KeyEvent.KEY_PRESSED || e.getModifiersEx() != 0
				|| (e.getKeyCode() != KeyEvent.VK_ENTER && e.getKeyCode() != KeyEvent.VK_ESCAPE)) {
			return false;
		}
		Component source = e.getComponent();
		// While a combo box's popup is open, Enter and Escape belong to the combo box.
		if (source instanceof JComboBox && ((JComboBox) source).isPopupVisible()) {
			return false;
		}
		Window window = source instanceof Window ? (Window) source : SwingUtilities.getWindowAncestor(source);
		if (!(window instanceof FocusManagerListener)) {
			return false;
		}
		FocusManagerListener listener = (FocusManagerListener) window;
		boolean handled = e.getKeyCode() == KeyEvent.VK_ENTER ? listener.acceptChanges(source)
				: listener.rejectChanges(source);
		// The event is consumed only when the window handled it. Otherwise normal dispatch goes
		// on, for example to a default button.
		if (handled) {
			e.consume();
		}
		return handled;
	}
}
