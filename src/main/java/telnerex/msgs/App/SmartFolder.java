package telnerex.msgs.App;

/**
 * Message class SmartFolder of the App subsystem.
 */
public class SmartFolder {

	private FolderEntity folderEntity;
	private Object folderType;
	private int flag;
	private Object description;
	private String ownerName;

	public FolderEntity getFolderEntity() {
		return folderEntity;
	}

	public FolderEntity getFolderEntity(boolean create) {
		if (folderEntity == null && create) {
			folderEntity = new FolderEntity();
		}
		return folderEntity;
	}

	public void setFolderEntity(FolderEntity folderEntity) {
		this.folderEntity = folderEntity;
	}

	public Object getFolderType() {
		return folderType;
	}

	public void setFolderType(Object folderType) {
		this.folderType = folderType;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public Object getDescription() {
		return description;
	}

	public void setDescription(Object description) {
		this.description = description;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}
}
