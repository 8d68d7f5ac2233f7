package telnerex.msgs.App;

/**
 * Message class UserGroupCapability of the App subsystem.
 */
public class UserGroupCapability {

	private Group group;

	public Group getGroup() {
		return group;
	}

	public Group getGroup(boolean create) {
		if (group == null && create) {
			group = new Group();
		}
		return group;
	}

	public void setGroup(Group group) {
		this.group = group;
	}
}
