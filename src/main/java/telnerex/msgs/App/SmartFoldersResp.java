package telnerex.msgs.App;

/**
 * Message class SmartFoldersResp of the App subsystem.
 */
public class SmartFoldersResp {

	private Object folder;

	public Object getFolder() {
		return folder;
	}

	public void setFolder(Object folder) {
		this.folder = folder;
	}
}
