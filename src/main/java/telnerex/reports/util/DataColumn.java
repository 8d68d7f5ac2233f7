package telnerex.reports.util;

/**
 * A column of a quick report table: its name, its heading and how its values show (a report enum
 * type, such as a hyperlink).
 */
public class DataColumn {

	private final String name;
	private final String displayName;
	/**
	 * Zero until setReportEnumTypeId is called.
	 */
	private int reportEnumTypeId;

	/**
	 * Name and heading are fixed here; only the enum type id changes later.
	 */
	public DataColumn(String name, String displayName) {
		this.name = name;
		this.displayName = displayName;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public int getReportEnumTypeId() {
		return reportEnumTypeId;
	}

	public void setReportEnumTypeId(int reportEnumTypeId) {
		this.reportEnumTypeId = reportEnumTypeId;
	}

}
