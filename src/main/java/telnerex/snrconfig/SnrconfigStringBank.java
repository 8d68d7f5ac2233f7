/*
 * Holds the user-facing strings of the snrconfig package as enum constants, each paired with its
 * default English wording through a @Text annotation, and marks the whole enum @Externalise. Many
 * wordings are MessageFormat-style patterns with numbered placeholders such as {0} or
 * {0,number,integer}, and some contain \n breaks or HTML tags such as <br>. After every constant
 * exists, the static initialiser fetches one ResourceBundle from CVResourceBundle, passing the
 * closing _END_ constant. On first use, getI18n hands that bundle and the calling constant to
 * EnumUtil.getI18n, then keeps the result in that constant's own i18n field so later calls reuse
 * it.
 */
package telnerex.snrconfig;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

/**
 * STRING_BANK: Defines the localized strings used by this CTE package.
 */
@Externalise
public enum SnrconfigStringBank implements I18nAware {
    /**
     * getI18n hands the constant itself, not its wording, to EnumUtil.getI18n, so code refers to
     * each entry by its constant. Two constants with identical wording stay separate entries.
     * Removing or renaming a constant breaks every reference to it, even when another constant
     * shows the same text.
     */
    @Text(text = "Close Volume Explorer")
    Close_Volume_Explorer,
    @Text(text = "Configure CXBF device")
    Configure_CXBF_device,
    @Text(text = "Submit Configure Request")
    Submit_Configure_Request,
    @Text(text = "De-configure CXBF device")
    De15configure_CXBF_device,
    @Text(text = "Are you sure you want to de-configure this volume as a CXBF device?")
    snrconfig_action_DeconfigureDeviceAction_key3,
    @Text(text = "Confirm CXBF de-configuration")
    Confirm_CXBF_de15configuration,
    @Text(text = "User cancelled de-configuration.")
    User_cancelled_de15configuration6,
    @Text(text = "Delete Volume From Host")
    Delete_Volume_From_Host,
    @Text(text = "DELETE")
    DELETE,
    @Text(text = "Are you sure you want to delete this volume?")
    Are_you_sure_you_want_to_delete_this_volume9,
    @Text(text = "User cancelled deletion.")
    User_cancelled_deletion6,
    @Text(text = "Detect Volumes on Selected Host")
    Detect_Volumes_on_Selected_Host,
    @Text(text = "Protect")
    Protect,
    @Text(text = "Protect with Echoview")
    Protect_with_Echoview,
    /**
     * In MessageFormat syntax {0} is replaced by the first argument's string form, so with vol7
     * the prompt reads "Are you sure you want to protect volume vol7 with Echoview?". No other
     * index is referenced, so MessageFormat ignores any further arguments.
     */
    @Text(text = "Are you sure you want to protect volume {0} with Echoview?")
    snrconfig_action_EchoviewProtectAction_key3,
    @Text(text = "Confirm Echoview protection")
    Confirm_Echoview_protection,
    @Text(text = "User cancelled protect action.")
    User_cancelled_protect_action6,
    @Text(text = "Error: Echoview appliance not defined")
    Error7_Echoview_appliance_not_defined,
    @Text(text = "You need to define an Echoview appliance before you can protect volumes using Echoview.")
    snrconfig_action_EchoviewProtectAction_key7,
    /**
     * The two lines are split with an HTML <br> inside <html>...</html> instead of \n. A Swing
     * component renders text that begins with <html> as HTML, and in that mode a plain \n would
     * not start a new line.
     */
    @Text(text = "<html>Please select an Echoview appliance to be <br>associated with the volume for its protection:</html>")
    snrconfig_action_EchoviewProtectAction_key8,
    @Text(text = "Echoview Appliances")
    Echoview_Appliances,
    @Text(text = "Resume Echoview Protection")
    Resume_Echoview_Protection,
    @Text(text = "Are you sure you want to resume Echoview protection for this volume?")
    snrconfig_action_EchoviewResumeAction_key3,
    @Text(text = "Confirm resume action")
    Confirm_resume_action,
    @Text(text = "User cancelled resume action.")
    User_cancelled_resume_action6,
    @Text(text = "Suspend Echoview Protection")
    Suspend_Echoview_Protection,
    @Text(text = "Are you sure you want to suspend Echoview protection for this volume?")
    snrconfig_action_EchoviewSuspendAction_key3,
    @Text(text = "Confirm suspend action")
    Confirm_suspend_action,
    @Text(text = "User cancelled suspend action.")
    User_cancelled_suspend_action6,
    @Text(text = "Terminate")
    Terminate,
    @Text(text = "Terminate Echoview Protection")
    Terminate_Echoview_Protection,
    @Text(text = "Are you sure you want to terminate Echoview protection for this volume?")
    snrconfig_action_EchoviewTerminateAction_key3,
    @Text(text = "Confirm terminate action")
    Confirm_terminate_action,
    @Text(text = "User cancelled terminate action.")
    User_cancelled_terminate_action6,
    @Text(text = "Display Online Help")
    Display_Online_Help,
    @Text(text = "Mount Echoview Snapshot at Point-In-Time")
    Mount_Echoview_Snapshot_at_Point15In15Time,
    @Text(text = "Mount Volume")
    Mount_Volume,
    @Text(text = "Adds a new mount point to current volume.")
    Adds_a_new_mount_point_to_current_volume6,
    @Text(text = "Refresh Volume Manager Display")
    Refresh_Volume_Manager_Display,
    @Text(text = "Rollback")
    Rollback,
    @Text(text = "Rollback Echoview Snapshot at Point-In-Time")
    Rollback_Echoview_Snapshot_at_Point15In15Time,
    @Text(text = "Rollback Echoview Snapshot")
    Rollback_Echoview_Snapshot,
    @Text(text = "Unmount Echoview Snapshot")
    Unmount_Echoview_Snapshot,
    /**
     * Same wording, \n included, as snrconfig_ReplicaBrowseDialog_key27 further down. The two are
     * separate constants, so either can be reworded or translated without touching the other. With
     * snapA as {0}, the first line reads "Snapshot snapA will be unmounted." and the question
     * follows on the next line.
     */
    @Text(text = "Snapshot {0} will be unmounted. \nAre you sure you want to do this?")
    snrconfig_action_UnmountEchoviewSnapshotAction_key3,
    @Text(text = "Confirm Unmount Operation")
    Confirm_Unmount_Operation,
    @Text(text = "Unmount Volume")
    Unmount_Volume,
    @Text(text = "Removes a mount point from the current volume.")
    Removes_a_mount_point_from_the_current_volume6,
    @Text(text = "Configure Selected Volume")
    Configure_Selected_Volume,
    /**
     * View_Device7 and Echo_Device7 carry these words followed by a colon. View_Device and
     * Echo_Device further down carry the same words without one. Because they are distinct
     * constants, swapping one for the other changes whether the colon appears.
     */
    @Text(text = "View Device:")
    View_Device7,
    @Text(text = "Echo Device:")
    Echo_Device7,
    @Text(text = "Associate Echoview Appliance")
    Associate_Echoview_Appliance,
    @Text(text = "Echoview Appliance:")
    Echoview_Appliance7,
    @Text(text = "You must select a View Device")
    You_must_select_a_View_Device,
    @Text(text = "You must select an Echoview appliance.")
    You_must_select_an_Echoview_appliance6,
    @Text(text = "On Client:")
    On_Client7,
    @Text(text = "Mount Command:")
    Mount_Command7,
    @Text(text = "Unmount Command:")
    Unmount_Command7,
    @Text(text = "Sync. Command:")
    Sync6_Command7,
    @Text(text = "Out of Sync. Command:")
    Unsync6_Command7,
    @Text(text = "SnapShot Command:")
    SnapShot_Command7,
    @Text(text = "UnSnap Command:")
    UnSnap_Command7,
    @Text(text = "Do want to keep the rest of the parameters for the new selected volume?")
    snrconfig_AddReplicationContentDialog_key11,
    @Text(text = "All snapshot parameters are populated by default.\nDo NOT make any modifications unless you are very sure about it.")
    snrconfig_AddReplicationContentDialog_key12,
    /**
     * Two escapes are at work here. The \n ends the first line after the comma. Each \" yields a
     * literal double quote, so the second line ends with use "Add App". The text has no
     * placeholder.
     */
    @Text(text = "Note: To ensure application data on this volume is retained properly, \nshut down applications before snapshot or use \"Add App\".")
    snrconfig_AddReplicationContentDialog2_key4,
    @Text(text = "Select multiple volumes by holding down Ctrl key.")
    Select_multiple_volumes_by_holding_down_Ctrl_key6,
    @Text(text = "Updating snap parameters")
    Updating_snap_parameters,
    @Text(text = "Add Volume To Scratch Volume Pool")
    Add_Volume_To_Scratch_Volume_Pool,
    /**
     * When the text is rendered as HTML, the <br> puts the question on its own line under the
     * error. There is no placeholder, so the failing volume is not named in the message.
     */
    @Text(text = "<html>Error: An error occurred while adding a volume.<br>Do you wish to continue adding volumes?")
    snrconfig_AddVolumeToPoolDlg_key3,
    @Text(text = "Current Appliance:")
    Current_Appliance7,
    @Text(text = "New Appliance:")
    New_Appliance7,
    @Text(text = "Unmount Volume before configuration")
    Unmount_Volume_before_configuration,
    @Text(text = "Replica Extent Size for Quick Recovery Agent:")
    Replica_Extent_Size_for_Quick_Recovery_Agent7,
    @Text(text = "Backup Extent Size for Image Level/Serverless Data Manager:")
    snrconfig_ConfigureCxbfDeviceDialog_key14,
    @Text(text = "Set Persistence")
    Set_Persistence,
    @Text(text = "Add To VFS Tab")
    Add_To_VFS_Tab,
    @Text(text = "Raw volume")
    Raw_volume,
    /**
     * The slashes in these three file paths are ordinary characters in a Java string literal and
     * need no escaping. The backslash in InvalidShareName near the end is different: it has to be
     * doubled.
     */
    @Text(text = "Add to /etc/fstab")
    Add_to_26etc26fstab,
    @Text(text = "Add to /etc/filesystems")
    Add_to_26etc26filesystems,
    @Text(text = "Add to /etc/vfstab")
    Add_to_26etc26vfstab,
    @Text(text = "You must enter a valid extent size")
    You_must_enter_a_valid_extent_size,
    @Text(text = "You must enter a valid RIDA extent size")
    You_must_enter_a_valid_RIDA_extent_size,
    @Text(text = "Since the volume is mounted, you must set the following option as selected:")
    snrconfig_ConfigureCxbfDeviceDialog_key12,
    @Text(text = "Echoview Appliances:")
    Echoview_Appliances7,
    @Text(text = "Please enter the name of the appliance to be added:")
    snrconfig_ConfigureEchoviewAppliancesDialog_key4,
    /**
     * {0} sits inside <b>...</b>, so under HTML rendering the argument shows in bold. With ev01
     * the prompt reads "You have chosen to delete the appliance ev01. Do you want to continue?",
     * with ev01 in bold.
     */
    @Text(text = "<html>You have chosen to delete the appliance <b>{0}</b>. Do you want to continue?</html>")
    snrconfig_ConfigureEchoviewAppliancesDialog_key6,
    @Text(text = "Change Echoview appliance associated with client")
    Change_Echoview_appliance_associated_with_client,
    @Text(text = "Change Echoview Appliance")
    Change_Echoview_Appliance,
    @Text(text = "Configured Devices:")
    Configured_Devices7,
    @Text(text = "Configure Echoview Device")
    Configure_Echoview_Device,    
    @Text(text = "View Device")
    View_Device,
    @Text(text = "Echo Device")
    Echo_Device,    
    @Text(text = "Appliance Name")
    Appliance_Name,
    @Text(text = "Select volumes for Copyback")
    Select_volumes_for_Copyback,
    /**
     * Four sentences are joined by three \n escapes, so as plain text the prompt spans four lines.
     * It has no placeholder, so it never lists the selected volumes itself.
     */
    @Text(text = "You have chosen to submit a copyback request for all the selected volumes. \nNote that some subclient configuration might not be valid after copyback. \nPlease modify those subclients or delete them. \nAre you sure you want to submit this copyback request?")
    snrconfig_CopybackOptionsDialog_key2,
    @Text(text = "Confirm Copyback Request Submission")
    Confirm_Copyback_Request_Submission,
    /**
     * The single apostrophes around Select are safe only while the text has no placeholder. In
     * MessageFormat syntax, a lone apostrophe opens quoted text, so adding a {0} here would
     * require doubling them the way Operation_221001222_was_successful6 does.
     */
    @Text(text = "You must select at least one volume by clicking in the checkbox in 'Select' column.")
    snrconfig_CopybackOptionsDialog_key4,
    @Text(text = "For every selected row, you must set a Copyback Destination.")
    snrconfig_CopybackOptionsDialog_key5,
    @Text(text = "Deselect All")
    Deselect_All,
    @Text(text = "Set Destination")
    Set_Destination,
    @Text(text = "Set Destination Volume")
    Set_Destination_Volume,
    @Text(text = "Select Destination Volume for Copyback")
    Select_Destination_Volume_for_Copyback,
    /**
     * This entry and the next both reject a destination volume, for different reasons. This one
     * covers a destination equal to the source. Key12 covers a destination already taken by
     * another source. Each uses \n to put "You must select a different volume." on its own line.
     */
    @Text(text = "The volume selected for Copyback Destination is the same as the Copyback Source volume. \nYou must select a different volume.")
    snrconfig_CopybackOptionsDialog_key11,
    @Text(text = "The volume selected for Copyback Destination has already been selected as destination for another source volume. \nYou must select a different volume.")
    snrconfig_CopybackOptionsDialog_key12,
    @Text(text = "Copyback Source")
    Copyback_Source,
    @Text(text = "Copyback Destination")
    Copyback_Destination,
    /**
     * With hostA as the argument, this reads "Loading volumes for hostA". The text has no trailing
     * punctuation, unlike Volumes_successfully_loaded6 a few entries below.
     */
    @Text(text = "Loading volumes for {0}")
    Loading_volumes_for_10012,
    @Text(text = "Show only unconfigured Symantec Volume Manager Devices")
    snrconfig_CVSanNameMgr_key13,
    @Text(text = "Hosts:")
    Hosts7,
    @Text(text = "Volumes successfully loaded.")
    Volumes_successfully_loaded6,
    @Text(text = "Loading the list of Clients...")
    Loading_the_list_of_Clients666,
    @Text(text = "Volume Explorer for host {0}")
    Volume_Explorer_for_host_10012,
    @Text(text = "Error: The maximum characters must be greater than 0.")
    snrconfig_FilterDocument_key1,
    @Text(text = "Create Script Pathname:")
    Create_Script_Pathname7,
    @Text(text = "Delete Script Pathname:")
    Delete_Script_Pathname7,
    @Text(text = "Recover Script Pathname:")
    Recover_Script_Pathname7,
    @Text(text = "You must select an execution host")
    You_must_select_an_execution_host,
    @Text(text = "The account used to execute Generic Enabler commands is currently not specified.")
    snrconfig_GenericEnablerScriptsPanel_key5,
    @Text(text = "Use the Change button to specify this account")
    Use_the_Change_button_to_specify_this_account,
    @Text(text = "Browsing client {0}")
    Browsing_client_10012,
    @Text(text = "Use Hitachi Snapshot Scripts")
    Use_Hitachi_Snapshot_Scripts,
    @Text(text = "List of volumes to be recovered:")
    List_of_volumes_to_be_recovered7,
    @Text(text = "Select a recovery type:")
    Select_a_recovery_type7,
    @Text(text = "Use Volume Flip")
    Use_Volume_Flip,
    @Text(text = "Use Generic Enabler Scripts")
    Use_Generic_Enabler_Scripts,
    @Text(text = "Fibre Channel - WWN")
    Fibre_Channel_15_WWN,
    @Text(text = "ISCSI - WWUI")
    ISCSI_15_WWUI,
    @Text(text = "CSS ID")
    CSS_Id,
    @Text(text = "ATAPI/IDE ID")
    ATAPI26IDE_ID,
    @Text(text = "Microsoft Shadow Copy")
    Microsoft_Shadow_Copy,
    @Text(text = "EMC SnapView")
    EMC_SnapView,
    @Text(text = "HPQ ISSG")
    HPQ_ISSG,
    @Text(text = "Echoview")
    Echoview,
    @Text(text = "Undefined")
    Undefined,
    @Text(text = "SYSTINA - GFS")
    SYSTINA_15_GFS,
    @Text(text = "NAS Primary")
    NAS_Primary,
    @Text(text = "NAS Secondary")
    NAS_Secondary,
    @Text(text = "NAS Snapshot")
    NAS_Snapshot,
    @Text(text = "Generic Snapshot")
    Generic_Snapshot,
    @Text(text = "Shared Disk")
    Shared_Disk,
    @Text(text = "NAS Local")
    NAS_Local,
    @Text(text = "NAS LUN")
    NAS_LUN,
    @Text(text = "VSS Snapshot:")
    VSS_Snapshot7,
    @Text(text = "Import Host:")
    Import_Host7,
    @Text(text = "Enter destination mount points:")
    Enter_destination_mount_points7,
    @Text(text = "Clear Read Only flag")
    Clear_Read_Only_flag,
    /**
     * Close in wording to You_must_select_an_execution_host and
     * You_must_select_an_execution_host6: one lacks the final period and the other says "an"
     * instead of "the". Each is its own constant, so changing one text leaves the other two as
     * they are.
     */
    @Text(text = "You must select the execution host.")
    You_must_select_the_execution_host6,
    @Text(text = "You must enter all the destination mount points.")
    You_must_enter_all_the_destination_mount_points6,
    @Text(text = "Make Snapshot Writable")
    Make_Snapshot_Writable,
    @Text(text = "CLIENT ID")
    CLIENT_ID,
    @Text(text = "View and Configure Disk Volumes")
    View_and_Configure_Disk_Volumes,
    @Text(text = "Volume Explorer...")
    Volume_Explorer666,
    /**
     * The \n splits the warning after "improper use", so the question starting "may adversely
     * affect" continues on a second line. There is no placeholder.
     */
    @Text(text = "The Volume Explorer is meant for advanced users and improper use\nmay adversely affect the operation of this software. Do you wish to proceed?")
    snrconfig_LaunchSNRAction_key4,
    @Text(text = "Protected Volume:")
    Protected_Volume7,
    @Text(text = "Snapshot:")
    Snapshot7,
    @Text(text = "Mount Point:")
    Mount_Point7,
    @Text(text = "DOES NOT EXIST")
    DOES_NOT_EXIST,
    @Text(text = "Backup Snapshots")
    Backup_Snapshots,
    @Text(text = "NAS Replica Recovery options")
    NAS_Replica_Recovery_options,
    @Text(text = "Source Host:")
    Source_Host7,
    @Text(text = "Source Volume:")
    Source_Volume7,
    @Text(text = "Browse host {0}")
    Browse_host_10012,
    @Text(text = "You must select a destination host.")
    You_must_select_a_destination_host6,
    @Text(text = "You must enter a valid destination volume name.")
    You_must_enter_a_valid_destination_volume_name6,
    @Text(text = "You must select an execution host.")
    You_must_select_an_execution_host6,
    @Text(text = "Error: Cannot create add appliance request.")
    Error7_Cannot_create_add_appliance_request6,
    @Text(text = "Error: Cannot create add request.")
    Error7_Cannot_create_add_request6,
    @Text(text = "OFMVolume")
    OFMVolume,
    @Text(text = "Error: Cannot create add volume request.")
    Error7_Cannot_create_add_volume_request6,
    @Text(text = "Error: Cannot determine new mount point.")
    Error7_Cannot_determine_new_mount_point6,
    @Text(text = "Error: Cannot create an add QR policy request.")
    Error7_Cannot_create_an_add_QR_policy_request6,
    @Text(text = "Error: Cannot create add scratch volume pool request.")
    snrconfig_net_AddScratchPoolCommand_key1,
    @Text(text = "Error: Cannot create add scratch volume request.")
    Error7_Cannot_create_add_scratch_volume_request6,
    @Text(text = "Error: Cannot create configure device request.")
    Error7_Cannot_create_configure_device_request6,
    /**
     * These two lowercase texts fit the {0} slot of the device messages just below. For example,
     * "Error: Unable to {0} device - [{1}]." with de-configure and busy reads "Error: Unable to
     * de-configure device - [busy].".
     */
    @Text(text = "configure")
    configure,
    @Text(text = "de-configure")
    de15configure,
    @Text(text = "Error: Unable to {0} device - [{1}].")
    Error7_Unable_to_10012_device_15_1110112136,
    /**
     * The literal d after {0} forms a past tense only for verbs ending in e. configure gives
     * "Successfully configured device." and de-configure gives "Successfully de-configured
     * device.".
     */
    @Text(text = "Successfully {0}d device.")
    Successfully_10012d_device6,
    @Text(text = "Error building QR Volume Recovery message.")
    Error_building_QR_Volume_Recovery_message6,
    @Text(text = "Quick Recovery Agent Copyback")
    Quick_Recovery_Agent_Copyback,
    @Text(text = "Error: Cannot create de-configure appliance request.")
    snrconfig_net_DeconfigureApplianceMsg_key1,
    /**
     * Like configure above, this is a bare lowercase verb with no placeholder. With change and a
     * reason of timeout as {1}, Error7_Unable_to_10012_appliance_15_1110112136 further down reads
     * "Error: Unable to change appliance - [timeout].".
     */
    @Text(text = "change")
    change,
    @Text(text = "Error: Cannot create delete appliance request.")
    Error7_Cannot_create_delete_appliance_request6,
    @Text(text = "Error: Cannot create delete volume request.")
    Error7_Cannot_create_delete_volume_request6,
    @Text(text = "Error: Cannot create a delete QR policy request.")
    Error7_Cannot_create_a_delete_QR_policy_request6,
    @Text(text = "Error: Cannot create delete scratch volume pool request.")
    snrconfig_net_DeleteScratchPoolCommand_key1,
    @Text(text = "Error: Cannot create delete scratch volume request.")
    snrconfig_net_DeleteScratchVolumeCommand_key1,
    @Text(text = "Only snapshot volumes may be removed via snapshot delete.")
    snrconfig_net_DeleteSnapshotCommand_key1,
    @Text(text = "Unable to determine the client to access for removing this snapshot.")
    snrconfig_net_DeleteSnapshotCommand_key2,
    @Text(text = "Error: Unable to delete snapshot.")
    Error7_Unable_to_delete_snapshot6,
    @Text(text = "Error: Cannot create delete volume snap parameters request.")
    snrconfig_net_DeleteVolumeSnapParamsCommand_key1,
    /**
     * The volume name goes in {0}. The <br> tags split the text into three lines when it is
     * rendered as HTML. Unlike key3 and key5 below, this text states an outcome and asks nothing.
     */
    @Text(text = "<html>The Echoview protection configuration for {0} detected does <br>not match the current value in the database. The database <br>will be updated")
    snrconfig_net_DetectVolumesMsg_key7,
    @Text(text = "Conflict")
    Conflict,
    /**
     * With /dev/sdb as {0}, HTML rendering gives a first line of "The ID or LUN for /dev/sdb
     * detected does". The second line ends at "Do you wish to", and the question finishes on a
     * third line.
     */
    @Text(text = "<html>The ID or LUN for {0} detected does <br>not match the current value in the database. Do you wish to <br>update the database?")
    snrconfig_net_DetectVolumesMsg_key3,
    @Text(text = "Volume Conflict")
    Volume_Conflict,
    /**
     * The text has no HTML and no \n, so as plain text it stays on one line. With vol3 it reads
     * "The volume vol3 was not detected." followed by the removal question.
     */
    @Text(text = "The volume {0} was not detected. Do you wish to remove it from the Volume Explorer database?")
    snrconfig_net_DetectVolumesMsg_key5,
    @Text(text = "Undetected Volume")
    Undetected_Volume,
    @Text(text = "Auto detecting volumes on host {0}.")
    Auto_detecting_volumes_on_host_100126,
    @Text(text = "Error: Cannot retrieve the volume list.")
    Error7_Cannot_retrieve_the_volume_list6,
    /**
     * suspend here and resume just below are bare lowercase verbs. They fit the {0} of the failure
     * and success patterns that follow.
     */
    @Text(text = "suspend")
    suspend,
    @Text(text = "resume")
    resume,
    /**
     * Three placeholders, with \n before the bracketed reason. With suspend, vol2 and timeout, the
     * first line reads "Error: suspend failed for volume vol2 - " and the second reads
     * "[timeout].".
     */
    @Text(text = "Error: {0} failed for volume {1} - \n[{2}].")
    Error7_10012_failed_for_volume_10112_15__1110212136,
    /**
     * {0} opens the sentence, so the first argument's own casing is kept. With resume and vol2
     * this reads "resume successful for volume vol2", with no final period.
     */
    @Text(text = "{0} successful for volume {1}")
    _10012_successful_for_volume_10112,
    @Text(text = "Error: Cannot create protect request.")
    Error7_Cannot_create_protect_request6,
    @Text(text = "mount")
    mount,
    /**
     * The \n puts the subclient restriction on a second line. No placeholder is present, so the
     * volume is not named in this message, unlike Volume_10012_has_been_successfully_protected6.
     */
    @Text(text = "The Protect request has been submitted. It may take several minutes to complete. \nThis volume cannot be added to a subclient until it is successfully protected.")
    snrconfig_net_EchoviewProtectMsg_key7,
    @Text(text = "Protect request submitted")
    Protect_request_submitted,
    @Text(text = "Volume {0} has been successfully protected.")
    Volume_10012_has_been_successfully_protected6,
    @Text(text = "Error: Cannot create resume request.")
    Error7_Cannot_create_resume_request6,
    @Text(text = "Error: Cannot create suspend request.")
    Error7_Cannot_create_suspend_request6,
    @Text(text = "Error: Cannot create terminate request.")
    Error7_Cannot_create_terminate_request6,
    @Text(text = "unmount")
    unmount,
    @Text(text = "Error: Cannot retrieve the installed application list.")
    snrconfig_net_EnumClientApps_key1,
    @Text(text = "Beginning supported application list retrieval.")
    Beginning_supported_application_list_retrieval6,
    /**
     * In MessageFormat syntax, {0,number,integer} formats the argument as a whole number with the
     * locale's grouping, so 1234 gives "Successfully retrieved 1,234 applications." under an
     * English locale. An argument that is not a Number makes MessageFormat throw
     * IllegalArgumentException.
     */
    @Text(text = "Successfully retrieved {0,number,integer} applications.")
    snrconfig_net_EnumClientApps_key3,
    @Text(text = "Error: Cannot retrieve the copy manager list.")
    Error7_Cannot_retrieve_the_copy_manager_list6,
    @Text(text = "Beginning copy manager list retrieval.")
    Beginning_copy_manager_list_retrieval6,
    /**
     * This is written with spaces after the commas, as are the later counts. MessageFormat trims
     * the type and style keywords, so it renders like the unspaced form above: 12 gives
     * "Successfully retrieved information for 12 copy managers.".
     */
    @Text(text = "Successfully retrieved information for {0, number, integer} copy managers.")
    snrconfig_net_EnumCopyManagers_key5,
    @Text(text = "Error: Cannot retrieve Echoview appliances.")
    Error7_Cannot_retrieve_Echoview_appliances6,
    @Text(text = "Successfully retrieved {0, number, integer} Echoview appliances.")
    snrconfig_net_EnumEchoviewAppliances_key2,
    @Text(text = "Error: Cannot retrieve Echoview devices.")
    Error7_Cannot_retrieve_Echoview_devices6,
    @Text(text = "Successfully retrieved {0, number, integer} Echoview devices.")
    snrconfig_net_EnumEchoviewDevices_key2,
    @Text(text = "Error: Cannot retrieve QR Cost Categories.")
    Error7_Cannot_retrieve_QR_Cost_Categories6,
    @Text(text = "Successfully retrieved {0, number, integer} Cost Categories.")
    snrconfig_net_EnumQRCostCategories_key2,
    @Text(text = "Error: Cannot retrieve the QR policy list.")
    Error7_Cannot_retrieve_the_QR_policy_list6,
    @Text(text = "Beginning QR Policy retrieval.")
    Beginning_QR_Policy_retrieval6,
    /**
     * {0} has no format type. MessageFormat still formats a Number argument with the locale's
     * number format (1500 gives 1,500), and uses a String argument's text as is.
     */
    @Text(text = "Successfully retrieved {0} QR Policies.")
    Successfully_retrieved_10012_QR_Policies6,
    @Text(text = "Error: Cannot retrieve the QR volume list.")
    Error7_Cannot_retrieve_the_QR_volume_list6,
    /**
     * Differs from the previous constant only by the doubled space between QR and volume. They are
     * separate constants, so each keeps its own wording and translation.
     */
    @Text(text = "Error: Cannot retrieve the QR  volume list.")
    Error7_Cannot_retrieve_the_QR__volume_list6,
    @Text(text = "Quick Recovery Agent Browse")
    Quick_Recovery_Agent_Browse,
    @Text(text = "Beginning QR volume list retrieval.")
    Beginning_QR_volume_list_retrieval6,
    @Text(text = "Successfully retrieved {0} QR volumes.")
    Successfully_retrieved_10012_QR_volumes6,
    @Text(text = "Error: Cannot retrieve the scratch pool list.")
    Error7_Cannot_retrieve_the_scratch_pool_list6,
    @Text(text = "Beginning scratch pool list retrieval.")
    Beginning_scratch_pool_list_retrieval6,
    @Text(text = "Successfully retrieved {0} scratch pools.")
    Successfully_retrieved_10012_scratch_pools6,
    @Text(text = "Error: Cannot retrieve the scratch volume list.")
    Error7_Cannot_retrieve_the_scratch_volume_list6,
    @Text(text = "Beginning scratch volume list retrieval.")
    Beginning_scratch_volume_list_retrieval6,
    @Text(text = "Successfully retrieved {0} scratch volumes.")
    Successfully_retrieved_10012_scratch_volumes6,
    @Text(text = "Error: Cannot retrieve the snap engine list.")
    Error7_Cannot_retrieve_the_snap_engine_list6,
    @Text(text = "Beginning snap engine list retrieval.")
    Beginning_snap_engine_list_retrieval6,
    @Text(text = "Successfully retrieved information for {0} snap engines.")
    snrconfig_net_EnumSnapEngineInfo_key5,
    /**
     * {0} is prepended to a fixed platform word. With Snap Engine as the argument this reads "Snap
     * Engine for Windows", and the next constant reads "Snap Engine for Unix".
     */
    @Text(text = "{0} for Windows")
    _10012_for_Windows,
    @Text(text = "{0} for Unix")
    _10012_for_Unix,
    @Text(text = "Successfully retrieved {0} hosts.")
    Successfully_retrieved_10012_hosts6,
    @Text(text = "Error: Cannot retrieve details for the indicated volume.")
    snrconfig_net_EnumSNRVolumes_key1,
    @Text(text = "Successfully retrieved {0, number, integer} volumes.")
    snrconfig_net_EnumVolumesMsg_key10,
    @Text(text = "Beginning volume list retrieval.")
    Beginning_volume_list_retrieval6,
    @Text(text = "detect")
    detect,
    /**
     * {0} takes a verb such as the detect text just above, and {1} the target. With detect and
     * hostA this reads "Error: Unable to detect volumes for hostA", with no final period.
     */
    @Text(text = "Error: Unable to {0} volumes for {1}")
    Error7_Unable_to_10012_volumes_for_10112,
    /**
     * Ends with \n, so anything placed after this text starts on a new line. The message itself
     * has no placeholder.
     */
    @Text(text = "Error: A protocol error occurred.\n")
    Error7_A_protocol_error_occurred6_,
    @Text(text = "Error: Unable to retrieve NAS credentials under Quick Recovery Agent.")
    snrconfig_net_GetNasDiscoveryCredentialsCommand_key1,
    @Text(text = "Error: Unable to retrieve a list of QR supported apps.")
    snrconfig_net_GetReplicatedAppsCommand_key1,
    @Text(text = "Beginning host list retrieval.")
    Beginning_host_list_retrieval6,
    @Text(text = "Error: Cannot retrieve the volume snap parameters")
    Error7_Cannot_retrieve_the_volume_snap_parameters,
    @Text(text = "Beginning volume snap parameters retrieval.")
    Beginning_volume_snap_parameters_retrieval6,
    @Text(text = "Successfully retrieved volume snap parameters.")
    Successfully_retrieved_volume_snap_parameters6,
    @Text(text = "Only snapshot volumes may be made active or inactive.")
    snrconfig_net_MakeSnapshotActiveCommand_key1,
    @Text(text = "Unable to determine the client to access for making this snapshot active/inactive.")
    snrconfig_net_MakeSnapshotActiveCommand_key2,
    @Text(text = "Error: Unable to {0} appliance - [{1}].")
    Error7_Unable_to_10012_appliance_15_1110112136,
    @Text(text = "Operation {0} successful")
    Operation_10012_successful,
    /**
     * Same arguments as _10012_failed6_111011213 two entries below, but with different
     * punctuation. With mount and busy, this gives "Error: mount failed - [busy]." and that one
     * gives "mount failed. [busy]".
     */
    @Text(text = "Error: {0} failed - [{1}].")
    Error7_10012_failed_15_1110112136,
    @Text(text = "{0} action successful")
    _10012_action_successful,
    @Text(text = "{0} failed. [{1}]")
    _10012_failed6_111011213,
    @Text(text = "Success.")
    Success6,
    /**
     * In MessageFormat syntax, each doubled apostrophe yields one literal apostrophe while {0} is
     * still substituted. With rename this reads "Operation 'rename' was successful.". A single
     * apostrophe here would instead quote out the placeholder.
     */
    @Text(text = "Operation ''{0}'' was successful.")
    Operation_221001222_was_successful6,
    @Text(text = "manage")
    manage,
    /**
     * {1} follows the <br>, so under HTML rendering the detail appears on its own line. With mount
     * and disk busy, the lines read "Error: Unable to mount volume." and "disk busy".
     */
    @Text(text = "<html>Error: Unable to {0} volume.<br>{1}</html>")
    _24html25Error7_Unable_to_10012_volume624br25101122426html25,
    /**
     * Three placeholders: verb, volume and reason. With unmount, vol4 and in use this reads
     * "Error: Unable to unmount volume vol4 - [in use].".
     */
    @Text(text = "Error: Unable to {0} volume {1} - [{2}].")
    Error7_Unable_to_10012_volume_10112_15_1110212136,
    @Text(text = "NAS Replica Recovery")
    NAS_Replica_Recovery,
    @Text(text = "Only QR Volume can be released.")
    Only_QR_Volume_can_be_released6,
    @Text(text = "Error: Unable to release replica.")
    Error7_Unable_to_release_replica6,
    @Text(text = "Error: Cannot create release scratch volume request.")
    snrconfig_net_ReleaseScratchVolumeCommand_key1,
    @Text(text = "Error building QR Volume Rollback message.")
    Error_building_QR_Volume_Rollback_message6,
    @Text(text = "Quick Recovery Agent Rollback")
    Quick_Recovery_Agent_Rollback,
    @Text(text = "Error: Cannot create set cost category request.")
    Error7_Cannot_create_set_cost_category_request6,
    @Text(text = "set cost category")
    set_cost_category,
    @Text(text = "Error: Cannot create set discovery credentials request.")
    snrconfig_net_SetNasDiscoveryCredentialsCommand_key1,
    @Text(text = "Error: Cannot create update volume snap parameters request.")
    snrconfig_net_SetVolumeSnapParamsCommand_key1,
    @Text(text = "Error: Cannot create update appliance request.")
    Error7_Cannot_create_update_appliance_request6,
    @Text(text = "Error: Cannot create update mount points request.")
    Error7_Cannot_create_update_mount_points_request6,
    @Text(text = "Error: Cannot create QR policy request.")
    Error7_Cannot_create_QR_policy_request6,
    /**
     * {0} is inserted mid-sentence. With update it reads "Error: Cannot create update QR policy
     * request.". The fixed variant without a placeholder is
     * Error7_Cannot_create_QR_policy_request6 just above.
     */
    @Text(text = "Error: Cannot create {0} QR policy request.")
    Error7_Cannot_create_10012_QR_policy_request6,
    @Text(text = "Error: Cannot create rename scratch volume pool request.")
    snrconfig_net_UpdateScratchPoolCommand_key1,
    @Text(text = "rename")
    rename,
    @Text(text = "Error: Cannot create update volume request.")
    Error7_Cannot_create_update_volume_request6,
    @Text(text="Add Instance")
    Add_Instance,
    @Text(text="Edit Instance")
    Edit_Instance,
    @Text(text="Delete Instance")
    Delete_Instance,
    /**
     * Same wording as dialog_ReplicationApplicationPropertyDialog_key1 further down. Each is its
     * own constant, so the two can diverge in translation.
     */
    @Text(text = "(User credentials specified here will be used when creating snapshots)")
    dialog_UnixReplicationApplicationPropertyDialog_key5,
    /**
     * {0} sits in the first line, and three \n escapes split the prompt into four lines. With ora1
     * the first line reads "You have chosen to delete instance ora1. If this is deleted, ".
     */
    @Text(text = "You have chosen to delete instance {0}. If this is deleted, \nsubclients using this instance will not have valid content, \nand their recovery will not be possible. \nAre you sure you want to delete the instance?")
    dialog_UnixReplicationApplicationPropertyDialog_key18,
    @Text(text = "Delete Instance Confirmation")
    Delete_Instance_Confirmation,
    @Text(text = "File level recovery of NAS replica")
    File_level_recovery_of_NAS_replica,
    @Text(text = "Source Paths:")
    Source_Paths7,
    @Text(text = "Restore In-place")
    Restore_In15place,
    @Text(text = "Restore to a different location")
    Restore_to_a_different_location,
    @Text(text = "Select Destination Type")
    Select_Destination_Type,
    @Text(text = "You must enter a valid destination path.")
    You_must_enter_a_valid_destination_path6,
    @Text(text = "Enter Restore Options")
    Enter_Restore_Options,
    @Text(text = "There is no data to restore.")
    There_is_no_data_to_restore6,
    @Text(text = "Browse status")
    Browse_status,
    @Text(text = "Oracle Instance")    
    Oracle_Instance,
    @Text(text = "Show only CXBF devices")
    Show_only_CXBF_devices,
    @Text(text = "Show both CXBF and native devices")
    Show_both_CXBF_and_native_devices,
    @Text(text = "CXBF options")
    CXBF_options,
    @Text(text = "Error getting VSS hosts")
    Error_getting_VSS_hosts,
    /**
     * Same wording as snrconfig_ReplicaBrowseByPolicy_key2. Likewise, key4 matches
     * snrconfig_ReplicaBrowseByPolicy_key4. The pairs are separate constants that happen to share
     * text.
     */
    @Text(text = "Unable to queue this QR Volume recovery job. Do you wish to continue?")
    snrconfig_ReplicaBrowseByClient_key2,
    @Text(text = "Unable to queue this QR Volume recovery job.")
    Unable_to_queue_this_QR_Volume_recovery_job6,
    @Text(text = "Unable to queue this QR Volume copyback job. Do you wish to continue?")
    snrconfig_ReplicaBrowseByClient_key4,
    @Text(text = "Unable to queue this QR Volume copyback job.")
    Unable_to_queue_this_QR_Volume_copyback_job6,
    @Text(text = "Unable to load QR volumes.")
    Unable_to_load_QR_volumes6,
    @Text(text = "Unable to queue this QR Volume recovery job. Do you wish to continue?")
    snrconfig_ReplicaBrowseByPolicy_key2,
    @Text(text = "Unable to queue this QR Volume copyback job. Do you wish to continue?")
    snrconfig_ReplicaBrowseByPolicy_key4,
    @Text(text = "Hide Source Snaps")
    Hide_Source_Snaps,
    @Text(text = "Browse QR Volumes")
    Browse_QR_Volumes,
    @Text(text = "Browse OSSV Volumes")
    Browse_OSSV_Volumes,
    @Text(text = "Recovered QR volumes cannot be deleted.")
    Recovered_QR_volumes_cannot_be_deleted6,
    @Text(text = "Mounted QR volumes cannot be deleted.")
    Mounted_QR_volumes_cannot_be_deleted6,
    /**
     * The \n escapes put {0} on a line of its own, so with snapB the second line is " snapB. ".
     * The text says the snapshot has not been imported yet and asks for confirmation.
     */
    @Text(text = "You have chosen to delete a transportable snapshot \n{0}. \nHowever, this snapshot has not been imported so far. \nAre you sure you want to delete this?")
    snrconfig_ReplicaBrowseDialog_key46,
    @Text(text = "Confirm deletion")
    Confirm_deletion,
    @Text(text = "Are you sure that wish to delete this QR volume?")
    Are_you_sure_that_wish_to_delete_this_QR_volume9,
    @Text(text = "Delete QR Volume")
    Delete_QR_Volume,
    /**
     * The apostrophe in doesn't stays literal only while the text has no placeholder. Under
     * MessageFormat syntax with an argument, it would need to be doubled.
     */
    @Text(text = "This QR volume doesn't support deletion.")
    This_QR_volume_doesn2t_support_deletion6,
    /**
     * The operation name is wrapped in single apostrophes and the text has no placeholder. Adding
     * a {0} would need those apostrophes doubled in MessageFormat syntax. The \n moves the
     * question to a second line.
     */
    @Text(text = "In order to perform the 'Mount Echoview Snapshot' operation, the volume must have a mount point. \nWould you like to add a mount point?")
    snrconfig_ReplicaBrowseDialog_key36,
    @Text(text = "Snapshot {0} will be unmounted. \nAre you sure you want to do this?")
    snrconfig_ReplicaBrowseDialog_key27,
    @Text(text = "Backup Snapshot To Tape")
    Backup_Snapshot_To_Tape,
    @Text(text = "Browse Files")
    Browse_Files,
    @Text(text = "Import VSS Shadow")
    Import_VSS_Shadow,
    @Text(text = "Import Snapshot")
    Import_Snapshot,
    @Text(text = "Associated Volumes")
    Associated_Volumes,
    /**
     * Ends in a period placed right after {0}, so with E: it reads "Cannot do snapshot for E:.".
     */
    @Text(text = "Cannot do snapshot for {0}.")
    Cannot_do_snapshot_for_100126,
    @Text(text = "Cannot add this application because some of the volumes\ncontains SQL System Database data.")
    snrconfig_ReplicationAddAppsPanel_key4,
    @Text(text = "Microsoft SQL")
    Microsoft_SQL,
    @Text(text = "Microsoft Exchange")
    Microsoft_Exchange,
    @Text(text = "EchoView Configuration")
    EchoView_Configuration,
    @Text(text = "Manage EchoView Appliances")
    Manage_EchoView_Appliances,
    @Text(text = "Configure Echo and View Devices")
    Configure_Echo_and_View_Devices,
    /**
     * The escaped \" marks put literal double quotes around {0}, and the \n breaks the line before
     * "already". With E: the first line ends with The volume "E:".
     */
    @Text(text = "Volumes must be mutually exclusive among subclients. The volume \"{0}\"\nalready exists in another subclient.")
    snrconfig_ReplicationApplicationNode_key27,
    @Text(text = "Cannot Add This Volume")
    Cannot_Add_This_Volume,
    /**
     * The \n breaks after "application", so the quoted application name in {0} starts the second
     * line. The parentheses in volume(s), exist(s) and subclient(s) are plain characters in
     * MessageFormat syntax.
     */
    @Text(text = "Volumes must be mutually exclusive among subclients. Some of the volume(s) for application\n\"{0}\"already exist(s) in other subclient(s).")
    snrconfig_ReplicationApplicationNode_key28,
    @Text(text = "Some subclients contain volumes that no longer exist. You must delete or reconfigure\nthose subclients before doing any other operations.")
    snrconfig_ReplicationApplicationNode_key13,
    @Text(text = "Invalid Subclient Configuration Detected")
    Invalid_Subclient_Configuration_Detected,
    @Text(text = "No volumes are currently detected. Use SNR to detect volumes on this client.")
    snrconfig_ReplicationApplicationNode_key16,
    /**
     * Ends in \n, so text placed after it starts on a new line. The Unix-based twin, key19, ends
     * the same way. Do_you_want_to_create_it_now9 sits between them.
     */
    @Text(text = "Before creating a subclient, you must create a QR policy which uses Windows-based Snapshot engine.\n")
    snrconfig_ReplicationApplicationNode_key17,
    @Text(text = "Do you want to create it now?")
    Do_you_want_to_create_it_now9,
    @Text(text = "Before creating a subclient, you must create a QR policy which uses Unix-based Snapshot engine.\n")
    snrconfig_ReplicationApplicationNode_key19,
    @Text(text = "Creating Subclient")
    Creating_Subclient,
    @Text(text="(User credentials specified here will be used when creating snapshots)")
    dialog_ReplicationApplicationPropertyDialog_key1,
    @Text(text = "This user account is used during discovery of network drives.")
    dialog_ReplicationApplicationPropertyDialog_key12,
    @Text(text = "Exchange/SQL")
    Exchange26SQL,
    @Text(text = "Oracle")
    Oracle,
    @Text(text = "ONTAP")
    ONTAP,
    /**
     * With Oracle as the argument this reads "User Account for Oracle". Texts such as
     * Exchange26SQL, Oracle and ONTAP just above are bare words with no placeholder.
     */
    @Text(text = "User Account for {0}")
    User_Account_for_10012,
    @Text(text = "Exchange Server Name:")
    Exchange_Server_Name7,
    @Text(text = "(System Database)")
    _3System_Database4,
    @Text(text = "Volume[Applications]")
    Volume11Applications13,
    @Text(text = "Volume Parameters")
    Volume_Parameters,
    @Text(text = "MODIFICATION NEEDED")
    MODIFICATION_NEEDED,
    @Text(text = "Editing Volume Parameters")
    Editing_Volume_Parameters,
    @Text(text = "Specify Destination Volume")
    Specify_Destination_Volume,
    @Text(text = "Specify Mount Point for Destination Volume")
    Specify_Mount_Point_for_Destination_Volume,
    @Text(text = "Mount destination Snap")
    Mount_destination_Snap,
    @Text(text = "QR Volume Creation Advanced Option - Specify Destination Volumes and Mount Points")
    snrconfig_ReplicationBackupSourceDestinationDialog_key3,
    @Text(text = "Disassociate")
    Disassociate,    
    @Text(text = "(Locked)")
    _3Locked4,
    /**
     * Three lines separated by \n. It covers a smaller destination whose capacity displays as
     * equal after truncation. The shorter key6 just below covers the case where the smaller size
     * is visible.
     */
    @Text(text = "The capacity of the selected destination volume is smaller than the capacity of the source volume, \nalthough both the capacities show up as equal on the screen because of truncation. \nPlease select another destination volume.")
    snrconfig_ReplicationBackupSourceDestinationPanel_key8,
    @Text(text = "The capacity of the selected destination volume is smaller than the capacity of the source volume.\n Please select another destination volume.")
    snrconfig_ReplicationBackupSourceDestinationPanel_key6,
    @Text(text = "Invalid Mount Point.")
    Invalid_Mount_Point6,
    @Text(text = "Please specify a valid mount point")
    Please_specify_a_valid_mount_point,
    /**
     * {0} names the conflicting source volume and is followed by a period. With E: the first line
     * reads "The specified mount point conflicts with an existing source volume - E:. ".
     */
    @Text(text = "The specified mount point conflicts with an existing source volume - {0}. \nPlease enter a different mount point.")
    snrconfig_ReplicationBackupSourceMountPointPanel_key10,
    @Text(text = "The specified path is already assigned as a mount point for another volume. Please enter a different path.")
    snrconfig_ReplicationBackupSourceMountPointPanel_key7,
    @Text(text = "Activate Snapshot")
    Activate_Snapshot,
    @Text(text = "Import Shadow")
    Import_Shadow,
    @Text(text = "Make Shadow Transportable")
    Make_Shadow_Transportable,
    @Text(text = "Trying QR Volume Creation")
    Trying_QR_Volume_Creation,
    @Text(text = "Incrementally Updated QR Volume")
    Incrementally_Updated_QR_Volume,
    @Text(text = "QR Copy")
    QR_Copy,
    @Text(text = "Snapshot backup options:")
    Snapshot_backup_options7,
    /**
     * Same wording as snrconfig_ReplicationBackupTypeOptionPanel_key18 further down. They are
     * separate constants, so either can change alone.
     */
    @Text(text = "Run Deduplication on destination volume after transfer")
    snrconfig_ReplicationBackupTaskItem_key110,
    @Text(text = "Select Operation")
    Select_Operation,
    @Text(text = "Create consistency points using Echoview")
    Create_consistency_points_using_Echoview,
    @Text(text = "Incrementally update QR Volumes")
    Incrementally_update_QR_Volumes,
    @Text(text = "Run Deduplication on destination volume after transfer")
    snrconfig_ReplicationBackupTypeOptionPanel_key18,
    /**
     * The \" escapes put literal double quotes around Advanced, and the \n breaks the text into
     * two lines. There is no placeholder.
     */
    @Text(text = "QR Volume Creation with Incremental updates must specify All the destination volumes.\nPress \"Advanced\" to make the selections.")
    snrconfig_ReplicationBackupTypeOptionPanel_key7,
    @Text(text = "QR Volume Creation without incremental updates cannot be scheduled when specifying\ndestination volumes or mount points.")
    snrconfig_ReplicationBackupTypeOptionPanel_key8,
    @Text(text = "Source-Destination Map")
    Source15Destination_Map,
    @Text(text = "Destination Volumes and Mount Points for QR Incremental Update")
    snrconfig_ReplicationBackupTypeOptionPanel_key17,
    @Text(text = "Select an application:")
    Select_an_application7,
    /**
     * {0} takes the volume list as one argument. With E:, F: the text reads "Scratch Volume Pool
     * contains volume(s) E:, F:." followed by two spaces and the rule about subclient content.
     */
    @Text(text = "Scratch Volume Pool contains volume(s) {0}.  Subclient content cannot contain volumes assigned to a scratch pool.")
    snrconfig_ReplicationClientAppChooserDialog2_key1,
    @Text(text = "Browse QR Volume(s)")
    Browse_QR_Volume3s4,
    /**
     * Names the policy through {0}, so with daily it asks "Are you sure you want to delete the QR
     * policy daily?". The next constant asks the same thing without naming the policy.
     */
    @Text(text = "Are you sure you want to delete the QR policy {0}?")
    snrconfig_ReplicationPolicy_key5,
    @Text(text = "Are you sure you want to DELETE this QR policy?")
    Are_you_sure_you_want_to_DELETE_this_QR_policy9,
    @Text(text = "seconds")
    seconds,
    @Text(text = "infinite")
    infinite,
    @Text(text = "Create New QR Policy")
    Create_New_QR_Policy,
    @Text(text = "QR Policies")
    QR_Policies,
    @Text(text = "Snap Engine")
    Snap_Engine,
    @Text(text = "QR Volume Creation Enabled")
    QR_Volume_Creation_Enabled,
    @Text(text = "Confirm Recovery...")
    Confirm_Recovery666,
    @Text(text = "The following operations will be performed for the recovery:")
    snrconfig_ReplicationRecoverTaskItem_key2,
    /**
     * Four placeholders in order: source volume, source host, replacement volume, replacement
     * host. With E:, hostA, F:, hostB this reads "E: on hostA will be unmounted and replaced by F:
     * on hostB.".
     */
    @Text(text = "{0} on {1} will be unmounted and replaced by {2} on {3}.")
    snrconfig_ReplicationRecoverTaskItem_key11,
    @Text(text = "Some subclient configuration might not be valid after recovery. Please modify\nthose subclients or delete them.")
    snrconfig_ReplicationRecoverTaskItem_key9,
    @Text(text = "Submitting Recovery Request...")
    Submitting_Recovery_Request666,
    @Text(text = "Select Recovery Type")
    Select_Recovery_Type,
    @Text(text = "This recovery request cannot be processed because the following volume is In Use.")
    snrconfig_ReplicationRecoverTaskItem_key13,
    @Text(text = "The following volumes will be recovered using Hitachi Snap script:")
    snrconfig_ReplicationRecoverTaskItem_key18,
    @Text(text = "The following volumes will be recovered using Generic Enabler script:")
    snrconfig_ReplicationRecoverTaskItem_key14,
    @Text(text = "Are you sure you want to submit this recovery request?")
    snrconfig_ReplicationRecoverTaskItem_key15,
    @Text(text = "Start job in suspended state")
    Start_job_in_suspended_state,
    @Text(text = "The following volumes are Network Appliance volumes. \nThey cannot be added to the subclient content.")
    snrconfig_ReplicationSubClientContentPane_key25,
    @Text(text = "The following volumes are not SnapVault primary. \nThey cannot be added to the subclient content.")
    snrconfig_ReplicationSubClientContentPane_key24,
    @Text(text = "The following volumes are not protected by Echoview. \nThey cannot be added to the subclient content.")
    snrconfig_ReplicationSubClientContentPane_key19,
    @Text(text = "The following volumes are not protected by Network Appliance volume SnapShot. \nThey cannot be added to the subclient content.")
    snrconfig_ReplicationSubClientContentPane_key26,
    @Text(text = "Detect...")
    Detect666,
    @Text(text = "Need to add content to the subclient.")
    Need_to_add_content_to_the_subclient6,
    @Text(text = "Warning - Deleting Volume with Application Data")
    Warning_15_Deleting_Volume_with_Application_Data,
    @Text(text = "Removing an application from the volumes")
    Removing_an_application_from_the_volumes,
    @Text(text = "Adding Volume...")
    Adding_Volume666,
    @Text(text = "Select application(s) from the table")
    Select_application3s4_from_the_table,
    @Text(text = "Confirm volumes adding - modifying volume parameters")
    snrconfig_ReplicationSubClientContentPane_key17,
    @Text(text = "primary")
    primary,
    @Text(text = "Property sheet already locked")
    Property_sheet_already_locked,
    /**
     * {0} is the name of the user holding the lock, placed before "<br>". With admin, the first
     * line under HTML rendering reads "The property sheet of this node has been locked by user
     * admin. ".
     */
    @Text(text = "<html>The property sheet of this node has been locked by user {0}. <br>Hence, you cannot submit the Backup request.")
    snrconfig_ReplicationSubClientNode_key14,
    /**
     * The hyphen follows {0} directly, with no space. With SC1 this reads "SC1-CONTAIN VOLUMES NO
     * LONGER EXIST".
     */
    @Text(text = "{0}-CONTAIN VOLUMES NO LONGER EXIST")
    _1001215CONTAIN_VOLUMES_NO_LONGER_EXIST,
    @Text(text = "The QR Policy of this subclient must have QR Volume Creation enabled.")
    snrconfig_ReplicationSubClientNode_key2,
    @Text(text = "Cannot Create QR Volume(s)...")
    Cannot_Create_QR_Volume3s4666,
    @Text(text = "QR Volume Creation for subclient {0}")
    QR_Volume_Creation_for_subclient_10012,
    @Text(text = "Are you sure you want to completely remove subclient {0}?")
    snrconfig_ReplicationSubClientNode_key12,
    @Text(text = "View QR Volume Creation History")
    View_QR_Volume_Creation_History,
    @Text(text = "Create QR Volume(s)")
    Create_QR_Volume3s4,
    @Text(text = "Use Source Host as the Default Import Host")
    Use_Source_Host_as_the_Default_Import_Host,
    @Text(text = "Billing Department")
    Billing_Department,
    @Text(text = "Compression OFF")
    Compression_OFF,
    @Text(text = "Default Import Host:")
    Default_Import_Host7,
    @Text(text = "Select Software Compression")
    Select_Software_Compression,
    /**
     * The line break is an HTML <br> tag rather than \n. There is no placeholder, so the mount
     * points are not listed in the text itself.
     */
    @Text(text = "The following newly added mount points will be unmounted to create CXBF devices. <br>Please shut down the applications on these volumes")
    snrconfig_ReplicationSubClientPropertyDialog_key39,
    @Text(text = "Browsing for PreSnap process...")
    Browsing_for_PreSnap_process666,
    @Text(text = "Browsing for PostSnap process...")
    Browsing_for_PostSnap_process666,
    @Text(text = "Browsing for PreCopy process...")
    Browsing_for_PreCopy_process666,
    @Text(text = "Browsing for PostCopy process...")
    Browsing_for_PostCopy_process666,
    /**
     * Three lines separated by \n. The warning covers schedules that keep the old QR policy after
     * the subclient's policy changes.
     */
    @Text(text = "You have chosen to change the QR policy associated with this subclient. \nHowever, any existing schedules for this subclient will continue to use the old QR policy. \nMake sure you delete those, and create new ones which use the new QR policy.")
    snrconfig_ReplicationSubClientPropertyDialog_key24,
    @Text(text = "Need to select a OSSV policy.")
    Need_to_select_a_QR_policy6,
    @Text(text = "Since you have selected a QR policy which uses VSS snap engine, \nyou must select a Default Import Host.")
    snrconfig_ReplicationSubClientPropertyDialog_key37,
    /**
     * The \n escapes fall inside the option name in single apostrophes, so 'Disable Incremental
     * and Updates of QR Volumes' end up on separate lines. The apostrophes stay literal only while
     * there is no placeholder.
     */
    @Text(text = "One or more of the volumes contained in this subclient are already \ncontained in other subclients that allow incremental updates. To save \nthis subclient, you must first select the option 'Disable Incremental \nUpdates of QR Volumes'")
    snrconfig_ReplicationSubClientPropertyDialog_key23,
    @Text(text = "Disable Incremental Updates")
    Disable_Incremental_Updates,
    @Text(text = "Run PostSnap Process even if snap phase fails.")
    Run_PostSnap_Process_even_if_snap_phase_fails6,
    @Text(text = "Run PostCopy Process even if copy phase fails.")
    Run_PostCopy_Process_even_if_copy_phase_fails6,
    @Text(text = "ONTAP Content Only")
    ONTAP_Content_Only,
    @Text(text = "Disable Incremental update of QR Volumes")
    Disable_Incremental_update_of_QR_Volumes,
    @Text(text = "SVU:")
    SVU7,
    @Text(text = "PreSnap Process")
    PreSnap_Process,
    @Text(text = "PostSnap Process")
    PostSnap_Process,
    @Text(text = "PreCopy Process")
    PreCopy_Process,
    @Text(text = "PostCopy Process")
    PostCopy_Process,    
    /**
     * Starts with a hyphen and has no placeholder. Placed after a name such as SC1, it gives
     * "SC1-NO LONGER EXIST", the same shape as _1001215CONTAIN_VOLUMES_NO_LONGER_EXIST builds
     * through {0}.
     */
    @Text(text = "-NO LONGER EXIST")
    _15NO_LONGER_EXIST,
    @Text(text = "In Use")
    In_Use,
    @Text(text = "Mounted On")
    Mounted_On,
    @Text(text = "Point-In-Time")
    Point15In15Time,
    /**
     * Five lines joined by \n. It warns that schedules of subclients using the policy keep the old
     * details. No placeholder is present.
     */
    @Text(text = "You have chosen to change some properties of this QR policy. \nHowever, if any subclients are using this policy, \nthen the schedules created for those subclients \nwill continue to use the old QR policy details. \nMake sure to delete those schedules, and create new ones.")
    snrconfig_RepPolicyDlg_key18,
    @Text(text = "QR policy properties")
    QR_policy_properties,
    /**
     * {0} is the client name. With hostA this reads "You must enter the cache partition on client
     * hostA which will be used for the snapshot operations.".
     */
    @Text(text = "You must enter the cache partition on client {0} which will be used for the snapshot operations.")
    snrconfig_RepPolicyPanel_key10,
    /**
     * Enclosed in <html>...</html>. The feature name sits in single apostrophes, which stay
     * literal only while the text has no placeholder under MessageFormat syntax.
     */
    @Text(text = "<html>You will not be able to use the 'Enable Recovery Points' feature since you have not added any volumes to the selected scratch pool.</html>")
    snrconfig_RepPolicyPanel_key11,
    @Text(text = "ONTAP Policy")
    ONTAP_Policy,
    @Text(text = "OSSV policy")
    OSSV_policy,
    @Text(text = "Policy Name:")
    Policy_Name7,
    @Text(text = "Snapshot Engine Type:")
    Snapshot_Engine_Type7,
    @Text(text = "Copy Manager:")
    Copy_Manager7,
    @Text(text = "Scratch Volume Pool:")
    Scratch_Volume_Pool7,
    @Text(text = "Enable QR Volume Creation")
    Enable_QR_Volume_Creation,
    @Text(text = "Retention Policy")
    Retention_Policy,
    @Text(text = "Error: The name field contains invalid data.")
    Error7_The_name_field_contains_invalid_data6,
    @Text(text = "Error: The policy name conflicts with the name of an existing QR policy.")
    snrconfig_RepPolicyDlg_key14,
    @Text(text = "Error: The length field contains invalid data.")
    Error7_The_length_field_contains_invalid_data6,
    /**
     * {0} has no format type, so a Number argument is formatted with the locale's grouping. 1000
     * gives "Error: Maximum allowed length is 1,000" in an English locale, with no final period.
     */
    @Text(text = "Error: Maximum allowed length is {0}")
    Error7_Maximum_allowed_length_is_10012,
    @Text(text = "Error: Zero is an invalid value for retention length. Enter a strictly positive value.")
    snrconfig_RepPolicyDlg_key17,
    @Text(text = "The Scratch Pool field contains an invalid selection.")
    snrconfig_RepPolicyDlg_key10,
    @Text(text = "The Copy Manager field contains an invalid selection.")
    snrconfig_RepPolicyDlg_key11,
    @Text(text = "In order to enable this option, you must have a NAS snapshot engine, a SnapVault copy manager and a SnapVault-based scratch pool.")
    snrconfig_RepPolicyPanel_key6,
    @Text(text = "In order to enable this option, you must have a OSSV copy manager and a SnapVault-based scratch pool.")
    snrconfig_RepPolicyPanel_key7,
    @Text(text = "Enable Recovery Points")
    Enable_Recovery_Points,
    @Text(text = "Maximum number of Recovery Points to Retain Per QR Volume:")
    snrconfig_RepPolicyPanel_key12,
    @Text(text = "hours")
    hours,
    @Text(text = "weeks")
    weeks,
    @Text(text = "Rollback in differential mode")
    Rollback_in_differential_mode,
    @Text(text = "Keep volume online during rollback")
    Keep_volume_online_during_rollback,
    @Text(text = "You must select a destination volume.")
    You_must_select_a_destination_volume6,
    @Text(text = "Select Destination Volume")
    Select_Destination_Volume,
    @Text(text = "Select destination volume for Rollback")
    Select_destination_volume_for_Rollback,
    @Text(text = "SnapVault Source Snap")
    SnapVault_Source_Snap,
    @Text(text = "SnapMirror Source Snap")
    SnapMirror_Source_Snap,
    @Text(text = "FileServer SnapShot")
    FileServer_SnapShot,
    @Text(text = "Software Snapshot")
    Software_Snapshot,
    @Text(text = "Permanent QR Volume")
    Permanent_QR_Volume,
    @Text(text = "SnapVault Snapshot")
    SnapVault_Snapshot,
    @Text(text = "SnapMirror Snapshot")
    SnapMirror_Snapshot,
    @Text(text = "SnapVault Replica")
    SnapVault_Replica,
    @Text(text = "SnapMirror Replica")
    SnapMirror_Replica,
    @Text(text = "Incrementally Updated SnapVault Replica")
    Incrementally_Updated_SnapVault_Replica,
    @Text(text = "Incrementally Updated SnapMirror Replica")
    Incrementally_Updated_SnapMirror_Replica,
    @Text(text = "Rename Pool")
    Rename_Pool,
    @Text(text = "Delete Pool")
    Delete_Pool,
    @Text(text = "Volume Locked")
    Volume_Locked,
    @Text(text = "Are you sure that you wish to delete this scratch volume pool?")
    snrconfig_RVScratchPool_key7,
    @Text(text = "Delete Scratch Volume Pool")
    Delete_Scratch_Volume_Pool,
    @Text(text = "Select Cost Category for Scratch Pool")
    Select_Cost_Category_for_Scratch_Pool,
    /**
     * Two placeholders: the cost category first, the scratch pool second. With Gold and pool1 this
     * reads "Cost category Gold was successfully applied to scratch pool pool1.".
     */
    @Text(text = "Cost category {0} was successfully applied to scratch pool {1}.")
    snrconfig_RVScratchPool_key16,
    /**
     * Same wording as snrconfig_SNRVolume_key3 further down. The two constants are independent
     * entries despite sharing text.
     */
    @Text(text = "Are you sure that you wish to remove this scratch volume?")
    snrconfig_RVScratchPool_key12,
    @Text(text = "Remove Scratch")
    Remove_Scratch,
    @Text(text = "Create Pool")
    Create_Pool,
    @Text(text = "Scratch Volume Pools")
    Scratch_Volume_Pools,
    @Text(text = "Total Volumes")
    Total_Volumes,
    @Text(text = "Available Volumes")
    Available_Volumes,
    @Text(text = "Please enter a name for the scratch pool:")
    Please_enter_a_name_for_the_scratch_pool7,
    @Text(text = "Create Scratch Volume Pool")
    Create_Scratch_Volume_Pool,
    @Text(text = "Please specify a scratch volume pool name.")
    Please_specify_a_scratch_volume_pool_name6,
    @Text(text = "The specified scratch volume pool already exists.")
    The_specified_scratch_volume_pool_already_exists6,
    @Text(text = "Unmounted Unstable")
    Unmounted_Unstable,
    @Text(text = "Unmounted Stable")
    Unmounted_Stable,
    @Text(text = "Mounted Unstable")
    Mounted_Unstable,
    @Text(text = "Mounted Stable")
    Mounted_Stable,
    @Text(text = "Transition")
    Transition,
    @Text(text = "Use for SnapVault only")
    Use_for_SnapVault_only,
    @Text(text = "Use for SnapMirror only")
    Use_for_SnapMirror_only,
    @Text(text = "Enable Multiple Destination Snapshots")
    Enable_Multiple_Destination_Snapshots,
    /**
     * Snap_Engine7 adds a colon to the words that Snap_Engine above shows bare. Likewise,
     * Total_Volumes7 and Available_Volumes7 below pair with Total_Volumes and Available_Volumes.
     * The colon forms and the bare forms are separate constants.
     */
    @Text(text = "Snap Engine:")
    Snap_Engine7,
    @Text(text = "If you want to enable multiple destination snapshots, then you must select a snap engine.")
    snrconfig_ScratchPoolCreationPanel_key5,
    @Text(text = "Scratch Pool Properties")
    Scratch_Pool_Properties,
    @Text(text = "Total Volumes:")
    Total_Volumes7,
    @Text(text = "Available Volumes:")
    Available_Volumes7,
    @Text(text = "Volumes")
    Volumes,
    @Text(text = "Invalid scratch pool name.")
    Invalid_scratch_pool_name6,
    @Text(text = "The specified name conflicts with the name of an existing scratch pool.")
    snrconfig_ScratchPoolDlg_key10,
    @Text(text = "Unable to rename scratch pool.")
    Unable_to_rename_scratch_pool6,
    @Text(text = "Remove/Unmount")
    Remove26Unmount,
    @Text(text = "Release")
    Release,
    @Text(text = "Select Cost Category:")
    Select_Cost_Category7,
    @Text(text = "You must select a cost category.")
    You_must_select_a_cost_category6,
    @Text(text = "Select File Server")
    Select_File_Server,
    @Text(text = "Detect volumes on Netapp file server")
    Detect_volumes_on_Netapp_file_server,
    @Text(text = "Select Detection Host")
    Select_Detection_Host,
    @Text(text = "Detect volumes on Quick Recovery Agent Host")
    Detect_volumes_on_Quick_Recovery_Agent_Host,
    @Text(text = "You must select a Netapp file server.")
    You_must_select_a_Netapp_file_server6,
    @Text(text = "You must select a mount point.")
    You_must_select_a_mount_point6,
    @Text(text = "Select a mount point and click OK")
    Select_a_mount_point_and_click_OK,
    @Text(text = "Error getting mount points")
    Error_getting_mount_points,
    @Text(text = "Browse mount points on client {0}")
    Browse_mount_points_on_client_10012,
    @Text(text = "UNINITIALIZED")
    UNINITIALIZED,
    @Text(text = "Generic NAS")
    Generic_NAS,
    /**
     * The text is the word none inside angle brackets. None near the end of the enum shows the
     * same word capitalised and without brackets. They are different constants with different
     * text.
     */
    @Text(text = "<none>")
    _24none25,
    @Text(text = "Are you sure that you wish to remove QR volume information and any associated QR recovery points for this scratch volume?")
    snrconfig_SNRVolume_key19,
    @Text(text = "Echoview Protection")
    Echoview_Protection,
    @Text(text = "Edit Volume Parameters")
    Edit_Volume_Parameters,
    @Text(text = "This volume is not part of a scratch pool.")
    This_volume_is_not_part_of_a_scratch_pool6,
    @Text(text = "Are you sure that you wish to remove this scratch volume?")
    snrconfig_SNRVolume_key3,
    @Text(text = "Release QR Volume")
    Release_QR_Volume,
    @Text(text = "Mounted Snapshot")
    Mounted_Snapshot,
    @Text(text = "Unprotected")
    Unprotected,
    @Text(text = "Protected")
    Protected,
    @Text(text = "Retrying")
    Retrying,
    @Text(text = "No Policy")
    No_Policy,
    @Text(text = "Specify Mount Point:")
    Specify_Mount_Point7,
    @Text(text = "Specify Mount Point Option:")
    Specify_Mount_Point_Option7,
    @Text(text = "Hostname:")
    Hostname7,
    @Text(text = "Block Count:")
    Block_Count7,
    @Text(text = "Block Size:")
    Block_Size7,
    @Text(text = "Cost Category:")
    Cost_Category7,
    @Text(text = "Configured Device:")
    Configured_Device7,
    @Text(text = "OS Device Name:")
    OS_Device_Name7,
    @Text(text = "Physical Disk Number:")
    Physical_Disk_Number7,
    @Text(text = "Do not use a snapshot for backups.")
    Do_not_use_a_snapshot_for_backups6,
    @Text(text = "Use the latest snapshot for backups.")
    Use_the_latest_snapshot_for_backups6,
    @Text(text = "Use a static snapshot for backups.")
    Use_a_static_snapshot_for_backups6,
    @Text(text = "ID Type:")
    ID_Type7,
    @Text(text = "ID:")
    ID7,
    @Text(text = "Volume Configuration")
    Volume_Configuration,
    @Text(text = "LB Offset:")
    LB_Offset7,
    @Text(text = "NFS Exports")
    NFS_Exports,
    @Text(text = "CIFS share")
    CIFS_share,
    @Text(text = "Mount Points")
    Mount_Points,
    @Text(text = "Role")
    Role,
    @Text(text = "Point-In-Time:")
    Point15In15Time7,
    @Text(text = "Mounted On:")
    Mounted_On7,
    @Text(text = "Creation Time:")
    Creation_Time7,
    @Text(text = "Modification Time:")
    Modification_Time7,
    @Text(text = "Applications:")
    Applications7,
    @Text(text = "Snapshot Active:")
    Snapshot_Active7,
    @Text(text = "Primary Volume")
    Primary_Volume,
    @Text(text = "Protection State:")
    Protection_State7,
    @Text(text = "Echoview Information")
    Echoview_Information,
    @Text(text = "Error: This field contains invalid data.")
    Error7_This_field_contains_invalid_data6,
    @Text(text = "Unable to update this volumes in use flag.")
    Unable_to_update_this_volumes_in_use_flag6,
    /**
     * Square brackets are ordinary characters in MessageFormat syntax, where only braces and
     * apostrophes are special. This text therefore shows exactly as written.
     */
    @Text(text = "[last mounted at]")
    _11last_mounted_at13,
    @Text(text = "Add Mount Point")
    Add_Mount_Point,
    @Text(text = "Assign...")
    Assign666,
    @Text(text = "Please select a scratch volume pool:")
    Please_select_a_scratch_volume_pool7,
    @Text(text = "Please select an Echoview appliance:")
    Please_select_an_Echoview_appliance7,
    @Text(text = "Select Cost Category for Scratch Volume")
    Select_Cost_Category_for_Scratch_Volume,
    @Text(text = "Are you sure that you want to remove/unmount this mount point?")
    snrconfig_VolumeConfigDialog_key75,
    @Text(text = "Remove Mount Point")
    Remove_Mount_Point,
    @Text(text = "Add Export Name")
    Add_Export_Name,
    @Text(text = "Specify Export Name:")
    Specify_Export_Name7,
    @Text(text = "Specify Export Name Option:")
    Specify_Export_Name_Option7,
    @Text(text = "Add Share Name")
    Add_Share_Name,
    @Text(text = "Specify Share Name:")
    Specify_Share_Name7,
    @Text(text = "Specify Share Name Option:")
    Specify_Share_Name_Option7,
    @Text(text = "Specify Mount Point")
    Specify_Mount_Point,
    @Text(text = "Error: The specified mount point already exists.")
    Error7_The_specified_mount_point_already_exists6,
    @Text(text = "Error: You must specify a mount point.")
    Error7_You_must_specify_a_mount_point6,
    @Text(text = "Echoview State")
    Echoview_State,
    @Text(text = "Last Mounted At")
    Last_Mounted_At,
    @Text(text = "Telnerex Software Snapshot for Solaris")
    TelneRex_Software_Snapshot_for_Solaris,
    /**
     * In a Java string literal, \\ is one backslash, so the shown text reads "It should not
     * contain \ or /".
     */
    @Text(text = "Invalid Share Name. It should not contain \\ or /")
    InvalidShareName,
    /*
    ***************************************************************************
                    New strings have to be added above this line!
    ***************************************************************************
    */
	@Text(text = "Echoview operation {0} completed for volume {1}.")
	Echoview_operation_10012_completed_for_volume_10112,

	/**
	 * Takes the same arguments as the completed message just above. With protect and vol2 this
	 * reads "Echoview request protect sent for volume vol2.", while the other reads "Echoview
	 * operation protect completed for volume vol2.". Constants below the banner are ordinary
	 * members of the enum like those above it.
	 */
	@Text(text = "Echoview request {0} sent for volume {1}.")
	Echoview_request_10012_sent_for_volume_10112,

	/**
	 * Capitalised and without brackets, unlike _24none25 further up, which shows none inside angle
	 * brackets.
	 */
	@Text(text = "None")
	None,

	@Text(text = "Set Cost Category")
	Set_Cost_Category,

	@Text(text = "Set NAS Discovery Account")
	Set_NAS_Discovery_Account,

    /**
     * Must remain the last constant: its semicolon ends the constant list, and the static
     * resourceBundle initialiser refers to it. It is marked localise = false and has no text of
     * its own.
     */
    @Text(localise = false)
    _END_;

    /**
     * Enum constants are created before the enum's other static initialisers run, so _END_ already
     * exists when this line executes. The bundle is fetched once and shared by every constant's
     * getI18n call.
     */
    @Text(localise = false)
    static ResourceBundle resourceBundle = CVResourceBundle.getBundle(_END_);

    /**
     * Per-constant cache for the string getI18n returns. It starts null and is marked localise =
     * false, like _END_ and resourceBundle.
     */
    @Text(localise = false)
    String i18n = null;

    /**
     * Returns the constant's string from resourceBundle through EnumUtil.getI18n, and stores it in
     * i18n on the first call so later calls skip the lookup.
     */
    public String getI18n() {
        // The lookup runs only while i18n is null. If EnumUtil.getI18n returns null, the field
        // stays null and the next call repeats the lookup.
        if (i18n == null) {
            // Passes the shared bundle and this constant. The result belongs to this constant
            // alone, so each constant performs its own first lookup.
            i18n = EnumUtil.getI18n(resourceBundle, this);
        }
        // Once the cache is set, later calls return this stored string even if the bundle's
        // contents change afterwards.
        return i18n;
    }
}
