package telnerex.msgs.App;

/**
 * Message class FileTypesAndExtensionsResp of the App subsystem.
 */
public class FileTypesAndExtensionsResp {

	private Object fileTypeExtensionsList;

	public Object getFileTypeExtensionsList() {
		return fileTypeExtensionsList;
	}

	public void setFileTypeExtensionsList(Object fileTypeExtensionsList) {
		this.fileTypeExtensionsList = fileTypeExtensionsList;
	}
}
