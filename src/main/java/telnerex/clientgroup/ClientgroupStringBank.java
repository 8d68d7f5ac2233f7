/*
 * Holds the client-group strings as enum constants, each paired with an English text through
 * @Text, and turns a constant into its localised text on request. All constants share one
 * ResourceBundle, rb, which is looked up once when the enum is initialised. getI18n resolves a
 * constant through EnumUtil.getI18n against that bundle and keeps the result in the constant's own
 * i18n field. Texts that contain {0} are patterns that the caller fills in, as
 * ZooKeeperClusterNode does with MessageFormat.format.
 */
package telnerex.clientgroup;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum ClientgroupStringBank implements I18nAware {

	@Text(text = "Client Computer Groups")
	Client_Computer_Groups,

	@Text(text = "Client Scope")
	ClientScope,

	@Text(text = "Smart Group")
	Smart_Group,

	@Text(text = "Error in Saving Query")
	Error_in_Saving_Query,

	@Text(text = "Created Successfully")
	Created_Successfully,

	@Text(text = "Updated Successfully")
	Updated_Successfully,

	/**
	 * Lower-case fragments such as this one, SCG_ANY_OP, SCG_MATCH and SCG_RULE_TEXT read as one
	 * sentence when joined with spaces in order. For example, "Match" + "all" + "of the following
	 * rules" gives "Match all of the following rules", so their case and lack of end punctuation
	 * matter.
	 */
	@Text(text = "all")
	SCG_ALL_OP,

	@Text(text = "any")
	SCG_ANY_OP,

	@Text(text = "of the following rules")
	SCG_RULE_TEXT,

	@Text(text = "Match")
	SCG_MATCH,

	@Text(text = "to")
	SCG_TO_TEXT,

	@Text(text = "and")
	SCG_AND_TEXT,

	@Text(text = "or")
	SCG_OR_TEXT,

	@Text(text = "through")
	SCG_THROUGH_TEXT,

	@Text(text = "Select All")
	SCG_SELECT_ALL,

	@Text(text = "Refresh Query")
	SCG_REFRESH_QUERY,

	@Text(text = "of the following rule groups")
	SCG_GROUPS_TEXT,

	@Text(text = "Rule Group")
	SCG_RULE_GROUP,

	@Text(text = "Add Rule Group")
	SCG_ADD_RULEGROUP,

	@Text(text = "Preview")
	PREVIEW,

	@Text(text = "Input value should not be blank")
	Input_value_should_not_be_blank,

	@Text(text = "Between values error")
	Between_values_error,

	@Text(text = "Regular Group")
	Regular_Group,

	@Text(text = "Please enter the folder name.")
	Please_enter_folder_name6,

	@Text(text = "Folder name should not exceed 256 characters.")
	Folder_name_should_not_exceed_256_characters6,

	/**
	 * {0} is a placeholder for a name, and the inner double quotes are escaped in the literal, so
	 * the text shows them around the name.
	 */
	@Text(text = "Client group by name \"{0}\" is already available.")
	ClientGroup_by_name_241001225_is_already_available6,

	@Text(text = "Filter Client Groups")
	Filter_Client_Groups,

	@Text(text = "OS Version")
	OS_Version,

	@Text(text = "Platform")
	Platform,

	@Text(text = "Product Version")
	Product_Version,

	@Text(text = "Please enter a numeric value.")
	Num_Key_Error,

	@Text(text = "Select the keys to delete.")
	SELECT_KEYS_TO_DELETE1,

	@Text(text = "is defined in")
	IsDefinedIn,

	/**
	 * The text begins with a space, so appending it straight after a client name gives e.g. "node1
	 * (Cluster Client)"; CLIENT_GROUP below is built the same way.
	 */
	@Text(text = " (Cluster Client)")
	CLUSTER_CLIENT,

	@Text(text = " (Client Group)")
	CLIENT_GROUP,

	@Text(text = "Module")
	Module,

	@Text(text = "Debug Level")
	DebugLevel,

	@Text(text = "File Size")
	FileSize,

	@Text(text = "File Versions")
	FileVersions,

	@Text(text = "Note: the settings below apply to all the clients of the CommCell.")
	CommCell_Advkey_note,

	@Text(text = "Add")
	add,

	@Text(text = "Add a setting")
	ADDBT_TOOL_TIP,

	@Text(text = "Edit")
	edit,

	@Text(text = "Edit the selected setting")
	EDITBT_TOOL_TIP,

	@Text(text = "Delete")
	delete,

	@Text(text = "Delete the selected settings")
	DELBT_TOOL_TIP,

	@Text(text = "name")
	name,

	@Text(text = "category")
	category,

	@Text(text = "type")
	type,

	@Text(text = "value")
	value,

	@Text(text = "enabled")
	enabled,

	/**
	 * Singular form with one {0} placeholder; SPECIAL_KEYS_WARNING is the plural form for several
	 * settings.
	 */
	@Text(text = "The setting {0} cannot be changed on its own: it follows its parent setting.")
	SPECIAL_KEY_WARNING,

	@Text(text = "Advanced setting")
	ADVANCED_SETTINGS,

	@Text(text = "at location")
	AT_LOCATION,

	@Text(text = "is already defined")
	is_already_defined,

	@Text(text = "Please select the settings to delete.")
	SELECT_KEYS_TO_DELETE,

	@Text(text = "Settings inherited from another entity cannot be deleted here.")
	CANT_DELETE_INHERITED_REGISTRY_KEYS,

	@Text(text = "Are you sure you want to delete the selected settings?")
	DELETION_CONFIRM_MSG,

	@Text(text = "The settings {0} cannot be changed on their own: they follow their parent settings.")
	SPECIAL_KEYS_WARNING,

	@Text(text = "Please enter a valid name.")
	PLEASE_ENTER_VALID_KEYNAME,

	@Text(text = "Please select a type.")
	TYPE_MISSING,

	@Text(text = "Please enter a value.")
	VALUE_MISSING,

	@Text(text = "Please select a category.")
	CATEGORY_MISSING,

	@Text(text = "This setting is read-only and cannot be changed.")
	READONLYKEY_ERROR,

	@Text(text = "Please enter a comment.")
	COMMENT_MISSING,

	@Text(text = "lookup")
	lookup,

	/**
	 * Ends in a colon and a space, and RANGE_MISSING ends in a full stop and a space, so text
	 * appended after either stays separated, e.g. "...allowed values: a, b".
	 */
	@Text(text = "The value is not one of the allowed values: ")
	ALLOWED_MISSING,

	@Text(text = "The value is out of range. ")
	RANGE_MISSING,

	@Text(text = "Valid range:")
	validRange,

	@Text(text = "Invalid MAX")
	Invalid_MAX,

	@Text(text = "Invalid MIN")
	Invalid_MIN,

	@Text(text = "Please enter a whole number.")
	INTEGER_MISSING,

	@Text(text = "Please enter true or false.")
	BOOLEAN_MISSING,

	@Text(text = "Type Or Select")
	Type_Or_Select,

	@Text(text = "enable")
	enable,

	@Text(text = "The name contains one of the characters % < > [ ]. Do you want to keep it?")
	KEYNAME_WARNING,

	@Text(text = "The category contains one of the characters % < > [ ]. Do you want to keep it?")
	CATEGORY_WARNING,

	@Text(text = "The category {0} is restricted and cannot be used.")
	RESTRICTED_ENTRY,

	/**
	 * The doubled backslash in the literal is a single backslash in the text, so the message reads
	 * MACHINES\< .
	 */
	@Text(text = "On a cluster node the category must start with MACHINES\\<.")
	CLUSTER_KEY_ERROR,

	@Text(text = "The value is empty. Do you want to continue?")
	EMPTY_VALUE_WARNING,

	/**
	 * Starts with a newline, so when appended to another message it begins a line of its own.
	 */
	@Text(text = "\nDo you want to save it anyway?")
	Override_WARNING,

	@Text(text = "This setting is not valid for the release of this client. Do you want to continue?")
	INVALID_KEY_WARNING,

	@Text(text = "Only a CommServDB category can be used here.")
	COMMSERVDB_CATAGORY_ONLY,

	@Text(text = "Edit additional Settings")
	Edit_additional_Settings,

	@Text(text = "Please select a setting to edit.")
	SELECT_KEYS_TO_EDIT,

	@Text(text = "Add addition Settings")
	Add_addition_Settings,

	@Text(text = "description")
	description,

	@Text(text = "Categories")
	Categories,

	@Text(text = "Default Value")
	defaultValue,

	@Text(text = "Allowed Values")
	allowedValues,

	@Text(text = "Minimum Value")
	minimumValue,

	@Text(text = "Maximum Value")
	maximumValue,

	@Text(text = "details")
	details,

	@Text(text = "Multi-line Editor")
	MULTILINE_EDITOR,

	@Text(text = "Blank lines are removed from the value.")
	MULTILINE_EDITOR_WARNING,

	@Text(text = "Look Up Advanced Settings")
	LOOKUP_ADVANCED_SETTINGS,

	@Text(text = "packages")
	packages,

	@Text(text = "Valid Until Release")
	validUntilRelease,

	@Text(text = "scope")
	scope,

	@Text(text = "Enable Online Searching")
	Enable_Online_Searching,

	@Text(text = "URL")
	URL,

	@Text(text = "SharePoint user credentails info")
	SharePoint_user_credentails_info,

	@Text(text = "Username")
	Username,

	@Text(text = "Password")
	Password,

	@Text(text = "Confirm Password")
	Confirm_Password,

	@Text(text = "URL cannot be empty")
	URL_cannot_be_empty,

	@Text(text = "Username cannot be empty")
	Username_cannot_be_empty,

	@Text(text = "Password cannot be empty")
	Password_cannot_be_empty,

	@Text(text = "Confirm Password cannot be empty")
	Confirm_Password_cannot_be_empty,

	@Text(text = "Passwords dont match")
	Passwords_dont_match,

	@Text(text = "Clients")
	Clients,

	@Text(text = "User Owners")
	User_Owners,

	@Text(text = "Usergroup Owners")
	Usergroup_Owners,

	@Text(text = "Client Group Security confirmation message")
	Client_Group_Security_confirmation_message,

	@Text(text = "Registry Key Settings")
	RegistryKeySettings,

	@Text(text = "Logging")
	Logging,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Client Computers")
	Client_Computers,

	/**
	 * {0} is a placeholder; shown without being filled, the braces would appear as typed.
	 */
	@Text(text = "Client Computer Properties for {0}")
	Client_Computer_Properties_for_0,

	@Text(text = "The client could not be contacted; the properties shown are those the CommServe keeps.")
	Client_could_not_be_contacted,

	@Text(text = "Time Zone")
	Time_Zone,

	@Text(text = "General")
	General,

	@Text(text = "Version")
	Version,

	@Text(text = "Job Results")
	Job_Results,

	@Text(text = "Please enter the host name")
	Please_enter_the_host_name,

	@Text(text = "New HAC Cluster")
	New_HAC_Cluster,

	@Text(text = "HAC Cluster Properties")
	HAC_Cluster_Properties,

	@Text(text = "ZooKeeper Servers:")
	ZooKeeper_Servers,

	@Text(text = "Please enter the cluster name")
	Please_enter_the_cluster_name,

	@Text(text = "Please select at least one ZooKeeper server")
	Please_select_at_least_one_ZooKeeper_server,

	/**
	 * ZooKeeperClusterNode.deleteAction passes this to MessageFormat.format with the node's name
	 * as {0}. In such a pattern a single quote starts quoted text, so an apostrophe would have to
	 * be written as two.
	 */
	@Text(text = "Are you sure you want to delete the HAC cluster {0}?")
	Delete_HAC_cluster,

	@Text(text = "CommServe Host Name")
	CommServe_Host_Name,

	@Text(text = "Install Directory")
	Install_Directory,

	@Text(text = "Please enter a client name")
	Please_enter_a_client_name,

	@Text(text = "HAC Clusters")
	HAC_Clusters,

	/**
	 * Last constant, marked localise = false; the static bundle lookup below is given this
	 * constant.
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
		// Only a null cache triggers the lookup, so if EnumUtil.getI18n gave null the lookup would
		// simply repeat on the next call.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
