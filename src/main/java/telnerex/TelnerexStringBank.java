/*
 * Holds user-interface strings for snapshot, mount, revert, delete and recovery-point screens as
 * enum constants, each with its default text in a @Text annotation. Callers get the displayed text
 * through getI18n. getI18n looks the constant up in one ResourceBundle shared by the whole enum
 * and keeps the result in that constant's own i18n field. The bundle is fetched once, while the
 * class is initialised, by passing the last constant, _END_, to CVResourceBundle.getBundle. _END_,
 * rb and i18n are marked localise = false, so they supply no text of their own.
 */
package telnerex;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum TelnerexStringBank implements I18nAware {

	@Text(text = "Advanced Schedule Options")
	Advanced_Schedule_Options,

	@Text(text = "Use hardware revert capability if available")
	Use_hardware_revert_capability_if_available,

	@Text(text = "There are no Mount Hosts with the matching Operating System for the Client.")
	features_snapsduringbackup_ShowPopupImpl_key8,

	@Text(text = "Any changes made to the mounted snapshot will be lost when it is unmounted. A permanent copy (split) should be made if changes need to be preserved.")
	features_snapsduringbackup_ShowPopupImpl_key9,

	/**
	 * The two pieces are joined with a newline, so the question appears on its own line below the
	 * warning.
	 */
	@Text(text = "Once a Native Snap is mounted on a Windows 2003 host, it cannot be unmounted or remounted."
			+ "\n" + "Do you want to continue?")
	features_snapsduringbackup_ShowPopupImpl_key10,

	@Text(text = "Protect Snapshot during mount")
	Protect_Snapshot_during_mount,

	@Text(text = "Destination client and path are required")
	Destination_client_and_path_are_required,

	@Text(text = "ESX Server Name, User Credentials and path are required")
	ESX_Server_Name_USER_and_Path_are_required,

	@Text(text = "Any changes made to the clone would be lost if Protect Snapshot was enabled during mount. Do you want to continue?")
	features_snapsduringbackup_ShowPopupImpl_key11,

	@Text(text = "Unmount")
	Unmount,

	@Text(text = "Force Unmount")
	Force_Unmount,

	@Text(text = "Mount operation of the Snapshot was successful")
	Mount_operation_of_the_Snapshot_was_successful,

	@Text(text = "UnMount operation of the Snapshot was successful")
	UnMount_operation_of_the_Snapshot_was_successful,

	@Text(text = "Delete operation of the Snapshot was successful")
	Delete_operation_of_the_Snapshot_was_successful,

	@Text(text = "Revert operation of the Snapshot was successful")
	Revert_operation_of_the_Snapshot_was_successful,

	@Text(text = "Revert")
	Revert,

	/**
	 * The leading and trailing spaces are part of the text, so it reads correctly when placed
	 * between two other values.
	 */
	@Text(text = " is created for ")
	is_created_for,

	/**
	 * Has the same default text as the constant below, but each is still its own constant with its
	 * own cached i18n value.
	 */
	@Text(text = "This operation could take a long time. Are you sure you want to continue?")
	features_snapsduringbackup_ShowPopupImpl_key16,

	@Text(text = "This operation could take a long time. Are you sure you want to continue?")
	features_snapsduringbackup_ShowPopupImpl_key17,

	/**
	 * The embedded \n breaks split the message into three lines, and the escaped quotes show the
	 * phrase to type, which equals the default text of erase_snapshot.
	 */
	@Text(text = "Selected Snapshot may not be moved to tape.\nAre you sure you want to delete the SnapShot?\nTo confirm this action, type \"erase snapshot\" below.")
	features_snapsduringbackup_ShowPopupImpl_key18,

	@Text(text = "This snapshot might be shared with other VM jobs. Deleting this snapshot will also delete all associated VM snapshots.\n" +
					"\nDeleted snapshots might not be moved to tape.\n" +
					"Are you sure you want to delete the snapshot and all dependent jobs?\n" +
					"To confirm this action, type \"erase snapshot\" below.")
	delete_snapshot_and_all_volumes,

	/**
	 * The phrase requested here, "force erase snapshot", differs from the default text of
	 * erase_snapshot, so input typed for this dialog is not equal to that constant's text.
	 */
	@Text(text = "This snapshot might be shared with other VM jobs. Deleting this snapshot will also delete all associated VM snapshots.\n" +
					"\nDeleted snapshots might not be moved to tape.\n" +
					"The Force Delete operation will not delete the snapshot from the storage array.\n" +
					"Ensure that you have deleted the snapshot from the array before using the Force Delete operation.\n" +
					"To confirm this action, type \"force erase snapshot\" below.")
	force_delete_with_associated_volumes,

	/**
	 * Matches the phrase requested in key18 and in delete_snapshot_and_all_volumes; if one is
	 * changed without the others, those prompts ask for text that no longer equals this value.
	 */
	@Text(text = "erase snapshot")
	erase_snapshot,

	@Text(text = "The input string is incorrect.  Please retype.")
	The_input_string_is_incorrect6__Please_retype6,

	/**
	 * The doubled single quotes around Confirm stay as two characters unless the text goes through
	 * a formatter such as MessageFormat, which turns '' into one quote.
	 */
	@Text(text = "The revert operation will cause all the data on the source volume to be overwritten with the contents of the snapshot and is not reversible. \n"
			+ "If there is more than one partition on the LUN, all partitions will be reverted.\n" + "If there is any application using these volumes,\n"
			+ "please shutdown the application and continue with revert operation.\n\n" + " Please type ''Confirm'' to continue.")
	features_snapsduringbackup_ShowPopupImpl_key19,

	@Text(text = "The revert operation will cause all the data on the source volume to be overwritten with the contents of the snapshot and is not reversible. \n"
			+ "All snaps on the volume after this point in time will also be lost. \n"
			+ "All data on the volume will be reverted back including any LUNs on the volume. \n"
			+ "Please make sure to shutdown any applications using the LUNs on this volume and continue with revert operation.\n\n"
			+ " Please type ''Confirm'' to continue.")
	features_snapsduringbackup_ShowPopupImpl_key20,

	@Text(text = "Snapshot ID")
	Snapshot_Id,

	@Text(text = "Snap Name")
	Snap_Name,

	@Text(text = "Snap Type")
	Snap_Type,

	@Text(text = "Application Type Name")
	AppType_Name,

	@Text(text = "External Snap")
	External_Snap,

	@Text(text = "Snapshot Engine")
	Snapshot_Engine,

	@Text(text = "Source Mount Path")
	Source_Mount_Path,

	@Text(text = "Snap Mount Path")
	Snap_Mount_Path,

	@Text(text = "Mount Path")
	Mount_Path,

	@Text(text = "Source Path")
	Source_Path,

	@Text(text = "Mount Host")
	Mount_Host,

	@Text(text = "External Group")
	External_Group,

	@Text(text = "Control Host")
	Control_Host,

	@Text(text = "Source Volume GUID")
	Source_Volume_GUID,

	@Text(text = "Mount Volume GUID")
	Mount_GUID,

	@Text(text = "Storage Policy Name:")
	Storage_Policy_Name7,

	@Text(text = "Storage Policy")
	Storage_Policy,

	@Text(text = "Storage Policy Copy")
	Storage_Policy_Copy,

	@Text(text = "Copy Type")
	Copy_Type,

	@Text(text = "Master Job ID")
	MASTER_JOB_ID,

	@Text(text = "Snap Device Name")
	Snap_Device_Name,

	@Text(text = "Snap Source Device")
	Snap_Source_Device,

	@Text(text = "Mount Device")
	Mount_Device,

	@Text(text = "Mount Status")
	Mount_Status,

	@Text(text = "Mount Status Update Time")
	Mount_Status_UpdateTime,

	@Text(text = "Snap Status")
	Snap_Status,

	@Text(text = "Unique Identifier")
	Snap_Unique_Identifier,

	@Text(text = "Source Identifier")
	Snap_Source_Identifier,

	@Text(text = "Snaps created during IntelliSnap operation")
	Snaps_created_during_Snap_Backup,

	@Text(text = "Storage Policy Name")
	Storage_Policy_Name,

	@Text(text = "List of Snapshots")
	List_Snaps,

	@Text(text = "Snapshot Details")
	Snap_Details,

	@Text(text = "List of Volumes")
	List_Volumes,

	@Text(text = "Volume Details")
	Volume_Details,

	@Text(text = "CommCell Id")
	CommCell_Id,

	@Text(text = "Delete operation was successful")
	Delete_operation_was_successful,

	@Text(text = "Submitted for Pruning successfully")
	Submitted_for_Pruning_successfully,

	@Text(text = "Cannot perform Revert operation since the selected volumes does not belong to the same Job.")
	Cannot_Perform_Revert_Operation,

	@Text(text = "Cannot perform Revert operation on CDR volumes.")
	Cannot_Perform_Revert_Operation_On_CDR_Volumes,

	/**
	 * {0} marks where the locking user's name is inserted, in MessageFormat style, and the \n
	 * breaks split the message into three lines.
	 */
	@Text(text = "This property sheet is locked by user \"{0}\" \nYou will not be able to edit this property page. \nDo you want to continue ?")
	treenode_CommNetTreeNode_key5,

	Confirm,

	@Text(text = "Source File Server")
	Source_File_Server,

	@Text(text = "Destination File Server")
	Destination_File_Server,

	@Text(text = "Please select Mounted volumes to Unmount")
	Please_select_mounted_volumes_to_unmount,

	@Text(text = "Destination Availability Zone is required")
	Amazon_Zone_is_required,

	@Text(text = "Recovery Points")
	Reovery_Points,

	@Text(text = "Recovery Time")
	Recovery_Time,

	@Text(text = "Expiration Date")
	Expiration_Date,

	@Text(text = "Status")
	Status,

	@Text(text = "Are you sure you want to delete the recovery point(s) selected?")
	Confirmation_Delete_Recovery_Point,

	@Text(text = "Delete Recovery Point")
	Delete_Recovery_Point,

	@Text(text = "Database")
	Database,

	@Text(text = "Set expiration date")
	Set_Expiration_Date,

	/**
	 * %d is a format specifier that takes an integer; for example, String.format(text, 1234) ends
	 * with "the job ID 1234".
	 */
	@Text(text = "A recovery point job has been submitted with the job ID %d")
	Job_Is_Submitted_For_Create_RP_Operation,

	@Text(text = "Please select a day later than today")
	Please_Select_Valid_Extend_Date,

	@Text(text = "Recovery Point Job ID")
	Recovery_Point_JOB_ID,

	@Text(text = "Instance ID")
	Instance_ID,

	@Text(text = "Backup Set ID")
	BackupSet_ID,

	@Text(text = "Subclient ID")
	Subclient_ID,

	@Text(text = "Client ID")
	Client_ID,

	@Text(text = "Backup Job ID")
	Backup_Job_ID,

	@Text(text = "Backup Type")
	Backup_Type,

	@Text(text = "Application ID")
	Application_ID,

	@Text(text = "Ready")
	Ready,

	@Text(text = "In progress")
	In_Progress,

	@Text(text = "Mount Time")
	Mount_Time,

	@Text(text = "Mount Instance")
	Mount_Instance,

	@Text(text = "Snapshot display filter")
	Snapshot_display_filter,

	@Text(text = "All snapshots")
	All_snapshots,

	@Text(text = "Snapshots with failed operations")
	Snapshots_with_failed_operations,

	@Text(text = "Snapshot Name")
	Snapshot_Name,

	@Text(text = "Snapshot Type")
	Snapshot_Type,

	@Text(text = "Snapshot Device Name")
	Snapshot_Device_Name,

	@Text(text = "Snapshot Source Device")
	Snapshot_Source_Device,

	@Text(text = "Snapshot Status")
	Snapshot_Status,

	@Text(text = "Snapshots created during IntelliSnap operation")
	Snapshots_created_during_Snap_Backup,

	/**
	 * New constants belong above _END_, whose own comment marks it as the end of the resource.
	 */
	@Text(text = "Classic View")
	Classic_View,
	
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
		// i18n starts as null, so the lookup runs only on the first call for each constant, and
		// later calls return the stored text even if the default locale has changed since. If the
		// lookup returns null, the next call tries again.
		if (i18n == null) {
			// Passes the shared bundle and this constant to EnumUtil.getI18n. rb is already set by
			// then, because enum constants are created before the later static fields, so _END_
			// was non-null when rb was initialised.
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
