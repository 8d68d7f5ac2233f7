/*
 * Holds the localisable texts of the subclient and subclient-policy screens as enum constants,
 * with the default English in each @Text annotation. Each constant answers getI18n() by asking
 * EnumUtil to look itself up in one shared ResourceBundle, which is loaded through the _END_
 * constant. The text is fetched once per constant and then served from that constant's own field.
 * Some texts hold MessageFormat-style placeholders such as {0}, which callers fill with names.
 */
package telnerex.scp;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum ScpStringBank implements I18nAware {

	@Text(text = "Enable Apple Double Support")
	Enable_Apple_Double_Support,

	@Text(text = "Browsing for subclient content")
	Browsing_for_subclient_content,

	@Text(text = "As User")
	As_User,

	@Text(text = "Treat characters as regular expressions")
	Treat_characters_as_regular_expressions,

	@Text(text = "Wildcards are supported in the content paths.")
	dialog_SubClientPropertyDialog_wildcards1,

	@Text(text = "A user account is already set for this content.")
	dialog_SubClientPropertyDialog_key15,

	@Text(text = "Include CommCell level Global Filters")
	Include_CommCell_level_Global_Filters,

	@Text(text = "OFF")
	OFF,

	@Text(text = "ON")
	ON,

	@Text(text = "Use Cell level policy")
	Use_Cell_level_policy,

	@Text(text = "Failed to retrieve global filters")
	Failed_to_retrieve_global_filters,

	@Text(text = "Include Global Filters")
	Include_Global_Filters,

	@Text(text = "Browsing for filters")
	Browsing_for_filters,

	@Text(text = "Invalid exclude path from content.")
	Invalid_exclude_path_from_content6,

	@Text(text = "Create New Subclient Policy")
	Create_New_Subclient_Policy,

	/**
	 * The {0} placeholder takes the policy name. The angle brackets around it are literal text, so
	 * they show in the final message.
	 */
	@Text(text = "Properties for Subclient Policy <{0}>")
	Properties_for_Subclient_Policy_241001225,

	@Text(text = "Regular")
	Regular,

	@Text(text = "Association")
	Association,

	@Text(text = "Please enter policy name.")
	Please_enter_policy_name6,

	@Text(text = "Please select files system type.")
	Please_select_files_system_type6,

	@Text(text = "Please select storage policy for subclient(s).")
	Please_select_storage_policy_for_subclient3s46,

	@Text(text = "Are you sure you want to delete subclient <{0}>")
	Are_you_sure_you_want_to_delete_subclient_241001225,

	@Text(text = "Delete Subclient")
	Delete_Subclient,

	@Text(text = "Failed to delete subclient <{0}>")
	Failed_to_delete_subclient_241001225,

	@Text(text = "Failed to modify subclient.")
	Failed_to_modify_subclient6,

	@Text(text = "New Subclient Policy")
	New_Subclient_Policy,

	@Text(text = "Create New Shared Laptop Policy")
	CreateNewSharedLaptopPolicy,

	@Text(text = "Subclient Policies")
	Subclient_Policies,

	@Text(text = "Failed to create policy <{0}>")
	Failed_to_create_policy_241001225,

	@Text(text = "Associate the backup sets with this subclient policy:")
	scp_SubclientPolicyPropertiesDialog_key13,

	@Text(text = "Dissociate backup sets")
	DISSOCIATE_BACKUPSETS,

	@Text(text = "Backup sets dissociated from the policy keep their current settings.")
	BACKUPSET_DISSOCIATE_WARNING,

	@Text(text = "Create New Subclient")
	Create_New_Subclient,

	@Text(text = "Properties for Subclient <{0}>")
	Properties_for_Subclient_241001225,

	@Text(text = "Allow multiple data readers within a drive or mount point")
	dialog_TTSubClientPropertyDialog_key9,

	@Text(text = "Use QSnap")
	Use_QSnap,

	@Text(text = "PreScan process:")
	PreScan_process7,

	@Text(text = "PostScan process:")
	PostScan_process7,

	@Text(text = "Run Post Scan Process for all attempts.")
	Run_Post_Scan_Process_for_all_attempts6,

	@Text(text = "Run Post Backup Process for all attempts.")
	Run_Post_Backup_Process_for_all_attempts6,

	@Text(text = "Snap protect")
	Snap_protect,

	@Text(text = "Use source if proxy is unreachable")
	Use_source_if_proxy_is_unreachable,

	@Text(text = "Manage Array")
	Manage_Array,

	@Text(text = "Browsing for pre-scan process")
	Browsing_for_pre15scan_process,

	@Text(text = "Browsing for post-scan process")
	Browsing_for_post15scan_process,

	@Text(text = "Browsing for pre-backup process")
	Browsing_for_pre15backup_process,

	@Text(text = "Browsing for post-backup process")
	Browsing_for_post15backup_process,

	@Text(text = "Backup System State")
	Backup_System_State,

	@Text(text = "Use VSS for System State")
	Use_VSS_for_System_State,

	@Text(text = "Enable Office Communications Server Backup")
	Enable_Office_Communications_Server_Backup,

	@Text(text = "Note: This is a default subclient.")
	Note7_This_is_a_default_subclient6,

	@Text(text = "Use Proxy")
	Use_Proxy,

	@Text(text = "Only one subclient can back up the system state.")
	scp_SubclientTemplatePropertiesDialog_key10,

	@Text(text = "Only one subclient can back up the OCS data.")
	scp_SubclientTemplatePropertiesDialog_key15,

	@Text(text = "Please provide OCS Username and Password")
	Please_provide_OCS_Username_and_Password,

	@Text(text = "Office Communications Server Credentials")
	Office_Communications_Server_Credentials,

	/**
	 * Unlike the other name messages, this text writes {0} without angle brackets.
	 */
	@Text(text = "Subclient policy with name {0} already exists.")
	Subclient_policy_with_name_10012_already_exists6,

	@Text(text = "Failed to clone subclient policy <{0}>")
	Failed_to_clone_subclient_policy_241001225,

	@Text(text = "Clone Subclient Policy {0}")
	Clone_Subclient_Policy_10012,

	@Text(text = "Are you sure you want to delete subclient policy {0}?")
	scp_SubclientPolicyNode_key9,

	@Text(text = "Delete Subclient Policy")
	Delete_Subclient_Policy,

	@Text(text = "Failed to delete subclient policy <{0}>")
	Failed_to_delete_subclient_policy_241001225,

	/**
	 * Placeholders are numbered by argument index, not by position in the sentence. The new name
	 * is argument 0 even though it comes last, the source policy name is 1 and its id is 2.
	 */
	@Text(text = "Cloning subclient policy {1} (id {2}) as {0}")
	scp_SubclientPolicyNode_key4,

	@Text(text = "Failed to create subclient <{0}>")
	Failed_to_create_subclient_241001225,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Keep deleted items indefinitely")
	Keep_deleted_items_indefinitely,

	@Text(text = "Limit the number of older versions kept")
	Limit_the_number_of_older_versions_kept,

	@Text(text = "Keep deleted items for days")
	Keep_deleted_items_for_days,

	@Text(text = "Enter the number of days deleted items are kept")
	Enter_the_number_of_days_deleted_items_are_kept,

	/**
	 * _END_ is not localised, and it is the key passed to CVResourceBundle.getBundle for the
	 * shared bundle. Texts added to the enum therefore belong above it.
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
		// The first call does the bundle lookup and stores the result in the constant. Later calls
		// return the stored text, so a locale change after that first call is not reflected.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
