/*
 * Holds OSSV-specific UI text keys as enum constants, many with an English default given by @Text,
 * and turns each constant into localized text on demand. The constant _END_, marked as not
 * localized, is passed to CVResourceBundle.getBundle to load the shared bundle once. getI18n asks
 * EnumUtil to look the calling constant up in that bundle and caches the result in that constant's
 * own field. OSSVMigrationUtil reads these constants as the OSSV side of each QR/OSSV choice.
 */
package telnerex.client;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum OSSVStringBank  implements I18nAware {
    Create_Destination_Volume_Pool,
    @Text(text = "Create New OSSV Policy") Create_New_OSSV_Policy,
    @Text(text = "OSSV Policy") OSSV_Policy,
    @Text(text = "OSSV Agent Policy:")  OSSV_Agent_Policy,
    Source_Platform_Type,
    Data_Management_Agent ,
    Destination_Volume_Pool,
    /**
     * Same text as DuplicateVolumeWhileSubclientCreationError; OSSVMigrationUtil uses this key for
     * subclient configuration errors.
     */
    @Text(text = "One or more of the volumes contained in this subclient are already \ncontained in other subclients that allow incremental updates.")  Subclient_Config_Error,
    /**
     * Excluded from localisation; it is the argument used to load the resource bundle below. It
     * sits mid-list, and constants after it are still ordinary text keys that OSSVMigrationUtil
     * reads.
     */
    @Text(localise = false) _END_,
    Replicate_baseline,
    Replicate_incremental_changes,
    OSSV_Volume_Recovery,
    OSSV_Volume_Creation,
    Volume_Replication_Type,
    Replicate_baselines,
    Replicate_incremental_updates,
    OSSV_Replication_Job_History,
    Browse_OSSV_Volumes,
    Destination_Storage_Server ,
    Destination_Location,
    View_OSSV_Volume_Creation_History ,
    
    @Text(text = "Are you sure you wish to delete this OSSV volume?") Volume_Deletion_Confirmation,
    @Text(text = "Create OSSV Volume(s)")  Create_OSSV_Volume,
    OSSV_Volume_Creation_Enabled,
    Add_Volume_To_Destination_Volume_Pool,
    Please_enter_a_name_for_the_destination_pool,
    @Text(text = "Are you sure that you wish to delete this destination volume pool?") Delete_Dest_Vol_Pool_Error,
    @Text(text = "Delete Destination Volume Pool") Delete_Dest_Vol_Pool_Error_Title,
    @Text(text = "OSSV policy properties") OSSV_PolicyProperties_Change_Title,
    /**
     * The \n sequences put explicit line breaks into the default text.
     */
    @Text(text = "You have chosen to change some properties of this OSSV policy. \nHowever, if any subclients are using this policy, \nthen the schedules created for those subclients \nwill continue to use the old OSSV policy details. \nMake sure to delete those schedules, and create new ones.") OSSV_PolicyProperties_Change_Warning,
    @Text(text = "The specified destination volume pool already exists.")  The_specified_destination_volume_pool_already_exists,
    /**
     * The key name and its text differ: Copy_Manager reads Data Management Agent, while the
     * Data_Management_Agent constant above has no default text.
     */
    @Text(text = "Data Management Agent") Copy_Manager,
    Replica_Extent_Size_for_OSSV_Agent,
    Enable_OSSV_Agent_Volume_Recovery,
    Enable_OSSV_Agent_Volume_Creation,
    OSSV_Agent_Volume,
    Destination_Volume_Pools,
    OSSV_Policies,
    @Text(text = "Since you have selected a OSSV policy which uses VSS snap engine, \nyou must select a Default Import Host.") ImportHostWarning,


    @Text(text = "OSSV Volume Creation with Incremental updates must specify All the destination volumes.\nPress \"Advanced\" to make the selections.") OSSV_Vol_Sch_Error1,
    @Text(text = "OSSV Volume Creation without incremental updates cannot be scheduled when specifying\ndestination volumes or mount points.") OSSV_Vol_Sch_Error2,
    @Text(text = "The OSSV Policy of this subclient must have OSSV Volume Creation enabled.") QRVolCreationNotEnabledError,
    @Text(text = "Cannot Create OSSV Volume(s)...") QRVolCreationNotEnabledErrorTitle,
    
    @Text(text = "One or more of the volumes contained in this subclient are already \ncontained in other subclients that allow incremental updates.") DuplicateVolumeWhileSubclientCreationError,
   
    /**
     * getI18n takes no arguments, so the caller must substitute the policy name for {0}.
     */
    @Text(text = "Are you sure you want to delete the OSSV policy {0}?") DeleteOSSVPolicyWarning,
    Delete_OSSV_Volume,
    Destination_Volume_Pool_Properties,
    /**
     * {0} stands for the job id and is filled by the caller, as with the other {0} texts below.
     */
    @Text(text = "OSSV Volume Creation Job Details For Job ID: {0}" ) OSSV_BackupJobDetailDialog_Title,
    @Text(text = "OSSV Volume Creation Job Details" ) OSSV_Volume_Creation_Job_Details,
    @Text(text = "OSSV Volume Creation Job History Filter for: {0}" ) OSSV_BackupJobHistoryFilterDialog,
    @Text(text = "OSSV Volume Creation Job History of {0}" ) OSSV_BackupJobHistoryFilterDialog_Title,
    @Text(text = "OSSV Volumes:" ) OSSV_Volumes,
    /**
     * The key names starting with QR match the reports bank's keys, so OSSVMigrationUtil swaps
     * banks under the same name; the trailing comma is part of the text.
     */
    @Text(text = "OSSV Volume Creation," )  QR_Volume_Creation5,
    @Text(text = "OSSV Volume Creations" ) Quick_Recovery_Agent_Volume_Creations,
    @Text (text = "OSSV Volume Creation Job Summary Report")  QR_Volume_Creation_Job_Summary_Report,
    @Text(text = "OSSV Creation" )  QRCreation,
    @Text(text = "OSSV Volume Recovery Job Summary Report")  QR_Volume_Recovery_Job_Summary_Report,
    @Text(text = "OSSV Volume Recovery" )  QR_Volume_Recovery,
    @Text(text = "OSSV Volume Creation" )  QR_Volume_Creation,
    @Text(text = "OSSV Volume Creations" ) OSSV_Volume_Creations,
                OSSV_OperationsTypeString,
    @Text(text = "Before creating a subclient, you must create a OSSV policy which uses Windows-based Snapshot engine.\n") Subclient_Creation_Error_Win,
    @Text(text = "Before creating a subclient, you must create a OSSV policy which uses Unix-based Snapshot engine.\n") Subclient_Creation_Error_Unix,
    @Text(text = "Please deselect \"OSSV Plugin\" and select a volume to browse.") TopLevelBrowseError,
    @Text(text = "Browse OSSV Volume(s)") Browse_OSSV_Volumes1,
	/**
	 * Ends the constant list; the fields below are initialized only after every constant has been
	 * constructed.
	 */
	;
    /**
     * Loaded once when the enum class initializes, after all constants exist, so getI18n must not
     * run while a constant is being constructed.
     */
    @Text(localise = false)
    static ResourceBundle resourceBundle = CVResourceBundle.getBundle(_END_);

    /**
     * Each constant keeps its own resolved text, shared by every caller, and nothing here clears
     * it, so later bundle changes are not picked up.
     */
    @Text(localise = false)
    String cachedI18n = null;

    /**
     * The first call resolves the text through EnumUtil with the shared bundle and stores it;
     * later calls return the stored string. If the lookup yields null, the next call looks it up
     * again.
     */
    public String getI18n() {
        if (cachedI18n == null) {
            cachedI18n = EnumUtil.getI18n(resourceBundle, this);
        }
        return cachedI18n;
    }
}
