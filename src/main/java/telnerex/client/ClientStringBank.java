/*
 * Holds a fixed set of client-area interface strings as enum constants, most of them carrying a
 * default English wording through @Text, and turns each constant into display text on demand.
 * Every constant shares one ResourceBundle, loaded once during class initialization by handing the
 * _END_ constant to CVResourceBundle.getBundle. When a caller invokes getI18n on a constant, the
 * first call resolves the text through EnumUtil.getI18n with that shared bundle and the constant
 * itself. The result is stored in the constant's own field, so later calls return it without
 * another lookup. Constants declared without @Text, including every one listed after _END_, have
 * no default wording declared in this enum.
 */
package telnerex.client;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum ClientStringBank implements I18nAware {
    @Text(text = "Modify Client for this Partition") Modify_Client_for_this_Partition,
    @Text(text = "Edit Directory Share Name Pair") Edit_Directory_Share_Name_Pair,
    @Text(text = "Enter Client Name") Enter_Client_Name,
    @Text(text = "Update NDMP Host List") Update_NDMP_Host_List,
    @Text(text = "Add NAS Client") Add_NAS_Client,
    @Text(text = "NDMP Servers Host Name:") NDMP_Servers_Host_Name7,
    @Text(text = "<No Storage Policy>") _24No_Storage_Policy25,
    @Text(text = "Please select the proxy MediaAgent") Please_select_the_proxy_MediaAgent,
    @Text(text = "Please select the NDMP host") Please_select_the_NDMP_host,
    @Text(text = "Please select the storage policy") Please_select_the_storage_policy,
    @Text(text = "Please enter the backup content path") Please_enter_the_backup_content_path,
    @Text(text = "NAS Client") NAS_Client,
    @Text(text = "Centera Client") Centera_Client,
    @Text(text = "RAC Client") RAC_Client,
    /**
     * Constant names and texts need not match: DB2_DPF_Client shows "DB2 MultiNode Client",
     * Enable_Snap_Backups shows "Enable IntelliSnap" and Push_Media_Agent shows "Configure Library
     * Server". To find where a label comes from, search by its text.
     */
    @Text(text = "DB2 MultiNode Client") DB2_DPF_Client,
    @Text(text = "Add New Client") Add_New_Client,
    @Text(text = "Create Oracle RAC Client") Create_RAC_Client,
    @Text(text = "Oracle Dataguard") Dataguard_Client,
    @Text(text = "Create Oracle Dataguard Client") Create_Dataguard_Client,
    @Text(text = "Create a new Oracle Dataguard Client") New_Dataguard_Client_Tool,
    @Text(text = "Create a new Oracle Dataguard instance") New_Dataguard_Instance,
    @Text(text = "Create DB2 MultiNode Client") Create_DPF_Client,
    @Text(text = "Create SAP HANA Client") Create_HANA_Client,
    @Text(text = "New SAP HANA Instance") Create_HANA_Instance,
    @Text(text = "Farm Client") SP_FARM_Client,
    @Text(text = "Farm Client(Auto-Configured)") SP_FARM_Client_Auto,
    @Text(text = "SharePoint Farm Client") Share_FARM_Client,
    @Text(text = "Manual") Manual,
    /**
     * The restriction to a single stand-alone SQL server exists only in this wording; nothing in
     * the enum checks it.
     */
    @Text(text = "Automatic (For single stand-alone SQL server only)") Auto_Configured,
    @Text(text = "Configuration Options") Config_options,
    @Text(text = "Create a SharePoint Pseudo Client") Create_SP_Pseudo_FARM_Client,
    @Text(text = "SharePoint") SHAREPOINT,
    @Text(text = "Create SharePoint Farm Client") Create_SharePint_Farm_Client,
    @Text(text = "Create SharePoint Farm Client(Auto-Configured)") Create_SharePint_Farm_Client_UX,
    @Text(text = "CDR Log File Location") CDR_Log_File_Location,

     @Text(text = "CDR cache area") CDR_cache_area,
    @Text(text = "Enter the number of hours:") Enter_the_number_of_hours7,
        @Text(text = "Run Content Indexing on primary storage every specified number of hours.") components_AdvancedClientLevelPanel_key4,
    @Text(text = "Advanced Features:")Advanced_Features7,
    @Text(text = "Enable retry on network errors") Enable_retry_on_network_errors,
    @Text(text = "Enable Content Indexing") Enable_Content_Indexing,
    @Text(text = "Enable Data Analytics") Enable_Data_Analytics,
    @Text(text = "Enable IntelliSnap") Enable_Snap_Backups,
    @Text(text = "Enable File Level Analytics") Enable_File_Level_Analystics_License,
    @Text(text = "Path to Exchange mining tool") Path_to_Exchange_mining_tool,
    @Text(text = "Proxy for Exchange") Proxy_for_Exchange,
    @Text(text = "Global zone host name") Global_Zone_Host_Name,
    @Text(text = "Retry Frequency (seconds)") Retry_Frequency_3seconds4,
    @Text(text = "Do not Single Instance Email") Do_not_Single_Instance_Email,
    @Text(text = "Optimize Data for Search") Optimize_Data_For_Search,
    @Text(text = "Collect Delegate Information") Collect_Delegate_Information,
    @Text(text = "Do you want to use old CDR Log File Location?") Do_you_want_to_use_old_CDR_Log_File_Location7,
    @Text(text = "CDR Log File Location cannot be empty") CDR_Log_File_Location_can_not_be_empty,
    @Text(text = "MediaAgent has to be installed to Enable Snap Backups") components_AdvancedClientLevelPanel_key16,
    @Text(text = "MediaAgent and VSS Provider has to be installed to Enable Snap Backups") components_AdvancedClientLevelPanel_key17,
    /**
     * This and the following mutual-exclusion messages embed html and b tags inside the text
     * itself. The markup is therefore part of the string getI18n returns, and a changed wording
     * has to keep the tags to keep the same bold formatting.
     */
    @Text(text = "IntelliSnap cannot be enabled as filesystem agent file Archiving has been turned on.") SNAP_PROTECT_FILE_ARCHIVING_ERROR_MSG,
    @Text(text = "Archiving cannot be enabled as IntelliSnap is Enabled") SNAP_PROTECT__ERROR_MSG,
    @Text(text = "<html> <b>Enable Archiving</b> and <b>IntelliSnap</b> cannot be selected together .</html>") SNAP_PROTECT__ARCHIVER_ERROR_MSG,
    @Text(text = "<html> <b>Enable Archiving</b> and <b>Block level backup</b> cannot be selected together .</html>") BLOCK_LEVEL__ARCHIVER_ERROR_MSG,
    @Text(text = "<html> <b>1-Touch Recovery</b> and <b>Block level backup</b> cannot be selected together.</html>") BLOCK_LEVEL__OneTouch_ERROR_MSG,
  @Text(text = "<html> <b>1-Touch Recovery</b> and <b>IntelliSnap</b> cannot be selected together.</html>") Snap_OneTouch_ERROR_MSG,
    @Text(text = "<html> <b>Use GPFS Snapshot</b> and <b>Enable Archiving</b> cannot be selected together.</html>") Archving__GPFS_ERROR_MSG,
    @Text(text = "<html> <b>Enable Archiving</b> and <b>QSnap</b> cannot be selected together .</html>") QSNAP__ARCHIVER_ERROR_MSG,
    @Text(text = "<html> <b>1-Touch Recovery</b> and <b>Enable OnePass</b> cannot be selected together.</html>") ONEPASS_ONETOUCH_ERROR_MSG,
    @Text(text = "Enter Alternate Cache Partition for QSnap. Please ensure that the volume specified is an NTFS volume.") components_AdvancedClientLevelPanel_key5,
    @Text(text = "Browsing Client:") Browsing_Client7  ,
    @Text(text = "Please add at least one path.") Please_add_at_least_one_path6,
    @Text(text = "You need to select storage policy.") You_need_to_select_storage_policy6,
    @Text(text = "Client Browse") Client_Browse,
    @Text(text = "Report Output\"")Report_Output1,
    @Text(text = "Current selected path:")Current_selected_path7,
     @Text(text = "New Folder...")New_Folder666,

    @Text(text = "Only NTFS File System is supported for data archive") dialog_RestoreSrcBrowseDialog_key14,
    /**
     * {0} is a positional placeholder, and getI18n takes no arguments, so the returned text still
     * contains it and the caller must fill it in. Filling {0} with C:\data, for example, gives
     * "Please enter directory name you want to create in C:\data".
     */
    @Text(text = "Please enter directory name you want to create in {0}")dialog_RestoreSrcBrowseDialog_key13,
    @Text(text = "Create new folder")Create_new_folder,
    @Text(text = "Invalid input.")Invalid_input6,
    @Text(text = "Web Application is not backed up when a content database is selected.")  Warning_ContentDB,
    /**
     * key15 and key16 hold identical text but are separate constants with separate caches, so
     * changing one wording leaves the other unchanged.
     */
    @Text(text = "User name and password are required for this operation.") dialog_RestoreSrcBrowseDialog_key15,
    @Text(text = "User name and password are required for this operation.") dialog_RestoreSrcBrowseDialog_key16,
    @Text(text = "Error creating new folder") Error_creating_new_folder ,
    @Text(text = "Received data") Received_data,
    @Text(text = "Go To:")Go_To7,
    /**
     * The caller fills {0} here. For example, the value SP1 yields "MediaAgent of SP(SP1)".
     */
    @Text(text = "MediaAgent of SP({0})")MediaAgent_of_SP3100124,
    @Text(text = "Storage Group")Storage_Group,
    @Text(text = "Account Name")Account_Name,
      @Text(text = "Azure Account:")Azure_Account,
     @Text(text = "Restart IIS")Restart_IIS,
     @Text(text = "folder")folder,
    @Text(text = "file")file,
    @Text(text = "Modify Client Information") Modify_Client_Information,
    @Text(text = "CommServe Name") CommServe_Name,
    @Text(text = "Modify CommServe Name") Modify_CommServe_Name,
    @Text(text = "Data unavailable for Display") Data_unavailable_for_Display,
    @Text(text = "Old CommServe Name") Old_CommServe_Name,
    @Text(text = "New CommServe Name") New_CommServe_Name,
    @Text(text = "Complete Registration") Complete_Registration,
    @Text(text = "Check Readiness") Check_Readiness,
    /**
     * Both status texts place {0} inside b tags, so the substituted client name comes out bold.
     * For example, filling Object_Store_Status_Ready with X gives "<html>Client <b>X</b> is ready
     * to use.</html>".
     */
    @Text(text = "<html>Operation is in process for client <b>{0}</b></html>") Object_Store_Status_Busy,
    @Text(text = "<html>Client <b>{0}</b> is ready to use.</html>") Object_Store_Status_Ready,
    @Text(text = "Failed to get Object Store status. Please check logs for more details.") Object_Store_Status_Failed,
    @Text(text = "Configure Library Server") Push_Media_Agent,
    @Text(text = "Share Client Configuration") Push_Client,
    @Text(text = "Certificate Thumbprint") certficate_thumbprint,
    @Text(text = "Azure SQL Server Account") Azure_sql_account,
    @Text(text = "Send Log Files") Send_Log_Files,
    @Text(text = "Set Holidays") Set_Holidays,
    @Text(text = "Release QSnap License") De15configure_Qsnap_License,
    @Text(text = "Release Snapview Enabler License") De15configure_Snapview_Enabler_License,
    @Text(text = "Release VSS Enabler License") De15configure_VSS_Enabler_License,
    @Text(text = "Release SnapVault Enablers License") De15configure_Snapvault_Enablers_License,
    @Text(text = "SUNOS") SUNOS,
    @Text(text = "Solaris") Solaris,
    @Text(text = "Release 1-Touch License") De15configure_115Touch_License,
    @Text(text = "Release Content Indexing License") De15configure_Content_Indexing_License,
    @Text(text = "Release License for Client") De15configure_Client,
    /**
     * Line breaks are stored as \n within the text, so the returned string already spans three
     * lines without any help from the caller.
     */
    @Text(text = "Deconfiguring a virtualization client also deconfigures the VMInstance for any VM clients that are associated with the virtualization client. \nAs a result, VSA jobs associated with the VM clients are pruned based on the data retention settings for the VMs. \nJobs for other agents are not affected.") De15configure_Client_VSA,
    /**
     * Two placeholders appear, and {1} comes before {0} in the sentence, so the values must be
     * matched by number rather than by position. {0} sits between escaped double quotes, so the
     * word to type is shown quoted.
     */
    @Text(text = "The retire action will release the license and uninstall the {1} software from the client.\nIf no backup data exists, then the client will be deleted. Otherwise, the client will be deconfigured but available for restores.\nTo confirm this action, type \"{0}\" below.") Retire_Client_Confirmation_New,
    @Text(text = "The retire action will release the license from the hypervisor.\nIf no backup data exists, then the hypervisor and all the associated virtual machines will be deleted. Otherwise, the hypervisor and the virtual machines will be deconfigured but available for restores.\nTo confirm this action, type \"{0}\" below.") Retire_VSA_Client_Confirmation,
    @Text(text = "Retire") Retire_Client_Confirmation_Text,
    @Text(text = "Release License for MediaAgent") De15configure_MediaAgent,
    @Text(text = "All Associated licenses have been released") COMMSERVER_LICENSE,
    @Text(text = "CommServe Client License Info") COMMSERVER_LICENSE_INFO,

        /**
         * The space after the embedded \n is part of the text and stays at the start of the second
         * line.
         */
        @Text(text = "Remote Client Could Not be Contacted to update Registry entry. \n Do you want to update Database anyway?") dialog_ClientPropertyDialog_key26,

    @Text(text = "Mailbox CI") Mailbox_CI,
    @Text(text = "SAP for Oracle") SAP_for_Oracle,
    @Text(text = "Install") Install,
    @Text(text = "Install New iDataAgent") Install_New_iDataAgent,
    @Text(text = "Uninstall") Uninstall,
    @Text(text = "Uninstall iDataAgent") Uninstall_iDataAgent,
    @Text(text = "Upgrade") Upgrade,
    @Text(text = "Install Updates Job Options") Install_Updates_Job_Options,
    @Text(text = "You need to configure the storage policies before doing any backup.") treenode_ClientNode_key24,
    @Text(text = "Client Connectivity") Client_Connectivity,
     @Text(text = "Requires Updates") Requires_Updates,
     @Text(text = "Ahead of Cache") Ahead_of_Cache,
     @Text(text = "Needs Update") Needs_Update,
     @Text(text = "Up To Date") Up_To_Date,
    /**
     * This text is identical to PleaseEnterValidCdrLogFileLocation further down. The two stay
     * independent constants, so editing one does not update the other.
     */
    @Text(text = "Please enter valid CDR Log File Location") CDR_Log_File_Location_Error,
    @Text(text = "This client has Workstation Backup Agent installed. Do you want to configure it as a roaming client? Clicking 'Yes' will update the Network Route configuration on the computers.") treenode_ClientNode_key55,
    /**
     * CCP_NEW and New_Client_Configuration_Policy carry the same text. Each keeps its own cached
     * value.
     */
    @Text(text = "New Client Configuration Policy") CCP_NEW,
    @Text(text = "Client Configuration Policies") Client_Configuration_Policies,
    @Text(text = "Create New Policy") Create_New_Client_Configuration_Policy,
    @Text(text = "Create New Policy from existing client") CCP_FROM_EXISTING_CLIENT,
    @Text(text = "Create New Policy from existing Policy") CCP_FROM_EXISTING_POLICY,
 @Text(text = "New Client Configuration Policy") New_Client_Configuration_Policy,
 @Text(text = "Add New Client Configuration Policy")Add_New_CCP,
 @Text(text = "Policy Name")New_CCP_NAME,
 @Text(text = "Exchange DAG client") DAGClient,
    @Text(text = "Object Store Client") Object_Store_Client,
 @Text(text = "Object Link Client") Content_Store_Client,
 @Text(text = "Do you want to register the Exchange/Lotus Notes domain as a name server for Content Index End User Search?") Register_the_Exchange_Or_Lotus_Notes_domain_as_a_name_server,
 @Text(text = "Name server Registration") Name_server_Registration,

 Stop,
 Restart,

 Services,
    @Text(text = "Select the Services that needs to be Restarted") Select_the_services_need_to_stopped_or_restarted,
    @Text(text = "Select Client: ") Select_Client,
    DummyClient,
   @Text(text = "Invalid SMTP Address of the RMS Super User." ) Invalid_SMTP_Address,
   @Text(text = "Client OS :") Client_os,
   @Text(text = "Client Name :" )Client_name,
        @Text(text = "XenPool Name:" )XenPool_name,
        @Text(text = "RHEV Manager:" )RHEV_Manager,
        @Text(text = "Oracle VM Manager") OracleVM_Manager,
        @Text(text = "XenPool" ) XenPool,
        @Text(text = "Master XenServer:") XenServer_name,
   /**
    * The spaces before the colon are part of the stored text and are returned unchanged.
    */
   @Text(text = "Host Name   :" )HostName,
  @Text(text = "Unix") unix,
  @Text(text = "Data ONTAP") NetAPPNAS,
   @Text(text = "Client Creation Dialog ")Client_Creation,
    /**
     * {0} receives the client name. For example, client1 gives "Are you sure you want to restart
     * all services on the client client1?".
     */
    @Text(text = "Are you sure you want to restart all services on the client {0}?")Services_Restart_Warning_Msg,
    @Text(text = "1-Touch Recovery Points" ) One_touch_config,
    @Text(text = "Use the Command Center to perform Splunk actions.") Splunk_Warning,
    @Text(text = "To perform this action for your Google Cloud Platform environment, use the Command Center.") Google_Cloud_Warning,
    @Text(text = "Full Data Recovery")Full_Data_Recovery,
    @Text(text = "Network Throttle") Network_Throttle,
    @Text(text = "VPN Config") vpnConfig,
        @Text(text = "Remote Clients or Client Group") Remote_Clients_Client_Group,
        @Text(text = "Specify here the list of remote client or groups network connections with which should be throttled.") Throttle_client_selection_note,
        @Text(text = "All clients share allocated bandwidth") share_allocated_bandwidth,
        /**
         * The leading "(* " and the trailing ")" are stored text. Only {0} is replaced by the
         * caller.
         */
        @Text(text = "(* Inherited Network Throttling from Client Groups : {0})") Inherited_NWThrottling_From_ClientGroup,
        @Text(text = "Throttling Schedule") Throttling_Schedule,
        @Text(text = "Days") Throttling_Days,
        @Text(text = "Time") Throttling_Time,
        @Text(text = "Send Rate (Kbps)") Throttling_Send_Rate,
        @Text(text = "Recv. Rate (Kbps)") Throttling_Recv_Rate,
        @Text(text = "Time Interval") Time_Interval,
        @Text(text = "Send/Recv Rate (Kbps)") Throttling_Send_Recv_Rate,
        @Text(text = "Send: ") Send_Colon,
        @Text(text = "Recv: ") Recv_Colon,
        @Text(text = "Whole Day") Whole_Day,
        /**
         * The range in this label and in the validation messages below is wording only. Nothing in
         * this enum checks a rate or a percentage.
         */
        @Text(text = "Throttling Rate (256 Kbps - 100 Gbps)") Throtteling_Rate,
        @Text(text = "Throttle Send (Kbps)") Throttle_Send,
        @Text(text = "Throttle Receive (Kbps)") Throttle_Receive,
        @Text(text = "If send bandwidth is less than (Kbps)") Throttle_Send_bnd,
        @Text(text = "If receive bandwidth is less than (Kbps)") Throttle_Receive_bnd,
        /**
         * The leading and trailing spaces are kept in the text, and getI18n returns them
         * untrimmed.
         */
        @Text(text = " throttle at (%) ") Throttle_at,
        @Text(text = "Use Absolute Throttling: ") Throttle_Absolute,
        @Text(text = "Throttle Relative to Bandwidth: ") Throttle_Relative,
        @Text(text = "Throttling Rule") Throttle_Rule,
        @Text(text = "Unlimited") Throttle_Unlimited,
        @Text(text = "No Rules Defined.") No_Rules_Defined,
		@Text(text = "Enable Network Throttling") ED_Network_Throttle,
        /**
         * The throttle_validate_rule constants are plain messages. Which one a caller shows, and
         * when, is decided outside this enum.
         */
        @Text(text = "You enabled network throttling but did not select any remote clients or client groups.") throttle_validate_rule_1,
        @Text(text = "You enabled network throttling but did not configure any throttling schedules.") throttle_validate_rule_2,
        @Text(text = "Throttle rate cannot be less than 32 kbps.") throttle_validate_rule_3,
        @Text(text = "Effective Relative Throttle rate has to be between 256 Kbps - 100 Gbps.") throttle_validate_rule_4,
        @Text(text = "Relative Throttle percentage has to be between 10% - 90%.") throttle_validate_rule_5,

    @Text(text = "Please enter valid Job Result Directory") PleaseEnterValidJobResultDirectory,
    @Text(text = "Please enter valid Index Cache Directory") PleaseEnterValidIndexCacheDirectory,
  @Text(text = "Please enter Client Name") PleaseEnterClientName,
        @Text(text = "Please enter Host Name ") PleaseEnterHostName,
        @Text(text = "CDR Log File Location ") cdrLogFileLocation,
   @Text(text = "Please enter valid CDR Log File Location") PleaseEnterValidCdrLogFileLocation,
   @Text(text = "Please select at least one client") PleaseSelectAlteastOneClient,
        @Text(text = "Please select at least one proxy") PleaseSelectAlteastOneProxy,
   @Text(text = "This machine is not a Cluster Group") IsNotClusterGroup,
  @Text(text = "This machine is Cluster Group") IsClusterGroup,
  @Text(text = "Do you wish to configure this client as Cluster Group") ClusterGroup_Warning_Msg,
  @Text(text = "OpenVMS Client")Open_VMS_Client,
  @Text(text = "Base Install Folder")Base_Install_Folder,
        @Text(text = "VMware vCenter")VCenter,
        @Text(text = "Microsoft Hyper-V") HyperV,
        @Text(text = "Citrix Xen")XenServer,
        @Text(text = "Amazon")Amazon,
        @Text(text = "Microsoft Azure")Azure,
        @Text(text = "Classic")Azure_Classic,
        @Text(text = "Resource Manager")Azure_Resource_Manager,
        @Text(text = "Azure Active Directory")Azure_Active_Directory,
        @Text(text = "Azure Certificate")Azure_Certificate,
        @Text(text = "Nutanix AHV")Nutanix,
        @Text(text = "Red Hat Virtualization")RedHat,
        @Text(text = "Docker")Docker,
        @Text(text = "Google Cloud Platform")Google_Cloud,
        @Text(text = "Google Cloud Storage")Google_Cloud_Storage,
        @Text(text = "Azure Data Lake Storage Gen2")Azure_Data_Lake  ,
        @Text(text = "Azure Stack Hub")AzureStack  ,
        @Text(text = "Alibaba Cloud")Alibaba_Cloud  ,
        @Text(text = "Endpoint")Endpoint  ,
        @Text(text = "System Center (VMM)") SCVMM,
        @Text(text = "FusionCompute VRM")FusionCompute,
        @Text(text = "Oracle Cloud Classic")Oracle_Cloud,
        @Text(text = "Oracle Cloud Infrastructure")Oracle_Cloud_Infra,
        @Text(text = "vCloud Director")vCloud_Director,
        @Text(text = "Subscription ID")SubscriptionId,
        @Text(text = "Resource Manager URL")Azure_Resource_Manager_URL,
        @Text(text = "Authentication Type")Authentication_Type,
        @Text(text = "Active Directory Federation Services")Active_Drirectory_Federation_Services,
        @Text(text = "Thumbprint")Thumbprint,
        @Text(text = "Confirm Thumbprint")Confirm_Thumbprint,
        @Text(text =  "Storage Connection String")Storage_Connection_String,
        @Text(text = "Deployment Model")Azure_Deployment_Model,
        @Text(text = "Azure Authentication Model")Azure_Authentication_Model,
        @Text(text = "Tenant ID")Tenant_Id,
        @Text(text = "Connect using managed identities for Azure resources")Enable_Azure_Managed_Identities_For_Azure_Resources,
        @Text(text = "Application ID")Application_Id,
        @Text(text = "Application Password")Application_Password,
        @Text(text = "Application Confirm Password")Application_ConfirmPassword,
        @Text(text = "Service Account ID")Google_Account_Id,
        @Text(text = "P12 Key Filename")p12_file_path,
        @Text(text = "Project ID")project_Id,
        @Text(text = "Private Key's Password")private_key_password,
        @Text(text = "Confirm Private Key's Password")private_key_confirm_password,
        @Text(text = "example: project-id (optional)")google_cloud_project_id_hint_text,
        @Text(text = "example: private-key-file.p12")google_cloud_p12_key_filename_hint_text,
        @Text(text = "example: user@project-id.iam.gserviceaccount.com")google_cloud_account_id_hint_text,
        @Text(text = "Add Network Share Backup")Create_Nas_Turbo,
        @Text(text = "Add NDMP Backup")ADD_NAS_IDA,
        /**
         * VirtualMemberServers and CloudMemberServers share the same text but remain distinct
         * constants with separate caches.
         */
        @Text(text = "Member Servers")VirtualMemberServers,
        @Text(text = "Member Servers")CloudMemberServers,
        /**
         * {0} takes a client type. For example, filling it with Amazon gives "Create Amazon
         * Client", and the same value in EnterVirtualServerClient gives "Enter Amazon Client".
         */
        @Text(text = "Create {0} Client") CreateVirtualServerClient,
        @Text(text = "Enter {0} Client") EnterVirtualServerClient,
        @Text(text = "vCenter Credentials")vCenterCredentials,
         @Text(text = "Hyper-V Credentials")HyperVCredentials,
        /**
         * PleaseSelectAlteastOneAgent and PleaseSelectAtleastOneAgent differ in name and in the
         * case of "agent". They are two separate constants, so a caller gets whichever one it
         * names.
         */
        @Text(text = "Please select at least one agent")PleaseSelectAlteastOneAgent,
        @Text(text = "Clients / Client Groups")ClientsOrClientGroups,
         @Text(text = "File System Agent does not exist on this client") FS_Agent_Doesnot_exist,
        @Text(text = "Select from existing Client Groups") Select_from_existing_clientgroups,
        @Text(text = "Create Reference Copy Client") CreateReferenceCopyClient,
        /**
         * ADVANCED_CLIENT_PROPERTIES differs from AdvancedClientProperties near the end only in
         * case. Java names are case-sensitive, so they are separate constants, and only this one
         * has a default text with {0}.
         */
        @Text(text = "Advanced Client Properties for {0}")ADVANCED_CLIENT_PROPERTIES,
         @Text(text = "Please select at least one Agent")PleaseSelectAtleastOneAgent,
         @Text(text = "Shared Network Backup exists")NASTurboEXISTS,
         @Text(text = "OS Type")OSType,
        @Text(text = "Protect System Drive")ProtectSystemDrive,
        @Text(text = "System State Backups are not supported with SnapProtect subclients.")SystemState_SnapProtect_Error,
        @Text(text = "System State Backups are not supported with subclients that have Block Level Backup enabled.")SystemState_BlockLevel_Error,
        /**
         * The doubled backslash in the source is a Java escape, so the stored text contains one
         * backslash inside the single quotes.
         */
        @Text(text = "Block level can not be set for ('\\') content") Block_level_Content_invalid,
        @Text(text = "Please select either System State Backup or SnapProtect for the subclient.")SystemState_SnapProtect_Error1,
        @Text(text = "Content must be selected for a SnapProtect subclient.")ContentMustBeSelectedWithSnapProtect,
        @Text(text = "Virtualize Me needs Operations Package to be installed on CommServe in order to run")virtualizeMeOperationsPackage_message,
        @Text(text = "Content cannot be selected for a System State subclient.")ContentCannontBeSelectedForSystemStateSubclient,
        @Text(text = "Content Indexing will apply only to future jobs, If you wish to index older jobs then go to the Storage Policy and Pick the jobs manually") Content_Indexing_Warning,
        @Text(text = "No Certificates Found.")No_Certificates_Found,
        @Text(text = "This change of advanced settings needs a restart of service on the CommServe")CSNeedServiceRestart,
        @Text(text = "Comment")Comment,
        @Text(text = "User does not have administrative management capabilities at CommCell level to share Client.")LOCAL_USER_HAS_NO_ADMIN_CAPABILITIES_TO_SHARE_CLIENT,
        @Text(text = "Enable Email Reply/Forward")Enable_Email_Web_App ,
        @Text(text = "Exchange Administrator Email Address:")Exchange_Admin_Email_Address,
        @Text(text = "New RAC Database")Add_RAC_Instance  ,
        @Text(text = "New RAC Instance")New_RAC_Instance,
        @Text(text = "Exclude from SLA and Strike Counts")ExcludeFromSLA,
        @Text(text = "Ignore Strikes Before")Ignore_Strikes_Before,
        @Text(text = "Identity Domain") IdentitiyDomain,
        @Text(text = "OpenStack Swift")Openstack_Swift, 
        @Text(text = "Oracle Storage")Oracle_Storage,   
        @Text(text = "Oracle Service")Oracle_Service,   
        @Text(text = "OpenStack")Openstack,   
        @Text(text = "OpenStack:")Openstack_colon,   
        @Text(text ="Keystone Address:")Openstack_KeyStone_Address,
        @Text(text = "ContentStore Mail Server Role")ContentStore_Mail_Server_Role,
        @Text(text = "IMAP")IMAP_Role,     
        @Text(text = "SMTP")SMTP_Role,
        @Text(text = "New folder can not be created in {0}")Create_new_Folder_not_Supported,
        @Text(text = "Block Level Client Cache Directory")BlockLevel_DIR,     
        @Text(text = "Note: Restores and Instant Clones from block level backups use this location")BlockLevel_DIR_NOTE,
        @Text(text = "<html> <b>Extend storage policy retention</b> and <b>Block level backup</b> cannot be selected together.</html>")BLOCK_LEVEL_EXTEND_RETENTION_ERROR_MSG,
        @Text(text = "Are you sure you want to create Application Type: {0}?")Create_App_Type_Msg,
        Create_Application_Type,
        @Text(text = "Access Key:")Access_Key,
        @Text(text = "Secret Key:")Secret_Key,
        @Text(text = "S3 Bucket Name:")S3_Bucket_Name,
        @Text(text = "AWS SQL Server Account:")AWS_sql_account,
       @Text(text = "Filter Extensions:")FilterExtentions,
       @Text(text = "Indexing version:")Indexingversion,
        @Text(text = "V1")V1,
        @Text(text = "V2")V2,
        /**
         * The characters this message rules out are not checked anywhere in this enum; the message
         * is only wording.
         */
        @Text(text = "Filter extensions do not support backslashes, forward slashes, and empty spaces.")FilterExtentionsValidationmessage,
        @Text(text = "Create File System Agent")Create_File_System_Agent,   
        @Text(text = "Create Mailbox is not supported. Please select a mailbox or a folder.")Create_Mailbox_ErrorMsg,
        @Text(text = "Azure Stack")Virtualize_Me_Azure_Stack,
        
   @Text(localise = false)
    _END_,
    /**
     * The constants from cluster through AdvancedClientProperties have no default English text in
     * this enum, so their displayed wording comes only from getI18n's lookup.
     */
    cluster,
    JobResultDirectory,
    IndexCacheDirectory,
    ConfigureNewClusterGroup,
    SelectClusterGroup,
    ClusterGroupConfiguration,
    configureClusterClient,
    EnableAccessControl,
    VirtualServerClient,
    Nodes,
    ShowAllAgents,
    ConfigureAgents,
    /**
     * The semicolon on the next line ends the constant list, so a new constant must be added
     * before it.
     */
    AdvancedClientProperties
    ;

    /**
     * Java creates all enum constants before it runs later static field initializers, so _END_
     * already exists when this line passes it to getBundle. The bundle is loaded once and shared
     * by every constant. If getBundle throws, class initialization fails and the enum cannot be
     * used afterwards in the same JVM.
     */
    @Text(localise = false)
    static ResourceBundle rb = CVResourceBundle.getBundle(_END_);
    /**
     * Each constant keeps its own cached text, null until its first getI18n call. Because every
     * constant is a single instance, a value once set stays for the life of the class. The field
     * is neither final nor private, so code in the same package can assign it and change what
     * getI18n returns.
     */
    @Text(localise = false)
    String str=null;

    /**
     * Resolves the text lazily: the first call asks EnumUtil.getI18n for this constant against the
     * shared bundle and stores the answer, and later calls return the stored string. Nothing here
     * clears str, so the first resolved text is kept from then on.
     */
    public String getI18n() {
        // A null result from the lookup leaves str null, so the lookup runs again on the next
        // call. No lock guards this check, so two threads calling together may both run the
        // lookup, each writing its own result into str.
        if (str == null)
            str = EnumUtil.getI18n(rb, this);
        // Returns null when the lookup produced null. Any {0} or {1} placeholders in the text are
        // returned unfilled.
        return str;
    }
}
