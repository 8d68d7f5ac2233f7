/*
 * Localised UI strings of the security features. Each constant carries its English text in @Text,
 * and getI18n turns it into the text from the bundle, caching it per constant. The dialogs here
 * use several of them: Enabled, New_User_Group, Group_Name, Users and Please_enter_the_group_name
 * in the group dialog, the user field labels and checks in the user dialog, Entity_Type in the
 * associations table and Security for the security dialog's tab.
 */
package telnerex.features.security;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum SecurityStringBank implements I18nAware {

	@Text(text = "Roles")
	Roles,

	@Text(text = "New Role")
	New_Role,

	@Text(text = "Are you sure you want to delete the selected items?")
	confirm_delete_message,

	@Text(text = "Edit Role")
	Edit_Role,

	/**
	 * Texts with {0} and {1} placeholders expect the caller to supply the values in that order.
	 */
	@Text(text = "Edit Security for {0}")
	Edit_Security_for,

	/**
	 * The escaped quotes appear around the second value, which is the text the user must type.
	 */
	@Text(text = "To confirm this action on {0}, type \"{1}\" below.")
	Confirm_this_action,

	@Text(text = "Delete user")
	Delete_user,

	@Text(text = "Are you sure you want to disable this User")
	Are_you_sure_you_want_to_disable_this_User,

	@Text(text = "The ownership transfer to another user failed. You want to continue with deleting the current user ?")
	ownershipTransferredToAnotherUserFailed,

	@Text(text = "Last Logged in Time")
	Last_Logged15in_Time,

	@Text(text = "This Object")
	This_Object,

	@Text(text = "Defined in")
	Defined_in,

	@Text(text = "Owners")
	Owners,

	@Text(text = "Owner Permissions")
	Owner_Permissions,

	@Text(text = "Permission")
	Permission,

	@Text(text = "Permissions")
	Permissions,

	@Text(text = "All Permissions")
	All_Permissions,

	@Text(text = "Custom")
	Custom,

	@Text(text = "Users and Groups")
	Users_and_Groups,

	@Text(text = "Multiple Names Found")
	Multiple_Names_Found,

	@Text(text = "Select at least one user.")
	empty_user_selection_error,

	@Text(text = "Add Users And Groups")
	Add_Users_And_Groups,

	@Text(text = "Allowed")
	Allowed,

	@Text(text = "Propogate to child entities")
	Propogate_to_child_entities,

	@Text(text = "Create Role")
	Create_Role,

	@Text(text = "Custom Role")
	Custom_Role,

	@Text(text = "Role")
	Role,

	/**
	 * This constant and the next have the same English text but are separate constants, so each is
	 * looked up and translated on its own.
	 */
	@Text(text = "Please select Role")
	Please_select_Role_1,

	@Text(text = "Please select Role")
	Please_select_Role,

	@Text(text = "Add at least one association.")
	empty_associations_error,

	@Text(text = "The following users and user groups were discovered:")
	discovery_result_label_for_users_and_groups,

	@Text(text = "Show Inherited Associations")
	Show_Inherited_Associations,

	@Text(text = "The users and user groups listed here can manage {0} {1}")
	The_users_and_usergroups_listed_here_can_manage_10011_10012,

	@Text(text = "The users and usergroups listed here can manage role")
	The_users_and_usergroups_listed_here_can_manage_role,

	@Text(text = "Edit Association")
	Edit_Association,

	@Text(text = "Associated Entities")
	Associated_Entities,

	@Text(text = "Select a Domain")
	Select_a_Domain,

	@Text(text = "Available External Groups")
	Available_External_Groups,

	@Text(text = "Please enter a valid Password.")
	Please_enter_a_valid_Password6,

	@Text(text = "Name Servers")
	Name_Servers,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "All")
	All,

	@Text(text = "Please enter the role name")
	Please_enter_the_role_name,

	@Text(text = "Enabled")
	Enabled,

	@Text(text = "Security")
	Security,

	@Text(text = "Email")
	Email,

	@Text(text = "Domain")
	Domain,

	@Text(text = "External Groups")
	External_Groups,

	@Text(text = "CommCell Groups")
	CommCell_Groups,

	@Text(text = "Add Name Server")
	Add_Name_Server,

	@Text(text = "Directory Type")
	Directory_Type,

	@Text(text = "Password")
	Password,

	@Text(text = "Entity Type")
	Entity_Type,

	@Text(text = "New User")
	New_User,

	@Text(text = "Full Name")
	Full_Name,

	@Text(text = "Confirm Password")
	Confirm_Password,

	@Text(text = "User Groups")
	User_Groups,

	@Text(text = "Please enter the user name")
	Please_enter_the_user_name,

	@Text(text = "Passwords do not match")
	Passwords_do_not_match,

	@Text(text = "New User Group")
	New_User_Group,

	@Text(text = "Group Name")
	Group_Name,

	@Text(text = "Users")
	Users,

	@Text(text = "Please enter the group name")
	Please_enter_the_group_name,

	@Text(text = "Pager")
	Pager,

	/**
	 * Not localised; the bundle for this enum is loaded by passing this constant to
	 * CVResourceBundle.getBundle.
	 */
	@Text(localise = false)
	_END_;

	/** Implementation detail. */
	@Text(localise = false)
	static ResourceBundle rb = CVResourceBundle.getBundle(_END_);

	/** Cached I18n text. */
	@Text(localise = false)
	String i18n = null;

	/** @return The localised text corresponding to this instance. */
	@Override
	public String getI18n() {
		// Only the first call consults the bundle; after that the string is stored in the constant
		// and returned as is.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
