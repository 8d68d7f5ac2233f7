package telnerex.reports;

/**
 * A report of a type without its own task item; its criteria elements are items of one kind
 * (clients, libraries...), told by their item type.
 */
public class CommonRptTaskItem extends ReportTaskItem {

	/** The item type of the criteria elements (0 when the report has none). */
	private final int elementItemType;

	public CommonRptTaskItem(int reportType) {
		// A report without criteria elements gets element item type 0.
		this(0, reportType);
	}

	/**
	 * Element item type comes first and report type second; both are ints, so swapping them still
	 * compiles.
	 */
	public CommonRptTaskItem(int elementItemType, int reportType) {
		super(reportType);
		this.elementItemType = elementItemType;
	}

	public int getElementItemType() {
		return elementItemType;
	}

}
