package telnerex.msgs.App;

/**
 * Message class ExtensionListForFileType of the App subsystem.
 */
public class ExtensionListForFileType {

	private String fileType;
	private Object extensionList;

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public Object getExtensionList() {
		return extensionList;
	}

	public void setExtensionList(Object extensionList) {
		this.extensionList = extensionList;
	}
}
