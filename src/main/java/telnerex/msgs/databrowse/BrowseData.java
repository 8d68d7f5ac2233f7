/*
 * Describes one browsed entry: path, names, size, version, modification time, flags,
 * processing-instruction info and a nested BrowseAdvancedData. Object fields are created lazily by
 * their no-argument getters, and numeric fields read back as 0 when unset. BrowseItem holds the
 * same kinds of values, but with the advanced ones as its own fields rather than nested.
 */
package telnerex.msgs.databrowse;

import telnerex.msgs.CvEntities.ProcessingInstructionInfo;

/**
 * Message class BrowseData of the databrowse subsystem.
 */
public class BrowseData {
	private String path;
	/**
	 * Nested here, whereas BrowseItem keeps the same values as its own top-level fields.
	 */
	private BrowseAdvancedData advancedData;
	private BrowseItemFlags flags;
	private String name;
	private String displayName;
	private Long size;
	private Integer version;
	private String displayPath;
	private Integer modificationTime;
	private ProcessingInstructionInfo processingInstructionInfo;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public BrowseAdvancedData getAdvancedData() {
		return getAdvancedData(true);
	}

	public BrowseAdvancedData getAdvancedData(boolean create) {
		if (create && advancedData == null) {
			advancedData = new BrowseAdvancedData();
		}
		return advancedData;
	}

	public void setAdvancedData(BrowseAdvancedData advancedData) {
		this.advancedData = advancedData;
	}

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

	public String getName() {
		return name;
	}

	/**
	 * Unlike getName(), which can return null, passing true turns a null name into an empty string
	 * and stores it, so later getName() calls also return that empty string; with false it behaves
	 * exactly like getName().
	 */
	public String getName(boolean create) {
		if (create && name == null) {
			name = "";
		}
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * size is a Long; 0L covers both an empty entry and an unset size.
	 */
	public long getSize() {
		return size != null ? size : 0L;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public int getVersion() {
		return version != null ? version : 0;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public String getDisplayPath() {
		return displayPath;
	}

	public void setDisplayPath(String displayPath) {
		this.displayPath = displayPath;
	}

	public int getModificationTime() {
		return modificationTime != null ? modificationTime : 0;
	}

	public void setModificationTime(int modificationTime) {
		this.modificationTime = modificationTime;
	}

	public ProcessingInstructionInfo getProcessingInstructionInfo() {
		return getProcessingInstructionInfo(true);
	}

	/**
	 * Pass false to check for instructions without creating an empty ProcessingInstructionInfo.
	 */
	public ProcessingInstructionInfo getProcessingInstructionInfo(boolean create) {
		if (create && processingInstructionInfo == null) {
			processingInstructionInfo = new ProcessingInstructionInfo();
		}
		return processingInstructionInfo;
	}

	public void setProcessingInstructionInfo(ProcessingInstructionInfo processingInstructionInfo) {
		this.processingInstructionInfo = processingInstructionInfo;
	}
}
