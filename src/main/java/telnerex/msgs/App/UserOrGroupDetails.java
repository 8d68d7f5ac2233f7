package telnerex.msgs.App;

import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class UserOrGroupDetails of the App subsystem.
 */
public class UserOrGroupDetails {

	private GenericEntity associatedUserOrUserGroup;
	private String fullName;

	public UserOrGroupDetails() {
	}

	/** A copy of other: its values, with lists of its own (the list elements are shared). */
	public UserOrGroupDetails(UserOrGroupDetails other) {
		// Shares other's entity object rather than copying it, so edits through one show in the
		// other; if other had none, each creates its own on first get.
		this.associatedUserOrUserGroup = other.associatedUserOrUserGroup;
		this.fullName = other.fullName;
	}

	public GenericEntity getAssociatedUserOrUserGroup() {
		return getAssociatedUserOrUserGroup(true);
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

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}
}
