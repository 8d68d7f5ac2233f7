package telnerex.commserve;

/**
 * CommServe stand-in (not the real CommServe): one file a backup of a subclient holds, as a
 * browse lists it: its full path on the client, its size, its modification time and the backup
 * job that wrote it (times in seconds since 1970); a file deleted on the client since is listed
 * only by a browse that shows deleted items.
 */
public class FileData {

	private int subclientId;

	private String path;

	private long size;

	private int modified;

	private long jobId;

	private boolean deleted;

	public int getSubclientId() {
		return subclientId;
	}

	public String getPath() {
		return path;
	}

	public long getSize() {
		return size;
	}

	public int getModified() {
		return modified;
	}

	public long getJobId() {
		return jobId;
	}

	public boolean isDeleted() {
		return deleted;
	}
}
