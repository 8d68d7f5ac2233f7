package telnerex.cte.component.dock;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JToolBar;

/**
 * The tool bars of the main window, by name; each can be shown or hidden.
 */
public class DockableBarManager {
	private final Map<String, JToolBar> bars = new LinkedHashMap<String, JToolBar>();

	public void addDockableBar(JToolBar bar) {
		// Bars are kept by name. A bar with the same name replaces the older one in the map.
		bars.put(bar.getName(), bar);
	}

	public JToolBar getDockableBar(String name) {
		return bars.get(name);
	}

	public void showDockableBar(String name) {
		// Unknown names are ignored here and in hideDockableBar.
		JToolBar b = bars.get(name);
		if (b != null) {
			b.setVisible(true);
		}
	}

	public void hideDockableBar(String name) {
		JToolBar b = bars.get(name);
		if (b != null) {
			b.setVisible(false);
		}
	}
}
