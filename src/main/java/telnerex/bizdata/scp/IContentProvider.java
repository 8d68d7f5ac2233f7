package telnerex.bizdata.scp;

import telnerex.components.StringPath;

/**
 * Something that holds subclient content: the paths, and whether the system state and the OCS
 * data are backed up too.
 */
public interface IContentProvider {

	public String getName();

	/**
	 * The backed up paths; system state and OCS data are reported by the two flags below.
	 */
	public StringPath[] getContent();

	public boolean isBackupSystemState();

	public boolean isOcsBackup();
}
