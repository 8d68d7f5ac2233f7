package telnerex.cte.component.search;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Installs find actions on a component: the first on Ctrl+F and F3, the second on Shift+F3.
 */
public class FindAction {

	private FindAction() {
	}

	public static void install(JComponent component, Action[] actions) {
		String[][] keys = { { "ctrl F", "F3" }, { "shift F3" } };
		// Only the first two actions are bound, as find0 and find1; further ones are ignored.
		for (int i = 0; i < actions.length && i < keys.length; i++) {
			String name = "find" + i;
			for (String k : keys[i]) {
				// Keys work while any child of the component has focus.
				component.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(k), name);
			}
			component.getActionMap().put(name, actions[i]);
		}
	}
}
