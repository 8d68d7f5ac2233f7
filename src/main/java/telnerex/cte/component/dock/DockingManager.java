package telnerex.cte.component.dock;

import java.awt.CardLayout;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import com.jidesoft.docking.DockableFrame;

/**
 * The docked frames of the main window (the CommCell browser, tasks...): kept by key, shown as
 * tabs of the docking area, one of them active.
 */
public class DockingManager {
	private final JTabbedPane area = new JTabbedPane(JTabbedPane.BOTTOM);
	private final Map<String, DockableFrame> frames = new LinkedHashMap<String, DockableFrame>();
	/**
	 * The holder lets the whole docking area be hidden at once by autohideAll.
	 */
	private final JPanel holder = new JPanel(new CardLayout());
	private boolean hidden;

	public DockingManager() {
		holder.add(area, "frames");
	}

	/** @return The component holding the docked frames. */
	public JPanel getDockingArea() {
		return holder;
	}

	public void addFrame(DockableFrame frame) {
		// The tab title is the frame's name, or its key when it has none.
		frames.put(frame.getKey(), frame);
		area.addTab(frame.getName() != null ? frame.getName() : frame.getKey(), frame);
		// Adding a frame ends autohide, but the split sizes are not reset here.
		holder.setVisible(true);
		hidden = false;
	}

	public DockableFrame getFrame(String key) {
		return frames.get(key);
	}

	public void removeFrame(String key) {
		DockableFrame f = frames.remove(key);
		if (f != null) {
			// An unknown key is ignored.
			area.remove(f);
		}
	}

	/** Shows the frame of the key and makes it active. */
	public void activateFrame(String key) {
		DockableFrame f = frames.get(key);
		if (f != null) {
			holder.setVisible(true);
			// Shown again after autohideAll: the split gives the frames their room back.
			if (hidden && holder.getParent() instanceof javax.swing.JSplitPane) {
				((javax.swing.JSplitPane) holder.getParent()).resetToPreferredSizes();
			}
			// This is cleared only after the split check above, which depends on it.
			hidden = false;
			area.setSelectedComponent(f);
		}
	}

	/** @return The key of the active frame (the shown one holding the keyboard focus), null when none. */
	public String getActiveFrameKey() {
		java.awt.Component focus = java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		// A frame counts as active only when the area is shown, a tab is selected and the focus is
		// inside that tab.
		if (hidden || area.getSelectedComponent() == null || focus == null
				|| !javax.swing.SwingUtilities.isDescendingFrom(focus, area.getSelectedComponent())) {
			return null;
		}
		// Tabs come only from addFrame, so each one is a DockableFrame.
		return ((DockableFrame) area.getSelectedComponent()).getKey();
	}

	/** @return The keys of the docked frames, in the order they were added. */
	public java.util.List<String> getFrameKeys() {
		// A copy, so callers may remove frames while walking it.
		return new java.util.ArrayList<String>(frames.keySet());
	}

	/** Hides the docked frames, leaving the room to the documents. */
	public void autohideAll() {
		// activateFrame reads this flag to give the split its sizes back.
		hidden = true;
		holder.setVisible(false);
	}
}
