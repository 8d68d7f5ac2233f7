/*
 * Response data holding a list of ExtensionListForFileType; the list starts empty and is filled
 * through the getter.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class FileTypesAndExtensionsResp of the App subsystem.
 */
public class FileTypesAndExtensionsResp {

	private List<ExtensionListForFileType> fileTypeExtensionsList = new ArrayList<ExtensionListForFileType>();

	public List<ExtensionListForFileType> getFileTypeExtensionsList() {
		return fileTypeExtensionsList;
	}
}
