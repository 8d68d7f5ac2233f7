package telnerex.net;

import telnerex.bizdata.impl.ClientGroupConstants;
import telnerex.bizdata.impl.scp.SubclientPoliciesConstants;
import telnerex.msgs.TMMsg.AppTypes;

/**
 * Every int here is a compile-time constant, so javac copies its value into each class that uses
 * it. After changing a value, recompile every dependent class, or old and new code will disagree
 * on the wire. Implementing classes also inherit the constants of the four parent interfaces. A
 * field with the same name in two parents becomes ambiguous to an implementer if it is used
 * without qualification.
 */
public interface GUIMessageConstants extends AppTypes, SIMIds, SubclientPoliciesConstants, ClientGroupConstants{
/**
 * Job type ids are not kept in numeric order and have gaps, for example 39, 43 and 56. Before
 * choosing a new id, search the whole list, not just the neighbouring lines. Some job ids equal
 * MSG_* ids (37, 50, 53 and more), so a job type and a message type must never be compared or
 * switched on together.
 */
public static final int	JOB_TYPE_QR_ROLLBACK = 37;
public static final int JOB_TYPE_DRIVE_VALIDATION = 41;
public static final int   JOB_TYPE_DRIVE_CLEANING  = 42;
public static final int   JOB_TYPE_SNAPVAULTRESTORE  = 45;

public static final int   JOB_TYPE_STAMP_MEDIA    = 46;
public static final int   ERASE_MIGRATED_DATA    = 38;
public static final int   INDEXFREERESTORE    = 40;
public static final int   ERASE_BACKUP_DATA    = 44;
public static final int   JOB_TYPE_CATALOGUE_MEDIA        = 47;
public static final int   SRSYSTEMRECOVERY             = 48;
public static final int   SEARCHANDRETRIEVE              = 49;
public static final int   JOB_TYPE_CREATE_CONSISTENCY_POINT = 50;
public static final int   JOB_TYPE_CREATE_RECOVERY_POINT = 51;
public static final int   JOB_TYPE_FLR_COPYBACK  = 52;
public static final int   JOB_TYPE_CONTENTINDEX  = 53;
public static final int   JOB_TYPE_DATA_ANALYTICS  = 103;
public static final int   JOB_TYPE_DATA_ANALYTICS2  = 112;
public static final int   JOB_TYPE_CONTENTINDEX_FROM_SUBCLIENT = 113;
public static final int   JOB_TYPE_CONTENTINDEX_FROM_POLICY = 124;
/**
 * POWERRESTORE and the other job ids without the JOB_TYPE_ prefix share the same numbering as the
 * prefixed ones. The prefix does not mean a separate range.
 */
public static final int   POWERRESTORE  = 54;
public static final int   POWERSEARCHANDRETRIEVE  = 55;
public static final int   ONLINECONTENTINDEX  = 57;	
public static final int   JOB_TYPE_SRM  = 58;	
public static final int   JOB_TYPE_SRM_REPORT  = 62;	
/**
 * PATCHDOWNLOAD is 36 and PATCHUPDATE is 35, so the declaration order does not match the numeric
 * order.
 */
public static final int   PATCHDOWNLOAD  = 36;
public static final int   PATCHUPDATE  = 35;
public static final int   SNAP_BACKUP  = 59;  
public static final int   SNAP_TO_TAPE  = 60;  
public static final int   SNAP_WORKFLOW  = 61;  
public static final int   SNAP_BACKUP_3RD  = 65;  

public static final int   JOB_TYPE_MAGNETIC_LIB_MAINTENANCE = 63;
public static final int	INFOMGMT= 64;
public static final int   OFFLINE_MINING_RESTORE  = 66;  
public static final int   JOB_TYPE_INSTALL_SOFTWARE  = 67;
public static final int   JOB_TYPE_UNINSTALL_SOFTWARE  = 68;
public static final int   JOB_TYPE_COMMCELL_EXPORT  = 71;
public static final int   JOB_TYPE_COMMCELL_IMPORT  = 72;
public static final int   JOB_TYPE_MEDIA_REFRESHING  = 74;
public static final int   JOB_TYPE_AGENTLESS_SRM  = 79;

public static final int   JOB_TYPE_RECONSTRUCT_DEDUPE_DB  = 80;
public static final int		JOB_TYPE_DATA_VERIFICATION     =  82;
public static final int		JOB_TYPE_VM_MANAGEMENT      = 85;
public static final int		JOB_TYPE_LOG_MONITORING    = 86;
public static final int		JOB_TYPE_VIRTUALIZE_ME      = 89;
public static final int		JOB_TYPE_WORKFLOW      = 90;

public static final int            JOB_TYPE_SENDLOGS            = 92;

public static final int   SMART_COPY  = 94;  
public static final int   DELAYED_CATALOG  = 96;
public static final int		MOVE_DDB        = 99;


public static final int		TURBOARCHIVE   = 98;

public static final int     JOB_TYPE_PST_ARCHIVING      = 97;
public static final int     JOB_TYPE_PST_INGESTION           = 136;


public static final int		JOB_TYPE_DB_ARCHIVING     = 102;
/**
 * JObTYPE_DASHCOPY and JObTYPE_DATAVERIFICATION keep their spelling because callers refer to them
 * by this exact name. JObTYPE_DATAVERIFICATION (106) is a different value from
 * JOB_TYPE_DATA_VERIFICATION (82).
 */
public static final int		JObTYPE_DASHCOPY     = 104;
public static final int		JObTYPE_DATAVERIFICATION     = 106;
public static final int		JOB_TYPE_CLEANUP     = 109;
public static final int		EXCHANGE_IMPORT = 114;
public static final int		JOB_TYPE_DR_ORCHESTRATION = 126;
public static final int		JOB_TYPE_TAPE_TO_TAPE_COPY = 111;
public static final int		JOB_TYPE_LIVE_BROWSE_RESTORE = 117;
public static final int		JOB_TYPE_RECOVERY_POINT_CREATION_RST = 118;
public static final int		JOB_TYPE_INSTANT_CLONE_RST = 128;
public static final int		JOB_TYPE_RESTORE_VALIDATE = 129;
public static final int MOVE_MOUNT_PATH_JOB = 125;
public static final int JOB_TYPE_DRIVER_INSTALL             = 120;
public static final int JOB_TYPE_DRIVER_UNINSTALL           = 121;
public static final int JOB_TYPE_DRIVER_UPDATE              = 122;
public static final int		JOB_TYPE_DASH_MEDIA_REFRESHING = 127;

public static final int JOB_TYPE_RECONSTRUCT_DEDUPE_DB_DASH  = 131;
public static final int DDB_SPACE_RECLAMATION =141;  
public static final int JOB_TYPE_APPLICATION_CMD_LINE_RST = 142;
public static final int BACKUP_ADMIN = 144;
public static final int SNAP_BACKUP_ADMIN = 145;
public static final int BACKUP_COPY_ADMIN = 146;
public static final int SYNTH_FULL_ADMIN = 147;


/**
 * This field is not a compile-time constant. NetStringBank runs once, when this interface is first
 * initialized, and the result is then fixed for the life of the class loader. Code that reads it
 * before the string bank can resolve text gets whatever that call returns at that moment.
 */
public static final String	PROVISION_STRING = NetStringBank.Pre15Selected_Backup_Type.getI18n();


/**
 * Message type ids for the GUI protocol. The low range is shared with other namespaces in this
 * interface: ALL_LIBRARY_CHILDREN and its siblings use 1 to 4, which overlap MSG_RESPONSE (2),
 * MSG_EVENT (3) and MSG_CONNECT (4).
 */
public static final int			MSG_RESPONSE = 2;
public static final int			MSG_EVENT = 3;
public static final int			MSG_CONNECT = 4;
public static final int			MSG_RESTORE = 6;
public static final int			MSG_CDR_BEGIN = 7;
public static final int			MSG_CDR_END = 8;
public static final int			MSG_CDR_DATA = 9;
/**
 * The MSG_GUM_* ids sit in the 100000 range, apart from the small message ids. Values near 100000
 * through 100600 are taken, so new ids in this family must avoid them.
 */
public static final int			MSG_GUM_BEGIN = 100000;
public static final int			MSG_GUM_DATA = 100001;
public static final int			MSG_GUM_END = 100002;
/**
 * Ids 17003 to 17006 form one consecutive block for socket encryption. The item id comes first,
 * followed by the message, data and end ids.
 */
public static final int                 ENABLE_SOCKET_ENCRYPTION_ITEM = 17003;

public static final int			MSG_XML_SOCKET_ENCRYPTION = 17004;
public static final int			MSG_ENCRYPTED_DATA = 17005;
public static final int			MSG_ENCRYPTED_END = 17006;

/**
 * MSG_GUM_NEED_MEDIA (100010) sits right before DIALOG_OP_ITEM (100011) through DELAY_TIME_ITEM
 * (100013). Any new id between 100010 and 100020 must not reuse those values.
 */
public static final int			MSG_GUM_NEED_MEDIA = 100010;
public static final int			MSG_GUM_AUTO_REFRESH = 100020;
public static final int			MSG_GUM_USER_COMMUNICATION = 100030;
public static final int			MSG_GUM_USER_DISCONNECT = 100031;
public static final int			MSG_LIVE_FEED_ALERT_XML = 100540;
public static final int			MSG_LIVE_FEED_ALERT_NEEDS_UPDATE_XML = 100541;
public static final int                 MSG_GUM_PUSH_NOTIFICATION = 100600;
public static final int			DIALOG_OP_ITEM = 100011;
public static final int			UNIQUE_ID_ITEM = 100012;
public static final int			DELAY_TIME_ITEM = 100013;

public static final int			MSG_CDR_PERCENT_DONE = 10;

public static final int MSG_BACKUP = 11;

public static final int			MSG_ASYNC = 13;

public static final int			MSG_GET_CLIENTS = 14;
public static final int			MSG_GET_APPLICATIONS = 15;
public static final int			MSG_EVENT_FORMATTED = 17;
public static final int			MSG_CONNECTION_CHANGED = 19;

public static final int			MSG_GET_SUB_CLIENTS = 32;
public static final int			MSG_JOB_PROGRESS = 33;

public static final int			MSG_GET_ARCHIVE_GROUPS = 34;
public static final int			MSG_GET_BACKUP_SETS = 35;
public static final int			MSG_SET_SUB_CLIENTS = 36;
public static final int			MSG_GET_DOMAINS = 37;
public static final int			MSG_GET_INSTANCES = 39;

public static final int			MSG_LOCK_CLIENT = 45;
public static final int			MSG_GUI_BEGIN = 46;
public static final int			MSG_GUI_DATA = 47;
public static final int			MSG_GUI_END = 48;

// GENERAL MESSAGES
public static final int			MSG_LOCK_ARCHIVE_GROUP = 49;
public static final int			MSG_GET_PROCESSES = 50;
public static final int			MSG_GET_FILTERS = 51;
public static final int			MSG_GET_MEDIA_AGENTS = 52;
public static final int			MSG_GET_SPARE_MEDIA_GROUPS = 54;
public static final int			MSG_LOCK_FILTER = 55;
public static final int			MSG_EVENT_REPORT = 56;
public static final int			MSG_JOB_HISTORY_REPORT = 57;

public static final int			MSG_MEDIA_AGENT_CONTROL = 58;
public static final int			MSG_MEDIA_CONTROL = 59;
public static final int			MSG_LIBRARY_CONTROL = 60;
public static final int			MSG_DRIVE_CONTROL = 61;
public static final int			MSG_UNIDENTIFIED_GROUP_CONTROL = 62;
public static final int			MSG_SPARE_MEDIA_GROUP_CONTROL = 63;
public static final int			MSG_GET_MEDIA_AGENT_CHILDREN = 64;
public static final int			MSG_GET_LIBRARY_CHILDREN = 65;
/**
 * These four values lie in the 1 to 4 range and repeat the values of several MSG_* ids. They can
 * only be told apart from message ids by context, never by value.
 */
public static final int			ALL_LIBRARY_CHILDREN             =1;
public static final int			LIBRARY_CHILDREN_NO_MEDIA        =2;
public static final int			LIBRARY_CHILDREN_MEDIA_ONLY      =3;
public static final int			LIBRARY_CHILDREN_FOR_SHELF       =4;
public static final int			MSG_GET_MEDIA_PROPERTIES = 67;
public static final int			MSG_GET_MEDIA_CONTENTS = 68;
public static final int			MSG_GET_LIBRARY_PROPERTIES = 69;
public static final int			MSG_GET_LIBRARIES = 71;
public static final int			MSG_GET_DRIVE_PROPERTIES = 72;
public static final int			MSG_GET_DRIVES = 74;
public static final int			MSG_GET_SPARE_MEDIA_GROUP_PROPERTIES = 75;
public static final int			MSG_GET_UNIDENTIFIEDS = 76;
public static final int			MSG_GET_UNIDENTIFIED_PROPERTIES = 77;
public static final int			MSG_GET_DOMAIN_PROPERTIES = 78;
public static final int			MSG_GET_COMM_CELLS = 79;
public static final int			MSG_GET_COMM_CELL_PROPERTIES = 80;
public static final int			MSG_GET_CLIENT_PROPERTIES = 81;
public static final int			MSG_GET_APP_TYPE_PROPERTIES = 82;
public static final int			MSG_GET_INSTANCE_PROPERTIES = 83;
public static final int			MSG_GET_BACKUP_SET_PROPERTIES = 84;
public static final int			MSG_GET_SUB_CLIENT_PROPERTIES = 85;
public static final int			MSG_REBOOT_CLIENT = 88;

public static final int			MSG_GET_SCHEDULE_SUMMARY = 90;
public static final int			MSG_GET_SCHEDULE_DETAIL = 91;
public static final int			MSG_GET_SCHEDULE_VIEW = 92;
public static final int			MSG_GET_TASK_DETAIL = 93;
public static final int			MSG_GET_TASKS = 94;

public static final int			MSG_GET_SCHEDULE_DELETE = 95;
public static final int			MSG_GET_CLIENT_MEDIA_AGENT_INTERFACES = 96;
public static final int			MSG_GET_PIPELINE_CONFIGURATION = 97;
public static final int			MSG_GET_USERS = 98;
public static final int			MSG_GET_GROUPS = 99;
public static final int			MSG_GET_GROUP_RIGHTS = 100;
public static final int			MSG_GET_USER_GROUPS = 101;
public static final int			MSG_GET_USER_RIGHTS = 102;
public static final int			MSG_GET_CAPABILITIES = 103;
public static final int			MSG_SET_PIPELINE_CONFIGURATION = 104;
public static final int			MSG_GET_USER_PROPERTIES = 106;
public static final int			MSG_GET_GROUP_PROPERTIES = 107;
public static final int          MSG_GET_COMM_CELL_PARAMETERS = 108;
public static final int			MSG_GET_DRIVE_CHILDREN = 109;
public static final int			MSG_GET_SPARE_MEDIA_GROUP_CHILDREN = 110;
public static final int			MSG_GET_UNIDENTIFIED_GROUP_CHILDREN = 111;
public static final int			MSG_GET_LICENSING = 112;
public static final int			MSG_GET_SUMMARY_REPORT = 113;
/**
 * MSG_GET_ARCHIVE_GROUP_COPY_PRECEDENCE uses 8041, in the 8000 block, even though it is declared
 * among the 1xx messages. 8041 is therefore taken in that block.
 */
public static final int			MSG_GET_ARCHIVE_GROUP_COPY_PRECEDENCE = 8041;
public static final int			MSG_GET_DETAILED_REPORT = 114;
public static final int         MSG_GET_COMMNET_SERVER_ITEM = 10233;


/**
 * The 8000 to 9900 block mixes request ids (MSG_GET_*), reply ids (*_RETURN) and item ids
 * (*_ITEM). They are not grouped by number: a request and its reply are usually adjacent but may
 * appear in either order, as with 8101 and 8100.
 */
public static final int			DRIVE_NUMBER_PROPERTY_ITEM = 8048;
public static final int			DRIVE_HARD_STATE_PROPERTY_ITEM = 8047;
public static final int			LIBRARY_FREE_SLOTS_PROPERTY_ITEM = 8049;
public static final int			LIBRARY_HARD_STATE_PROPERTY_ITEM = 8050;
public static final int			MSG_GET_LIBRARY_ASSIGNED_MEDIA = 8053;
public static final int			LIBRARY_ASSIGNED_MEDIA_RETURN = 8054;
public static final int			LIBRARY_BARCODE_ITEM = 9563;
public static final int			MM_LIBRARY_OFFLINE_STATUS = 16073;

public static final int			ARCHIVE_FILE_TYPE_ITEM = 8051;
public static final int			MSG_GET_ARCHIVE_GROUP_COPY_FILE = 8029;
public static final int			ARCHIVE_GROUP_COPY_PRECEDENCE_SET_ITEM = 8031;
public static final int			ARCHIVE_GROUP_COPY_TIME_ITEM = 8032;
public static final int			MEDIA_AGENT_DIRECTORY_ITEM = 8033;
public static final int			MEDIA_AGENT_DIRECTORY_SET_ITEM = 8034;
/**
 * MEDIA_AGENT_STATUS_PROPERTY_ITEM (2212) lies outside the 8000 block that the nearby items use.
 */
public static final int			MEDIA_AGENT_STATUS_PROPERTY_ITEM = 2212;
public static final int			AGING_RULE_TIME_ITEM = 8035;
public static final int			AGING_RULE_TIME_SET_ITEM = 8036;
public static final int			AGING_RULE_CYCLE_ITEM = 8037;
public static final int			AGING_RULE_CYCLE_SET_ITEM = 8038;
public static final int			ARCHIVE_GROUP_COPY_PRECEDENCE_ITEM = 8039;
public static final int			ARCHIVE_GROUP_COPY_PRECEDENCE_RETURN = 8040;
public static final int			SET_ARCHIVE_GROUP_COPY_PRECEDENCE = 8042;
public static final int			AGING_RULE_JOBS_ITEM = 9559;
public static final int			ARCHIVE_GROUP_COPY_DESCRIPTION_ITEM = 9350;
public static final int			AGING_RULE_JOBS_SET_ITEM = 9560;
public static final int			ARCHIVE_GROUP_COPY_ACV_PERIOD_ITEM = 9827;
public static final int			ARCHIVE_GROUP_COPY_AUXCOPY_PERIOD_ITEM = 9839;

/**
 * This value equals EVENT_DEBUG_RETURN (1000). It is a threshold, not a message id, so it must not
 * be looked up in a return-code table.
 */
public static final int			ARCHIVE_GROUP_SPARSE_COPY_PRECEDENCE_MIN = 1000;

public static final int			VOLUMES_ITEM = 8044;
public static final int			LIBRARY_MEDIA_PROPERTY_ITEM = 8045;
public static final int			LAST_SYNTHETIC_FULL_TIME_ITEM = 8046;
public static final int			DRIVE_POOL_PROPERTY_RETURN = 8058;


public static final int			DRIVE_POOL_MEDIA_TYPE_ITEM = 8062;
public static final int			DRIVE_POOL_RECORDING_FORMAT_ITEM = 8063;
public static final int			DRIVE_POOL_MEDIA_AGENT_ITEM = 8064;
public static final int			DRIVE_POOL_DRIVE_PROPERTY_ITEM = 8065;
public static final int			DRIVE_POOL_CLIENT_HOST_ITEM = 8066;
/**
 * The drive pool ids run from 8055 to 8066, but 8059 and 8060 are not assigned here. Check the
 * inherited interfaces before using them.
 */
public static final int			MSG_GET_DRIVE_POOLS = 8055;

public static final int			LIBRARY_MEDIA_AGENT_ITEM = 8070;

public static final int			DRIVE_POOLS_RETURN = 8056;
public static final int			DRIVE_POOL_ITEM = 8061;
public static final int			MSG_GET_DRIVE_POOL_PROPERTY = 8057;
public static final int			ARCHIVE_GROUP_COPY_DRIVE_POOL_ITEM = 8074;
public static final int			ARCHIVE_GROUP_COPY_DRIVE_POOL_SET_ITEM = 8075;
public static final int			LIBRARY_TYPE_ITEM = 8081;
public static final int			LIBRARY_SUBTYPE_ITEM = 8082;

public static final int			MSG_GET_MOUNT_PATHS = 8083;
public static final int			MOUNT_PATHS_RETURN = 8084;
public static final int			MOUNT_PATH_ITEM = 8085;
public static final int			MOUNT_PATH_FREE_SPACE_ITEM = 8086;
public static final int			MOUNT_PATH_STATUS_ITEM = 8087;
public static final int			MSG_GET_MOUNT_PATH_PROPERTIES = 8079;
public static final int			MOUNT_PATH_PROPERTIES_RETURN = 8080;
public static final int			MOUNT_PATH_NUM_READS_ITEM = 8088;
public static final int			MOUNT_PATH_NUM_WRITES_ITEM = 8089;
public static final int			MSG_GET_ARCHIVE_GROUP_COPY_ACTIVE_VOLUMES = 8101;
public static final int			ARCHIVE_GROUP_COPY_ACTIVE_VOLUMES_RETURN = 8100;
public static final int			MSG_GET_ARCHIVE_GROUP_PROPERTIES = 8300;
public static final int			ARCHIVE_GROUP_PROPERTIES_RETURN = 8301;
public static final int			MSG_GET_ARCHIVE_GROUP_MEDIA = 8302;
public static final int			ARCHIVE_GROUP_MEDIA_RETURN = 8303;
public static final int			MEDIA_COPY_ITEM = 8304;

/**
 * DEPRECATED_GROUP_* takes 8305 to 8309 as one consecutive item/request/return set.
 */
public static final int			DEPRECATED_GROUP_ITEM = 8305;
public static final int			MSG_GET_DEPRECATED_GROUP = 8306;
public static final int			DEPRECATED_GROUP_RETURN = 8307;
public static final int			MSG_GET_DEPRECATED_GROUP_CHILDREN = 8308;
public static final int			DEPRECATED_GROUP_CHILDREN_RETURN = 8309;

public static final int			LIBRARY_AUTO_CLEAN_ITEM = 8313;
public static final int			LIBRARY_ATTRIBUTE_ITEM = 8314;
/**
 * SPARSE_COPY_HEADER_SET_ITEM (8316) is declared before SPARSE_COPY_HEADER_ITEM (8315), and 8317
 * and 8318 also appear in reverse order.
 */
public static final int			SPARSE_COPY_HEADER_SET_ITEM = 8316;    

public static final int			SPARSE_COPY_HEADER_ITEM = 8315;
public static final int			MEDIA_AGENT_NDMP_SERVER_ITEM = 8318;
public static final int			ARCHIVE_GROUP_COPY_MEDIA_AGENT_NDMP_ITEM = 8317;
public static final int			MEDIA_COPY_PROPERTY_ITEM = 8319;

/**
 * The archive group copy job request and reply are 9020 and 9021. STREAM_ITEM (9022) follows
 * directly after them.
 */
public static final int			MSG_GET_ARCHIVE_GROUP_COPY_JOB = 9020;
public static final int			ARCHIVE_GROUP_COPY_JOB_RETURN = 9021;

public static final int			STREAM_ITEM = 9022;
public static final int			LIBRARY_SLOT_NAME_ITEM = 8320;

public static final int			LIBRARY_AUTO_DISCOVER_ITEM  = 8326;
public static final int			LIBRARY_SLOT_ITEM  = 8329;
public static final int			MSG_GET_HOST_INTERFACES = 8331;
public static final int			HOST_INTERFACES_RETURN = 8332;
public static final int			HOST_INTERFACE_ITEM = 8333;
public static final int			MSG_GET_PIPELINE_PAIRS = 8334;
public static final int			PIPELINE_PAIRS_RETURN = 8335;
public static final int			PIPELINE_INTERFACE_SOURCE_ITEM = 8336;
public static final int			PIPELINE_INTERFACE_DESTINATION_ITEM = 8337;
public static final int			MSG_SET_PIPELINE_PAIRS = 8338;
public static final int			ARCHIVE_GROUP_COPY_SOURCE_INTERFACE_ITEM = 8339;
public static final int			ARCHIVE_GROUP_COPY_DESTINATION_INTERFACE_ITEM = 8340;
public static final int			DRIVE_CONTROLLER_OFFLINE_REASON = 8341;
public static final int			AUX_COPY_DEFAULT_VALUE_ITEM = 8408;

/**
 * The media agent property request/return pairs are consecutive, 8090 to 8093, with each request
 * immediately followed by its reply.
 */
public static final int			MSG_GET_MEDIA_AGENT_PROPERTY = 8090;
public static final int			MEDIA_AGENT_PROPERTY_RETURN = 8091;
public static final int			MSG_GET_MEDIA_AGENT_PROPERTY_FROM_CLIENT = 8092;
public static final int			MEDIA_AGENT_PROPERTY_FROM_CLIENT_RETURN = 8093;
public static final int			APPTYPE_PATCH_STATUS_ITEM = 9245;
// GENERAL RETURNS

public static final int			EVENT_DEBUG_RETURN = 1000;
/**
 * The *_RETURN ids start at 1000, just above the highest MSG_GET_DETAILED_REPORT (114) in the low
 * message range. They are not ordered by the request that produces them.
 */
public static final int			EVENT_TRACE_RETURN = 1001;
public static final int			EVENT_FORMATTED_RETURN = 1002;

public static final int			CONNECT_RETURN = 1003;
public static final int			RESTORE_RETURN = 1004;
/**
 * RESTORE_STATUS_MESSAGES_RETURN is 1157, well outside the sequence 1003 to 1066 around it.
 * LIVE_SYNC_MONITOR_RETURN (1160) and BLOCK_LEVEL_REPLICATION_MONITOR_RETURN (1161) are likewise
 * declared out of numeric order.
 */
public static final int			RESTORE_STATUS_MESSAGES_RETURN = 1157;
public static final int			BACKUP_RETURN = 1005;
public static final int			CLIENT_RETURN = 1007;
public static final int			APPLICATION_RETURN = 1008;
public static final int			INSTANCE_RETURN = 1009;
public static final int			BACKUP_SET_RETURN = 1010;
public static final int			SUB_CLIENT_RETURN = 1011;
public static final int			DOMAIN_RETURN = 1012;
public static final int			ARCHIVE_GROUP_RETURN = 1013;
public static final int			JOB_SUMMARY_RETURN = 1014;
public static final int			LIVE_SYNC_MONITOR_RETURN=1160;
public static final int			BLOCK_LEVEL_REPLICATION_MONITOR_RETURN=1161;
public static final int			CONNECTION_CHANGED_RETURN = 1015;
public static final int			JOB_DETAIL_RETURN = 1016;
public static final int			PERCENT_DONE_RETURN = 1017;
public static final int			ERROR_RETURN = 1018;
public static final int			PROCESS_RETURN = 1019;
public static final int			FILTER_RETURN = 1020;
public static final int			MEDIA_AGENT_RETURN = 1021;
public static final int			LIBRARY_RETURN = 1022;
public static final int			SPARE_MEDIA_GROUP_RETURN = 1023;
public static final int			RESPONSE_RETURN = 1024;
public static final int			NOTES_APP_TYPE_PROPERTIES_RETURN = 1030;
public static final int			NOTES_PARTITION_PROPERTIES_RETURN = 1031;
public static final int			NOTES_INSTANCE_PROPERTIES_RETURN = 1032;
public static final int			NOTES_BACKUP_SET_PROPERTIES_RETURN = 1033;
public static final int			NOTES_SUBCLIENT_PROPERTIES_RETURN = 1034;
public static final int			EXCHANGE_APP_TYPE_PROPERTIES_RETURN = 1035;
public static final int			EXCHANGE_PARTITION_PROPERTIES_RETURN = 1036;
public static final int			EXCHANGE_INSTANCE_PROPERTIES_RETURN = 1037;
public static final int			EXCHANGE_BACKUP_SET_PROPERTIES_RETURN = 1038;
public static final int			EXCHANGE_SUBCLIENT_PROPERTIES_RETURN = 1039;

public static final int			JOB_ID_RETURN = 1040;
public static final int			PROFILE_STRING_GET_RETURN = 1041;
public static final int			PROFILE_STRING_SET_RETURN = 1042;
public static final int			MEDIA_AGENT_CHILDREN_RETURN = 1043;
public static final int			LIBRARY_CHILDREN_RETURN = 1044;
public static final int			MEDIA_RETURN = 1045;
public static final int			DRIVE_RETURN = 1046;
public static final int			UNIDENTIFIED_RETURN = 1047;
public static final int			COMM_CELL_RETURN = 1048;
public static final int			SCHEDULE_SUMMARY_RETURN = 1049;
public static final int			SCHEDULE_DETAIL_RETURN = 1050;
public static final int			SCHEDULE_VIEW_RETURN = 1051;
public static final int			TASK_RETURN = 1052;
public static final int			TASK_DETAIL_RETURN = 1053;
public static final int			MEDIA_AGENT_CONTROL_RETURN = 1054;
public static final int			LIBRARY_CONTROL_RETURN = 1055;
public static final int			SPARE_MEDIA_GROUP_CONTROL_RETURN = 1056;
public static final int			UNIDENTIFIED_GROUP_CONTROL_RETURN = 1057;
public static final int			DRIVE_CONTROL_RETURN = 1058;
public static final int			MEDIA_CONTROL_RETURN = 1059;
public static final int			SCHEDULE_VIEW_SET_RETURN = 1060;
/**
 * IMMEDIATE_ADMIN_TASK has the same value as SCHEDULE_VIEW_SET_RETURN (1060). A switch with both
 * as case labels does not compile, and a received 1060 matches both names.
 */
public static final int			IMMEDIATE_ADMIN_TASK = 1060;
public static final int			BACKUP_TASK_RETURN = 1061;

public static final int			ADMIN_TASK_RETURN = 1062;
public static final int			RESTORE_TASK_RETURN = 1063;
public static final int			PIPELINE_CONFIGURATION_RETURN = 1064;
public static final int			CLIENT_MEDIA_AGENT_INTERFACES_RETURN = 1065;
/**
 * 1066 is the highest return id declared in this block. The 1100 range is partly used (1157, 1160,
 * 1161), so new return ids must be checked against those values as well.
 */
public static final int			PIPELINE_CONFIGURATION_SET_RETURN = 1066;
}
