package telnerex.ida.sql;

import telnerex.net.IdNameItem;

/**
 * A file group of a SQL database and the subclient it is associated with.
 */
public class SqlFileGroupObject {

	/** A physical file of a file group. */
	public static class SqlDbFileObject {
		public IdNameItem fileId;
		public IdNameItem associateSubclient;
		public int fileSize;
		public int fileMaxSize;
		public int systemDbFlags;
		public String logicalFileName = "";

		/**
		 * Shown by its logical file name, which is empty by default.
		 */
		public String toString() {
			return logicalFileName;
		}
	}

	public IdNameItem fileGroupId;
	public IdNameItem associateSubclient;

	public String toString() {
		// Shown by the file group name, or empty while no id is set.
		return fileGroupId == null ? "" : fileGroupId.getName();
	}
}
