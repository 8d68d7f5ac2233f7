package telnerex.net;

import telnerex.bizdata.impl.ClientGroupConstants;
import telnerex.bizdata.impl.scp.SubclientPoliciesConstants;
import telnerex.msgs.TMMsg.AppTypes;

/**
 * Shared constants interface: any class implementing it sees these names unqualified, together
 * with everything from the four parent interfaces. Values are compared as raw numbers, so changing
 * one breaks every peer that still sends the old number.
 */
public interface GUIMessageConstants extends SubclientPoliciesConstants, ClientGroupConstants, AppTypes, SIMIds {
	public static final int VIRTUAL_SERVER_DATA_CENTER_NAME = 9408;
	public static final int VIRTUAL_SERVER_DATA_STORE = 9409;
	public static final int VIRTUAL_SERVER_HOST_OR_CLUSTER = 9410;
	public static final int VIRTUAL_SERVER_NETWORK_SETTINGS = 9411;
	public static final int VIRTUAL_SERVER_NETWORK_FOLDER_NAME = 9412;
	public static final int VIRTUAL_SERVER_TOTAL_SIZE = 9413;
	public static final int VIRTUAL_SERVER_AVAILABLE_SIZE = 9414;

	public static final int VIRTUAL_SERVER_SNAPINFO_ITEM = 9729;

	public static final int SHAREPOINT_DA_DESTINATION_ITEM = 9378;
	public static final int SHAREPOINT_DA_USER_ACCOUNT_ITEM = 9379;
	public static final int SHAREPOINT_DA_USER_PASSWORD_ITEM = 9380;

	public static final int SHAREPOINT_SQL_INSTANCE_ITEM = 9394;
	public static final int SHAREPOINT_CONFIG_DB_ITEM = 9395;

	public static final int AD_RESTORE_DUMP_PATH_ITEM = 9382;
	public static final int AD_RESTORE_DEST_SERVER_ITEM = 9383;
	public static final int AD_RESTORE_DEST_SERVER_PORT_ITEM = 9384;
	public static final int AD_RESTORE_USER_ACCOUNT_ITEM = 9385;
	public static final int AD_RESTORE_USER_PASSWORD_ITEM = 9386;

	/**
	 * Bit 40 of a 64-bit flag field; without the long suffix the literal would not compile as an
	 * int.
	 */
	public static final long APPLE_DOUBLE_SUPPORT = 0x10000000000l;
	public static final int OFFLINE_MINING_LICENSE_ITEM = 10230;
	public static final int PROP_PROXY_FS_CLIENT_ID_ITEM = 9396;

	public static final int PRECFG_CLIENT_ID_ITEM = 15583;
	public static final int PRECFG_WBA_FLAG_ITEM = 15584;

	public static final int CVA_BAD_JOB_FLAG = 0x40;
	public static final int CVA_BAD_JOB_FLAG_BY_USER = 0x1000;

	public static final int ORACLE_BACKUP_ARCHIVE_LOG_DESTINATIONS = 10607;
	public static final int COMP_POLICY_FAILURE_REASON_NAME_ITEM = 9401;
	public static final int ORACLE_DELETE_ARCHIVE_LOG_DESTINATIONS = 10608;

	public static final int NETWORK_BROWSE_LEVEL_ITEM = 15901;
	public static final int JOB_HIGH_PRIORITY_MARK_ITEM = 15905;
	public static final int DISABLE_YEARLY_ARCHIVE_INDEX = 16053;

	public static final int BILLABLE_ENTITY_ITEM = 15906;
	public static final int RESOURCE_ITEM = 15907;
	public static final int RESOURCE_TYPE = 15908;

	public static final int BROWSE_APP_ID = 9415;

	public static final int ARCH_MEDIA_REFRESH_PROP_HEADER_ITEM = 9434;

	/**
	 * Bit 51 of a 64-bit flag field; mask it against a long value, since int arithmetic would drop
	 * it.
	 */
	public static final long SYMBOLIC_LINK_SUPPORT = 0x8000000000000L;

	public static final int READ_BUFFER_SIZE_ITEM = 9445;
	public static final int SHAREPOINT_WEBSERVER_URL_ITEM = 7975;
	public static final int SHAREPOINT_WEBSERVER_USERNAME_ITEM = 7976;
	public static final int SHAREPOINT_WEBSERVER_USERPASS_ITEM = 7977;
	public static final int ENABLE_ONLINE_SEARCHING_ITEM = 7978;

	public static final int SKIP_META_FILE_CREATION_ITEM = 9450;

	public static final int OPTIMIZE_DATA_FOR_SEARCH = 16014;

	/**
	 * Zero, so it also equals the default of an unset int field.
	 */
	public static final int ENABLE_AUTO_DISCOVERY = 0;

	public static final int RPT_SCHEDULER_GUI_ITEM = 7754;

	public static final int AUTO_DISCOVER_CONTENT_ENABLED_ITEM = 16013;
	public static final int AUTODISCOVERED_OR_MANUAL_ITEM = 9444;

	public static final int RPT_IIS_SERVER_PORT_ITEM = 15187;
	public static final int ENABLE_FILE_LEVEL_ANALYTICS_LICENSE_ITEM = 16015;
	public static final int ENABLE_AGENT_FOR_SRM = 16016;

	public static final int HOSTED_EXCHANGE_ITEM = 9451;
	public static final int RPT_IIS_SERVER_SSL_PORT_ITEM = 15190;
	public static final int EMAIL_IIS_FLAGS_ITEM = 15191;

	public static final int ENABLE_OA_CVAccounts_SSO_URL_ITEM = 9737;
	public static final int CVAccounts_SSO_URL_ITEM = 9738;


	/**
	 * Selector values, not item ids: 1 picks the HTTP port and 2 the HTTPS port.
	 */
	public static final int RPT_HTTP_PORT = 1;
	public static final int RPT_HTTPS_PORT = 2;

	public static final int DATABASE_INSTANCE_NAME_ITEM = 9456;

	public static final int DAG_NAME_ITEM = 15554;

	/**
	 * Stored in the same field as the plain version numbers; 1000 is far above them, so a
	 * greater-than check on versions also counts it.
	 */
	public static final int MSEXCHANGE_DAG_VERSION = 1000;

	/**
	 * Consecutive single bits from bit 15 to bit 18, so operations can be ORed into one int mask.
	 */
	public static final int OPERATION_MEDIA_REFRESHING = 0x8000;
	public static final int OPERATION_DATA_ANALYTICS   = 0x10000;
	public static final int OPERATION_DATA_PRUNING     = 0x20000;
	public static final int OPERATION_BACKUP_COPY      = 0x40000;

	/*
	 * @Flag: Mini-SRM Client
	 * */
	public static final int MINI_SRM_CLIENT = 16026;

	public static final int VIRTUAL_SERVER_DISCOVERED_CLIENT = 16027;
	public static final int EDC_DISCOVERED_CLIENT = 16028;
	public static final int SPECIAL_CLIENT_STATUS_FLAG = 16029;

	public static final int OUTLOOK_ADDIN_CLIENT = 16031;

	/**
	 * Version numbers compared as plain integers, not bit flags; declared out of numeric order.
	 */
	public static final int MSEXCHANGE_14_VERSION = 14;
    public static final int MSEXCHANGE_15_VERSION = 15;
    public static final int MSEXCHANGE_12_VERSION = 12;

    public static final int DM_INCLUDE_SRM_ACTION_ITEM = 10215;

    public static final int CLIENT_OWNER_NAME_ITEM = 16030;

	public static final int FTP_CS_CACHE_UNIX_TIMESTAMP = 11904;

	public static final int DOCUMENTUM_DB2_DATABASE_NAME_ITEM = 9469;
	public static final int ENABLE_FILE_ARCHIVER_FLAG  = 0x2;

	public static final int CACHE_PRUNING_TIME_ITEM = 16032;

	public static final int COMPLIANCE_DELEGATION_USER_ITEM = 2415;
	public static final int COMPLIANCE_DELEGATION_USER_GROUP_ITEM = 2416;

	public static final int CLIENT_SC_ENCRYPT_SUMM_ITEM = 7178;

	public static final int WEB_SEARCH_SERVICE_URL_ITEM = 16025;
	public static final int WEB_SEARCH_SERVER_HOSTNAME_ITEM = 16024;

	public static final int CLIENT_CVD_PORT_NUMBER = 9193;
	public static final int CLIENT_EVMGRC_PORT_NUMBER = 9194;

	public static final int CDR_ENGINE_ID = 0xf;

	public static final int CV_APPTYPE_COMMNET_SERVER = 0x79;
	public static final int CV_APPTYPE_COMMNET_AGENT  = 0x7a;

	public static final int LAST_MODIFIED_TIME = 9476;

	public static final int AGENTLESS_POLICY_NAME_ITEM = 16035;

	public static final int ORACLE_ARCHLOG_SECOND_COPY_ITEM = 10192;
	public static final int ORACLE_ARCHLOG_MERGE_INCREMENTALS = 10193;
	public static final int USE_BLOCK_LEVEL_BACKUPS = 10194;
	public static final int DELETE_SNAPSHOT_AFTER_BACKUP = 10195;

	public static final int ENABLE_METADATA_COLLECTION = 10198;

	/**
	 * Bit 62 of a 64-bit flag field; the L suffix is needed because the value does not fit in an
	 * int.
	 */
	public static final long SHAREPOINT_USE_DIRECT_ACCESS_ENTITY = 0x4000000000000000L;

	public static final int BKUP_WKSTA_DEL_FILES_ITEM = 8581;

	/**
	 * Multi-bit mask over a 64-bit field; the long suffix matters, as the high bits lie above the
	 * int range.
	 */
	public static final long RULES_FLAG = 0x2000000400050A00l;

	// Get Client list for restoring data present in some other client.
	public static final int GET_CLIENTS_FOR_CDR_COPYBACK = 0x20;

	public static final int FAN_IN_BACKUPSET_ITEM = 8582;	
	public static final int EXCH_VERSION_ITEM = 16044;
	
	public static final int UNIX_FS_SUBCLIENT_PROPERTY = 9494;
	/**
	 * Bits read from the value of UNIX_FS_SUBCLIENT_PROPERTY; both may be set at once.
	 */
	public static final int UNIX_FS_MTIME_MASK = 0x1;
	public static final int UNIX_FS_CTIME_MASK = 0x2;

	public static final int JOB_DETAIL_EXTERNAL_IDENTIFIER = 9492;

    public static final int CV_FLAG_ADDIN_CLIENT_GROUP = 0x400;
    
	public static final int IS_KEEP_PAST_EXPIRY_ITEM = 16045;
	public static final int PAST_EXPIRY_DAYS_ITEM = 16046;
	public static final int JOB_DETAIL_CURRENT_STATUS = 9565;
	public static final int JOB_RAN_ON = 9595;
	public static final int PAST_EXPIRY_DAYS_ITEM_TYPE = 16071;

	/*
	 * @Comment: NAS suff
	 * */
	public static final int CELERRA_CONTROL_STATION_ITEM = 16049;
	public static final int CELERRA_USER_NAME_ITEM = 16050;
	public static final int CELERRA_PASSWORD_ITEM = 16051;

	public static final int CONTENT_STORE_MEMBER_SERVER_ITEM = 16052;

	public static final int ENABLE_STUBBING_ITEM = 9497;
	
	public static final int CLIENT_HAS_ARCHIVER_ENABLED_ITEM = 10237;
	
	public static final int ARCH_SIDBSTORE_NAME_NAMEITEM = 9372;

	// Snap suff
	public static final int VS_SNAP_FLAGS = 9499;
		/**
		 * Bit values stored under the VS_SNAP_FLAGS item; each is a distinct power of two (1 to
		 * 32, then bit 18), so they can be ORed together.
		 */
		public static final int COLLECT_VSS_META_DATA 	   = 1; 
		public static final int TRUNCATE_EXDB_LOGS    	   = 2; 
		public static final int TRUNCATE_SQL_LOGS 	       = 4; 
		public static final int QUIESCE_SIMPANA 	       = 8; 
		public static final int QUIESCE_VMWARE 	           = 16;
		public static final int QUIESCE_IMPERSONATE        = 32;
		public static final int JMBKP_EX_VSA_APPAWARE      = 262144;

	public static final int IS_SUBCLIENT_TURBO_ITEM = 9519;
	
	// Info for DFM
	public static final int ARCHIVE_GROUP_DFM_SERVER_ITEM = 9524;

	public static final int ARCHIVE_GROUP_REPLICATION_PROTOCOL_TYPE_ITEM = 9608;
	public static final int DFM_PROVISION_POLICY_ID_ITEM = 9526;
	public static final int DFM_RESOURCE_POOL_ID_ITEM = 9527;
	public static final int SEARCH_CONTENT_ITEM = 9500;
	public static final int MSG_RETENTION_CREATED_TIME_ITEM = 9520;	
	public static final int SUBCLIENT_PROPERTIES_FLAGS_EXTENDED_ITEM = 9523;	

	// MailbxBackupSets
	public static final int BACKUP_ARCHIVE_MAILBOX              = 0x1;
	public static final int ARCHIVE_EVERYTHING                  = 0x2;
	public static final int ARCHIVE_SOURCE_ONLINE_MAILBOX       = 0x4;
	public static final int ARCHIVE_SOURCE_ARCHIVE_MAILBOX      = 0x8;
	public static final int ARCHIVE_SOURCE_PST                  = 0x10;
	public static final int REFERENCECOPY_SUBCLIENT             = 0x20;
	/**
	 * This group is a bit set, with single bits combined by OR. 0x8000000 is placed out of order
	 * but sits above 0x4000000 and below ADD_RECALL_LINK, so it overlaps none of them.
	 */
	public static final int REFERENCECOPY_SUBCLIENT_DEL_STUB    = 0x8000000;
	public static final int REFERENCECOPY_PST_SUBCLIENT         = 0x40;
	/**
	 * Equal to ARCHIVE_EVERYTHING (0x2), so the two can share one field only if that field is
	 * never read with both meanings.
	 */
	public static final int REFERENCECOPY_STUB_DEL_SC_FLAG      = 0x2;
	public static final int EXCHMB_MERGE_INTO_MAILBOX           = 0x80;
	/**
	 * Also 0x4000; it overlaps no other flag in this group, but new flags must skip it.
	 */
	public static final int REFERENCECOPY_SUBCLIENT_FIRSTBACKUP_DONE = 0x4000;
	public static final int EXCHMB_ARCHIVE_TIME_MAILBOX         = 0x100;
	public static final int EXCHMB_BKP_EMAIL_QUALIFY_ARCHIVING  = 0x200;
	public static final int DELETE_PSTFILES_ONLY                = 0x400;
	public static final int BACKUP_DISABLED_MAILBOX             = 0x800;
	public static final int REMOVE_OLD_STUBS                    = 0x1000;
	public static final int REMOVE_OLD_MESSAGES                 = 0x2000;
	public static final int EXCHMB_USE_PST_NAME                 = 0x8000;	
	public static final int EXCHMB_USE_PST_NAME_FOR_NO_OWNER    = 0x10000;
	public static final int EXCHMB_PSTOWNER_BASED_ON_ACL        = 0x20000;
	public static final int EXCHMB_PSTOWNER_BASED_ON_LAPTOP     = 0x40000;
	public static final int ENABLE_CONTENT_DB_ARCHIVING         = 0x80000;
	public static final int ENABLE_FILE_BLOB_STORAGE_ARCHIVING  = 0x100000;
	public static final int DISK_CLEANUP_MODIFIED               = 0x200000;
	public static final int USE_MBX_SIZE_WATERMARKS_BASED_ON_BACKUP_MEDIA_USAGE = 0x400000;
	public static final int PRUNE_USER_MARKED_MESSAGES          = 0x800000;
	public static final int ALLOW_METADATA                      = 0x1000000;
	public static final int ENABLE_SITE_COLLECTION_ARCHIVING    = 0x2000000;
	public static final int COMPLETE_JOB_MAPI_NEWORK_ERRORS     = 0x4000000;
	/**
	 * Declared long although 0x10000000 fits in an int; combining it with int flags widens the
	 * result to long.
	 */
	public static final long ADD_RECALL_LINK                      = 0x10000000l;

	public static final int USE_GLOBAL_FILER_ITEM = 9529;

	
	// Oracle suff
	public static final int ORACLE_FAILED_CONNECTIVITY = 4444;

	/**
	 * Zero is success; any other value is an error code.
	 */
	public static final int SUCCESS_ERROR_CODE = 0;

	/**
	 * Sign bit of a 64-bit field, so the constant is negative as a long; test it with (flags &
	 * BACKUP_FILES_QUALIFY_ARCHIVE) != 0, not with a greater-than-zero check.
	 */
	public static final long BACKUP_FILES_QUALIFY_ARCHIVE        = 0x8000000000000000l;

	// Info for virtualization entity types 

	public static final int VIRTUAL_ENTITY_FLAGS = 16054;
   
	/**
	 * Bits stored under VIRTUAL_ENTITY_FLAGS. 0x200 lies well above the first three, so values 0x8
	 * to 0x100 are still free in this group.
	 */
	public static final int VIRTUAL_MACHINE = 0x1;
	public static final int VIRTUAL_MACHINE_TEMPLATE = 0x2;
	public static final int ESX_SERVER = 0x4;	
	public static final int VIRTUAL_MACHINE_BACKEDUP = 0x200;
	public static final int HIDE_REBOOT_OPTION_INSTALLUPDATES_GUI_ITEM = 9530;

	// Refresh stuff
	public static final int MEDIA_REFRESH_OPERATION_RESPONSE_RETURN = 9598;
	public static final int MEDIA_REFRESH_SELECTED_MEDIA_ITEM = 9599;
	public static final int MEDIA_REFRESH_REQUIRED_MEDIA_ITEM = 9600;	
	public static final int MEDIA_REFRESH_REASON_RECONFIRM_ITEM = 9601;	

	/**
	 * Two-bit mask, bits 39 and 40; the four view levels below are the four values of those bits.
	 * Extract with (flags & VIRTSERV_MODE_MASK) and compare for equality, not with a single-bit
	 * test: the disk level equals the whole mask, so testing for the file or volume bit alone also
	 * matches disk.
	 */
	public static final long VIRTSERV_MODE_MASK =		0x018000000000l;
	/**
	 * Zero means neither view bit is set, so it is the result for any flags with no view level
	 * recorded.
	 */
	public static final long VIRTSERV_UNKNOWN_VIEW_LEVEL =			0x000000000000l;
	public static final long VIRTSERV_FILE_VIEW_LEVEL    =			0x008000000000l;
	public static final long VIRTSERV_VOLUME_VIEW_LEVEL  =			0x010000000000l;
	public static final long VIRTSERV_DISK_VIEW_LEVEL    =			0x018000000000l;

	public static final int GET_LNDB_PROXY_CLIENTS_FOR_UNIX = 0x100;

	// FilerParameters
	public static final int FPOLICY_PRIMARY_CLIENT_ITEM = 9540;
	public static final int FPOLICY_SECONDARY_CLIENT_ITEM = 9541;
	public static final int CELERA_NAS_HTTP_PORT_ITEM = 9542;
	public static final int CELERA_CIFS_PATH_ITEM = 9543;
	public static final int IS_NAS_TURBO_BACKUP_SET_ITEM = 9544;
	public static final int TURBO_NAS_PROXY_CLIENT_ITEM = 9545;

    public static final int IS_ARCHIVING_ENABLED_BACKUP_SET_ITEM = 9828;
    
	// Stuff important for Copy Backup
	public static final int OP_COPY_DATA_NOT_SET = 0;
	public static final int OP_COPY_DATA_YES = 1;
	public static final int OP_COPY_DATA_NO = 2;
	public static final int RTM_BUILD_ID_ITEM = 9551;

	// User login modes
	public static final int USER_LOGGED_IN_MODE_ITEM			= 10240;
    /**
     * Bits stored under USER_LOGGED_IN_MODE_ITEM; a session may carry several at once, so test
     * each with a mask.
     */
    public static final int USER_LOGGED_IN_GUI_BROWSER   		= 0x00000001;
    public static final int USER_LOGGED_IN_COMMAND_LINE  		= 0x00000002;
    public static final int USER_LOGGED_IN_OUTLOOK_ADDIN 		= 0x00000004;
    public static final int USER_LOGGED_IN_JAVA_APPLET   		= 0x00000008;
    public static final int USER_LOGGED_IN_WEB_CONSOLE   		= 0x00000010;
    public static final int USER_LOGGED_IN_WORK_FLOW   			= 0x00000020;
    public static final int USER_LOGGED_IN_ADMIN_CONSOLE   		= 0x00000040;

	/**
	 * Single-bit long flags; values 0x4 and 0x80 to 0x100 are not used here, so any new flag must
	 * avoid the bits already taken in this group.
	 */
	public static final long HIDE_IN_GUI_CLIENT_LIST = 0x0000000000000001l;
	public static final long SAME_COMMCELL_GALAXY_PACKAGES_ABSENT = 0x0000000000000002l;
	public static final long NO_COUNT_IN_SCALE_LIMITS = 0x0000000000000008l;
	public static final long DO_NOT_TAKE_LICENSE = 0x0000000000000010l;
	public static final long GRC_MIGRATED_CLIENT = 0x0000000000000020l;
	public static final long GRC_CLIENT_DECONFIGURED_IN_SOURCE = 0x0000000000000040l;
	/**
	 * Bit 9 (0x200) of the same long field as the flags above.
	 */
	public static final long REMOTE_COMMCELL_CLIENT_FOR_RESTORE = 0x0000000000000200l;
    public static final int 	SCHEDULE_ITEM_FOR_USER_GROUP_ASSOCIATION 	  = 4300;

    public static final int 	OWNER_COMMCELL_ITEM			    = 9581;
    public static final int 	COMMCELL_HAS_ACCESS_ITEM         = 9582;
    /**
     * Compared against a returned error code, not used as an item id.
     */
    public static final int RENAME_CLIENT_ANY_HOW_ERRORCODE  =      16;
    public static final int JOB_BACKUP_SRMONLY = 2139;
    
    public static final int DRIVE_OFFLINE_REASON_ITEM = 9584;

	
    public static final int SUB_CLIENT_NUMBER_OF_SYNTH_FULL_VERSIONS_ITEM  = 9583;
    public static final int MEDIA_RETENTION_EXPIRE_TIME_ITEM 	  = 9518;

    /**
     * Plain status codes, not bits: compare with equality. FAILED_DELETE (3) equals FAILED |
     * DELETE, so a bit test for FAILED also matches it.
     */
    public static final int BACKEDUP_STATUS_SUCCESS			 	    = 0;
    public static final int BACKEDUP_STATUS_FAILED 	                = 1;
    public static final int BACKEDUP_STATUS_DELETE			 		= 2;
    public static final int BACKEDUP_STATUS_FAILED_DELETE			= 3;
	public static final int MASTER_USER_CHECK_ITEM = 9800;

	public static final int ROLE_ITEM = 9845;
	
    public static final int CS_UPGRADEDITEM =   9801;

    public static final int VM_DYNAMIC_CONTENT_ITEM = 9804;
    public static final int VM_FILTER_ITEM = 9604;
    public static final int VM_DISKFILTER_ITEM = 9605;
    
	
	public static final int VM_QUIESCE_USER_NAME_ITEM = 9630;
	public static final int VM_QUIESCE_USER_PASSWORD_ITEM = 9631;
	public static final int VM_PERFORM_DS_FREESPACE_CHK_ITEM = 9632;
	public static final int VM_DS_FREESPACE_REQUIRED_ITEM = 9633;
	public static final int VIRTUAL_SERVER_USE_BACKUPSET_VM_DISK_FILTERS_ITEM = 9756;
	public static final int VM_CBT_ENABLE_ITEM = 16117;
	public static final int VM_INCLUDE_RAW_DEVICE_MAPS = 9777;
	public static final int VM_INCLUDE_INDEPENDENT_DISKS = 9778;	

	/**
	 * Flag bit 0x40, equal to CVA_BAD_JOB_FLAG; safe only if the two are never read from the same
	 * field.
	 */
	public static final int USE_SSHKEY = 0x40;

	public static final int VM_APPLICATION_USER_NAME_ITEM = 9681;
	public static final int VM_APPLICATION_PASSWORD_ITEM = 9682;
	public static final int VM_SSHKEY_FILEPATH_ITEM = 9683;
	public static final int VM_SSHKEY_PASPHRASE_ITEM = 9684;	

	public static final int CLIENT_CS_OS_ITEM = 9685;
	public static final int SUBCLIENT_TIMEZONE_ITEM = 9820;

    // Filtering of client groups.    
	public static final int CLIENT_GROUP_FILTER_XML_ITEM = 9822;

	public static final int EXPLORER_BASED_END_USER_RECALL_ENABLED_ITEM = 16059;
	
	public static final int HIDE_SRM_AGENTLESS_NODE_ITEM = 16062;

	/**
	 * GUIMSG_TASK_SAS_FILE_EXISTS and GUIMSG_TASK_SAS_INVALID_USER_INFO hold the same value
	 * 0x230005C1, so a code compared against either name matches both; a switch on these codes
	 * cannot list both as case labels.
	 */
	public static final int GUIMSG_TASK_SAS_FILE_EXISTS = 0x230005C1;
	public static final int GUIMSG_TASK_SAS_FILE_OVERWRITE_ALLOWED = 0x230007FD ;
	public static final int GUIMSG_TASK_SAS_INVALID_USER_INFO = 0x230005C1;
	
	public static final int COMMSERV_SURVEY_FREQ = 9586;
	public static final int IS_MSP_COMMCELL_ITEM = 16066;
	public static final int COMMSERV_SURVEY_MAILID = 9587;	
	
	public static final int LIBRARY_SERVER_MA_ITEM = 9588;
	public static final int ARCHIVE_GROUP_COPY_DEDUP_FIRST_BKP_TIME_ITEM = 9589;
	public static final int ARCHIVE_GROUP_SNAPSHOT_TYPE_FLAG = 9590;
	public static final int ARCHIVE_GROUP_VALID_JOB_FLAG = 9591;	
	public static final int ARCH_GROUP_COPY_HAS_CLOUD_DATAPATH_ITEM = 9626;
	public static final int PST_WITH_NOOWNER_MB = 16063;
	public static final int ENABLE_CONTENTDIRECTOR_POLICY_ITEM = 16064;

	// Browse info.
	public static final String BROWSE_VIEW_DIRECTORY_NAME = "{20d03aa2-7726-42d8-8381-fdda7a8a1c47}\\";
	public static final String BROWSE_VIEW_HOSTS = "Hosts";
	public static final String BROWSE_VIEW_VMS = "VMs";
	public static final String BROWSE_VIEW_DATASTORES = "Datastores";
	
	/**
	 * Same strings as the VMware view names, so a string match alone cannot tell Hyper-V from
	 * VMware; the platform has to be known.
	 */
	public static final String BROWSE_HYPER_V_VMS = "VMs";
	public static final String BROWSE_HYPER_V_HOSTS_AND_VMS = "Hosts";
	public static final String BROWSE_HYPER_V_STORAGE = "Storage";
	
	public static final int ARCHIVE_GROUP_COPY_MINUTES_SINCE_DAY_STARTS_ITEM = 9592;
	
	public static final int SHAREPOINT_BROWSE_LEVEL_IN_GUI_ITEM = 16060;
	
	public static final int SUB_CLIENT_NUMBER_OF_DAYS_SYNTH_FULL_REGULAR_ITEM  = 9593;
	public static final int SUB_CLIENT_NUMBER_OF_DAYS_SYNTH_FULL_DELETED_ITEM  = 9594;

    //Info specific for extended retention.
	public static final int SUB_CLIENT_RETENTION_DAYS_USER_DELETED_STUB = 16210;
    public static final int EXTENDED_STORAGE_POLICY_RETENTION_ITEM =  9761;
    public static final int RETAIN_ON_SOURCE_INDEFINITELY_ITEM =  9762;
    public static final int KEEP_OLDER_VERSIONS_FOR_DAYS_ITEM =  9763;
    public static final int ARCHIVE_RETENTION_MODE_ITEM =  9766;
    public static final int SUBCLIENT_POLICY_RETENTION_ITEM =  9764;
    public static final int ENABLE_SC_POLICY_RETENTION_ITEM =  9767;
    public static final int ENABLE_REDUNDANCY_FOR_DATA_BACKEDUP_ITEM =  9773;
    public static final int OLDER_FILE_VERSION_MODE_ITEM =  9774;
    public static final int RETAIN_DAILY_VERSION_PERIOD_ITEM = 9823;
    public static final int RETAIN_WEEKLY_VERSION_PERIOD_ITEM = 9824;
    public static final int RETAIN_MONTHLY_VERSION_PERIOD_ITEM = 9825;

    public static final int WEB_CONSOLE_URL_ITEM = 9417;

    /**
     * Written in hex, but 0x2587 is 9607, inside the decimal item-id range used here.
     */
    public static final int JOB_STUB_DATA_SIZE_ITEM = 0x2587;
    /**
     * Values 1 and 2 are distinct bits and can be ORed.
     */
    public static final int FORCE_NEXT_BKP_2_FULL = 1;
    public static final int START_SYNTH_FULL_FOR_TURBO = 2;
    public static final int DATA_RETENTION_TIME_AFTER_DELETION = 9612;
    public static final int LIBRARY_VTL_TYPE_ITEM = 9614;
    public static final int DO_NOT_ARCHIVE_TIME_ITEM = 9613;

    public static final int DISK_SILO_DATA_ITEM = 9618;
    
    public static final int ARCHIVE_GROUP_ALLOW_BKP_DC_SWITCH = 9619;
    public static final int SUBCLIENT_POLICY_NAME_ITEM = 9622;
    
    public static final int IS_ONDEMAND_SILO_SUBCLIENT_ITEM = 9625;

    // Infor for storage policy management
    // Two items are needed -- one to associate with subClientPolicies and one to retrieve the aggregated data
    public static final int STORAGE_POLICY_TYPE_ITEM = 9662;
    public static final int STORAGE_POLICY_ASSOCIATION_ITEM = 9661;

    //Content change related
    public static final int CONTENT_CHANGE_ALLOWED = 0x230007D8;

    public static final int SHOW_ORACLE_RESTORE_WARNING_ITEM = 10255;
	public static final int CS_ADVANCED_PACKAGE_INSTALLED = 9628;

    public static final int SHOW_LIBRARY_FOR_DATA_AGING_GRANULAR_SCREEN = 9634;

    public static final int BACKUPSET_USER_DESCRIPTION_ITEM = 9635;

    public static final int REPORTS_DEFAULT_URL = 16067;

    public static final int JOB_DETAIL_BACKUP_ATTRIBUTES_EX = 9638;

    // Extended backup attribute flags.
    public static final int JMBKP_EX_SP_SITE_COLLECTION     = 0x0004;
    public static final int JMBKP_EX_SP_DATABASE            = 0x0008;
}
