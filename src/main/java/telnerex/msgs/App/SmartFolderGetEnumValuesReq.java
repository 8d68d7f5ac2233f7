package telnerex.msgs.App;

/**
 * Message class SmartFolderGetEnumValuesReq of the App subsystem.
 */
public class SmartFolderGetEnumValuesReq {

	private String enumName;
	private Folder folder;

	public String getEnumName() {
		return enumName;
	}

	public void setEnumName(String enumName) {
		this.enumName = enumName;
	}

	public Folder getFolder() {
		return folder;
	}

	public Folder getFolder(boolean create) {
		if (folder == null && create) {
			folder = new Folder();
		}
		return folder;
	}

	public void setFolder(Folder folder) {
		this.folder = folder;
	}
}
