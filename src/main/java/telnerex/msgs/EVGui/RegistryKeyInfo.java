/*
 * One key entry with name, type, value, relative path and comment as strings, deleted and enabled
 * as ints, a password as raw bytes, a source entity and an inherited-from-client-group flag. The
 * boxed fields stay null until set, and their getters report 0 or false.
 */
package telnerex.msgs.EVGui;

import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class RegistryKeyInfo of the EVGui subsystem.
 */
public class RegistryKeyInfo {
	/** A new key's texts are empty, not null: the key dialog shows them as they are. */
	private String keyName = "";
	private String type = "";
	private String value = "";
	private String relativepath = "";
	/**
	 * Deleted and enabled are ints, not booleans. An unset one reads as 0, the same as one
	 * explicitly set to 0.
	 */
	private Integer deleted;
	private Integer enabled;
	/**
	 * The array is stored and returned as the same reference, so a caller's later changes to it
	 * show up here.
	 */
	private byte[] passwordVal;
	private String comment = "";
	private GenericEntity sourceEntity;
	private Boolean isInheritedFromClientGroup;

	public String getKeyName() {
		return keyName;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getRelativepath() {
		return relativepath;
	}

	public void setRelativepath(String relativepath) {
		this.relativepath = relativepath;
	}

	public int getDeleted() {
		return deleted != null ? deleted : 0;
	}

	public void setDeleted(int deleted) {
		this.deleted = deleted;
	}

	public int getEnabled() {
		return enabled != null ? enabled : 0;
	}

	public void setEnabled(int enabled) {
		this.enabled = enabled;
	}

	public byte[] getPasswordVal() {
		return passwordVal;
	}

	public void setPasswordVal(byte[] passwordVal) {
		this.passwordVal = passwordVal;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public GenericEntity getSourceEntity() {
		return getSourceEntity(true);
	}

	/**
	 * With create false this returns null for a key with no source entity. The no-argument getter
	 * would create an empty GenericEntity instead.
	 */
	public GenericEntity getSourceEntity(boolean create) {
		if (create && sourceEntity == null) {
			sourceEntity = new GenericEntity();
		}
		return sourceEntity;
	}

	public void setSourceEntity(GenericEntity sourceEntity) {
		this.sourceEntity = sourceEntity;
	}

	public boolean getIsInheritedFromClientGroup() {
		return isInheritedFromClientGroup != null ? isInheritedFromClientGroup : false;
	}

	public void setIsInheritedFromClientGroup(boolean isInheritedFromClientGroup) {
		this.isInheritedFromClientGroup = isInheritedFromClientGroup;
	}
}
