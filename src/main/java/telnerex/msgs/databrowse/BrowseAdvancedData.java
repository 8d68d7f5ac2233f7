/*
 * Extra metadata for one browsed item: index metadata, archive and backup identifiers, times, an
 * offset, a link name, a source server name, TRecFlags and the subclient. Numeric fields are boxed
 * and read back as 0 when unset, so the getters cannot tell a missing value from a real 0. The two
 * object fields, browseMetaData and subclient, are built lazily by their no-argument getters.
 * BrowseItem carries the same numeric and string fields flat, alongside its own.
 */
package telnerex.msgs.databrowse;

import telnerex.msgs.CvEntities.SubClientEntity;
import telnerex.msgs.IdxMetadata.IdxMetaData;

/**
 * Message class BrowseAdvancedData of the databrowse subsystem.
 */
public class BrowseAdvancedData {
	private IdxMetaData browseMetaData;
	/**
	 * archiveFileId and offset are Long while the other ids and times are Integer; the getters and
	 * setters keep those widths.
	 */
	private Long archiveFileId;
	private Integer archiveGroupId;
	private Integer backupJobId;
	private Integer backupTime;
	private Integer cipId;
	private String linkName;
	private Long offset;
	private Integer referenceTime;
	private String sourceCommServer;
	private Integer TRecFlags;
	private SubClientEntity subclient;

	public IdxMetaData getBrowseMetaData() {
		return getBrowseMetaData(true);
	}

	/**
	 * Pass false to see whether metadata was supplied; the no-argument form would create an empty
	 * IdxMetaData instead.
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

	public int getBackupTime() {
		return backupTime != null ? backupTime : 0;
	}

	public void setBackupTime(int backupTime) {
		this.backupTime = backupTime;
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

	public int getReferenceTime() {
		return referenceTime != null ? referenceTime : 0;
	}

	public void setReferenceTime(int referenceTime) {
		this.referenceTime = referenceTime;
	}

	public String getSourceCommServer() {
		return sourceCommServer;
	}

	public void setSourceCommServer(String sourceCommServer) {
		this.sourceCommServer = sourceCommServer;
	}

	public int getTRecFlags() {
		return TRecFlags != null ? TRecFlags : 0;
	}

	public void setTRecFlags(int TRecFlags) {
		this.TRecFlags = TRecFlags;
	}

	public SubClientEntity getSubclient() {
		return getSubclient(true);
	}

	/**
	 * With false, returns null for an item that named no subclient.
	 */
	public SubClientEntity getSubclient(boolean create) {
		if (create && subclient == null) {
			subclient = new SubClientEntity();
		}
		return subclient;
	}

	public void setSubclient(SubClientEntity subclient) {
		this.subclient = subclient;
	}
}
