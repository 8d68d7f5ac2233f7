package telnerex.msgs.App;

import telnerex.msgs.CvEntities.SmartFolderEntity;

/**
 * Message class SmartFolderGetEnumValuesReq of the App subsystem.
 */
public class SmartFolderGetEnumValuesReq {

	private String enumName;
	private SmartFolderEntity folder;

	public String getEnumName() {
		return enumName;
	}

	public void setEnumName(String enumName) {
		this.enumName = enumName;
	}

	public SmartFolderEntity getFolder() {
		return folder;
	}

	public SmartFolderEntity getFolder(boolean create) {
		if (folder == null && create) {
			folder = new SmartFolderEntity();
		}
		return folder;
	}

	public void setFolder(SmartFolderEntity folder) {
		this.folder = folder;
	}
}
