/*
 * Container of ten restore option blocks, each stored by reference. Each block has a one-arg
 * getter that creates it only when asked and a no-arg getter that always asks. Callers build
 * options by reading through the no-arg getters and filling the returned objects in place. Readers
 * that must not add empty blocks pass false and treat null as absent. Setters store whatever
 * instance they are given, including null.
 */
package telnerex.msgs.TMMsg;

/**
 * Message class RestoreOption of the TMMsg subsystem.
 */
public class RestoreOption {
	/**
	 * A field left null stays absent; calling its no-arg getter, even just to read it, stores a
	 * new empty block.
	 */
	private CommonOption commonOptions;
	private RestoreDestination destination;
	private FileOption fileOption;
	private DBDumpOptions dbDumpOptions;
	private BrowseOption browseOption;
	private DocumentumOption documentumOption;
	private VirtualServerRstOption virtualServerRstOption;
	private VolumeRstOption volumeRstOption;
	private DB2Option db2Option;
	private OneTouchRestoreOptions oneTouchRestoreOption;

	public CommonOption getCommonOptions() {
		return getCommonOptions(true);
	}

	/**
	 * With create set to false, the result is null for an unset block. For example, a fresh
	 * RestoreOption gives null here, but after getCommonOptions() it gives the CommonOption that
	 * was just stored.
	 */
	public CommonOption getCommonOptions(boolean create) {
		if (create && commonOptions == null) {
			commonOptions = new CommonOption();
		}
		return commonOptions;
	}

	public void setCommonOptions(CommonOption commonOptions) {
		this.commonOptions = commonOptions;
	}

	public RestoreDestination getDestination() {
		return getDestination(true);
	}

	/**
	 * A destination created here reads inPlace as true, because RestoreDestination defaults that
	 * flag when it is unset.
	 */
	public RestoreDestination getDestination(boolean create) {
		if (create && destination == null) {
			destination = new RestoreDestination();
		}
		return destination;
	}

	public void setDestination(RestoreDestination destination) {
		this.destination = destination;
	}

	public FileOption getFileOption() {
		return getFileOption(true);
	}

	public FileOption getFileOption(boolean create) {
		if (create && fileOption == null) {
			fileOption = new FileOption();
		}
		return fileOption;
	}

	public void setFileOption(FileOption fileOption) {
		this.fileOption = fileOption;
	}

	public DBDumpOptions getDbDumpOptions() {
		return getDbDumpOptions(true);
	}

	/**
	 * The same pattern applies; a DBDumpOptions created here reports enabled as false until set.
	 */
	public DBDumpOptions getDbDumpOptions(boolean create) {
		if (create && dbDumpOptions == null) {
			dbDumpOptions = new DBDumpOptions();
		}
		return dbDumpOptions;
	}

	public void setDbDumpOptions(DBDumpOptions dbDumpOptions) {
		this.dbDumpOptions = dbDumpOptions;
	}

	public BrowseOption getBrowseOption() {
		return getBrowseOption(true);
	}

	public BrowseOption getBrowseOption(boolean create) {
		if (create && browseOption == null) {
			browseOption = new BrowseOption();
		}
		return browseOption;
	}

	public void setBrowseOption(BrowseOption browseOption) {
		this.browseOption = browseOption;
	}

	public DocumentumOption getDocumentumOption() {
		return getDocumentumOption(true);
	}

	/**
	 * A DocumentumOption created here starts with empty source and filter path lists.
	 */
	public DocumentumOption getDocumentumOption(boolean create) {
		if (create && documentumOption == null) {
			documentumOption = new DocumentumOption();
		}
		return documentumOption;
	}

	public void setDocumentumOption(DocumentumOption documentumOption) {
		this.documentumOption = documentumOption;
	}

	public VirtualServerRstOption getVirtualServerRstOption() {
		return getVirtualServerRstOption(true);
	}

	public VirtualServerRstOption getVirtualServerRstOption(boolean create) {
		if (create && virtualServerRstOption == null) {
			virtualServerRstOption = new VirtualServerRstOption();
		}
		return virtualServerRstOption;
	}

	public void setVirtualServerRstOption(VirtualServerRstOption virtualServerRstOption) {
		this.virtualServerRstOption = virtualServerRstOption;
	}

	public VolumeRstOption getVolumeRstOption() {
		return getVolumeRstOption(true);
	}

	public VolumeRstOption getVolumeRstOption(boolean create) {
		if (create && volumeRstOption == null) {
			volumeRstOption = new VolumeRstOption();
		}
		return volumeRstOption;
	}

	public void setVolumeRstOption(VolumeRstOption volumeRstOption) {
		this.volumeRstOption = volumeRstOption;
	}

	public DB2Option getDb2Option() {
		return getDb2Option(true);
	}

	/**
	 * A DB2Option created here has a null target database and restore type until they are set.
	 */
	public DB2Option getDb2Option(boolean create) {
		if (create && db2Option == null) {
			db2Option = new DB2Option();
		}
		return db2Option;
	}

	public void setDb2Option(DB2Option db2Option) {
		this.db2Option = db2Option;
	}

	public OneTouchRestoreOptions getOneTouchRestoreOption() {
		return getOneTouchRestoreOption(true);
	}

	/**
	 * A OneTouchRestoreOptions created lazily here reports all three of its flags as false.
	 */
	public OneTouchRestoreOptions getOneTouchRestoreOption(boolean create) {
		if (create && oneTouchRestoreOption == null) {
			oneTouchRestoreOption = new OneTouchRestoreOptions();
		}
		return oneTouchRestoreOption;
	}

	public void setOneTouchRestoreOption(OneTouchRestoreOptions oneTouchRestoreOption) {
		this.oneTouchRestoreOption = oneTouchRestoreOption;
	}
}
