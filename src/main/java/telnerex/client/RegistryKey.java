/*
 * Holds one registry key setting and converts it to and from two RegistryKeyInfo message types.
 * The EVGui type goes through the first constructor, copy and getRegistryInfo; the App type goes
 * through the second constructor, newCopy and getNewRegistryInfo. Identity is the key name and
 * relative path compared without regard to case, plus the source entity, which equals matches by
 * entity type and that type's id. hashCode uses only the two strings, so keys that differ only by
 * source share a hash.
 */
package telnerex.client;

import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.RegistryKeyInfo;

public class RegistryKey {
	private String keyName = null;

	private String type = null;

	private String value = null;

	private String relativepath = null;

	private boolean isDeleted = false;

	private boolean isEnabled = false;

	/**
	 * No constructor, copy or converter clones this array, so changes to its bytes show through
	 * every object holding it.
	 */
	private byte[] passwordVal = null;

	private String comment = null;

	/**
	 * May be null. getSourceEntity hides that from callers, but equals reads this field directly.
	 */
	private GenericEntity sourceEntity = null;

	public RegistryKey() {
	}

	public RegistryKey(RegistryKeyInfo ri) {
		keyName = ri.getKeyName();
		type = ri.getType();
		value = ri.getValue();
		relativepath = ri.getRelativepath();
		// Only exactly 1 maps to true, so 0, 2 or -1 all give false; the converters write it back
		// as 1 or 0.
		isDeleted = ri.getDeleted() == 1 ? true : false;
		isEnabled = ri.getEnabled() == 1 ? true : false;
		passwordVal = ri.getPasswordVal();
		comment = ri.getComment();
		sourceEntity = ri.getSourceEntity();

	}

	/**
	 * Uses the same field mapping as the EVGui constructor, but reads from the App message type.
	 */
	public RegistryKey(telnerex.msgs.App.RegistryKeyInfo ri) {
		keyName = ri.getKeyName();
		type = ri.getType();
		value = ri.getValue();
		relativepath = ri.getRelativepath();
		isDeleted = ri.getDeleted() == 1 ? true : false;
		isEnabled = ri.getEnabled() == 1 ? true : false;
		passwordVal = ri.getPasswordVal();
		comment = ri.getComment();
		sourceEntity = ri.getSourceEntity();

	}

	/**
	 * Copies field by field through the getters, so a null source entity in rk becomes a new
	 * GenericEntity in the copy, and the password array is shared.
	 */
	public static RegistryKey getRegistryKeyCopy(RegistryKey rk) {
		RegistryKey key = new RegistryKey();
		key.setKeyName(rk.getKeyName());
		key.setType(rk.getType());
		key.setValue(rk.getValue());
		key.setRelativepath(rk.getRelativepath());
		key.setDeleted(rk.isDeleted());
		key.setEnabled(rk.isEnabled());
		key.setPasswordVal(rk.getPasswordVal());
		key.setComment(rk.getComment());
		key.setSourceEntity(rk.getSourceEntity());
		return key;

	}

	/**
	 * Never returns null. A missing entity yields a fresh GenericEntity on each call that is not
	 * stored back, so changes to it do not reach this key.
	 */
	public GenericEntity getSourceEntity() {
		if (this.sourceEntity == null)
			return new GenericEntity();
		else
			return this.sourceEntity;
	}

	public void setSourceEntity(GenericEntity entity) {
		this.sourceEntity = entity;
	}

	public String getKeyName() {
		return this.keyName;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getRelativepath() {
		return this.relativepath;
	}

	public void setRelativepath(String relativepath) {
		this.relativepath = relativepath;
	}

	public boolean isDeleted() {
		return this.isDeleted;
	}

	public void setDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	public boolean isEnabled() {
		return this.isEnabled;
	}

	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public byte[] getPasswordVal() {
		return this.passwordVal;
	}

	public void setPasswordVal(byte[] passwordVal) {
		this.passwordVal = passwordVal;
	}

	public String getComment() {
		return this.comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	@Override
	public int hashCode() {
		// Upper-casing before hashing matches the case-insensitive equals, so "Run" and "RUN" hash
		// the same.
		final int PRIME = 31;
		int result = 1;
		result = PRIME
				* result
				+ ((this.keyName == null) ? 0 : this.keyName.toUpperCase()
						.hashCode());
		result = PRIME
				* result
				+ ((this.relativepath == null) ? 0 : this.relativepath
						.toUpperCase().hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof RegistryKey))
			return false;
		RegistryKey other = (RegistryKey) obj;
		if (this.keyName == null) {
			if (other.keyName != null)
				return false;
		} else if (!this.keyName.equalsIgnoreCase(other.keyName))
			return false;
		if (this.relativepath == null) {
			if (other.relativepath != null)
				return false;
		} else if (!this.relativepath.equalsIgnoreCase(other.relativepath))
			return false;
		// With no source entity here, the other key matches only if it also has none or has a root
		// entity.
		if (this.sourceEntity == null) {
			if (other.sourceEntity == null
					|| other.sourceEntity.get_type_() == EntityType.ROOT_ENTITY)
				return true;
			return false;
		}
		// a missing source entity matches only the root entity
		if (other.sourceEntity == null)
			return this.sourceEntity.get_type_() == EntityType.ROOT_ENTITY;
		// From here both entities exist: different types never match, and two root entities match
		// with no id check.
		if (this.sourceEntity.get_type_() != other.sourceEntity.get_type_())
			return false;
		if (this.sourceEntity.get_type_() == EntityType.ROOT_ENTITY)
			return true;
		// For the listed types only that type's id is compared. For example, two CLIENT_ENTITY
		// sources with client ids 5 and 7 are unequal, while a type not listed matches on type
		// alone.
		if (this.sourceEntity.get_type_() == EntityType.CLIENT_ENTITY) {
			if (this.sourceEntity.getClientId() != other.sourceEntity
					.getClientId())
				return false;
		} else if (this.sourceEntity.get_type_() == EntityType.CLIENT_GROUP_ENTITY) {
			if (this.sourceEntity.getClientGroupId() != other.sourceEntity
					.getClientGroupId())
				return false;
		} else if (this.sourceEntity.get_type_() == EntityType.USER_ENTITY) {
			if (this.sourceEntity.getUserId() != other.sourceEntity.getUserId())
				return false;
		} else if (this.sourceEntity.get_type_() == EntityType.USERGROUP_ENTITY) {
			if (this.sourceEntity.getUserGroupId() != other.sourceEntity
					.getUserGroupId())
				return false;
		} else if (this.sourceEntity.get_type_() == EntityType.PROVIDER_ENTITY) {
			if (this.sourceEntity.getProviderId() != other.sourceEntity
					.getProviderId())
				return false;
		} else if (this.sourceEntity.get_type_() == EntityType.EXTERNAL_GROUP_ENTITY
				&& this.sourceEntity.getGroupId() != other.sourceEntity
						.getGroupId()) {
			return false;
		}
		return true;
	}

	/**
	 * Overwrites every field from an EVGui message with the same mapping as the matching
	 * constructor, so an existing instance can be reused.
	 */
	public void copy(RegistryKeyInfo ri) {
		this.keyName = ri.getKeyName();
		this.type = ri.getType();
		this.value = ri.getValue();
		this.relativepath = ri.getRelativepath();
		this.isDeleted = ri.getDeleted() == 1 ? true : false;
		this.isEnabled = ri.getEnabled() == 1 ? true : false;
		this.passwordVal = ri.getPasswordVal();
		this.comment = ri.getComment();
		this.sourceEntity = ri.getSourceEntity();
	}

	/**
	 * App-message counterpart of copy, with the same field mapping.
	 */
	public void newCopy(telnerex.msgs.App.RegistryKeyInfo ri) {
		this.keyName = ri.getKeyName();
		this.type = ri.getType();
		this.value = ri.getValue();
		this.relativepath = ri.getRelativepath();
		this.isDeleted = ri.getDeleted() == 1 ? true : false;
		this.isEnabled = ri.getEnabled() == 1 ? true : false;
		this.passwordVal = ri.getPasswordVal();
		this.comment = ri.getComment();
		this.sourceEntity = ri.getSourceEntity();
	}

	/**
	 * Inverse of copy: booleans go out as 1 or 0, and the source entity is passed as stored,
	 * possibly null.
	 */
	public RegistryKeyInfo getRegistryInfo() {
		RegistryKeyInfo ri = new RegistryKeyInfo();

		ri.setKeyName(this.keyName);
		ri.setType(this.type);
		ri.setValue(this.value);
		ri.setRelativepath(this.relativepath);
		ri.setDeleted(this.isDeleted ? 1 : 0);
		ri.setEnabled(this.isEnabled ? 1 : 0);
		ri.setPasswordVal(this.passwordVal);
		ri.setComment(this.comment);
		ri.setSourceEntity(this.sourceEntity);

		return ri;
	}

	public telnerex.msgs.App.RegistryKeyInfo getNewRegistryInfo() {
		telnerex.msgs.App.RegistryKeyInfo ri = new telnerex.msgs.App.RegistryKeyInfo();
		ri.setKeyName(this.keyName);
		ri.setType(this.type);
		ri.setValue(this.value);
		ri.setRelativepath(this.relativepath);
		ri.setDeleted(this.isDeleted ? 1 : 0);
		ri.setEnabled(this.isEnabled ? 1 : 0);
		// This converter always sets the App message's inheritance flag to false.
		ri.setIsInheritedFromClientGroup(false);
		ri.setPasswordVal(this.passwordVal);
		ri.setComment(this.comment);
		ri.setSourceEntity(this.sourceEntity);

		return ri;
	}
}
