/*
 * Describes a user group: a lazily created UserGroupEntity, a description, three boolean flags, a
 * list of UserEntity members and a lazily created OwnershipTransfer. The booleans default to
 * false, the description to null, and the users list starts empty and has no setter.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.msgs.CvEntities.UserGroupEntity;

/**
 * Message class GroupInfo of the App subsystem.
 */
public class GroupInfo {

	private UserGroupEntity userGroupEntity;
	private String description;
	/**
	 * Primitive booleans, so a value never set reads false and cannot be told apart from an
	 * explicit false.
	 */
	private boolean enabled;
	private boolean allCapabilities;
	private boolean allAssociations;
	/**
	 * Filled through the list getUsers returns, since there is no setter to replace it.
	 */
	private List<UserEntity> users = new ArrayList<UserEntity>();
	private OwnershipTransfer transferInfo;

	public UserGroupEntity getUserGroupEntity() {
		return getUserGroupEntity(true);
	}

	public UserGroupEntity getUserGroupEntity(boolean create) {
		if (userGroupEntity == null && create) {
			userGroupEntity = new UserGroupEntity();
		}
		return userGroupEntity;
	}

	public void setUserGroupEntity(UserGroupEntity userGroupEntity) {
		this.userGroupEntity = userGroupEntity;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean getAllCapabilities() {
		return allCapabilities;
	}

	public void setAllCapabilities(boolean allCapabilities) {
		this.allCapabilities = allCapabilities;
	}

	public boolean getAllAssociations() {
		return allAssociations;
	}

	public void setAllAssociations(boolean allAssociations) {
		this.allAssociations = allAssociations;
	}

	public List<UserEntity> getUsers() {
		return users;
	}

	public OwnershipTransfer getTransferInfo() {
		return getTransferInfo(true);
	}

	/**
	 * Pass false to check for transfer details without creating an empty OwnershipTransfer.
	 */
	public OwnershipTransfer getTransferInfo(boolean create) {
		if (transferInfo == null && create) {
			transferInfo = new OwnershipTransfer();
		}
		return transferInfo;
	}

	public void setTransferInfo(OwnershipTransfer transferInfo) {
		this.transferInfo = transferInfo;
	}
}
