package telnerex.msgs.App;

import telnerex.msgs.CvEntities.UserGroupEntity;

/**
 * Message class GroupInfo of the App subsystem.
 */
public class GroupInfo {

	private UserGroupEntity userGroupEntity;
	private Object description;
	private Object enabled;
	private Object allCapabilities;
	private Object allAssociations;
	private Object users;

	public UserGroupEntity getUserGroupEntity() {
		return userGroupEntity;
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

	public Object getDescription() {
		return description;
	}

	public void setDescription(Object description) {
		this.description = description;
	}

	public Object getEnabled() {
		return enabled;
	}

	public void setEnabled(Object enabled) {
		this.enabled = enabled;
	}

	public Object getAllCapabilities() {
		return allCapabilities;
	}

	public void setAllCapabilities(Object allCapabilities) {
		this.allCapabilities = allCapabilities;
	}

	public Object getAllAssociations() {
		return allAssociations;
	}

	public void setAllAssociations(Object allAssociations) {
		this.allAssociations = allAssociations;
	}

	public Object getUsers() {
		return users;
	}

	public void setUsers(Object users) {
		this.users = users;
	}
}
