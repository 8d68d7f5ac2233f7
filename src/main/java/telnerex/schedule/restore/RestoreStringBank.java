/*
 * Holds the texts of the restore screens: each constant carries its default English text in @Text,
 * and getI18n asks EnumUtil for that constant's text in the shared bundle rb, which is obtained
 * through _END_, and keeps the answer on the constant.
 */
package telnerex.schedule.restore;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum RestoreStringBank implements I18nAware {

	@Text(text = "Client Time Zone:")
	Client_Time_Zone_Colon,

	/**
	 * The SQL Server restore choices come in pairs, a title followed by the sentence that
	 * describes it.
	 */
	@Text(text = "SQL Restore In Place")
	SQL_Restore_In_Place,

	@Text(text = "Restores the databases over the original databases.")
	SQL_Restore_In_Place_Desc,

	@Text(text = "SQL Restore Out Place")
	SQL_Restore_Out_Place,

	@Text(text = "Restores the databases under new names or to another instance.")
	SQL_Restore_Out_Place_Desc,

	@Text(text = "SQL Restore To Disk")
	SQL_Restore_To_Disk,

	@Text(text = "Writes the database backup files to a folder.")
	SQL_Restore_To_Disk_Desc,

	@Text(text = "SQL Advanced Restore")
	SQL_Advanced_Restore,

	@Text(text = "Restores with all the restore options.")
	SQL_Advanced_Restore_Desc,

	@Text(text = "SQL Instance Recovery")
	SQL_Instance_Recovery,

	@Text(text = "Recovers the whole instance, its system databases included.")
	SQL_Instance_Recovery_Desc,

	@Text(text = "Backup Time:")
	Backup_Time_Colon,

	@Text(text = "As Of:")
	As_Of_Colon,

	@Text(text = "Use SCSI Server")
	Use_SCSI_Server,

	@Text(text = "Alternate Index Server")
	Alternate_Index_Server,

	@Text(text = "Compute Servers")
	Compute_Servers,

	@Text(text = "Restore Virtual Machines")
	VSA_Restore_Restore_VM,

	@Text(text = "Create CA Cloud")
	Create_CA_Cloud,

	@Text(text = "Create Solr Client")
	Create_Solr_Client,

	@Text(text = "New CA Cloud")
	New_CA_Cloud,

	@Text(text = "New Solr Client")
	New_Solr_Client,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Restore Mail")
	Restore_Mail,

	/**
	 * Copy_To and Restore name RestoreAction, which takes Copy To when the action copies the
	 * selection and Restore otherwise.
	 */
	@Text(text = "Copy To")
	Copy_To,

	@Text(text = "Restore")
	Restore,

	@Text(text = "Destination Path")
	Destination_Path,

	@Text(text = "Target Mailbox")
	Target_Mailbox,

	/**
	 * OK, Cancel and Nothing_Selected label the live sync browse dialog and its message when no
	 * task can be built.
	 */
	@Text(text = "OK")
	OK,

	@Text(text = "Cancel")
	Cancel,

	@Text(text = "Nothing Selected")
	Nothing_Selected,

	@Text(text = "Source")
	Source,

	/**
	 * Not localised; the static bundle below is found by passing this constant to
	 * CVResourceBundle.getBundle, so it must stay in the enum.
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
		// The first call on a constant does the lookup and stores the text in that constant's own
		// field; every later call returns the stored text without asking the bundle again.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
