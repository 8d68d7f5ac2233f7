/*
 * Enum of localisable texts. Each constant carries its default wording in a @Text annotation.
 * getI18n asks EnumUtil for the constant's text from the shared bundle and caches it per constant
 * on the first call.
 */
package telnerex.ida.sql;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum SqlStringBank implements I18nAware {

	@Text(text = "SQL Server")
	SQL_Server,

	@Text(text = "SQL Latest Data With Restore Type")
	SQL_Latest_Data_With_Restore_Type,

	@Text(text = "SQL To Time With Restore Type")
	SQL_To_Time_With_Restore_Type,

	@Text(text = "Amazon SQL")
	AMAZON_SQL,

	@Text(text = "Azure SQL")
	Azure_SQL,

	@Text(text = "Sql Always on Create Client")
	Sql_Always_on_Create_Client,

	@Text(text = "Backup ag dbs on physical node")
	Backup_ag_dbs_on_physical_node,

	@Text(text = "Report error for non existents dbs")
	Report_error_for_non_existents_dbs,

	@Text(text = "Dont remove dbs subclient")
	Dont_remove_dbs_subclient,

	@Text(text = "Mark skipped dbs failed")
	Mark_skipped_dbs_failed,

	@Text(text = "Allow TL Simple DBs")
	Allow_TL_Simple_DBs,

	@Text(text = "Backup TL readonly DBs")
	Backup_TL_readonly_DBs,

	@Text(text = "Backup read only db")
	Backup_read_only_db,

	@Text(text = "Skip single mode db")
	Skip_single_mode_db,

	@Text(text = "Backup diff and TL read only db")
	Backup_diff_and_TL_read_only_db,

	@Text(text = "Backup db configured log shipping")
	Backup_db_configured_log_shipping,

	@Text(text = "Skip Avail replica check for copy only AG")
	Skip_Avail_replica_check_for_copy_only_AG,

	@Text(text = "SQL Configurtaion")
	SQL_Configurtaion,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Availability Group")
	Availability_Group,

	@Text(text = "Please enter the client and the availability group")
	Please_enter_the_client_and_the_availability_group,

	@Text(text = "SQL Server Restore Options")
	SQL_Server_Restore_Options,

	@Text(text = "Unconditionally overwrite existing databases")
	Unconditionally_overwrite_existing_databases,

	@Text(text = "Recovery")
	Recovery,

	@Text(text = "No Recovery")
	No_Recovery,

	@Text(text = "Stand by")
	Stand_by,

	@Text(text = "Database state after restore")
	Database_state_after_restore,

	@Text(text = "Destination instance")
	Destination_instance,

	/**
	 * _END_ is not localised. It is the constant passed to CVResourceBundle.getBundle when the rb
	 * field is initialised, so it must stay in the enum.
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
		// The cache is an instance field of a per-constant singleton, so the lookup normally runs
		// once per constant. With no lock, two threads may both do the lookup and each store its
		// result.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		// Later calls return the cached text, even if the bundle's content changes afterwards.
		return i18n;
	}
}
