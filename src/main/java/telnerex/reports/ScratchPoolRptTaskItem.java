package telnerex.reports;

/**
 * Scratch pool (spare media) report.
 */
public class ScratchPoolRptTaskItem extends ReportTaskItem {

	public ScratchPoolRptTaskItem() {
		super(7756);
	}

}
