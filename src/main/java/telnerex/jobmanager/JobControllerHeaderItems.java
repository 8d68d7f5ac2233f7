package telnerex.jobmanager;

/**
 * The job header items of the job controller messages, as the message iterator reads them (the
 * fields in the order they are sent).
 */
public class JobControllerHeaderItems {

	/**
	 * Holds the nested types only and is never instantiated.
	 */
	private JobControllerHeaderItems() {
	}

	/** Header of an administration job's details. */
	public static class JobDetailCommonAdminHeaderNewItem {
		/**
		 * In every item, the fields are in the order the message carries them. Keep that order
		 * when adding or moving fields.
		 */
		public long jobId;
		public int attemptStartTime;
		public int startTime;
		public String elapsedTime;
		public String name;
	}

	/** Header of a job summary. */
	public static class JobSummaryHeaderNewItem {
		public long jobId;
		public int attemptStartTime;
		public int priority;
		public int startTime;
		public String elapsedTime;
		public String name;
	}

	/** Header of an index restore job's details. */
	public static class JobDetailIndexRstHeaderNewItem {
		public long jobId;
		public int startTime;
		public String name;
	}

	/** Header of a data aging job's details. */
	public static class JobDetailArchivePruneHeaderNewItem {
		public long jobId;
		public int state;
		public int forecast;
		public int startTime;
		public String name;
	}

	/** Header of a disaster recovery backup job's details. */
	public static class JobDetailDRBackupHeaderNewItem {
		public long jobId;
		public int state;
		public int level;
		public int setCnt;
		public int notused;
		public int startTime;
		public String name;
	}

	/** Header of a backup job's details: counts, sizes and progress. */
	public static class JobDetailBackupHeaderNewItem {
		public long jobId;
		public long filesTotal;
		public long filesCopied;
		public long foldersCopied;
		public long filesError;
		public long bytesUncompressed;
		public long bytesCompressed;
		public long transferSize;
		public long currentBytesUncompressed;
		public long currentBytesCompressed;
		public int percentDone;
		public int numberOfStreams;
		public int numberOfAttempts;
		public int backupLevel;
		public int clientStartTime;
		public String elapsedTime;
		public String backpack;
	}

	/** Header of a restore job's details: counts, sizes and progress. */
	public static class JobDetailRestoreHeaderNewItem {
		public long jobId;
		public long numSuccess;
		public long totalSuccess;
		public long totalFailures;
		public long totalSkipped;
		public long bytesCompressed;
		public long totalBytesCompressed;
		public long bytesUncompressed;
		public long totalBytesUncompressed;
		public long totalFilesToXfer;
		public int srcClientId;
		public int destClientId;
		public int percentDone;
		public int numberOfAttempts;
		public String elapsedTime;
	}

	/** Id and type of an administration job. */
	public static class JobDetailAdminHeaderNewItem {
		/**
		 * Spelled jobID here, unlike jobId in the other items.
		 */
		public long jobID;
		public int jobType;
	}

	/** Scan and backup failure counts of a backup job. */
	public static class JobDetailBackupFailuresItem {
		public int scanFileFailures;
		public int scanFolderFailures;
		public int backupFileFailures;
		public int backupFolderFailures;
	}

	/** Content indexing counters of a job. */
	public static class JobDetailContentIdxCountersItem {
		public int ciFilesIndexed;
		public int ciFilesFailedToIndex;
		public int ciFilesSkippedForIndex;
		public int dummy;
		public long ciCntIdxDbSize;
	}

}
