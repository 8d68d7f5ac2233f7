package telnerex.msgs.App;

import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class UserOrGroupDetails of the App subsystem.
 */
public class UserOrGroupDetails {

	private GenericEntity associatedUserOrUserGroup;
	private Object fullName;

	public GenericEntity getAssociatedUserOrUserGroup() {
		return associatedUserOrUserGroup;
	}

	public GenericEntity getAssociatedUserOrUserGroup(boolean create) {
		if (associatedUserOrUserGroup == null && create) {
			associatedUserOrUserGroup = new GenericEntity();
		}
		return associatedUserOrUserGroup;
	}

	public void setAssociatedUserOrUserGroup(GenericEntity associatedUserOrUserGroup) {
		this.associatedUserOrUserGroup = associatedUserOrUserGroup;
	}

	public Object getFullName() {
		return fullName;
	}

	public void setFullName(Object fullName) {
		this.fullName = fullName;
	}
}
