/*
 * One entry of a machine browse listing: a type code, a time, a name, a size and an optional
 * nested CassandraBrowseItem. The nested item is created lazily by its getter.
 */
package telnerex.msgs.App;

/**
 * Message class MachineBrowseItem of the App subsystem.
 */
public class MachineBrowseItem {

	/**
	 * Kept as a plain int rather than an enum, so any integer is accepted.
	 */
	private int fileType;
	private long utime;
	private String name;
	private long fileSize;
	private CassandraBrowseItem cassandraItem;

	public int getFileType() {
		return fileType;
	}

	public void setFileType(int fileType) {
		this.fileType = fileType;
	}

	public long getUtime() {
		return utime;
	}

	public void setUtime(long utime) {
		this.utime = utime;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	/**
	 * Delegates with create set to true, so even a read leaves a new empty CassandraBrowseItem
	 * stored in the field.
	 */
	public CassandraBrowseItem getCassandraItem() {
		return getCassandraItem(true);
	}

	/**
	 * Pass false to test for presence; it then returns null when nothing was set.
	 */
	public CassandraBrowseItem getCassandraItem(boolean create) {
		if (cassandraItem == null && create) {
			cassandraItem = new CassandraBrowseItem();
		}
		return cassandraItem;
	}

	public void setCassandraItem(CassandraBrowseItem cassandraItem) {
		this.cassandraItem = cassandraItem;
	}
}
