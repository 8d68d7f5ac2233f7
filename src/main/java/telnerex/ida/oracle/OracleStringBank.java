/*
 * Each constant names one user-visible text. Its @Text annotation gives the default English
 * wording, and getI18n looks up the localised form in a bundle. The bundle is fetched once through
 * the last constant, _END_, which is marked not to be localised. The text a constant returns is
 * looked up on its first getI18n call and cached in that constant for later calls.
 */
package telnerex.ida.oracle;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum OracleStringBank implements I18nAware {

	@Text(text = "No Catalog")
	NO_CATALOG,

	@Text(text = "Duplicate DB")
	Duplicate_DB,

	@Text(text = "Catalog Connect:")
	Catalog_Connect7,

	@Text(text = "Number of streams to use for restore:")
	Number_of_streams_to_use_for_restore7,

	@Text(text = "Script Preview")
	Script_Preview,

	@Text(text = "Oracle Restore Options for Client:")
	Oracle_Restore_Options_for_Client7,

	@Text(text = "The latest Database View:")
	The_latest_Database_View7,

	@Text(text = "The Database View as of:")
	The_Database_View_as_of7,

	/**
	 * The dialog_ and ida_ keys end in a question or rule, so their callers show them as prompts
	 * or errors.
	 */
	@Text(text = "Only part of the data is selected. Do you want to keep the partial selection?")
	dialog_OracleRstDialog_key31,

	@Text(text = "Please select destination client")
	Please_select_destination_client,

	@Text(text = "Please select restore items.")
	Please_select_restore_items6,

	@Text(text = "Please select duplicate to or duplicate standby.")
	dialog_OracleBaseRstDialog_key102,

	/**
	 * The wording has four numbered placeholders, {0} to {3}, which the caller must fill: the
	 * source database and host, then the duplicate name and host.
	 */
	@Text(text = "The database {0} on {1} will be duplicated as {2} on {3}. Do you want to continue?")
	dialog_OracleBaseRstDialog_key103,

	@Text(text = "Please enter the Catalog Connect.")
	Please_enter_the_Catalog_Connect6,

	@Text(text = "Reset logs is selected for a partial restore. Do you want to continue?")
	ida_oracle_restore_OracleRestoreOptionsPanel_key7,

	@Text(text = "The selected options conflict with opening the database. Do you want to go back and change them?")
	ida_oracle_restore_OracleRestoreOptionsPanel_key11,

	@Text(text = "Rman Script For Restore Job")
	Rman_Script_For_Restore_Job,

	@Text(text = "Table Restore")
	Table_Restore,

	@Text(text = "Oracle Advanced Restore Options for Client:")
	Oracle_Advanced_Restore_Options_for_Client7,

	@Text(text = "Oracle Duplicate Options Dialog for Client:")
	Oracle_Duplicate_Options_Dialog_for_Client7,

	@Text(text = "Please select a destination computer.")
	Please_select_a_destination_computer6,

	@Text(text = "Restore Control File As:")
	Restore_Control_File_As7,

	@Text(text = "From the Latest Backup")
	From_the_Latest_Backup,

	@Text(text = "Current Time")
	Current_Time,

	@Text(text = "Replicate")
	Replicate,

	@Text(text = "Restore SP File As:")
	Restore_SP_File_As7,

	@Text(text = "Target Directory:")
	Target_Directory7,

	@Text(text = "Tag")
	Tag,

	@Text(text = "Check READ ONLY")
	Check_READ_ONLY,

	@Text(text = "Point In Time")
	Point_In_Time,

	@Text(text = "SCN")
	SCN,

	@Text(text = "Reset Database")
	Reset_Database,

	@Text(text = "No Re-do Logs")
	No_Re15do_Logs,

	@Text(text = "Set DBID")
	Set_DBID,

	@Text(text = "Use hardware revert capability if available")
	Use_hardware_revert_capability_if_available,

	@Text(text = "Open DB")
	Open_DB,

	@Text(text = "Reset Logs")
	Reset_Logs,

	@Text(text = "Disable Oracle Channel Restore Failover")
	Disable_Oracle_Channel_Restore_Failover,

	@Text(text = "Max Open Files:")
	Max_Open_Files7,

	@Text(text = "Set DB Incarnation")
	Set_DB_Incarnation,

	@Text(text = "Browsing for Restore Control File of SID:")
	Browsing_for_Restore_Control_File_of_SID7,

	@Text(text = "Browsing for Restore SP File of SID:")
	Browsing_for_Restore_SP_File_of_SID7,

	@Text(text = "Browsing for Archive Log Target Directory of SID:")
	Browsing_for_Archive_Log_Target_Directory_of_SID7,

	/**
	 * The dialog_OracleRstDialog keys from here to key30 are validation messages for the order of
	 * restore points, times, LSNs and catalog use.
	 */
	@Text(text = "The restore points must be in order: data, control file and recover.")
	dialog_OracleRstDialog_key25,

	@Text(text = "Please enter the Restore Control File As.")
	Please_enter_the_Restore_Control_File_As6,

	@Text(text = "Please enter the Restore SP File As.")
	Please_enter_the_Restore_SP_File_As6,

	@Text(text = "Please enter the Tag.")
	Please_enter_the_Tag6,

	@Text(text = "The log start time must not be later than the end time.")
	dialog_OracleRstDialog_key28,

	@Text(text = "The log start LSN must not be greater than the end LSN.")
	dialog_OracleRstDialog_key29,

	@Text(text = "Reset Database cannot be selected when no catalog is used.")
	dialog_OracleRstDialog_key30,

	@Text(text = "The selected time is in the future. Do you want to continue?")
	dialog_OracleRstDialog_key24,

	@Text(text = "Depends On")
	Depends_On,

	@Text(text = "Referenced By")
	Referenced_By,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Datafile")
	Datafile,

	@Text(text = "New Path")
	New_Path,

	/**
	 * ORedirectPanel puts this text on its redirect-all check box, and OConfigPanel uses
	 * Entire_Database for its check box.
	 */
	@Text(text = "Redirect all datafiles to")
	Redirect_all_datafiles_to,

	@Text(text = "Entire Database")
	Entire_Database,

	/**
	 * From here to the restore warning, OStatus returns these texts as warning names. Their
	 * wording has no final punctuation.
	 */
	@Text(text = "The database is mounted and not open Only an offline backup can run")
	The_database_is_mounted_and_not_open_Only_an_offline_backup_can_run,

	/**
	 * OStatus gives this text with warning id 3 when the state starts with STARTED or contains
	 * NOMOUNT.
	 */
	@Text(text = "The database is not mounted")
	The_database_is_not_mounted,

	/**
	 * OStatus falls back to this text, with warning id 1, for any state it does not recognise.
	 */
	@Text(text = "The state of the database is unknown Continue")
	The_state_of_the_database_is_unknown_Continue,

	/**
	 * Only getBackupWarningForSapIda uses this text, when the backup device is not 0 and the state
	 * does not start with OPEN.
	 */
	@Text(text = "The database must be open")
	The_database_must_be_open,

	/**
	 * getRestoreWarning returns this with id 1 when the state starts with OPEN.
	 */
	@Text(text = "The database is open It will be shut down for the restore Continue")
	The_database_is_open_It_will_be_shut_down_for_the_restore_Continue,

	/**
	 * From here to Please_select_a_destination_instance, the texts are the labels and checks of a
	 * table restore to an auxiliary or destination instance.
	 */
	@Text(text = "Use auxiliary instance")
	Use_auxiliary_instance,

	@Text(text = "Drop existing tables")
	Drop_existing_tables,

	@Text(text = "Do not import")
	Do_not_import,

	@Text(text = "Import to source instance")
	Import_to_source_instance,

	@Text(text = "Import to another instance")
	Import_to_another_instance,

	@Text(text = "Auxiliary client")
	Auxiliary_client,

	@Text(text = "Staging path")
	Staging_path,

	@Text(text = "Destination client")
	Destination_client,

	@Text(text = "Destination instance")
	Destination_instance,

	@Text(text = "Please enter a staging path")
	Please_enter_a_staging_path,

	@Text(text = "Please select a destination instance")
	Please_select_a_destination_instance,

	/**
	 * These texts label the entry of an Oracle RAC instance. The check that follows needs a name
	 * plus at least one database instance.
	 */
	@Text(text = "Instance Name")
	Instance_Name,

	@Text(text = "Oracle RAC Instance")
	Oracle_RAC_Instance,

	@Text(text = "Please enter the name and at least one database instance")
	Please_enter_the_name_and_at_least_one_database_instance,

	@Text(text = "Oracle Data Guard")
	Oracle_Data_Guard,

	@Text(text = "Streams")
	Streams,

	@Text(text = "Invalid number of streams for")
	Invalid_number_of_streams_for,

	@Text(text = "No File Name Check")
	No_File_Name_Check,

	@Text(text = "Duplicate for Standby")
	Duplicate_for_Standby,

	@Text(text = "Do Recover")
	Do_Recover,

	@Text(text = "Duplicate To")
	Duplicate_To,

	@Text(text = "Skip Read Only")
	Skip_Read_Only,

	@Text(text = "Open Restricted")
	Open_Restricted,

	@Text(text = "Skip Tablespaces")
	Skip_Tablespaces,

	@Text(text = "Log Files")
	Log_Files,

	@Text(text = "Files")
	Files,

	@Text(text = "Groups")
	Groups,

	@Text(text = "Database Name:")
	Database_Name7,

	@Text(text = "Parameter File:")
	Parameter_File7,

	/**
	 * These three texts are input checks. An SCN must be digits only, a duplicate needs a name,
	 * and a list needs at least one comma-separated name.
	 */
	@Text(text = "Enter a valid SCN (digits only).")
	Enter_a_valid_SCN,

	@Text(text = "Enter the name of the duplicate database.")
	Enter_the_database_name,

	@Text(text = "Enter at least one name, separated by commas.")
	Enter_at_least_one_name,

	/**
	 * _END_ must stay the last constant, because it is passed to getBundle below to fetch the
	 * shared bundle.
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
		// A null field means no lookup has run yet. If the lookup itself returns null, it runs
		// again on the next call.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		// Later calls return the cached text without touching the bundle.
		return i18n;
	}
}
