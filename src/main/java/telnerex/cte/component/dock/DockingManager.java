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
		frames.put(frame.getKey(), frame);
		area.addTab(frame.getKey(), frame);
		holder.setVisible(true);
		hidden = false;
	}

	public DockableFrame getFrame(String key) {
		return frames.get(key);
	}

	public void removeFrame(String key) {
		DockableFrame f = frames.remove(key);
		if (f != null) {
			area.remove(f);
		}
	}

	/** Shows the frame of the key and makes it active. */
	public void activateFrame(String key) {
		DockableFrame f = frames.get(key);
		if (f != null) {
			holder.setVisible(true);
			area.setSelectedComponent(f);
		}
	}

	/** @return The key of the active frame, null when none. */
	public String getActiveFrameKey() {
		if (hidden || area.getSelectedComponent() == null) {
			return null;
		}
		return ((DockableFrame) area.getSelectedComponent()).getKey();
	}

	/** @return The keys of the docked frames, in the order they were added. */
	public java.util.List<String> getFrameKeys() {
		return new java.util.ArrayList<String>(frames.keySet());
	}

	/** Hides the docked frames, leaving the room to the documents. */
	public void autohideAll() {
		hidden = true;
		holder.setVisible(false);
	}
}
