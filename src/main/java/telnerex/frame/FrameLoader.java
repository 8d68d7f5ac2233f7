package telnerex.frame;

import telnerex.cte.component.dock.CNTasks;
import telnerex.cte.component.dock.Feature;
import telnerex.cte.component.dock.FeatureFrame;
import telnerex.cte.component.dock.IContext;
import telnerex.features.scheduleFilter.ViewScheduleFilterPanel;
import telnerex.sys.RuntimeContext;

import com.jidesoft.docking.DockableFrame;

/**
 * Makes the dockable frames of the main window by their key: the task list (TASK) and the
 * schedule search (SEARCH_SCHEDULE).
 */
public class FrameLoader {
	private final IContext context;

	/** context null: the master CommServe's. */
	public FrameLoader(IContext context) {
		this.context = context != null ? context : RuntimeContext.instance().getMasterCSContext();
	}

	/** The frame for key, or null for a key that has no frame. */
	public DockableFrame create(String key) {
		// A null or unknown key matches neither comparison and gets null, so callers must be ready
		// for no frame.
		if (Feature.FeatureType.TASK.toString().equals(key)) {
			return new FeatureFrame(CNTasks.instance());
		}
		if (Feature.FeatureType.SEARCH_SCHEDULE.toString().equals(key)) {
			// The schedule search panel is fetched for this loader's context; the task list is got
			// without one.
			return new FeatureFrame(ViewScheduleFilterPanel.getInstance(context));
		}
		return null;
	}
}
