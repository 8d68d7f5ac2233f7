package telnerex.cte.component;

import telnerex.cte.component.dock.DockableBarManager;
import telnerex.cte.component.dock.DockingManager;
import telnerex.cte.component.dock.Workspace;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JSplitPane;

/**
 * The console's main window: docked frames on the left, the workspace of documents on the right.
 * The window made first is the instance.
 */
public class CVFrame extends JFrame {
	private static final long serialVersionUID = 1L;

	private static CVFrame instance;

	private final DockingManager dockingManager = new DockingManager();
	private final DockableBarManager dockableBarManager = new DockableBarManager();
	private final Workspace workspace = new Workspace();

	protected CVFrame() {
		// The docking area starts 320 px wide.
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, dockingManager.getDockingArea(), workspace);
		split.setDividerLocation(320);
		split.setOneTouchExpandable(true);
		getContentPane().add(split, BorderLayout.CENTER);
		// The first frame built becomes the instance and later frames never replace it. This uses
		// the same class lock as getInstance().
		synchronized (CVFrame.class) {
			if (instance == null) {
				instance = this;
			}
		}
	}

	/**
	 * Null until a frame has been built.
	 */
	public static synchronized CVFrame getInstance() {
		return instance;
	}

	public static CVFrame instance() {
		return getInstance();
	}

	public DockingManager getDockingManager() {
		return dockingManager;
	}

	public DockableBarManager getDockableBarManager() {
		return dockableBarManager;
	}

	public Workspace getWorkspace() {
		return workspace;
	}

	/** Shows the busy cursor over the window. */
	public void setBusyCursor() {
		// The glass pane covers the whole window, so its cursor shows everywhere. resetCursor()
		// undoes this.
		getGlassPane().setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
		getGlassPane().setVisible(true);
	}

	/** Shows the normal cursor again. */
	public void resetCursor() {
		getGlassPane().setCursor(java.awt.Cursor.getDefaultCursor());
		getGlassPane().setVisible(false);
	}

	/** Activates the next document window (the first after the last). */
	public void nextWindow() {
		int n = workspace.getTabCount();
		if (n > 0) {
			// Wraps around. With 3 tabs, index 2 goes to 0, and with no selection (-1) it goes to
			// 0.
			workspace.setSelectedIndex((workspace.getSelectedIndex() + 1) % n);
		}
	}

	/** Activates the previous document window (the last before the first). */
	public void previousWindow() {
		int n = workspace.getTabCount();
		if (n > 0) {
			// Adding n keeps the dividend non-negative, since Java's % keeps the sign of the
			// dividend. With 3 tabs, index 0 goes to 2.
			workspace.setSelectedIndex((workspace.getSelectedIndex() - 1 + n) % n);
		}
	}
}
