/*
 * Pairs a file type string with its extension list. The list starts empty and has no setter, so
 * extensions are added to the list the getter returns.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class ExtensionListForFileType of the App subsystem.
 */
public class ExtensionListForFileType {

	private String fileType;
	private List<String> extensionList = new ArrayList<String>();

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public List<String> getExtensionList() {
		return extensionList;
	}
}
