package telnerex.features.extendedsummary;

import java.util.List;

/**
 * The extended summary of a node as the server answered it: the reply object, and the rows of
 * column values the summary table shows.
 */
public class ExtendedSummaryWrapper {
	private Object xmlObject;
	private List<List<Object>> columnValues;
	private int rowCount;

	public ExtendedSummaryWrapper(Object xmlObject) {
		this.xmlObject = xmlObject;
	}

	public Object getXmlObject() {
		return xmlObject;
	}

	public void setXmlObject(Object xmlObject) {
		this.xmlObject = xmlObject;
	}

	public List<List<Object>> getColumnValues() {
		return columnValues;
	}

	public void setColumnValues(List<List<Object>> columnValues) {
		this.columnValues = columnValues;
		// The row count follows the list set here, and a null list counts as 0 rows. setRowCount
		// can set a different count afterwards.
		this.rowCount = columnValues == null ? 0 : columnValues.size();
	}

	public int getRowCount() {
		return rowCount;
	}

	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}
}
