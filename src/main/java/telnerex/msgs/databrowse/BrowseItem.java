/*
 * Flat record for one browse result, holding path and names, times, size, version, error code,
 * flags, index metadata, processing instructions and the archive, backup and source fields that
 * BrowseData keeps nested in BrowseAdvancedData. Numeric fields are boxed and their getters return
 * 0 while unset, and the three object fields are created lazily by their no-argument getters.
 * Besides the empty constructor, a second constructor copies another item through the XML encoder
 * and decoder.
 */
package telnerex.msgs.databrowse;

import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.msgs.CvEntities.ProcessingInstructionInfo;
import telnerex.msgs.IdxMetadata.IdxMetaData;

/**
 * Message class BrowseItem of the databrowse subsystem.
 */
public class BrowseItem {
	/**
	 * flags, browseMetaData and processingInstructionInfo are the only fields filled lazily; all
	 * others stay null until set or decoded.
	 */
	private BrowseItemFlags flags;
	private String path;
	private String name;
	private IdxMetaData browseMetaData;
	private String displayName;
	private Integer referenceTime;
	private Integer version;
	private Long size;
	private Integer modificationTime;
	/**
	 * A plain Integer here, not the BrowseErrorCode enum that BrowseError uses; 0 comes back when
	 * unset.
	 */
	private Integer errorCode;
	private Integer backupTime;
	private String displayPath;
	private ProcessingInstructionInfo processingInstructionInfo;
	private Long archiveFileId;
	private Integer archiveGroupId;
	private Integer backupJobId;
	private Integer cipId;
	private String linkName;
	private Long offset;
	private String sourceCommServer;
	private Integer TRecFlags;
	private Integer appid;

	/**
	 * Leaves every field null, so all numeric getters return 0 and the lazy getters build their
	 * objects on demand.
	 */
	public BrowseItem() {
	}

	/**
	 * A deep copy of other, made through its XML form.
	 */
	public BrowseItem(BrowseItem other) {
		// Encoding runs first on other, then decoding fills this instance, whose fields are all
		// still null at that point; only values that make it through that round trip end up in the
		// copy.
		XMLDecoder.decode(XMLEncoder.encode(other), this);
	}

	public BrowseItemFlags getFlags() {
		return getFlags(true);
	}

	/**
	 * With false, returns null when no flags were set instead of attaching an empty
	 * BrowseItemFlags.
	 */
	public BrowseItemFlags getFlags(boolean create) {
		if (create && flags == null) {
			flags = new BrowseItemFlags();
		}
		return flags;
	}

	public void setFlags(BrowseItemFlags flags) {
		this.flags = flags;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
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

	/**
	 * Same lazy rule as getFlags: false reads the field without creating it.
	 */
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

	public void setReferenceTime(int referenceTime) {
		this.referenceTime = referenceTime;
	}

	public int getVersion() {
		return version != null ? version : 0;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	/**
	 * Long-valued like archiveFileId and offset; 0L when unset.
	 */
	public long getSize() {
		return size != null ? size : 0L;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public int getModificationTime() {
		return modificationTime != null ? modificationTime : 0;
	}

	public void setModificationTime(int modificationTime) {
		this.modificationTime = modificationTime;
	}

	/**
	 * 0 is returned both when no error code was set and when 0 was set explicitly.
	 */
	public int getErrorCode() {
		return errorCode != null ? errorCode : 0;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getBackupTime() {
		return backupTime != null ? backupTime : 0;
	}

	public void setBackupTime(int backupTime) {
		this.backupTime = backupTime;
	}

	public String getDisplayPath() {
		return displayPath;
	}

	public void setDisplayPath(String displayPath) {
		this.displayPath = displayPath;
	}

	public ProcessingInstructionInfo getProcessingInstructionInfo() {
		return getProcessingInstructionInfo(true);
	}

	/**
	 * With false, null means no processing instructions were attached.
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

	public long getArchiveFileId() {
		return archiveFileId != null ? archiveFileId : 0L;
	}

	public void setArchiveFileId(long archiveFileId) {
		this.archiveFileId = archiveFileId;
	}

	public int getArchiveGroupId() {
		return archiveGroupId != null ? archiveGroupId : 0;
	}

	public void setArchiveGroupId(int archiveGroupId) {
		this.archiveGroupId = archiveGroupId;
	}

	public int getBackupJobId() {
		return backupJobId != null ? backupJobId : 0;
	}

	public void setBackupJobId(int backupJobId) {
		this.backupJobId = backupJobId;
	}

	public int getCipId() {
		return cipId != null ? cipId : 0;
	}

	public void setCipId(int cipId) {
		this.cipId = cipId;
	}

	public String getLinkName() {
		return linkName;
	}

	public void setLinkName(String linkName) {
		this.linkName = linkName;
	}

	public long getOffset() {
		return offset != null ? offset : 0L;
	}

	public void setOffset(long offset) {
		this.offset = offset;
	}

	public String getSourceCommServer() {
		return sourceCommServer;
	}

	public void setSourceCommServer(String sourceCommServer) {
		this.sourceCommServer = sourceCommServer;
	}

	/**
	 * Same field name and int type as in BrowseAdvancedData; unset reads 0.
	 */
	public int getTRecFlags() {
		return TRecFlags != null ? TRecFlags : 0;
	}

	public void setTRecFlags(int TRecFlags) {
		this.TRecFlags = TRecFlags;
	}

	/**
	 * appid has no counterpart in BrowseAdvancedData or BrowseData; unset reads 0.
	 */
	public int getAppid() {
		return appid != null ? appid : 0;
	}

	public void setAppid(int appid) {
		this.appid = appid;
	}
}
