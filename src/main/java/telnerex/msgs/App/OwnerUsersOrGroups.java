package telnerex.msgs.App;

/**
 * Message class OwnerUsersOrGroups of the App subsystem.
 */
public class OwnerUsersOrGroups {

	private OwnerUser ownerUser;
	private Object flags;
	private OwnerUserGroup ownerUserGroup;

	public OwnerUser getOwnerUser() {
		return ownerUser;
	}

	public OwnerUser getOwnerUser(boolean create) {
		if (ownerUser == null && create) {
			ownerUser = new OwnerUser();
		}
		return ownerUser;
	}

	public void setOwnerUser(OwnerUser ownerUser) {
		this.ownerUser = ownerUser;
	}

	public Object getFlags() {
		return flags;
	}

	public void setFlags(Object flags) {
		this.flags = flags;
	}

	public OwnerUserGroup getOwnerUserGroup() {
		return ownerUserGroup;
	}

	public OwnerUserGroup getOwnerUserGroup(boolean create) {
		if (ownerUserGroup == null && create) {
			ownerUserGroup = new OwnerUserGroup();
		}
		return ownerUserGroup;
	}

	public void setOwnerUserGroup(OwnerUserGroup ownerUserGroup) {
		this.ownerUserGroup = ownerUserGroup;
	}
}
