/*
 * Holds the user-interface strings of the browse, find and restore screens as enum constants, each
 * carrying its default English wording in a @Text annotation. Callers pick a constant and call
 * getI18n. On first use, getI18n asks EnumUtil to resolve that constant against one shared
 * ResourceBundle and caches the answer inside the constant itself. The bundle is loaded once, in
 * the static initializer, with the _END_ constant as its name, so it is in place before any caller
 * can reach getI18n. A few constants declare no @Text at all, and one confirmation message is
 * split across three consecutive constants.
 */
package telnerex.databrowse;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum DatabrowseStringBank implements I18nAware {

    /**
     * Constant names do not always match their text: this one, like Browse_From7 and TimeZone7,
     * carries digits in its name that the text does not show. When looking for a label, search by
     * its text rather than by a guessed name.
     */
    @Text(text="Advanced Browse Options - Specify From Time" )   Advanced_Browse_Options_15_Specify_From_Time,
    @Text(text="Browse From the Earliest New Index Job" )   Browse_From_the_Earliest_New_Index_Job,
    @Text(text="Browse From the Earliest Possible Full Backup" )   Browse_From_the_Earliest_Possible_Full_Backup,
    @Text(text="Browse From:" )   Browse_From7,
    @Text(text="TimeZone:" )   TimeZone7,
    @Text(text="Advanced Browse Options" )   Advanced_Browse_Options,
    @Text(text="Limit browse for restoring all migrated data" )   Limit_browse_for_restoring_all_migrated_data,
    /**
     * This constant, dialog_BrowseOptionAdvancedDialog2_key10 and _Do_you_still_want_to_do_this9
     * hold three parts of one confirmation about restoring all migrated data. The second part
     * begins mid-sentence and the third begins with a line break, so they read correctly only when
     * shown together and in this order.
     */
    @Text(text="This option will retrieve a large number of objects if you have multiple cycles of" )   dialog_BrowseOptionAdvancedDialog2_key9,
    @Text(text="migrated data.\nThis may cause unwanted behaviors to other outstanding operations." )   dialog_BrowseOptionAdvancedDialog2_key10,
    @Text(text="\nDo you still want to do this?" )   _Do_you_still_want_to_do_this9,
    @Text(text="Exclude Data Before:" )   Exclude_Data_Before7,
    @Text(text="Use Exact Index" )   Use_Exact_Index,
    /**
     * The checkbox labelled 'Include Troubleshooting Folders' is reached in code as
     * Browse_FileSystem. In the same way, Show_Full_Cycle shows 'Browse starting from last FULL
     * job', so the name is no guide to the wording.
     */
    @Text(text="Include Troubleshooting Folders" )   Browse_FileSystem,
    @Text(text="Browse from copy precedence:" )   Browse_from_copy_precedence7,
    @Text(text="Browse starting from last FULL job" )   Show_Full_Cycle,
    @Text(text="Advanced List Media Options" )   Advanced_List_Media_Options,
    @Text(text="Specify Browse Path:" )   Specify_Browse_Path7,
    @Text(text="List Media containing index required for browse" )   List_Media_containing_index_required_for_browse,
    @Text(text="List Media for restore within specified time range" )   dialog_BrowseOptionDialog_key15,

    @Text(text="File/File Group" )   File26File_Group,
	@Text(text="Sharepoint Granular Browse" )  SP_GRANULAR_BROWSE,
	@Text(text="SQL Granular Browse" )   SQL_GRANULAR_BROWSE,

    @Text(text="List Media Options" )   ListMedia_Options,

    @Text(text="Browse and Restore Options" )   Browse_Options,
    @Text(text="Find Options" )   Find_Options,
    @Text(text="Media For the latest Data" )   Media_For_the_latest_Data,
    @Text(text="Specify Time Range" )   Specify_Time_Range,
    @Text(text="Data Before" )   Data_Before,
    /**
     * The <HTML> wrapper makes Swing components render this text as HTML, so <BR> and <B> become
     * line breaks and bold rather than literal tags. A translation must keep the wrapper to get
     * the same layout.
     */
    @Text(text="<HTML>Initializing the Directory Server may take some time depending on the size of the database. Do you want to continue? <BR><BR><BR><B>Note: </B> It is recommended that you do not shutdown the services or reboot the machine while the database is being mounted <BR>as it may leave the database in a corrupted state and the database may have to be restored again.</HTML>" )   dialog_BrowseOptionDialog_key32,
    @Text(text="Browse Content" )   Browse_Content,
    @Text(text="Browse to Point-In-Time:" )   Browse_to_Point15In15Time7,
    @Text(text="Select From Time" )   Select_From_Time,
    /**
     * 'Latest Backup' here and 'Time Range' on Specify_Browse_Time are also the texts of
     * Latest_Backup and Time_Range further down. The duplicates are separate constants, so each
     * screen's wording can be changed or translated alone.
     */
    @Text(text="Latest Backup" )   Browse_the_Latest_Data,
    @Text(text="Time Range") Specify_Browse_Time,
    @Text(text="Select from Available Browse Times" )   Select_from_Available_Browse_Times,
    @Text(text="Browse Data Before:" )   Browse_Data_Before7,
    @Text(text="Browse only volumes" )   Browse_only_volumes,
    @Text(text="Table View" )   Table_View,
    @Text(text="Table Level Browse" )   Table_Level_Browse,
    @Text(text="Metadata View" )   Metadata_View,
    @Text(text="Show All Metadata" )   Show_All_Metadata,
    @Text(text="Page Size:" )   Page_Size7,
    
    
    /**
     * Label, note and validation messages for choosing an Exchange database file and a MediaAgent.
     * Invalid_EdbFile_Msg and Invalid_MediaAgent_Msg are the error texts for those two inputs.
     */
    @Text(text="Exchange Database Location" )  EdbFileLocation_Label,
    @Text(text="The AD computer account for the MediaAgent must have write permission to this location.")  EdbFileNotes_Label,
    @Text(text="Please input a valid Exchange Database file name.")  Invalid_EdbFile_Msg,
    @Text(text="Please select a valid media agent.")  Invalid_MediaAgent_Msg,

    @Text(text="Individual files/folders" )   Individual_files26folders,
    @Text(text="Entire Volume" )   Entire_Volume,
    @Text(text="Disk-Level (choose this for restoring files like vmdk/vhd or entire guest OS)" )   dialog_BrowseOptionDialog_key27,
    @Text(text="Note: Select entire Virtual Machine for Virtual Machine Restore" )   dialog_BrowseOptionDialog_key31,
    /**
     * Type_of_Intended_Find, right after this, shows 'Filter Options' rather than a 'find' label.
     */
    @Text(text="Type of Intended Restore" )   Type_of_Intended_Restore,
    @Text(text="Filter Options" )   Type_of_Intended_Find,
	@Text(text="Restore Current Selected...")  Restore_Current_Selected666,
    // **********************************************************
    @Text(text="( Starting from {0} )" )   _3_Starting_from_10012_4,

    @Text(text="Go To:" )   Go_To7,
    // **********************************************************
    // ********************* Documentum View ***********************
    // **********************************************************
    @Text(text="Documentum View" )   documentumView,
    @Text(text="Please select folder/files first." )   Please_select_folder26files_first6,

    // **********************************************************
    // ********************* GIRDv2 ***********************
    // **********************************************************
    @Text(text="Specify Point-In-Time" )   Specify_Point15In15Time,
    @Text(text="Browse From the Latest Backup" )   Browse_From_the_Latest_Backup,
	@Text(text="Browse Pattern: ")  Browse_Pattern,
	
	
    // **********************************************************
    // ********************* Restore Field Names ****************
    // **********************************************************              
    // used by browsing an image backup 
    @Text(text="File Level Browse (Restore individual files/folders from disk image)" ) IMAGE_FILE_BROWSE,
    @Text(text="Volume Level Browse (Restore the disk image / volume)" )   IMAGE_VOLUME_BROWSE,

    /**
     * LIVE_BROWSE is shown as 'Browse from Snapshot'; its name does not appear in the text.
     */
    @Text(text="Browse from Snapshot" ) LIVE_BROWSE,
    @Text(text="Show size distributions" )   Show_size_distributions,

    // Database Data Filtering
	@Text(text="Must provide file name to search")  ProvidePatternOrFileName,
	@Text(text="File Name Filter")  FileNameFilter,
	/**
	 * The {0} in this text marks where a single argument is inserted when the message is
	 * formatted. The same holds for Data_Browse_Filter_Error_Str2 and the '( Starting from {0} )'
	 * string earlier. Until it is formatted, the text still contains the braces.
	 */
	@Text(text="Please provide the input for {0}")  Data_Browse_Filter_Error_Str,
	@Text(text="Options")  Filter_Browse_Str,
	@Text(text="Criteria: ")  Filter_Criteria,
	@Text(text="*  Multiple keywords can be specified together using  AND, OR operator.")  Filter_Criteria_Note,
	/**
	 * Extends Filter_Criteria_Note with a second note. The <html> wrapper lets <br/> split it over
	 * two lines in a Swing label, while the plain variant is a single line.
	 */
	@Text(text="<html>*  Multiple keywords can be specified together using  AND, OR operator. <br/>* 'Contains' filter should be used only if the jobs on the source subclient are Content Indexed.</html>")  Reference_Copy_Content_Filter_Criteria_Note,
	@Text(text="{0} already added ")  Data_Browse_Filter_Error_Str2,
	
	/**
	 * MARK_ALL is displayed as 'Match All Criteria'.
	 */
	@Text(text = "Match All Criteria") MARK_ALL,

    // **********************************************************
    // ********************* Restore Field Names ****************
    // **********************************************************              
    // top level node name
    @Text(text="Guest Files and Folders" )   Guest_Files,
    /**
     * Together with Guest_Files, these name the restore types offered for a virtual machine.
     * Longer explanations follow, named after the restore type and the target platform, such as
     * Full_VM_HyperV or Guest_Files_Xen.
     */
    @Text(text="Guest Volumes" )   Guest_Volumes,
    @Text(text="Full Virtual Machine" )   Full_VM,
    @Text(text="Restore as" )   Restore_As,
    @Text(text="Virtual Machine files" )   VM_files,
    @Text(text="Attach Disk to Existing VM" )   Attach_Disk_to_VM,

    // Openstack
     @Text(text="Cinder Volumes" )   Cinder_Volumes,
    @Text(text="Attach Volume to Existing Instance" )   Attach_Volume_to_Existing_Instance,
    // OraclePaas
    @Text(text="Attach Volume to" )   Attach_Volume_to,
    @Text(text="Existing Instance" )   Existing_INSTANCE,
    @Text(text="New Instance" )   NEW_INSTANCE,


    @Text(text="Application Aware Restore" )   App_Aware_Restore,
    @Text(text="Virtual Lab" )   Virtual_Lab_Restore,
    @Text(text="No Virtual Lab Policies are available. Do you want to create one to proceed?" )   No_Virtual_Lab_Policy,
    @Text(text="No Virtual Lab Policies are available for selected vCenter. Do you want to create one to proceed?" )   No_Virtual_Lab_Policy_VW,
    @Text(text="No Virtual Lab Policies are available for selected virtualization client. Do you want to create one to proceed?" )   No_Virtual_Lab_Policy_Microsoft,
    /**
     * One description constant per restore type and platform. Several share identical text, for
     * instance the Azure and Azure Stack attach-disk notes and most Guest_Files variants. They
     * stay separate so one platform's wording can change without affecting the others.
     */
    @Text(text="Restore complete virtual machines directly to the datastore of an ESX host." )   Full_VM_Key1,
    @Text(text="Restore complete virtual machines to the Hyper-V host. Imports the VM to Hyper-V." )   Full_VM_HyperV,
    @Text(text="Restore a complete virtual machine directly to the storage repository of a Xen host." )   Full_VM_Xen,
    @Text(text="Restore complete virtual machines to Azure.")  Full_VM_Azure,
    @Text(text="Restore complete virtual machines to Azure Stack Hub.")  Full_VM_AzureStack,
    @Text(text="Restore disk and attach to existing virtual machine.")  Attach_disk_to_existing_VM_Note_Azure,
    @Text(text="Restore disk and attach to existing virtual machine.")  Attach_disk_to_existing_VM_Note_Azure_Stack,
    @Text(text="Restore individual cinder volume to specified project and volume type and attach to existing virtual machine")  Attach_disk_to_existing_VM_Note_OpenStack,
    @Text(text="Restore a complete Instance to the Amazon cloud.")  Full_VM_Note_Amazon,
	@Text(text="Restore a complete Instance to the Alibaba cloud.")  Full_VM_Note_Alibaba_Cloud,
    @Text(text="Restore complete virtual machines to vCloud Director.")  Full_VM_Note_VCloud,
    @Text(text="Restore volume and attach to New Instance." )   Attach_disk_to_new_Instance_Note_Amazon,
    @Text(text="Restore volume and attach to Existing Instance." )   Attach_disk_to_existing_Instance_Note_Amazon,
    @Text(text="Restore complete virtual machines to the Nutanix AHV Cluster." )   Full_VM_Nutanix,
    @Text(text="Restore complete virtual machines to the Hyper-V host." )   Full_VM_HyperV_1,
    @Text(text="Restore virtual machine configuration and VMDK files to the file system of the proxy." )   VM_files_Key1,
    /**
     * The <p> in this text, and in VM_files_Xen, Guest_Files_Xen, Guest_Volumes_Key1 and
     * AnalyticsMANotAvailable, acts as a paragraph break only where the displaying component
     * renders HTML. These strings carry no <html> prefix of their own.
     */
    @Text(text="Restore virtual machine configuration and VHD files to the file system of the Hyper-V host or other client.<p>VM is not imported." )   VM_files_HyperV,
    @Text(text="Restore virtual machine configuration and disk files to the file system of the proxy." )   VM_files_Key2,
    @Text(text="Restore virtual machine configuration and VHD files to the file system of the Xen Host or other client.<p>VM is not imported." )   VM_files_Xen,
    @Text(text="Restore complete virtual machines to an RHEV cluster." )   Full_VM_Restore_RedHat,
    @Text(text="Restore complete virtual machines to an Oracle VM cluster." )   Full_VM_Restore_OracleVM,
    @Text(text="Choose this for restoring full Virtual machines or individual vmdk/vhd files" )   VM_files_HyperV_key_legacy,
    @Text(text="Note: Select entire Virtual Machine for full Virtual Machine restore" )   VM_files_HyperV_note_legacy,
    @Text(text="Restore individual VMDK files to the datastore of an ESX host and attach the VMDK to an existing virtual machine." )   Attach_Disk_to_VM_Key1,
    @Text(text="Restore application specific files to an existing virtual machine or any client." )   App_Aware_Restore_VM_Key1,
    @Text(text="Restores files existing inside the guest virtual machine to be restored to the file system of the proxy or other client." )   Guest_Files_Key1,
    @Text(text="Restores files existing inside the guest virtual machine to be restored to the file system of the Hyper-V host or other client." )   Guest_Files_HyperV,
    @Text(text="Restores files existing inside the guest virtual machine to be restored to the file system of the Xen Host or other client.<p>Requires a disk level backup with metadata collection enabled." )   Guest_Files_Xen,
    @Text(text="Restores files existing inside the guest Instance to be restored to the file system of other client." )   Guest_Files_Amazon_New,
    @Text(text="Restores files existing inside the guest Instance to be restored to the file system of other client." )   Guest_Files_OracleCloud,
    @Text(text="Restores files existing inside the guest virtual machine to be restored to the file system of the proxy or other client." )   Guest_Files_RHEV,
    @Text(text="Restores files existing inside the guest virtual machine to be restored to the file system of the Oracle VM host or other client." )   Guest_Files_OracleVM,
    @Text(text="Restores a volume from inside the guest virtual machine to be restored to the proxy <p> or other client as a physical volume, VMDK or VHD." )   Guest_Volumes_Key1,
    @Text(text="Restore virtual machines as a virtual lab." )   Virtual_Lab_Restore_Key1,

    //field name
    @Text(text="Restore Types" )   Restore_Types,
    @Text(text="Latest Backup" )   Latest_Backup,
    @Text(text="Time Range" )   Time_Range,
    @Text(text="Starting Path" )   Starting_Path,
    @Text(text="Advanced Options" )   Advanced_Options,
    /**
     * Search_Index is displayed as 'Search Archived Data'.
     */
    @Text(text="Search Archived Data" )   Search_Index,

    //View and Others
    @Text(text="General" )   general,
    @Text(text="Flat View" )   flat_view,
    @Text(text="Tree View" )   tree_view,
    Time,
    @Text(text="Processed" )   Processed, //Job cycle status
    //Misc strings
    @Text(text="Replication Options" )   Replication_Options,
    // generic
    @Text(text="items..." )   items,

    // VMware 'no items to restore' message
    @Text(text="There are no items in this view.  Verify a backup has been performed with the advanced option \"Enable Granular Recovery\" and that metadata was successfully gathered in the vsbkp.log")
    VMW_NO_ITEM,

    // context sensitive title for View Data Dialog
    @Text(text="Show Objects to Restore using following criteria")
    restoreTitle,
    @Text(text="Show Objects to Replicate using following criteria")
    replicationTitle,

    @Text(text="View Content" )   viewContent,
    @Text(text="Filter" )   filter,
    @Text(text="Filter(s)" )    filters,
    /**
     * filters_criteria_error and filters_criteria_error1 cover two different failures. The first
     * is a filter that was chosen but left empty; the second is no filter chosen at all.
     */
    @Text(text="Please specify content for at least one filter before submitting the Find request.")  filters_criteria_error,
    @Text(text="Please select at least one filter before submitting the Find request. ")  filters_criteria_error1,
    /**
     * Ends with a space after 'because', so it is a prefix meant to have the reason appended to
     * it.
     */
    @Text(text="Partial results are displayed because ")  partial_message_header,
    @Text(text="Browse Type :")  BrowseType,
    @Text(text = "Do not use granular recovery data") DoNotUse_Granular_Recovery_Data,
    @Text(text = "Granular Recovery of Exchange Database has failed!") Grannular_browsing_failed,
    @Text(text = "Full Instance") Full_VM_Restore_Amazon,
    @Text(text = "Include aged data in results") Include_Aged_Data_BrowseResults,
    @Text(text = "Restores files existing inside the guest virtual machine to be restored to the file system of other client.") Guest_Files_Restore_note_Azure,
    @Text(text = "Restore virtual machine configuration and VHD files to the file system of the proxy.") VM_Files_Restore_Note_Azure,
    @Text(text="Restore cinder volumes to specified project, availability zone and volume type.") VM_Files_Restore_Note_Openstack,  
    @Text(text="Restore a complete instance or image to OpenStack.") Full_VM_Note_OpenStack,  
    @Text(text="Restore a complete container, image and volume to Docker.") Full_VM_Note_Docker,
    @Text(text = "Restores files existing inside the guest virtual machine to be restored to the file system of the proxy or other client.") Guest_Files_NUTANIX ,
    @Text(text = "Restore a complete virtual machine directly to datastore of Host") Full_VM_Restore_FusionCompute,
    @Text(text = "Restore a complete instance to Oracle Cloud.") Full_VM_Restore_OracelCloud,
	@Text(text = "Restore a complete instance to Google Cloud Platform.") Full_VM_Restore_GoogleCloud,
    /**
     * VAppLiveMountType, VAppLiveSyncType, VAppLiveRecoveryType, VAppLiveRestoreType and
     * VAppFailoverType name operation types. The Vapp_ texts describe the configuration created
     * for each; Vapp_LSync covers both Live Sync and Failover.
     */
    @Text(text = "Live Mount") VAppLiveMountType,
    @Text(text = "Create Virtual App configuration for Live Mount Policy")  Vapp_LM,
    @Text(text = "Live Sync") VAppLiveSyncType,
    @Text(text = "Live Recovery") VAppLiveRecoveryType,
    @Text(text = "Restore") VAppLiveRestoreType,
    @Text(text = "Create Virtual App configuration for Live Sync and Failover Operations")  Vapp_LSync,
    @Text(text = "Create Virtual App configuration for Live Recovery")  Vapp_LRecovery,
    @Text(text = "Create Virtual App configuration for Restore Operation")  Vapp_Restore,	
    /**
     * Two forms of the same condition: No_LiveMount_Policy asks a yes/no question that offers to
     * create a policy, while No_LiveMount_Policy_Error is a plain statement. No_Virtual_Lab_Policy
     * and No_VirtualLab_Policy_Error pair up the same way.
     */
    @Text(text = "No LiveMount Policies are available. Do you want to create one to proceed?")  No_LiveMount_Policy,
	@Text(text = "No Live Mount policies are defined or enabled")  No_LiveMount_Policy_Error,
	@Text(text = "<HTML>Recovering messages is supported for block-level and IntelliSnap backups only. <BR>Perform an out-of-place restore, and then use the Recover Messages from Offline Database option.</HTML>")  Mining_Not_Supported_Msg,
	@Text(text = "Virtual Lab Policy required to proceed")  No_VirtualLab_Policy_Error,
    @Text(text = "Restores files existing inside the guest virtual machine to be restored to the file system of the proxy or other client.") Guest_Files_FusionCompute,
    @Text(text = "Restores files existing inside the guest virtual machine to be restored to the file system of the proxy or other client.") Guest_Files_Openstack,
    @Text(text = "Failover") VAppFailoverType,
	
	// GRID MS outlook live browse related strings
    @Text(text="<HTML>Make sure that the MediaAgent has the following software installed on it: <BR><ul><li>Version 11 of the Exchange Database package or later</li><li>Microsoft Outlook (64-bit version)</li></ul></HTML>")  LiveBrowse_MA_Label,
    @Text(text="<HTML>Make sure that the MediaAgent has the following software installed on it: <BR><ul><li>Version 11 of the Active Directory package or later.</li><li>Active Directory Lightweight Directory Services.</li></ul></HTML>")  AD_LiveBrowse_MA_Label,

    @Text(text="Recover Messages From an Offline Database" ) LIVE_BROWSE_FROM_DATABASE,
    @Text(text="Configure Message Recovery" ) Select_Media_Agent_For_RecovingMessages,
    @Text(text="Analytics engine is configured on all clients with analytics package. <p>Please install new client with analytics package or deconfigure existing analytics engine to continue")
    AnalyticsMANotAvailable,

    @Text(text="Create a recovery point " )   CreateRecoveryPoint,
    @Text(text="List Recovery Points" )   ListRecoveryPoints,
    @Text(text="Select a MediaAgent:" )   Select_a_MediaAgent,
    @Text(text="Compute Folder Size" )   compute_Folder_Size,
    @Text(text="Recovery Point" )   RecoveryPoint,
    @Text(text="Configure how long a recovery point is kept:" )   Configure_Recovery_Point,
    @Text(text="<html>If you keep a recovery point for an extended amount of time or indefinitely, make sure that you have sufficient hardware resources or disk space.<html>")  Recovery_Point_Expire_Date_Msg,
    /**
     * The <i>n</i> here and in Block_Level_Backup_Expire_Date_Msg is shown as an italic letter n.
     * It is not replaced by a number, since these texts have no {0} placeholder.
     */
    @Text(text="<html>For snap backups, dismount the image after <i>n</i> days:</html>")  Snap_Backup_Expire_Date_Msg,
    @Text(text="Show Deleted Objects/Files/Metadata" )   Show_Deleted_Objects_Files,
    @Text(text="<html>For block-level backups, expire after <i>n</i> days:</html>")  Block_Level_Backup_Expire_Date_Msg,
    @Text(text="Include System Databases" )   SQL_System_Database_Browse,

    @Text(text="Authorize for restore" )   Authorize_for_restore,
    
    
    // also serves as the resource bundle name
    @Text(localise=false)
    _END_,
    
    Show_Deleted_Items,
    archiveView,
    Data,
        /**
         * The semicolon ends the constant list; the fields, static initializer and getI18n after
         * it are shared by every constant.
         */
        ;
        
            /**
             * A single bundle for all constants, assigned once by the static initializer. It
             * carries the same localise = false marking as _END_.
             */
            @Text(localise = false)
            static ResourceBundle bundle;
            /**
             * Per-constant cache of the resolved text, where null means not yet resolved. Enum
             * constants are singletons, so a cached value is seen by every user of that constant
             * for as long as the class is loaded.
             */
            @Text(localise = false)
            String i18nString	   = null;

        static {
                // Java runs an enum's static initializer only after every constant has been
                // created, so _END_ already exists here. If getBundle throws, the enum fails to
                // initialise, and every later use of any of its constants fails as well.
                bundle = CVResourceBundle.getBundle(_END_);
        }

        @Override
        public String getI18n() {
                // A null cache triggers the lookup. If EnumUtil itself returns null, nothing is
                // cached and the next call repeats the lookup.
                if(i18nString == null){
                        // Passes the shared bundle and this constant. How the key is derived from
                        // the constant, and what a constant without @Text gets, is decided inside
                        // EnumUtil.
                        i18nString = EnumUtil.getI18n(bundle, this);
                }
                return i18nString;
        }


}
