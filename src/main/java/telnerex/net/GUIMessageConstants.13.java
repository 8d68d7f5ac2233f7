package telnerex.net;

import telnerex.bizdata.impl.ClientGroupConstants;
import telnerex.bizdata.impl.scp.SubclientPoliciesConstants;
import telnerex.msgs.TMMsg.AppTypes;

/**
 * Shared numeric ids used in GUI messages: item ids, message ids, operation codes and flag bits.
 * Values are matched by number on both ends, so changing an existing value breaks anything already
 * built against it; add new constants with unused values. Implementing classes also inherit every
 * constant of the extended interfaces, so a name added here may hide one of the same name there.
 */
public interface GUIMessageConstants extends SubclientPoliciesConstants, ClientGroupConstants, AppTypes, SIMIds {
   public static final int DRIVE_NUM_SOFT_ERRORS_LIFE_TIME_ITEM = 9164;
   public static final int DRIVE_NUM_SOFT_ERRORS_SINCE_LAST_CLEAN_ITEM = 9165;
   public static final int DRIVE_NUM_HARD_ERRORS_LIFE_TIME_ITEM = 9166;
   public static final int DRIVE_NUM_HARD_ERRORS_SINCE_LAST_CLEAN_ITEM = 9167;

   public static final int JOB_DETAIL_STREAMS_REQUESTED_ITEM = 3835;
   public static final int JOB_DETAIL_STREAMS_CONSUMED_ITEM = 3836;
   public static final int JOB_DETAIL_MAX_RESTARTS = 3837;
   public static final int JOB_DETAIL_RESTART_INTERVAL = 3838;

   public static final int ARCH_GROUP_HAS_CENTERA_DRIVEPOOLS_IN_DEFCOPY_ITEM = 9170;
   public static final int COMMCELL_IDIDNAME_ITEM = 9168;
   public static final int MEDIA_DB_ATTRIBUTES_ITEM = 9169;

   public static final int BACKUP_REPSET_ITEM = 2491;
   public static final int MOUNTPATH_TOTAL_SPACE_ITEM = 8577;

   public static final int OPERATION_REMOVE_MEDIA = 129;
   public static final int CONTAINER_MEDIA_IN_LIBRARY_ITEM = 9174;

   public static final int VOLUME_MOUNTPOINT_REFTIME_ITEM = 15506;

   public static final int JOB_DETAIL_ALERT_ID_ITEM = 8136;
   public static final int JOB_DETAIL_DDB_RECONST_COUNTERS_ITEM = 9621;
   public static final int SUBTASK_NAME_ITEM = 9701;
   public static final int TASK_NAME_ITEM = 9702;
   public static final int MEDIA_AGENT_GUIFLAGS_ITEM = 9176;
   public static final int MEDIA_AGENT_ROLEFLAGS_ITEM = 9817;

   public static final int MSG_DO_ILM_CLASSES_EXIST	= 15523;

   public static final int DRIVE_CONTROL_DRIVE_ACCESSIBLE_ITEM	= 9177;

   public static final int JOB_ACTIVITY_SETTINGS_ITEM = 28568;

   public static final int SPAREGROUP_TYPE_ITEM = 9175;

   public static final int MSG_QR_SUBCLIENT_HAS_SCHED_CMD = 11830;

   public static final int RST_DEST_INSTANCE_ITEM = 9111;

   public static final int MSG_GET_EXTENDED_MEDIA_PROPERTIES = 9178;
   public static final int EXTENDED_MEDIA_PROPERTY_RETURN = 9179;
   public static final int MEDIA_APPROX_RETURN_TO_SPARE_TIME_ITEM = 9180;
   public static final int DRIVE_ACCESSIBLE_PROPERTY_ITEM = 9181;
   public static final int MEDIA_ERROR_COUNTER_ITEM = 9182;
   public static final int MANUAL_RETENTION_END_TIME_ITEM = 9183;
   /**
    * A second id for the same manual retention end time; the two values differ, so a reader keyed
    * on one will not match the other.
    */
   public static final int MANUAL_RETENTION_END_TIME_ITEM_OLD = 22012;
   
   public static final int FILER_NAME_ITEM = 15954;
   public static final int FILER_USER_NAME_ITEM = 15955;
   public static final int FILER_PASSWORD_ITEM = 15956;
   
   public static final int FILER_NETBIOS_NAME_ITEM = 16017;
   public static final int FILER_UID_ITEM = 16018;
   public static final int FILER_GID_ITEM = 16019;
   public static final int FILER_SNMP_COMMON_NAME_ITEM = 16020;
   public static final int FILER_NET_USERNAME_ITEM = 16021;
   public static final int FILER_NET_PASSWORD_ITEM = 16022;
   
   public static final int JOB_COPIED_TIME_ITEM = 9184;
   public static final int JOB_AGED_TIME_ITEM = 9185;

   public static final int WHOLE_SIZE_ON_MEDIA_ITEM = 9186;
   public static final int WHOLE_SIZE_OF_APPLICATION_ITEM = 9187;

   public static final int OPERATION_DISALLOW_COPY = 133;
   public static final int OPERATION_DISALLOW_COPY_ALL = 134;
   public static final int OPERATION_DELETE_ALL = 135;
   public static final int OPERATION_REUSE_FOREIGN_MEDIA = 151;

   public static final int MAX_CORRUPT_ITEM = 2801;

   public static final int BACKUP_STATUS_ITEM_V2 = 9154;

   /**
    * Response codes 12 to 14 share their values with AD_EX_AUTO_AUX_COPY and
    * AD_EX_IGNORE_RUN_JOBS_ON_INSTALL, so a code is only understood together with its message.
    */
   public static final int RESPONSE_ASK_TO_CONFIRM_REMOVAL = 12;
   public static final int RESPONSE_WITH_BARCODE_PATTERN_ID = 13;
   public static final int RESPONSE_JOBS_OR_ACTIONS_RUNNING = 14;

   public static final int MSG_BARCODE_PATTERN_CONTROL = 9190;

   public static final int NAS_BACKUP_OPTIONS_ITEM = 9188;
   public static final int NAS_RESTORE_OPTIONS_ITEM = 9189;

   public static final int BACKUP_ARCHIVE_LOG_ITEM = 3846;
   public static final int DELETE_ARCHIVE_LOG_ITEM = 3847;

   public static final int BACKUP_EXTRA_ARCHIVE_LOG_ITEM = 9406;
   public static final int DELETE_EXTRA_ARCHIVE_LOG_ITEM = 9407;

   public static final int MSG_GET_CLIENT_FOR_NAME_CONTROL = 9195;

   /**
    * Both this return id and MSG_GET_CLIENT_FOR_NAME_CONTROL belong to the client name lookup. The
    * operation codes below, from 136 to 147, are used with the name change messages.
    */
   public static final int  MSG_GET_CLIENT_FOR_NAME_CONTROL_RETURN = 9196;
   public static final int  OPERATION_DOMAIN_NAME_CHANGE = 136;
   public static final int  OPERATION_DOMAIN_NAME_CHANGE_FOR_CLIENT_LIST = 137;
   public static final int  OPERATION_CS_HOST_NAME_CHANGE = 138;
   public static final int  OPERATION_CS_HOST_NAME_CHANGE_FOR_CLIENT_LIST = 139;
   public static final int  OPERATION_CS_HOST_NAME_CHANGE2 = 147;
   public static final int  MSG_CLIENT_NAME_CONTROL = 9191;
   public static final int  MSG_CLIENT_NAME_CONTROL_RETURN = 9192;
   /**
    * Unlike the other name change operations, this code is in the 9800 range rather than near 136
    * to 147.
    */
   public static final int  OPERATION_CS_DISPLAY_NAME_CHANGE = 9811;

   public static final int MSG_MINIMUM_SIZE_ITEM = 9057;
   public static final int DM_NUMBER_VERSIONS_ITEMS = 15951;
   /**
    * These long flags sit above bit 31, so they only fit in a long. 0x100000000L is bit 32 and
    * 0x200000000L is bit 33; an int or a missing L suffix would not hold them.
    */
   public static final long DM_ALL_RULES_SATISFIED = 0x100000000L;
   public static final long  DM_ANY_RULES_SATISFIED = 0x200000000L;
   public static final int DM_DOC_OWNER_ITEM = 15948;
   public static final int DM_DOC_SITE_GROUP_ITEM = 15949;
   public static final int DM_DOC_TYPE_ITEM = 15950;
   public static final int STUB_RETENTION_TIME_ITEM = 9058;
   public static final int CREATE_INDEX_INTERVAL_ITEM = 9059;
   /**
    * Bit 37 of the same long flag space as the DM_* rule flags; test it against a long, not an
    * int.
    */
   public static final long SHAREPOINT_USE_ALT_ACCESS = 0x2000000000L;
   
   public static final int MAXIMUM_SIZE_ITEM = 9477;

   // update storage DB
   public static final int MSG_SIDB_STORE_CONTROL	= 9197;
   public static final int MSG_SIDB_STORE_CONTROL_RETURN = 9198;
   public static final int ARCHIVE_GROUP_COPY_SIDB_STORE_ID_ITEM = 9199;
   /**
    * Operation codes for MSG_SIDB_STORE_CONTROL, numbered from 1. Code 14 is not defined here, so
    * check before reusing it. These small values overlap other operation and response codes in
    * this interface, so they only have meaning together with their message.
    */
   public static final int OPERATION_ADD_SIDB_STORE = 1;
   public static final int OPERATION_ADD_ACCESS_PATH = 2;
   public static final int OPERATION_UPATE_SIDB_STORE = 3;
   public static final int OPERATION_UPATE_ACCESS_PATH = 4;
   public static final int OPERATION_DELETE_SIDB_STORE = 5;
   public static final int OPERATION_DELETE_ACCESS_PATH = 6;
   public static final int OPERATION_LOOKUP_ACCESS_PATH = 7;
   public static final int OPERATION_LOOKUP_SIDB_STORE = 8;
   public static final int OPERATION_UPATE_ACCESS_PATH_AND_CLIENT_ID = 9;
   public static final int OPERATION_LIST_SIDB_STORE_BY_MA = 10;
   public static final int OPERATION_SHARE_SIDB_STORE= 11;
   public static final int OPERATION_UPDATE_STORE_AND_ACCESS_PATH = 12;
   public static final int OPERATION_CREATE_SILO = 13;
   public static final int OPERATION_ADD_SUBSTORE_PARTITION = 15;


	public static final int ARCHIVE_DEST_ITEM = 10603;
	public static final int SINGLE_INSTANCING_ITEM = 15947;
	public static final int NO_VALID_IDAS_PRESENT_ITEM = 7935;
	public static final int FAST_SERVER_INSTALLED_ITEM = 7936;
	public static final int DESKTOP_SERVER_INSTALLED_ITEM = 7937;

	//active directory explorer
	public static final int AD_EX_AUTO_AUX_COPY = 12;
	public static final int AD_EX_IGNORE_RUN_JOBS_ON_INSTALL = 13;
	public static final int AD_EX_UPDATE_UPGRADE_CLIENTS = 17;

	//LNDM version
	public static final int LNDM_VERSION_ITEM = 15946;

	/**
	 * The delay is in minutes, per the note below; it applies to all appIds.
	 */
	public static final int TM_ACTION_DELAY_TIME_ITEM = 9203;  // Time delay after migration or stub-deletion in minutes [for all appIds]
	public static final int TM_ACTION_QUIT_TIME_ITEM = 9204;  // Time at which TMAction should quit if nothing to do. [for all appIds]
	public static final int TM_ACTION_TYPE_ITEM = 9205;
	//is of type TMAction::ETMActionType. It is the first part of the expirationTime.
	public static final int OPERATION_RESET_QUIT_TIME = 141;  // Should Reset quitTime when appId = ALL_TM_APPIDS
	public static final int OPERATION_RECALL_DONE = 143;
	public static final int OPERATION_RECOPY = 144;
	/**
	 * Values for TM_ACTION_TYPE_ITEM, numbered 0 to 2 with 0 meaning no action.
	 */
	public static final int TM_ACTION_TYPE_NONE = 0;
	public static final int TM_ACTION_TYPE_REGULAR = 1;  // Non-delayed action
	public static final int TM_ACTION_TYPE_RECALL = 2;

	//Pin jobs
	public static final int PIN_EXPIRE_TIME_ITEM = 9202;

	// E12 Appdata
	public static final int OPERATION_RECALL_TAPES = 142;
	public static final int E12_APPTYPE_FLAGS_ITEM = 15552;
	public static final int E12_VERSION_ITEM = 15553;


	// TM Action
	public static final int TM_RECALL_ACTION_EXPIRATION_TIME_ITEM = 9206;  // Expiration time for recall actions [appId-db search recall]
	public static final int TM_RECALL_REASON_ITEM = 9207;

	public static final int DRIVE_ATTRIBUTE_PROPERTY_ITEM = 9208;

	//QNet
	public static final int MSG_UNREGISTER_QNET = 15938;
	public static final int MSG_SET_PRIMARY_SERVER_QNET = 15914;

	//IIS Reports
	public static final int RPT_IIS_SERVER_NAME_ITEM	= 15181;
	public static final int RPT_IIS_SERVER_INSTALL_LOCATION_ITEM	= 15182;
	public static final int RPT_IIS_SERVER_USER_NAME_ITEM = 15183;
	public static final int RPT_IIS_SERVER_USER_PASSWORD_ITEM = 15184;
	public static final int RPT_IIS_SERVER_SELECTED_ITEM = 15185;

		// DR Plan
	public static final int MSG_GET_DR_APPID = 15942;
	public static final int MSG_RET_DR_APPID = 15943;
	public static final int DR_APPID_ITEM = 15934;

	// One-Touch master
	public static final int ONE_TOUCH_START_TIME = 9209;
	public static final int ONE_TOUCH_END_TIME = 9210;	

	// Custom Incremental Chunk File Size
	public static final int MOUNT_PATH_CHUNK_FILE_INCR_SIZE_MB = 9211;

	public static final int DEVICE_CONTROLLER_DEVICE_ACCESSIBLE_ITEM	= 9624;

	public static final int SEARCH_SAVE_PATH_ITEM = 2557;

		// Aux Copy to Backup Schedule
	public static final int AUXCOPY_COPY_MOST_RECENT_FULL_ITEM = 9212;

	public static final int MEDIA_CONTENTS_JOB_PHYSICAL_BYTES_ITEM = 9213;
	public static final int CONTENT_INDEXING_ITEM = 7352;

	// Library Plug-And-Play settings	
	public static final int LIBRARY_PNP_MIN_DISK_SIZE_ITEM = 9214;	

	// Get AGCopy-Subclient associations	
	public static final int MSG_GET_AGC_SUBCLIENT_ASSOCIATIONS_BY_APP_TYPE = 9215;	
	
	// new media alert popup item
	public static final int GUI_ALERT_LEVEL_ITEM = 2070;

	//new media alert popup levels
	public static final int GUI_ALERT_POPUP_INFO = 0; // A recall job has completed successfully.
	public static final int GUI_ALERT_POPUP_MINOR = 20; // A search job has completed successfully.
	public static final int GUI_ALERT_POPUP_MAJOR = 40; // Migration job has completed successfully.
	public static final int GUI_ALERT_POPUP_CRITICAL = 60; // Any job fails
	public static final int GUI_ALERT_POPUP_ANOMALOUS = 100000; // Anomalous Incremental on Exchange
	public static final int GUI_ALERT_POPUP_ANOMALOUS_MINOR = 100020; // Anomalous Incremental on Exchange
	public static final int GUI_ALERT_POPUP_ANOMALOUS_MAJOR = 100040; // Anomalous Incremental on Exchange
	public static final int GUI_ALERT_POPUP_ANOMALOUS_CRITICAL = 100060; // Anomalous Incremental on Exchange

	public static final int TM_ACTION_UNIX_START_TIME_ITEM = 8579;
	public static final int TM_ACTION_UNIX_END_TIME_ITEM = 8580;

	//Power Search
	public static final int POWER_SEARCH_INSERT_ID = 19005;

	//local host snapshot migration
	public static final int LOCAL_HOST_MIGRATION = 0x40000000;

	public static final int LIST_MEDIA_FROM_RESTORE_ITEM = 9216;
	public static final int JOB_HIGH_WATERMARK_ITEM = 7938;
	public static final int JOB_LOW_WATERMARK_ITEM = 7939;
	public static final int SEARCH_CRITERIA_XML_ITEM = 19006;
	public static final int NAS_CLIENT_ID_ITEM = 9223;

	public static final int CONTENTINDEX_ACTIVITY_ITEM = 7479;
	public static final int OFFLINE_CONTENTINDEX_ACTIVITY_ITEM = 7480;
	public static final int DATA_ANALYTICS_ACTIVITY_ITEM = 7481;
	public static final int TM_SPARE_GROUP_ITEM = 8590;

	public static final int ENABLE_CONTENT_INDEXING_ITEM = 15922;
	public static final int IS_UNLICENSED_MA_ITEM = 9228;

	public static final int DATAPATH_HW_ENCRYPTION_ITEM = 9230;

	public static final int LINK_TO_KB_FOR_JPR_PASSWORD_ITEM = 15921;
	public static final int LINK_TO_KB_FOR_JPR_USERNAME_ITEM = 15920;
	public static final int FAST_CONTENT_INDEX_ENGINE_ITEM = 15923;
	public static final int SUBSYSTEM_EVENT_ITEM = 15919;

	public static final int DIRECTORY_SHARE_PAIR_ITEM = 16001;

	// App Types
	public static final int CV_APPTYPE_VER_SHAREPOINT_V2 	= 20;
	public static final int CV_APPTYPE_VER_SHAREPOINT_V3 	= 21;
	public static final int CV_APPTYPE_VER_SHAREPOINT_V4 	= 22;
	public static final int CV_APPTYPE_VER_SHAREPOINT_V5 	= 23;	

	// Service Providers
	public static final int SP_TYPE_SERVICE_APPLICATION = 18;
	public static final int SP_TYPE_SERVICE_APPLICATION_PROXY = 19;

	//Media Job Cycle
	public static final int MEDIA_JOB_CYCLE_ITEM = 9224;

	//Job Copy Attributes
	public static final int JOB_COPY_ATTRIBUTES_ITEM = 9229;
	/**
	 * Bit flags for the value of JOB_COPY_ATTRIBUTES_ITEM. Each one is its own bit, so several can
	 * be combined with OR and tested with AND; for example 0x1 | 0x4 = 0x5 means SIDB and CRC
	 * checked.
	 */
	public static final int CVA_JOB_COPY_ATTR_SIDB = 0x00000001;
	public static final int CVA_JOB_COPY_ATTR_ENCRYPTED = 0x00000002;
	public static final int CVA_JOB_COPY_ATTR_CRC_CHECKED = 0x00000004;
	public static final int CVA_JOB_COPY_ATTR_HW_ENCRYPTED = 0x00000008;

	//Get Archive Group Job
	public static final int MSG_GET_ARCHIVE_GROUP_JOB = 9217;
	public static final int ARCHIVE_GROUP_JOB_RETURN = 9218;

	//Content Indexing copy --> AFEnd Flag and State
	public static final int CONTENT_INDEX_FLAG_ITEM = 9219;
	public static final int CONTENT_INDEX_DATA_STATE = 9220;
	public static final int JOB_CONTENT_INDEXED_TIME_ITEM = 9231;

	/**
	 * Content index bit flags, 0x0008 to 0x0100, one bit each so they can be combined. Bits 0x1 to
	 * 0x4 are not used by this group.
	 */
	public static final int CVA_AF_CI_SUPPORTED_FLAG	= 0x0008;
	public static final int CVA_AF_CI_REQUIRED_FLAG		= 0x0010;
	public static final int CVA_AF_CI_PARTIAL_FLAG		= 0x0020;
	public static final int CVA_AF_CI_SUCCESS_FLAG		= 0x0040;
	public static final int CVA_AF_CI_FAILURE_FLAG		= 0x0080;
	public static final int CVA_AF_CI_EXPIRED_FLAG		= 0x0100;

	//Snapshot file system vertical
	public static final int SNAPSHOT_MATSTATUS_READY = 100;
	public static final int SNAPSHOT_MATSTATUS_NODATA = 101;
	public static final int SNAPSHOT_MATSTATUS_NODATAVALID = 102;
	public static final int SNAPSHOT_MATSTATUS_PARTIALDATA = 103;
	public static final int SNAPSHOT_MATSTATUS_PRUNED = 1000;

	//Generic clone associations
	public static final int CLIENT_ASSOCIATION_ITEM = 9235;
	public static final int ACTIVE_NODE_ITEM = 9236;

	//ByYears Aging Rules Settings
	public static final int AGING_RULE_ARCHIVER_RETENTION_TIME_ITEM = 9233;
	public static final int AGING_RULE_ARCHIVER_RETENTION_TIME_SET_ITEM = 9234;

	// GUI popups	
	public static final int GUI_MESSAGE_FROM_CLIENT_ITEM = 15918;

	//Report Type Name
	public static final int JOB_DETAIL_REPORT_TYPE_NAME_ITEM = 9253;

	/**
	 * Bit 35 of the same long flag space as DM_ALL_RULES_SATISFIED and SHAREPOINT_USE_ALT_ACCESS;
	 * it must stay distinct from those bits.
	 */
	public static final long DM_COLLECT_USER_IDENTITY = 0x800000000L;
	public static final int ARCHIVE_GROUP_ENABLE_CONTENT_INDEX_ITEM = 9238;
	public static final int ORA_SBT_LIBRARY_ITEM = 10604;

	//Holidays
	public static final int SET_GROUP_HOLIDAY_ITEMS = 9240;
	public static final int SET_CLIENT_HOLIDAY_ITEMS = 9241;
	public static final int GROUP_HOLIDAY_ITEM = 9243;
	public static final int CLIENT_HOLIDAY_ITEM = 9244;
	public static final int EX_GC_HOLIDAY_ITEM = 9242;
	public static final int VT_POLICY_HOLIDAY_ITEM = 9552;
	public static final int SET_VT_POLICY_HOLIDAY_ITEMS = 9553;

	//Oracle Subclient Flags
	public static final int ORACLE_SUBCLIENT_FLAGS_ITEM = 10047;
	public static final int ORA_DATABASE_ID_ITEM = 10605;

	//RMAN Disk expand to
	public static final int RMAN_DISK_RATIO_ITEM = 9239;
	//Stream Detail
	public static final int JOB_DETAIL_STREAM_DEST_STREAM_NUMBER = 2072;
	public static final int JOB_DETAIL_STREAM_SRC_BARCODE = 2073;
	public static final int JOB_DETAIL_STREAM_DEST_BARCODE = 2074;

	public static final int EXCHANGE_WEBSERVER_SEARCH_URL_ITEM = 7940;
	public static final int EXCHANGE_WEBSERVER_USETO_SEARCH_ITEM =7941;	

	//FCS sampling
	public static final int FCS_SAMPLING = 7942;

	//Generic Recall UI
	public static final int TM_RECALL_RESTORE_JOB_ID_ITEM = 9246;
	public static final int EXCH_FORCE_RECALL_OUTLOOK_ADDIN_USER_ITEM = 9247;
	public static final int EXCH_FORCE_RECALL_OWA_USER_ITEM = 9248;
	public static final int EXCH_PROXY_EXCHANGE_CLIENT = 9249;

	public static final int GLOBAL_ZONE_HOST_ITEM = 9454;

	//Global defines for TM
	public static final int TM_USER_NAME_ITEM = 8186;

	//Documentation link item
	public static final int DEFAULT_DOCUMENTATION_URL = 15186;

	//Aux Copy Encryption
	public static final int ARCH_GROUP_ENABLE_AUXCOPY_ENC_ITEM	= 9255;

	//Lock down CI data collection
	public static final int JOB_DETAIL_CONTENTINDEX_INFO_ITEM = 2778;

	//Live Browse vertical: Adding Multiple filters
	public static final int JOB_DETAIL_FLAINDEX_INFO_ITEM = 2781;

	//New Constants for generating the HYPERLINK in GUI, Content_Index Status colomn in Archiver Summary Report 
	public static final int JOB_DETAIL_INDEX_TO_SE_ITEM	= 2782;
	
	
	//DMProxy  
	public static final int DM_PROXY_FILE_EXPIRE							= 10210;
	public static final int DM_PROXY_PRUNE_INTERVAL							= 10211;
	public static final int DM_PROXY_ENABLE_NFS_SHARE_FOR_EMC				= 10212;
	public static final int DM_PROXY_STUB_SUBCLIENT_ITEM					= 10200;
	public static final int DM_PROXY_STUB_PATH_ITEM							= 10201;
	public static final int DM_PROXY_STUB_ADDRESS_ITEM						= 10202;
	public static final int DM_PROXY_STUB_PORT_NUMBER_ITEM					= 10203;
	public static final int DM_PROXY_USERNAME_ITEM							= 10213; 
	public static final int DM_PROXY_PASSWORD_ITEM							= 10214; 


	//Unified Snapshot
	public static final   int JMHST_SRM                         = 0x00010000;
	public static final   int JMHST_CONSISTENCY_POINTS          = 0x00002000;
	public static final   int JMHST_ILM_CLASS_ONLY              = 0x00001000;
	public static final   int JMHST_MIGRATION 					= 0x00000010;
	public static final   int JMHST_QR_INCREMENTAL_UPDATES		= 0x00000008;
	public static final   int JMHST_QR_VOLUME_CREATION				= 0x00000004;
	public static final   int JMHST_SNAPSHOTS					= 0x00000002;
	public static final   int JMHST_BACKUPS						= 0x00000001;


	//ipod changes
	public static final int MEDIA_ERASABLE_ITEM = 9221;
	
	//Report Type Appx. Map
	public static final int MSG_GET_RPT_APPTYPES = 2612;

	/**
	 * Report ids fall in the 7700 to 8007 range; they are ids, not counts, and do not follow the
	 * order they are listed in.
	 */
	public static final int RPT_APPTYPES_ITEM = 5751;
	public static final int RPT_DESC_FILTER_ITEM	= 9363;
	public static final int COMMCELL_GROWTH_REPORT                    = 7713;
	public static final int COMMCELL_READINESS_REPORT                = 7791;
	public static final int STORAGE_ASSOCIATION_REPORT                = 7731;
	public static final int EVENT_REPORT                            = 7705;
	public static final int GUI_AUDIT_REPORT                        = 7798;  
	public static final int LICENSE_SUMMARY_REPORT                    = 7797;
	public static final int USER_CAPABILITY_REPORT                    = 7799;
	public static final int LOG_MONITORING_REPORT                    = 8007;
	public static final int SCHEDULE_VIEW_REPORT                    = 7710;
	public static final int SCHEDULE_SUMMARY_REPORT                    = 7711;
	public static final int JOBS_HISTORY_REPORT                        = 7795;
	public static final int DAILY_BACKUP_REPORT                        = 7712;
	public static final int BACKUP_STATUS_TRACKING_REPORT            = 7714;
	public static final int BACKUP_HISTORY_REPORT                    = 7715;
	public static final int CALENDAR_MIGRATION_REPORT                = 7721;
	public static final int MIGRATION_HISTORY_REPORT                = 7717;
	public static final int QRCREATION_HISTORY_REPORT               = 7716;
	public static final int DMRECOVERY_HISTORY_REPORT               = 7719;
	public static final int ONLINE_CONTENT_INDEXING_REPORT            = 7788;
	public static final int RESTORE_HISTORY_REPORT                    = 7720;
	public static final int CONDENSED_MIGRATION_REPORT                = 7722;
	public static final int REPLICA_RECOVERY_REPORT                 = 7733;
	public static final int QRRECOVERY_HISTORY_REPORT               = 7718;
	public static final int FILE_REPLICATION_REPORT                 = 7792;
	public static final int EXCH_STUB_RECALL_REPORT                 = 7732;
	public static final int SEARCH_RESTORE_HISTORY_REPORT             = 7789;
	public static final int ALL_ADMIN_JOBS							= 7784;
	public static final int COMMSERVE_ER_HISTORY_REPORT  = 7790; 
	public static final int AUX_COPY_HISTORY_REPORT						= 7775; 
	public static final int ARCH_PRUNE_HISTORY_REPORT            = 7785;
	public static final int ARCH_CHECK_HISTORY_REPORT            = 7786;
	public static final int DOWNLOAD_UPDATES            = 7782;
	public static final int DISTRIBUTE_UPDATES            = 7783;
	public static final int  CONTENT_INDEXING_HISTORY_REPORT = 7787;    
	public static final int JOBS_IN_AGC_REPORT            = 7796;
	public static final int OFFLINE_SNAP_COPY_REPORT            = 7741;
	public static final int MAGNETIC_LIBRARY_MAINTANENCE_REPORT            = 7742;
	public static final int JOBS_ON_MEDIA_REPORT            = 7737;
	public static final int DATA_RETENTION_FORECAST_REPORT            = 7738;
	public static final int DRIVE_AND_LIBRARY_DETAILS_REPORT            = 7740;
	
	public static final int MEDIA_INFO_REPORT            = 7766;
	public static final int SCRATCH_POOL_REPORT            = 7756;
	public static final int MEDIA_IN_MEDIA_GROUPS_REPORT            = 7750;
	public static final int MEDIA_FOR_RECOVERY_REPORT            = 7761;
	public static final int MEDIA_SHELF_MANAGEMENT_REPORT            = 7767;
	public static final int ADMIN_SRM_REPORT							= 7743;
	public static final int SRM_DATA_COLLECTION_REPORT					= 7744;
	
	public static final int INFORMATION_MGMT_JOB_REPORT            = 7746;
	
	public static final int ERASE_BACKUP_ARCHIVE_DATA_REPORT  = 7757;
	
	public static final int SILO_ARCHIVE_REPORT               = 7758;
	public static final int SILO_RETRIEVE_REPORT              = 7759;
	
	public static final int DM2_REVIEWSET_POSTING_REPORT = 7776;
	public static final int DM2_REVIEWSET_ACTIVITY_REPORT = 7777;
	public static final int DM2_LEGALHOLD_SUMMARY_REPORT = 7778;

}
