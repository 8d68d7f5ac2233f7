/*
 * Localisable text constants. On its first call, a constant's getI18n looks up its text in the
 * bundle loaded through the _END_ marker, then caches that text in the constant. The {n}
 * placeholders are for the caller to fill.
 */
package telnerex.ida.fsdm;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum FsdmStringBank implements I18nAware {

	@Text(text = "No Critical System State Filter For System State")
	No_Critical_System_State_Filter_For_System_State,

	@Text(text = "Note: synthetic full backups are not supported with job based retention.")
	Job_Based_No_Synthetic_Full_Support_Note,

	@Text(text = "Note: only the files that match the archiving rules are backed up.")
	Job_Based_Backup_Only_Archiving_Candidates_Note,

	/**
	 * {0}, {1} and {2} are years, months and days, and {3} is the word to type. For example, 2, 0,
	 * 15 and "X" give "kept for 2 years, 0 months and 15 days after the job. Type "X" to
	 * continue."
	 */
	@Text(text = "Archived data will be kept for {0} years, {1} months and {2} days after the job. Type \"{3}\" to continue.")
	Job_Based_Number_Of_Days_Retention_Message,

	/**
	 * Only {3} appears here, so the same four arguments as the message above can be passed;
	 * MessageFormat ignores the unused ones.
	 */
	@Text(text = "Archived data will be kept indefinitely. Type \"{3}\" to continue.")
	Job_Based_Indefinite_Retention_Message,

	@Text(text = "Retention")
	Retention,

	@Text(text = "Enable archiving")
	enableArchiving,

	@Text(text = "Stop Archiving When")
	Stop_Archiving_When,

	@Text(text = "Start Archiving When")
	Start_Archiving_When,

	@Text(text = "Maximum file size")
	MaximumFileSize,

	@Text(text = "file if file block size is greater than")
	file_if_file_block_size_is_greater_than,

	@Text(text = "Free")
	Free,

	@Text(text = "file access time older than")
	file_access_time_older_than,

	@Text(text = "file modified time older than")
	file_modified_time_older_than,

	@Text(text = "file created time older than")
	file_created_time_older_than,

	@Text(text = "Migrate read-only files")
	MigrateReadOnlyFiles,

	@Text(text = "Replace the file with a stub")
	ReplaceFileWithStub,

	@Text(text = "Archive files only, do not create a stub")
	Archive_files_only5_do_not_create_a_stub,

	@Text(text = "Add To List")
	Add_To_List,

	@Text(text = "Archiving Rules")
	ArchivingRules,

	@Text(text = "File type Archiving")
	File_type_Archiving,

	@Text(text = "Add File Types")
	Add_File_Types,

	@Text(text = "Custom File Type Selection")
	Custom_File_Type_Selection,

	@Text(text = "Note For Multiple Custome File Type")
	Note_For_Multiple_Custome_File_Type,

	@Text(text = "Archive Files")
	Archive_Files,

	@Text(text = "After Archiving")
	After_Archiving,

	@Text(text = "disable check")
	Disk_Cleanup_Redundancy_Check_Disable_Confirm_Text,

	@Text(text = "Disk Cleanup Redundancy Check Enable With SP No Additional Copy")
	Disk_Cleanup_Redundancy_Check_Enable_With_SP_No_Additional_Copy,

	@Text(text = "No Critical System State Filter For Global Filters")
	No_Critical_System_State_Filter_For_Global_Filters,

	@Text(text = "Enter File Path")
	Enter_File_Path,


	/** Marker to indicate end of resource. Value is irrelevant */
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
		// When the lookup yields null, nothing is cached and every call looks up again.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
