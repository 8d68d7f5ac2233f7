/*
 * Gives user, user-group and external-group details a display text and an equality test based on
 * the associated entity's trimmed name, so two wrappers for the same principal compare equal even
 * when their names differ only in surrounding whitespace. toString and equals branch on the same
 * three entity types. For any other type, both fall back to the parent's behaviour.
 */
package telnerex.commcell.security;

import telnerex.msgs.App.UserOrGroupDetails;
import telnerex.msgs.CvEntities.EntityType;

public class UserOrGroupDetailsWrapper extends UserOrGroupDetails {

	public UserOrGroupDetailsWrapper(UserOrGroupDetails param) {
		super(param);
	}

	@Override
	public String toString() {
		// Example: a user named " admin " displays as "admin", and an external group displays as
		// the domain, a backslash, then the group name, such as CORP\Admins.
		if (getAssociatedUserOrUserGroup().get_type_().equals(EntityType.USER_ENTITY)) {
			return getAssociatedUserOrUserGroup().getUserName().trim();
		} else if (getAssociatedUserOrUserGroup().get_type_().equals(EntityType.USERGROUP_ENTITY)) {
			return getAssociatedUserOrUserGroup().getUserGroupName().trim();
		} else if (getAssociatedUserOrUserGroup().get_type_().equals(EntityType.EXTERNAL_GROUP_ENTITY)) {
			return getAssociatedUserOrUserGroup().getProviderDomainName().trim() + "\\" + getAssociatedUserOrUserGroup().getExternalGroupName().trim();
		}
		return super.toString();
	}

	@Override
	public boolean equals(Object target) {
		// Only another wrapper can match, so a plain UserOrGroupDetails with the same name gives
		// false.
		if (!(target instanceof UserOrGroupDetailsWrapper)) {
			return false;
		}
		UserOrGroupDetailsWrapper wrapper = (UserOrGroupDetailsWrapper) target;
		if (getAssociatedUserOrUserGroup().get_type_().equals(EntityType.USER_ENTITY)) {
			// The other side's type is checked before the names, so a user and a user group that
			// share a name are not equal.
			return (wrapper.getAssociatedUserOrUserGroup().get_type_().equals(EntityType.USER_ENTITY)) && 
				(getAssociatedUserOrUserGroup().getUserName().trim()).equals(wrapper.getAssociatedUserOrUserGroup().getUserName().trim());
		} else if (getAssociatedUserOrUserGroup().get_type_().equals(EntityType.USERGROUP_ENTITY)) {
			return (wrapper.getAssociatedUserOrUserGroup().get_type_().equals(EntityType.USERGROUP_ENTITY)) && 
				(getAssociatedUserOrUserGroup().getUserGroupName().trim()).equals(wrapper.getAssociatedUserOrUserGroup().getUserGroupName().trim());
		} else if (getAssociatedUserOrUserGroup().get_type_().equals(EntityType.EXTERNAL_GROUP_ENTITY)) {
			return (wrapper.getAssociatedUserOrUserGroup().get_type_().equals(EntityType.EXTERNAL_GROUP_ENTITY)) &&
				((getAssociatedUserOrUserGroup().getProviderDomainName().trim() + "\\" +getAssociatedUserOrUserGroup().getExternalGroupName().trim()).equals(wrapper.getAssociatedUserOrUserGroup().getProviderDomainName().trim() 
					+ "\\" + wrapper.getAssociatedUserOrUserGroup().getExternalGroupName().trim()));
		}
		// Entities of any other type are compared by the parent's equals.
		return super.equals(target);
	}

}
