package telnerex.msgs.databrowse;

import telnerex.msgs.IdxMetadata.IdxMetaData;

/**
 * Message class BrowseItem of the databrowse subsystem.
 */
public class BrowseItem {
	private BrowseItemFlags flags;
	private Boolean path;
	private String name;
	private IdxMetaData browseMetaData;
	private String displayName;
	private Integer referenceTime;
	private Integer version;
	private Long size;
	private Integer modificationTime;

	public BrowseItemFlags getFlags() {
		return getFlags(true);
	}

	public BrowseItemFlags getFlags(boolean create) {
		if (create && flags == null) {
			flags = new BrowseItemFlags();
		}
		return flags;
	}

	public void setFlags(BrowseItemFlags flags) {
		this.flags = flags;
	}

	public boolean getPath() {
		return path != null ? path : false;
	}

	public void setPath(Boolean path) {
		this.path = path;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public IdxMetaData getBrowseMetaData() {
		return getBrowseMetaData(true);
	}

	public IdxMetaData getBrowseMetaData(boolean create) {
		if (create && browseMetaData == null) {
			browseMetaData = new IdxMetaData();
		}
		return browseMetaData;
	}

	public void setBrowseMetaData(IdxMetaData browseMetaData) {
		this.browseMetaData = browseMetaData;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public int getReferenceTime() {
		return referenceTime != null ? referenceTime : 0;
	}

	public void setReferenceTime(Integer referenceTime) {
		this.referenceTime = referenceTime;
	}

	public int getVersion() {
		return version != null ? version : 0;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public long getSize() {
		return size != null ? size : 0L;
	}

	public void setSize(Long size) {
		this.size = size;
	}

	public int getModificationTime() {
		return modificationTime != null ? modificationTime : 0;
	}

	public void setModificationTime(Integer modificationTime) {
		this.modificationTime = modificationTime;
	}
}
