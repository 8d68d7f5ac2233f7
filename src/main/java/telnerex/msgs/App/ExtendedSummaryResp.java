package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class ExtendedSummaryResp of the App subsystem: the answer to an ExtendedSummaryReq,
 * the summary table of the entities of the type asked (its column names, one row per entity).
 */
public class ExtendedSummaryResp {

	/**
	 * Both lists start empty and are returned live; a setter replaces the list, and passing null
	 * makes its getter return null.
	 */
	private List<String> columnNames = new ArrayList<String>();
	private List<ExtendedSummaryRow> rows = new ArrayList<ExtendedSummaryRow>();

	public List<String> getColumnNames() {
		return columnNames;
	}

	public void setColumnNames(List<String> columnNames) {
		this.columnNames = columnNames;
	}

	public List<ExtendedSummaryRow> getRows() {
		return rows;
	}

	public void setRows(List<ExtendedSummaryRow> rows) {
		this.rows = rows;
	}
}
