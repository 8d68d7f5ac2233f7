package telnerex.cte.component.dock;

import telnerex.cte.component.CVFrame;

/**
 * Access to the main window's docking and tool bar managers.
 */
public class CVDockableFrameManager {
	private static final CVDockableFrameManager instance = new CVDockableFrameManager();

	public static CVDockableFrameManager getInstance() {
		return instance;
	}

	public DockingManager getDockMgr() {
		// Null while there is no main window. The methods here then do nothing.
		return CVFrame.getInstance() == null ? null : CVFrame.getInstance().getDockingManager();
	}

	/** Shows the docked frame of the key and makes it active. */
	public void showFrame(String key) {
		if (getDockMgr() != null) {
			getDockMgr().activateFrame(key);
		}
	}

	/** Removes the docked frame of the key. */
	public void removeFrame(String key) {
		if (getDockMgr() != null) {
			getDockMgr().removeFrame(key);
		}
	}

	/** Removes every docked frame but the navigation pane. */
	public void closeAll() {
		DockingManager m = getDockMgr();
		if (m == null) {
			return;
		}
		// getFrameKeys returns a copy, so removing frames inside the loop does not disturb it.
		for (String key : m.getFrameKeys()) {
			// FeatureFrame uses a kind's name as its key, so this keeps the NAVIGATOR feature's
			// frame.
			if (!"NAVIGATOR".equals(key)) {
				m.removeFrame(key);
			}
		}
	}

	public DockableBarManager getDockBarMgr() {
		return CVFrame.getInstance() == null ? null : CVFrame.getInstance().getDockableBarManager();
	}
}
