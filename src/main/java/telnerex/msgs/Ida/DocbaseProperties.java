/*
 * Holds a database type and a full-text-index flag for a docbase. The database type getter returns
 * the stored enum, which is null until set.
 */
package telnerex.msgs.Ida;

/**
 * Message class DocbaseProperties of the Ida subsystem.
 */
public class DocbaseProperties {
	private DatabaseType databaseType;
	private Boolean ftiEnabled;

	public DatabaseType getDatabaseType() {
		return databaseType;
	}

	public void setDatabaseType(DatabaseType databaseType) {
		this.databaseType = databaseType;
	}

	/**
	 * Returns false while the boxed flag is still null, so an unset flag and an explicit false
	 * read alike.
	 */
	public boolean getFtiEnabled() {
		return ftiEnabled != null ? ftiEnabled : false;
	}

	public void setFtiEnabled(boolean ftiEnabled) {
		this.ftiEnabled = ftiEnabled;
	}
}
