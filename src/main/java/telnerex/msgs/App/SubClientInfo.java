/*
 * Holds one subclient's description as a plain data holder: its entity, Windows, common,
 * file-system, NFS and data-rules-migrator property blocks, a status code, a content path list and
 * inclusion and exclusion filter strings. Each nested block is created lazily: the no-argument
 * getter calls the boolean overload with true, which builds and stores a default instance on first
 * use, while passing false reads the field without creating anything. The three lists start empty,
 * and their setters store the caller's list itself rather than a copy.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.SubClientEntity;

/**
 * Message class SubClientInfo of the App subsystem.
 */
public class SubClientInfo {

	private SubClientEntity subClientEntity;
	private WindowsSubclientProp windowsSubclientProp;
	private SubClientCommonProp commonProperties;
	private FsSubClientProp fsSubClientProp;
	/**
	 * Primitive, so it reads 0 until set; no check limits its range.
	 */
	private int status;
	/**
	 * Starts as an empty list and is never null unless setContent(null) is called; getContent
	 * returns this same list, so adding to it changes this object.
	 */
	private List<SubClientContents> content = new ArrayList<SubClientContents>();
	private NFSSubclientProp nfsSubclientProp;
	private FSDataRulesMigratorInfo fsDataRulesMigrator;
	/**
	 * Exclusion and inclusion patterns are plain strings stored as given; nothing here checks them
	 * or resolves a path listed in both.
	 */
	private List<String> exclusionFilter = new ArrayList<String>();
	private List<String> inclusionFilter = new ArrayList<String>();

	public SubClientEntity getSubClientEntity() {
		return getSubClientEntity(true);
	}

	/**
	 * With create false this returns null for an unset entity, so callers can test presence
	 * without the side effect of the no-argument getter; once created, the same instance is
	 * returned on every later call.
	 */
	public SubClientEntity getSubClientEntity(boolean create) {
		if (subClientEntity == null && create) {
			subClientEntity = new SubClientEntity();
		}
		return subClientEntity;
	}

	public void setSubClientEntity(SubClientEntity subClientEntity) {
		this.subClientEntity = subClientEntity;
	}

	public WindowsSubclientProp getWindowsSubclientProp() {
		return getWindowsSubclientProp(true);
	}

	public WindowsSubclientProp getWindowsSubclientProp(boolean create) {
		if (windowsSubclientProp == null && create) {
			windowsSubclientProp = new WindowsSubclientProp();
		}
		return windowsSubclientProp;
	}

	public void setWindowsSubclientProp(WindowsSubclientProp windowsSubclientProp) {
		this.windowsSubclientProp = windowsSubclientProp;
	}

	public SubClientCommonProp getCommonProperties() {
		return getCommonProperties(true);
	}

	public SubClientCommonProp getCommonProperties(boolean create) {
		if (commonProperties == null && create) {
			commonProperties = new SubClientCommonProp();
		}
		return commonProperties;
	}

	public void setCommonProperties(SubClientCommonProp commonProperties) {
		this.commonProperties = commonProperties;
	}

	public FsSubClientProp getFsSubClientProp() {
		return getFsSubClientProp(true);
	}

	public FsSubClientProp getFsSubClientProp(boolean create) {
		if (fsSubClientProp == null && create) {
			fsSubClientProp = new FsSubClientProp();
		}
		return fsSubClientProp;
	}

	public void setFsSubClientProp(FsSubClientProp fsSubClientProp) {
		this.fsSubClientProp = fsSubClientProp;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<SubClientContents> getContent() {
		return content;
	}

	public void setContent(List<SubClientContents> content) {
		this.content = content;
	}

	public NFSSubclientProp getNfsSubclientProp() {
		return getNfsSubclientProp(true);
	}

	public NFSSubclientProp getNfsSubclientProp(boolean create) {
		if (nfsSubclientProp == null && create) {
			nfsSubclientProp = new NFSSubclientProp();
		}
		return nfsSubclientProp;
	}

	public void setNfsSubclientProp(NFSSubclientProp nfsSubclientProp) {
		this.nfsSubclientProp = nfsSubclientProp;
	}

	public FSDataRulesMigratorInfo getFsDataRulesMigrator() {
		return getFsDataRulesMigrator(true);
	}

	public FSDataRulesMigratorInfo getFsDataRulesMigrator(boolean create) {
		if (fsDataRulesMigrator == null && create) {
			fsDataRulesMigrator = new FSDataRulesMigratorInfo();
		}
		return fsDataRulesMigrator;
	}

	public void setFsDataRulesMigrator(FSDataRulesMigratorInfo fsDataRulesMigrator) {
		this.fsDataRulesMigrator = fsDataRulesMigrator;
	}

	public List<String> getExclusionFilter() {
		return exclusionFilter;
	}

	public void setExclusionFilter(List<String> exclusionFilter) {
		this.exclusionFilter = exclusionFilter;
	}

	public List<String> getInclusionFilter() {
		return inclusionFilter;
	}

	public void setInclusionFilter(List<String> inclusionFilter) {
		this.inclusionFilter = inclusionFilter;
	}
}
