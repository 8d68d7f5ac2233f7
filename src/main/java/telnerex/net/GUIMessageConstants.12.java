package telnerex.net;

import telnerex.bizdata.impl.ClientGroupConstants;
import telnerex.bizdata.impl.scp.SubclientPoliciesConstants;
import telnerex.msgs.TMMsg.AppTypes;

/**
 * Interface holding the wire IDs for messages and items used by the GUI. Implementing it also
 * inherits every constant from the extended interfaces, so a new name here must not clash with a
 * name declared in any of them.
 */
public interface
GUIMessageConstants extends
        SubclientPoliciesConstants,
        ClientGroupConstants,
        AppTypes,
        SIMIds
{
    // shelf library
	public final int MSG_GET_SHELF_LIBRARY_PROPERTIES = 177;
	/**
	 * A request that expects a reply pairs with a separate *_RETURN ID from the 1100 range, as 177
	 * pairs with 1140.
	 */
	public final int MSG_SHELF_LIBRARY_CONTROL = 178;
	/**
	 * Item IDs in the 8180s describe fields inside messages and are separate from the message IDs
	 * near 177.
	 */
	public final int SHELF_LIBRARY_ITEM = 8180;
	public final int GET_SHELF_LIBRARIES_RETURN = 1139;
	public final int GET_SHELF_LIBRARY_PROPERTIES_RETURN = 1140;
	public final int MSG_GET_BARCODE_PATTERNS_LIST = 179;
	public final int GET_BARCODE_PATTERNS_LIST_RETURN = 1141;
	public final int BARCODE_PATTERN_FOR_SHELF_LIBRARY_ITEM = 8181;
	public final int OPERATION_ADD_MEDIA_SHELF = 119;
	public final int SPARE_GROUP_ITEM = 8182;
	public final int LIBRARY_MAIL_SLOTS_PROPERTY_ITEM = 8183;
	public final int MSG_GET_MEDIA_LIST_BY_DRIVE_TYPE = 180;
	public final int GET_MEDIA_LIST_BY_DRIVE_TYPE_RETURN = 1142;
	public final int FOREIGN_MEDIA_GROUP_ITEM = 8184;
	public final int CATALOG_MEDIA_GROUP_ITEM = 9485;
	// netware
	public final int MSG_GET_NETWARE_SERVERS = 15990;
	public final int MSG_RET_NETWARE_SERVERS = 15991;
	public final int NETWARE_SERVER_NAME_ITEM = 15992;

	public final int MSG_GET_JOB_RESTART = 7801;
    public final int MSG_GET_MEDIA_MANAGEMENT_CHUNK_SIZE = 5787;
	public final int MSG_SET_JOB_RESTART = 7802;
	public final int JOB_RESTART_RETURN = 7803;

	public final int JOB_RESTART_ITEM = 7806;
	public final int NETWORK_RETRY_PERIOD_ITEM = 7807;
	public final int JOB_UPDATE_ITEM = 7808;
	public final int MEDIA_MANAGEMENT_CHUNK_SIZE_ITEM = 7809;

    public final int MAX_SIMULT_STUB_RECOVERIES_ITEM = 15987;

    public final int JOB_CONTROLLER_JOB_RETENTION_TIME_ITEM = 15988;
    public final int JOB_CONTROLLER_FILTER_NAME             = 15989;
    // Get/Set Floating Window Property
    public final int SHOW_FLOATING_WINDOW_ITEM              = 15990;
    
	public final int MSG_CONTROL_ALERT_SYSTEM = 9000;
	public final int XML_MESSAGETYPE_ITEM = 9003;
    public final int XML_FEATURE_ITEM = 9066;
    public final int CS_VERSION_ID_ITEM = 9067;
	public final int ALERT_CONTROL_RETURN = 9001;
	public final int MSG_XML_PRELOGIN = 9050;
	public final int ALERT_ID_ITEM = 19001;
	public final int XML_ITEM = 9002;
	public final int XML_BINARY_ITEM = 17000;

	/*-- To release resource drive and media from CS side */
	public final int OPERATION_RELEASE_RESOURCE = 121;
	public final int ALTERNATE_DOCUMENTATION_URL = 15175;
    public final int IIS_SERVER_INSTALL_LOCATION_ITEM = 15176;

    public final int IIS_SERVER_USER_NAME_ITEM = 15177;
    public final int IIS_SERVER_USER_PASSWORD_ITEM = 15178;

    public final int IIS_SERVER_SELECTED_ITEM = 15179;
    /*-- For setting gui timeout ---*/
    public final int MSG_SET_GUI_TIMEOUT = 9111;
	public final int MSG_GET_GUI_TIMEOUT = 9112;
	public final int GUI_TIMEOUT_IN_MIN_ITEM=9113;
	
	public final int GET_GUI_TIMEOUT_RETURN=9114;
	/*
	 * -- web server mapping
	 */
	public final int IIS_SERVER_BOOKS_ONLINE_ALIAS_ITEM = 15180;
	public final int ALTERNATE_IIS_WEB_URL = 9393;
	public final int ENABLE_OA_ALTERNATE_URL = 9392;
		
	/**
	 * The affinity values are single bits, 0x200000 being bit 21, so they can be ORed into one
	 * mask and tested with AND. A new affinity needs a bit no other affinity uses.
	 */
	public static final int STORAGE_GROUP_AFFINITY = 0x200000;
	// affinity for storage groups in AD
	public static final int AD_GROUP_AFFINITY = 0x800000;
	/**
	 * Bit 26.
	 */
	public static final int WILD_CARD_AFFINITY = 0x4000000;
	/**
	 * Bit 29. This bit lies in the same int as the affinity bits, so it can share their mask.
	 */
	public static final int AUTO_ADD_NEW_MBX_TO_DEFAULT = 0x20000000;

	public final int LIBRARY_PREVENT_INIT_ELEMENT_STATUS_ITEM = 8187;
	public final int LIBRARY_DO_PERIODIC_CHECK_FOR_STATUS_ITEM = 8188;
	public final int LIBRARY_DISABLE_AUTO_IMPORT_ITEM = 8189;
	public final int LIBRARY_TUR_INTERVAL_IN_SEC_ITEM = 8190;
	public final int MOUNT_PATH_ATTRIBUTES_ITEM = 8191;
	public final int LIBRARY_READ_RETRY_INTERVAL_AND_ATTEMPTS_ITEM = 8192;
    public final int TIME_BETWEEN_RECALLS_ITEM = 15983;
    public final int TIME_TO_WAIT_AFTER_MAX_ITEM = 15984;

	public final int JOB_TYPE_ITEM_APPTYPE = 2654;
	public final int ACCESS_FLAGS_ITEM = 2422;
	public final int RELATIVE_TIME_RST_ITEM = 2591;

    public final int RELATIVE_TIME_RST_OPTS_ITEM = 6611;
	public final int TASK_EXTENDED_OPTIONS = 2594;
	/* -- For displaying aged content in dataview folder */
    public final int IS_AGED_CONTENT_ITEM = 8193;

    public final int MAG_LIB_TOTAL_VALID_DATA_ITEM = 8195;
    public final int MAG_LIB_TOTAL_DATA_WRITTEN_ITEM = 9537;
    public final int MAG_LIB_TOTAL_APP_SIZE_ITEM = 9531;
    public final int MAG_LIB_TOTAL_FREE_SIZE_ITEM = 9532;
    public final int MAG_LIB_TOTAL_SIZE_ITEM = 9539;
    public final int MAG_LIB_AVG_DATA_WRITTEN_ITEM = 9533;
    public final int MAG_LIB_AVG_FREE_SIZE_ITEM = 9534;
    public final int MAG_LIB_AVG_LAST_NUM_DAYS_ITEM = 9535;
    public final int MAG_LIB_ESTIMATED_SPACE_OUTAGE_DAYS_ITEM = 9536;
      public final int MAG_LIB_IS_ANY_DATA_WRITTEN_ITEM = 22011;
    
    /*
	 *-- Export/Slot view media
	 */
	public final int MSG_GET_EXPORT_VIEW_FOR_LIBRARY = 182;
	public final int GET_EXPORT_VIEW_FOR_LIBRARY_RETURN = 1143;
	public final int MM_EXPORT_VIEW_ITEM = 8196;
	public final int MSG_EXPORT_VIEW_CONTROL = 183;
	public final int OPERATION_CANCEL_EXPORT = 124;
	public final int MSG_GET_SLOT_VIEW_FOR_LIBRARY = 184;
	public final int GET_SLOT_VIEW_FOR_LIBRARY_RETURN = 1144;
	public final int MM_SLOT_VIEW_ITEM = 8197;
    public final int QUEUE_SCHEDULED_JOBS_ITEM = 15980;
	/*
	 * ------ Preventing backups on disabled clients.
	 */
	public final int DO_NOT_START_BACKUPS_ON_DISABLED_CLIENTS = 16012;
	/*
     * -- Multiplexing support with Oracle agent
     */
	public final int ENABLE_MULTIPLEXING_FOR_ORACLE = 16036;
    /**
     * FOR_ORACLE_AGENT and OTHER_DATABASE_AGENT are distinct single bits, so both can be set at
     * once.
     */
    public final int FOR_ORACLE_AGENT = 0x01;
    public final int OTHER_DATABASE_AGENT = 0x02;
    /*
	 *-- Job throttle
	 */
	public final int JOB_THROTTLE_ENABLED_ITEM = 7988;

    public final int JOB_SHOW_PSEUDO_VM_JOBS_ENABLED_ITEM = 16276;
	
	public final int MSG_IS_INCREMENTAL_POLICY_COMPATIBLE				= 9119;
	public final int MSG_IS_INCREMENTAL_POLICY_COMPATIBLE_RETURN		= 9120;
	public final int INCREMENTAL_POLICY_IS_COMPATIBLE_ITEM				= 9121;

    // capability masks
    public static final int CAP_SCHEDULE_Mask                  = 0x0001;
    public static final int CAP_ALERT_Mask                     = 0x0002;
    public static final int CAP_CLIENT_GROUP_Mask              = 0x0004;
    public static final int CAP_SUBCLIENT_POLICY_Mask          = 0x0008;
    public static final int CAP_PSUEDOCLIENT_CREATE_Mask       = 0x0010;
    public static final int CAP_ADMIN_Mask                     = 0x0020;
    public static final int CAP_LOG_MONITORING_Mask            = 0x0040;
    public static final int CAP_REPORTS_Mask                   = 0x0080;
    
    public final int EV_MM_SLOT_TYPE_ITEM = 8198;

	/*
     * --- client/agent names which are associated with the given AG control copy
	 */
	public final int MSG_GET_CLIENTS_THAT_HAVE_JOBS_IN_AGC			= 9123;
	public final int MSG_GET_CLIENTS_THAT_HAVE_JOBS_IN_AGC_RETURN	= 9124;
	public final int MSG_GET_ARCHIVE_GROUP_COPY_JOBS_V2				= 9122;
	public final int MSG_GET_ARCHIVE_GROUP_COPY_JOBS_V2_ITEM		= 9125;
	
	public final int RESERVATION_BIT_MASK_ITEM   = 8199;
	
	public final int EXCH_AUTO_DISC_ENABLED_ITEM = 15979;
	public final int IS_RESOURCE_STUCK_ITEM = 8568;
	/*-- Client list flags */
    public final int RESTORE_CLIENTS_FLAG_ITEM = 2430;
	/**
	 * Restore client list flags are single bits ORed into the value carried by
	 * RESTORE_CLIENTS_FLAG_ITEM. Bits 0x1, 0x2, 0x4 and 0x8 are used here, and further bits appear
	 * below. Before adding a flag, check the whole list so that no bit is used twice.
	 */
	public final int IS_RESTORE_BY_JOB = 0x00000001;
	public final int IS_FULL_SYSTEM_RESTORE = 0x00000002;
	public final int REMOVE_CLIENTS_61_AND_BELOW = 0x00000004;
    /**
     * Bit 0x1000 belongs to the same client-list flag word as the values above, even though it is
     * declared out of order.
     */
    public final int GET_CLIENTS_ABOVE_CLIENT_EXCHANGE_VERSION = 0x00001000;
	
	/**
	 * Bit 0x8. For example, IS_RESTORE_BY_JOB | GET_CLIENTS_BY_APPTYPE gives 0x9.
	 */
	public final int GET_CLIENTS_BY_APPTYPE = 0x00000008;

    public final int MSG_SET_PSEUDO_CLIENT_RAC_IDA = 10090;
    public final int CLIENT_NAME_ITEM = 9004;
	
	/**
	 * Client-list flags used so far: 0x1, 0x2, 0x4, 0x8, 0x10, 0x40, 0x80, 0x200, 0x400, 0x800,
	 * 0x1000, 0x4000, 0x8000 and 0x20000.
	 */
	public final int IS_DUPLICATE_DB_RESTORE = 0x00000010;
	public final int GET_CLIENTS_FOR_WBA_RESTORE = 0x00000040;
	public final int GET_CLIENTS_FOR_VSA_RESTORE = 0x00000080;
	/**
	 * Bit 0x400 lies between GET_CLIENTS_INCLUDE_CLONE (0x200) and INCLUDE_RESTORE_ONLY_CLIENTS
	 * (0x800).
	 */
	public final int GET_CLIENTS_FOR_VSA_RESTORE_FBR = 0x00000400; //fbr: File Based Restore
	/*-- Listing cloned clients */
	public final int GET_CLIENTS_INCLUDE_CLONE = 0x00000200;
	/*-- Listing restore only clients */
	public final int INCLUDE_RESTORE_ONLY_CLIENTS = 0x00000800;
	/*-- Appless clients for sql server restore */
    public final int GET_APPLESS_CLIENT_FOR_SQL = 0x00008000;
    /**
     * Bit 0x4000 is declared after 0x8000. Both are distinct single bits in the same flag word.
     */
    public final int EXCLUDE_STANDBY_PAIRS = 0x00004000;
	/*
     * --- Getting clients which do not have
	 * any monitoring jobs
	 */
    public final int GET_NON_MONITORING_CLIENTS = 0x00020000;

	public final int RESOURCE_VIEW_LOGICAL_RELEASE_ITEM = 8569;
	
	public final int LIBRARY_EXTENDED_ATTRIBUTE_ITEM = 9129;

    public final int MSG_GET_SPAREGROUP_LIST_FOR_LIB_OR_DP = 9130;
	public final int MSG_GET_SPAREGROUP_LIST_FOR_LIB_OR_DP_RETURN = 9131;

    /* -- Phase info for drive restores in the progress
	 * monitor */
	public final int DRIVE_OPERATION_PHASE_ITEM=8570;
	
	/*
	* ---- RAC specific configuration parameters
	* for Oracle RAC agent.
	*/
	public static final int ORACLE_RAC_DATA_STREAM_ALLOC_ITEM = 10051;
    public static final int ORACLE_RAC_BACKUP_ARCHIVE_LOG_OPTIONS_ITEM = 10053;
    public static final int ORA_PROT_BKUP_RECOV_AREA_ITEM = 10189;
    public static final int ORACLE_RAC_LOG_STREAM_ALLOC_ITEM = 10052;

    /*
    *--- Schedule properties detail
    */	
	public final int MSG_GET_SCHEDULE_VIEW_DETAIL = 185;
	
	public final int MM_CONFIGURATION_ITEM = 9136;

    public final int MM_CONFIGURATION_PARAM_NAME = 9463;
	public final int MM_CONFIGURATION_SUB_SYSTEM_ID = 9464;
    public final int MM_CONFIGURATION_SET_ITEM = 9137;
	
	public final int MSG_CHECK_CLIENT_CONNECTIVITY = 186;
	
	public static final int DATAPATH_ID_ITEM				= 9132;
	public static final int DATAPATH_CHUNKSIZE_MB_ITEM		= 9133;
	public static final int DATAPATH_FLUSHBLOCKSIZE_KB_ITEM = 9134;
	/*
	*  --- the following items relate to the generated backup header file.
	*/	
	public static final int BACKUP_HEADER_ITEM = 2567;
	public static final int BACKUP_DESCRIPTIONS_ITEM = 2547;
	public static final int BACKUP_SOURCE_TO_DESTINATION_ITEM = 2578;

	/*-- Back up related Values */
 	public static final int BACKUP_ENTITYNAME_ITEM		= 2543;
	public static final int BACKUP_ONDEMANDINPUTFILE_ITEM = 2544;
	public static final int BACKUP_VSSIMPORT_ITEM		= 2545;
	public static final int BACKUP_VSSIMPORTEXECHOSTNAME_ITEM = 2546;	
	/*
	** Persisting job controller filter
	*/
	public static final int MSG_SET_JOB_CONTROLLER_FILTERS = 15200;
	public static final int JOB_CONTROLLER_FILTER_ITEM = 15201;
	public static final int JOB_CONTROLLER_FILTER_OP_ITEM = 15204;
	public static final int JOB_CONTROLLER_FILTER_CLIENT_ITEM = 15202;
	public static final int JOB_CONTROLLER_FILTER_IDA_ITEM = 15203;
	public static final int MSG_GET_JOB_CONTROLLER_FILTERS = 15210;
	public static final int JOB_CONTROLLER_FILTER_FLAG_ITEM = 15206;
	public static final int MSG_RET_JOB_CONTROLLER_FILTERS = 15211;
	public static final int JOB_CONTROLLER_FILTER_ENTITY_ASSOC_XML_ITEM = 15205; 
	/*
	**
	**  Restore of Jobs Specific ClientIDs and AppIDs which are having latest index
	*/
	public static final int PREDICTION_ITEM = 2104;
	public static final int PREDICTION_SIZE_ITEM = 2105;
	/*
	** MEssages and items to get the most recent index time for client
	*/
	public static final int MSG_GET_MOST_RECENT_INDEX_TIME = 15225;
	public static final int MSG_RET_MOST_RECENT_INDEX_TIME = 15226;
	public static final int MOST_RECENT_INDEX_TIME_ITEM = 15227;
	
	public static final int MEDIA_LAST_EXPORT_LOCATION_ITEM = 8573;
	
	public static final int RECIEVE_TIME_RST_ITEM = 3817;
	
	//Search and retrieve options
	public static final int SEARCH_RETRIEVE_FIND_OPTION = 19002;
	public static final int SEARCH_RETRIEVE_RST_OPTION = 19003;
	/**
	 * This is a bit value, so it is ORed into option flags rather than used as an item ID.
	 */
	public static final int RP_SEARCH_PATH  =  0x00000008;
	
	public static final int RESTORE_SEARCH_ITEM = 3825;
	
	/**
	 * The space after the equals sign is missing, but the value is still item ID 2607.
	 */
	public static final int AN_ALERT_THRESHOLD_ITEM =2607;
	
	// for Searching/Restoring of Multi Index data groups
	public final static long ER_MULTI_INDEX = 0x0001000000000000L;  

	// on demand backup sets
	public static final int SEARCH_CRITERIA_RECOVERY_DESCRIPTION_ITEM = 2555;
	public static final int BACKUPSET_TIMESTAMP_ITEM = 15978;
	public static final int MEDIA_PREDICTION_INFILE_ITEM = 2558;
	/**
	 * This message ID, in the 190 range, pairs with its return ID
	 * MSG_RET_ON_DEMAND_BACKUPSET_FOR_CLIENT, which is 1151.
	 */
	public static final int MSG_ON_DEMAND_BACKUPSET_FOR_CLIENT = 191;
	public static final int MSG_RET_ON_DEMAND_BACKUPSET_FOR_CLIENT = 1151;
	public static final int BACKUP_SOURCE_ITEM = 2347;
	
	
    // Exchange mailbox jobs
    public final int MSG_GET_TARGET_MAILBOXES = 2656;

	public final int SMTP_PORT_ITEM = 7182;
	
	public final static int APP_TO_DATAPATH_ITEM = 8379;
	public final static int DATAPATH_END_ITEM = 9142;
    
    /*
    **--- to send side file marker count info
    */
    public final static int MEDIA_SIDE_FILE_MARKER_COUNT = 9139;

    public final static int MEDIA_REUSAGE_COUNTER_ITEM = 9140;

    public final static int DRIVE_SCSI2_RESERVE_ITEM = 9141;  
    
    /* -- Send Logs Operation Fields -- */        
    public final static int MSG_GET_SEND_LOGS_FACTORY_SETTINGS        = 2657;	
    public final static int MSG_GET_SEND_LOGS_CURRENT_SETTINGS        = 2658;  
    public final static int MSG_GET_SEND_LOGS_SETTINGS_RETURN         = 2659;
	
    public final static int MSG_SET_SEND_LOGS_SETTINGS				  = 2692;	
    public final static int MSG_SET_SEND_LOGS_SETTINGS_RETURN 		  = 2693;
    
    public final static int MSG_GET_LOG_RECIPIENT_EMAIL				  = 2690;
    public final static int MSG_GET_LOG_RECIPIENT_EMAIL_RETURN		  = 2691;
	
	public final static int ORACLE_RAC_DATA_BACKUP_STREAMS_ITEM = 10054;
	public final static int ORACLE_RAC_LOG_BACKUP_STREAMS_ITEM = 10055;
	
	public final static int SCHED_TEMPLATE_ID_ITEM = 3818;

	/* message and items */
	public final static int MSG_GET_DEVICEPATHS_FOR_MOUNTPOINT = 9144;
	public final static int DEVICEPATHS_FOR_MOUNTPOINT_RETURN = 9145;
	/* items */
	public final static int DEVICE_CONTROLLER_PATH_ITEM = 9146;
	public final static int DEVICE_CONTROLLER_RWACCESS_ITEM = 9147;
	public final static int METALLIC_STORAGE_INFO_ITEM = 9861;
	
	public final static int TAG_NAME_ITEM = 15975;
	public final static int META_DATA_FILE_LOCATION_ITEM = 15976;
	public final static int ENABLE_DATA_CLASSIFICATION_ITEM = 15977;
	// message and items
	public final static int MSG_GET_DRIVEPOOL_MAS_FOR_LIBRARY = 9149;
	public final static int DRIVEPOOL_MAS_FOR_LIBRARY_RETURN = 9150;
	
	public final static int JOB_RETRY_ITEM = 2358;
	
	public final static int RULE_QUERY_ITEM = 15973;
	public final static int ILM_FLAGS_ITEM = 15974;
	public final static int DATPATH_NUM_SUBCLIENTS_USING_DP_IN_NONDEFAULT_CONFIG = 9148;

	public final static int MEDIA_NUM_EXTENDED_RETENTION_JOBS_ITEM = 9143;

	public final static int MEDIA_SEQUENCE_ITEM = 9151;
	
	// service pack info
	public final static int GET_SERVICE_PACK_INFO_ITEM = 2107;
	public final static int SERVICE_PACK_INFO_ITEM = 2108;
	public final static int SERVICE_PACK_CLIENT_TIME_ITEM = 2109;
	public final static int MSG_GET_SP_INFO = 9096;
	public final static int MSG_SP_INFO_RETURN = 9099;
	
	public final static int MAG_LIB_THRESHOLD_PERCENTAGE_ITEM = 9152;
	public final static int MAG_LIB_THRESHOLD_VARIATION_ITEM = 9153;
	
	/**
	 * This item ID is 0, so it cannot be told apart from an int field that was never set.
	 */
	public final static int DOMAIN_NAME_ITEM = 0;
	/**
	 * The AD_EX values are compared against one another, and some of them are not single bits:
	 * 0x000E is 0b1110 and 0x000F is 0b1111. Testing them with AND would therefore also match
	 * 0x0008.
	 */
	public final static int AD_EX_DR_SHRINK_DATABASE = 0x0008;
	public final static int AD_EX_START_NEW_MEDIA = 0x000E;
	public final static int AD_EX_NEW_MEDIA_ON_SUCCESS = 0x000F;
	/**
	 * The request ID 195 is paired with the reply AD_USERS_AND_GROUPS_RETURN, which is 196.
	 */
	public final static int MSG_GET_XMB_USERS_AND_GROUPS = 195;
	public final static int AD_USER_AND_GROUP_OPTIONS = 9035;
	public final static int AD_USERS_AND_GROUPS_RETURN = 196;
	public final static int AD_GROUPNAME_ITEM = 9033;
	public final static int AD_USERNAME_ITEM = 9034;
	
	public static final int USE_EXACT_INDEX_ITEM = 7183;
	
	public final static int MEDIA_AGENT_MAX_RESERVATIONS_ITEM = 9155;
	
	//this is to get user flags without sso
	public final static int MSG_GET_USER_FLAGS_NO_SSO = 0x01;
	
	public final static int MEDIA_AGENT_ASSOCIATED_AGC_ITEM = 9157;
	public final static int LIBRARY_ALLOW_MEDIUM_REMOVAL_FROM_MB_ITEM = 9158;
	public final static int LIBRARY_DOOR_OPEN_ON_STARTUP_ITEM = 9159;
	public final static int INDEX_MIN_FREESPACE_MB_ITEM = 9156;
	public final static int INDEX_WARNING_FREESPACE_MB_ITEM = 9161;
	
	public final static int MEDIA_AGENT_ASSOCIATED_DDB_ITEM = 9623;
	
	/**
	 * The cache-space items are measured in megabytes, as the MB in their names shows.
	 */
	public final static int INDEX_CACHE_FREE_SPACE_IN_MB = 9627;
	public final static int INDEX_CACHE_TOTAL_SPACE_IN_MB = 9636;
	public final static int INDEX_CACHE_ACTUAL_USED_SPACE_IN_MB = 9712;
	public final static int JOB_UNCOMB_BYTES_TOBKP_ITEM = 9714;
	
	public final static int INDEX_LOGS_CACHE_PATH_ITEM = 9846;
	public final static int INDEX_LOGS_CACHE_STATUS_ITEM = 9847;
	public final static int INDEX_LOGS_CACHE_TOTAL_SPACE_MB_ITEM = 9848;
	public final static int INDEX_LOGS_CACHE_USED_SPACE_MB_ITEM = 9849;
	public final static int INDEX_LOGS_CACHE_AVAILABLE_ITEM = 9850;
    /*  
    **--- Options for selecting the failove candidate for the media agent
    */          
    public final static int FAILOVER_CANDIDATE_RESTRICT_FLAG_ENABLE = 0x0080;
    public final static int FAILOVER_CANDIDATE_RESTRICT_FLAG_SHOW_LIBRARIES = 0x0100;
    public final static int FAILOVER_CANDIDATE_RESTRICT_FLAG_SHOW_MAS = 0x0200;
    public final static int FAILOVER_CANDIDATE_RESTRICT_FLAG_SHOW_DRIVEPOOLS = 0x0400;
    public final static int FAILOVER_CANDIDATE_RESTRICT_FLAG_NO_NDMP = 0x0800;
    public final static int FAILOVER_CANDIDATE_SELECTION_CRITERIA_ITEM = 9162;
    
   	/**
   	 * MSG_GET_ALL_DATAPATHS_FOR_SUBCLIENT (197) pairs with its return, 198.
   	 */
   	public final static int MSG_GET_ALL_DATAPATHS_FOR_SUBCLIENT =		197;
   	public final static int MSG_GET_ALL_DATAPATHS_FOR_SUBCLIENT_RETURN =	198;
   	public final static int MSG_GET_VOLUMES_MOUNTPOINTS = 15500;
   	public final static int GET_VOLUMES_MOUNTPOINTS_RETURN = 15501;
   
   	public final static int VOLUME_MOUNTPOINT = 15502;
   	public final static int CAPACITY= 15503;
   	public final static int VOLUME_MOUNTPOINT_FLAGS_ITEM = 15504;                                                                                                     
	public final static int VOLUME_MOUNTPOINT_INITIAL_DC_RUN_ITEM = 15505;

	// Data Classification
	public final static int DC_CS_CONNECTIVITY_ITEM = 15510; 
	public final static int DC_OS_PRIORITY_ITEM = 15511;
	public final static int DC_SERVER_UPDATE_INTERVAL_ITEM = 15512;
	public final static int DC_SERVER_USER_INACTIVITY_ITEM = 15513;
	public final static int DC_AD_SERVER_NAME_ITEM = 15514;
	public final static int DC_UPDATE_INTERVAL_ITEM = 15517;
	public final static int DC_AD_USER_NAME_ITEM = 15515;
	public final static int DC_AD_PASSWORD_ITEM = 15516;
	
	//Options for selecting the failove candidate for the media agent
   	public final static int FAILOVER_CANDIDATE_RESTRICT_FLAG_SHOW_SILO_DATAPATHS = 0x1000;
   	public final static int FAILOVER_CANDIDATE_RESTRICT_FLAG_REPLICATION = 0x2000;

	public final static int DRIVE_POOL_NUM_DRIVES_ITEM = 9163;
	// network bandwidth throttling
	public final static int NETWORK_BANDWIDTH_THROTTLING_ITEM = 15971; 
	
	public final static int DISABLE_QINETIX_REBOOT_OPTION_ITEM = 15970;

	/**
	 * Bit 28. It has no overlap with AUTO_ADD_NEW_MBX_TO_DEFAULT, which is bit 29.
	 */
	public final static int USE_SHADOW_COPY_FOR_SYSTEM_STATE = 0x10000000;
	
	public final static int RESET_SUB_CLIENT_DATA_ARCHIVE_GROUP_SET_ITEM = 15967;
	public final static int RESET_SUB_CLIENT_INDEX_ARCHIVE_GROUP_SET_ITEM = 15968;
	public final static int RESET_ARCHIVE_GROUP_ITEM = 15969;

	public final static int DM_STUB_RESTORE_PATH	=	2774;

	public final static int EX_TYPE_AUTO_DISC_ITEM =15960; 
//	Alternate Cache partition
	public static final int MSG_GET_ALT_CACHE_PART_BY_POOL_ID_CMD=11822;
    public static final int QR_ALT_CACHE_PART_ITEM=11823;

    // Content View Criteria.
    public final static int SHOW_AGED_DATA_ITEM = 16000;
    
	public final static int PHYS_NODE_FOR_VIRT_NODE_ITEM = 15959;
	public final static int MAINT_ADV_USER_NAME_ITEM = 15957;
	public final static int MAINT_ADV_PASSWORD_ITEM = 15958;	
	public final static int IS_CS_REGISTERED_WITH_QNET_ITEM = 15939;
	
	/**
	 * Value 9, which is 0b1001, shares the 0x0008 bit with AD_EX_DR_SHRINK_DATABASE, so it must be
	 * compared for equality rather than tested as a bit.
	 */
	public static final int AD_EX_DATA_AGING_DETAILED=0x0009;
	
	/**
	 * The restore progress message IDs 2160 to 2162 form a consecutive run, one for each library
	 * kind.
	 */
	public static final int RESTORE_PROGRESS_MSG_MAG_LIB = 2160;
	public static final int RESTORE_PROGRESS_MSG_TAPE_LIB = 2161;
	public static final int RESTORE_PROGRESS_MSG_MEDIA_OUT_LIB = 2162;
}
