/*
 * Holds a list of file type strings that starts empty. The getter returns the list itself, so
 * additions go straight into this object.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class DiskCleanupFileTypes of the App subsystem.
 */
public class DiskCleanupFileTypes {

	private List<String> fileTypes = new ArrayList<String>();

	public List<String> getFileTypes() {
		return fileTypes;
	}

	public void setFileTypes(List<String> fileTypes) {
		this.fileTypes = fileTypes;
	}
}
