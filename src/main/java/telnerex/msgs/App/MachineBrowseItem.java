package telnerex.msgs.App;

/**
 * Message class MachineBrowseItem of the App subsystem.
 */
public class MachineBrowseItem {

	private Object fileType;
	private Object utime;
	private String name;
	private Object fileSize;
	private CassandraItem cassandraItem;

	public Object getFileType() {
		return fileType;
	}

	public void setFileType(Object fileType) {
		this.fileType = fileType;
	}

	public Object getUtime() {
		return utime;
	}

	public void setUtime(Object utime) {
		this.utime = utime;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object getFileSize() {
		return fileSize;
	}

	public void setFileSize(Object fileSize) {
		this.fileSize = fileSize;
	}

	public CassandraItem getCassandraItem() {
		return cassandraItem;
	}

	public CassandraItem getCassandraItem(boolean create) {
		if (cassandraItem == null && create) {
			cassandraItem = new CassandraItem();
		}
		return cassandraItem;
	}

	public void setCassandraItem(CassandraItem cassandraItem) {
		this.cassandraItem = cassandraItem;
	}
}
