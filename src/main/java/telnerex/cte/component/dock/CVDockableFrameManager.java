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
		return CVFrame.getInstance() == null ? null : CVFrame.getInstance().getDockingManager();
	}

	public DockableBarManager getDockBarMgr() {
		return CVFrame.getInstance() == null ? null : CVFrame.getInstance().getDockableBarManager();
	}
}
