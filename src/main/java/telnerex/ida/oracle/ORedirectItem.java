package telnerex.ida.oracle;

import telnerex.ida.common.subclient.PrePostString;

/**
 * Redirection of one datafile of a tablespace to a new path at restore. Its text is
 * "tablespace separator datafile DELIMITER new path".
 */
public class ORedirectItem {

	public String tableSpace;
	public String dataFile;
	public String newPath = "";
	private final String separator;

	public ORedirectItem(String tableSpace, String dataFile, String separator) {
		this.tableSpace = tableSpace;
		this.dataFile = dataFile;
		this.separator = separator;
	}

	public String toString() {
		// A null new path prints as empty. With separator "/", USERS, /u01/a.dbf and /u02/a.dbf
		// give USERS//u01/a.dbf, then DELIMITER, then /u02/a.dbf.
		return tableSpace + separator + dataFile + PrePostString.DELIMITER + (newPath == null ? "" : newPath);
	}
}
