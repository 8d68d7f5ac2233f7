package telnerex.ida.oracle.tablebrowse;

import telnerex.net.IdNameItem;

/**
 * Options of a restore of individual Oracle tables: whether an auxiliary instance is built to
 * extract them, whether existing tables are dropped, and where the tables are imported.
 */
public class OracleTableRestoreOptionsData {

	/** Where the restored tables are imported. */
	public enum ImportToWhere {
		DO_NOT_IMPORT, IMPORT_TO_SOURCE, IMPORT_TO_ANOTHER
	}

	private boolean auxiliaryInstance = true;
	private boolean dropTable;
	private ImportToWhere importToWhere = ImportToWhere.IMPORT_TO_SOURCE;
	private String stagingPath = "";
	private IdNameItem auxiliaryClient;
	private IdNameItem destinationClient;
	private IdNameItem destinationInstance;

	public boolean isAuxiliaryInstance() {
		return auxiliaryInstance;
	}

	public void setAuxiliaryInstance(boolean auxiliaryInstance) {
		this.auxiliaryInstance = auxiliaryInstance;
	}

	public boolean isDropTable() {
		return dropTable;
	}

	public void setDropTable(boolean dropTable) {
		this.dropTable = dropTable;
	}

	public ImportToWhere getImportToWhere() {
		return importToWhere;
	}

	public void setImportToWhere(ImportToWhere importToWhere) {
		this.importToWhere = importToWhere;
	}

	public String getStagingPath() {
		return stagingPath;
	}

	public void setStagingPath(String stagingPath) {
		this.stagingPath = stagingPath;
	}

	public IdNameItem getAuxiliaryClient() {
		return auxiliaryClient;
	}

	public void setAuxiliaryClient(IdNameItem auxiliaryClient) {
		this.auxiliaryClient = auxiliaryClient;
	}

	public IdNameItem getDestinationClient() {
		return destinationClient;
	}

	public void setDestinationClient(IdNameItem destinationClient) {
		this.destinationClient = destinationClient;
	}

	public IdNameItem getDestinationInstance() {
		return destinationInstance;
	}

	public void setDestinationInstance(IdNameItem destinationInstance) {
		this.destinationInstance = destinationInstance;
	}
}
