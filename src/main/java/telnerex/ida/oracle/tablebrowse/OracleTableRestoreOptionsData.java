package telnerex.ida.oracle.tablebrowse;

import java.util.List;
import java.util.ArrayList;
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

	/**
	 * A new restore builds an auxiliary instance and imports the tables back to their source until
	 * these are changed.
	 */
	private boolean auxiliaryInstance = true;
	private boolean dropTable;
	private ImportToWhere importToWhere = ImportToWhere.IMPORT_TO_SOURCE;
	/**
	 * Starts empty, but its setter stores null as given, unlike the three names below.
	 */
	private String stagingPath = "";
	/**
	 * These three stay null until chosen; the presenter then keeps the combo's own selection.
	 */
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

	/**
	 * Starts as id 0 with an empty name rather than null, unlike the clients above.
	 */
	private IdNameItem databaseClient = new IdNameItem(0, "");
	/**
	 * These three strings are never null: they start empty and their setters store null as an
	 * empty string.
	 */
	private String databaseName = "";
	private String importDatabase = "";
	private String pfile = "";
	/**
	 * Final with no setter: callers add and remove tables on the list this returns.
	 */
	private final List<String> restorePaths = new ArrayList<>();

	/** The client of the database the tables are imported into. */
	public IdNameItem getDatabaseClient() {
		return databaseClient;
	}

	public void setDatabaseClient(IdNameItem client) {
		this.databaseClient = client;
	}

	/** The auxiliary database the tables are restored to first. */
	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String name) {
		this.databaseName = name == null ? "" : name;
	}

	/** The database the tables are imported into. */
	public String getImportDatatabase() {
		return importDatabase;
	}

	public void setImportDatatabase(String name) {
		this.importDatabase = name == null ? "" : name;
	}

	/** The parameter file of the auxiliary instance. */
	public String getPfile() {
		return pfile;
	}

	public void setPfile(String pfile) {
		this.pfile = pfile == null ? "" : pfile;
	}

	/** The tables restored ("schema.table"). */
	public List<String> getRestorePaths() {
		return restorePaths;
	}
}
