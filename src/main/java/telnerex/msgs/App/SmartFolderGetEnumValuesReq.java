/*
 * Names an enum and the smart folder it belongs to. The folder is created on the first no-argument
 * read, while the enum name stays null until it is set.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.SmartFolderEntity;

/**
 * Message class SmartFolderGetEnumValuesReq of the App subsystem.
 */
@Id(90)
@TagId(1)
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
		return getFolder(true);
	}

	/**
	 * With create false, an unset folder comes back as null.
	 */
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
