package telnerex.schedule;

import telnerex.sys.RuntimeContext;

/**
 * The schedule summary document of the main window: every task of the master CommCell.
 */
public class TaskSummaryFeature extends ViewSchedulesPanel {

	private static TaskSummaryFeature instance;

	private TaskSummaryFeature() {
		super(ScheduleContext.createCommCellContext(RuntimeContext.instance().getMasterCSContext()));
	}

	/**
	 * Synchronized so only one instance is built. The first load starts here, and later loads go
	 * through refresh().
	 */
	public static synchronized TaskSummaryFeature instance() {
		if (instance == null) {
			instance = new TaskSummaryFeature();
			instance.loadFeature();
		}
		return instance;
	}

}
