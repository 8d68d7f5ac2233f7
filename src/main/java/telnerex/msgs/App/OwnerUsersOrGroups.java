/*
 * An owner given as a user, a user group, or both, plus an int of flags. Each entity is created
 * lazily by its no-argument getter.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.UserEntity;
import telnerex.msgs.CvEntities.UserGroupEntity;

/**
 * Message class OwnerUsersOrGroups of the App subsystem.
 */
public class OwnerUsersOrGroups {

	private UserEntity ownerUser;
	/**
	 * Plain int, 0 by default; this class gives its bits no meaning.
	 */
	private int flags;
	private UserGroupEntity ownerUserGroup;

	public UserEntity getOwnerUser() {
		return getOwnerUser(true);
	}

	/**
	 * With false this returns null when no user was set, so callers can check for a user owner
	 * without creating one.
	 */
	public UserEntity getOwnerUser(boolean create) {
		if (ownerUser == null && create) {
			ownerUser = new UserEntity();
		}
		return ownerUser;
	}

	public void setOwnerUser(UserEntity ownerUser) {
		this.ownerUser = ownerUser;
	}

	public int getFlags() {
		return flags;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public UserGroupEntity getOwnerUserGroup() {
		return getOwnerUserGroup(true);
	}

	/**
	 * Same lazy pattern for the group owner.
	 */
	public UserGroupEntity getOwnerUserGroup(boolean create) {
		if (ownerUserGroup == null && create) {
			ownerUserGroup = new UserGroupEntity();
		}
		return ownerUserGroup;
	}

	public void setOwnerUserGroup(UserGroupEntity ownerUserGroup) {
		this.ownerUserGroup = ownerUserGroup;
	}
}
