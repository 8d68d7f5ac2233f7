/*
 * Holds archive query text and a row count, both strings returned as stored; numRows is kept as
 * text and never parsed here.
 */
package telnerex.msgs.IdxMetadata;

/**
 * Message class OracleArchiveData of the IdxMetadata subsystem.
 */
public class OracleArchiveData {
	private String archiveQuery;
	private String numRows;

	public String getArchiveQuery() {
		return archiveQuery;
	}

	public void setArchiveQuery(String archiveQuery) {
		this.archiveQuery = archiveQuery;
	}

	public String getNumRows() {
		return numRows;
	}

	public void setNumRows(String numRows) {
		this.numRows = numRows;
	}
}
