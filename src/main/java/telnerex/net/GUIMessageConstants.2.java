package telnerex.net;

import telnerex.bizdata.impl.ClientGroupConstants;
import telnerex.bizdata.impl.scp.SubclientPoliciesConstants;
import telnerex.msgs.TMMsg.AppTypes;

/**
 * Constants only; any class implementing this interface also inherits every constant of
 * SubclientPoliciesConstants, ClientGroupConstants, AppTypes and SIMIds, so a name added here that
 * matches one there makes unqualified use of it ambiguous and fails to compile.
 */
public interface GUIMessageConstants extends SubclientPoliciesConstants,ClientGroupConstants,AppTypes,SIMIds
{
    public static final int DB2_RESTORE_BUFFERS_ITEM =                            13110;
    public static final int DB2_RESTORE_BUFFER_SIZE_ITEM =                        13111;
    public static final int DB2_ARCHIVE_LOG_DIR_ITEM =                            13112;
    public static final int DB2_ROLL_FORW_TIME_ITEM =                             13113;
    public static final int DB2_ROLL_FORW_OVERFLOW_DIR_ITEM =                     13114;
    public static final int DB2_ALTERNATE_LOG_ITEM =                              13115;
    public static final int DB2_TIMESTAMP_ITEM =                                  13116;
    public static final int DB2_REST_START_LOG_TIME_ITEM =                        13117;
    public static final int DB2_REST_END_LOG_TIME_ITEM =                          13118;
    public static final int DB2_WORD_WIDTH_ITEM =                                 13119;

    /**
     * Value format is the instance name and database name joined with a dash, as noted.
     */
    public static final int DB2_SRC_PATH_ITEM =                                   13130; //InstanceName - databasename
    public static final int DB2_RESTORE_STREAMS_ITEM =                            13134;
    /**
     * Same meaning as ORA_RUN_POSTCOMMAND_ALWAYS for DB2: run the post command after recovery even
     * on failure.
     */
    public static final int DB2_RUN_POSTCOMMAND_ALWAYS_ITEM =                     13135; //for use after recovery.
    public static final int DB2_DESTINATION_INSTANCE_ID_ITEM =                    13120;
    public static final int DB2_RENAME_ALL_TABLESPACES_ITEM =                     13131;
    public static final int DB2_INSTANCE_NAME_ITEM =                              13010;
    public static final int DB2_INSTANCE_STATUS_ITEM =                            13011;
    public static final int DB2_VERSION_ITEM =                                    13012;
    public static final int DB2_HOME_ITEM =                                       13013;

    public static final int DB2_USER_NAME_ITEM =                                  13014;
    public static final int DB2_PASSWORD_ITEM =                                   13015;

    public static final int DB2_DB_STATUS_ITEM =                                  13020;
    public static final int DB2_SQL_CONNECT_ITEM =                                13021;
    /**
     * Numbered out of order with its neighbours; ids here are unique keys, so a new DB2 item must
     * be checked against the whole 13010 to 13165 range, not just the adjacent lines.
     */
    public static final int DB2_AUTO_STORAGE_ITEM =                     13137;
    public static final int DB2_SQL_PASSWORD_ITEM =                               13022;
    public static final int DB2_BACKUPSET_FLAGS_ITEM =                            13023;

    public static final int DB2_BACKUP_MODE_ITEM =                            13030;
    public static final int DB2_BACKUP_TYPE_ITEM =                                13031;
    public static final int DB2_BACKUP_BUFFERS_ITEM =                             13032;
    public static final int DB2_BACKUP_BUFFER_SIZE_ITEM =                         13033;
    public static final int DB2_BACKUP_COMPRESSION =                              13139;
    public static final int DB2_BACKUP_PARALLELISM =           					  13140;

    public static final int DB2_SUBCLIENT_FLAGS_ITEM =   13034;
    public static final int MSG_GET_DB2_DATABASES =  13090;
    public static final int DB2_DATABASE_RETURN = 1105;

    public static final int DB2_TABLESPACE_STORAGE_TYPE = 13159;
    public static final int DB2_USE_DEDUPE_DEVICE = 13161;

    /**
     * Values expected for DB2_TABLESPACE_STORAGE_TYPE: 0 when the storage kind is not known, 1 for
     * non-automatic storage and 2 for automatic storage.
     */
    public static final int DB2_TABLESPACE_STORAGE_UNKNOWN = 0;
    public static final int DB2_TABLESPACE_STORAGE_NON_AUTO = 1;
    public static final int DB2_TABLESPACE_STORAGE_AUTO = 2;

    public static final int DB2_DATABASE_ITEM =   13151;
    public static final int DB2_DBINFO_ITEM =   13152;


    public static final int DB2_ENABLE_TABLE_BROWSE_ITEM = 13141;
    //Flag is used to identify if "Instance and Database Discovery should be used."
    public static final int DB2_INSTANCE_AND_DATABASE_DISCOVERY = 13142;
    public static final int DB2_USE_ACS_INTERFACE =   13143;
    public static final int DB2_DELETE_ARCHIVE_LOGS_AFTER = 13165;


    //MessageIDs for Heirarical/Global Filters
    public static final int MSG_SET_GLOBAL_FILTERS = 1990;
    public static final int MSG_GET_GLOBAL_FILTERS = 136;
    public static final int GLOBAL_FILTERS_RETURN = 1109;

    public static final int COMMCELL_QNET_GLOBAL_FILTER_ITEM = 2684;
    public static final int COMMCELL_USE_QNET_GLOBAL_FILTER_ITEM = 2683;

    public static final int ALL_JOBS_ITEM = 2181;


    //(Media) Predictions
    public static final int MSG_MEDIA_PREDICTION = 8380;
    public static final int MEDIA_PREDICTION_FROM_DATE_ITEM = 8381;
    public static final int MEDIA_PREDICTION_TO_DATE_ITEM = 8382;

    public static final int MP_SUBCLIENT_ID_ITEM = 2106;
    public static final int TASK_TYPE_ITEM = 2353;

    //These are MsgIds that haven't found a home.  They should probably find a home
    //as the're filed away here for safe keeping.
    public static final int MSG_BROWSE_CONTENT_FOR_SNAPSHOT = 128; //a snapshot will trigger an on Browse as well as indexing.
    public static final int BROWSE_CONTENT_FOR_SNAPSHOT_RETURN = 1098; //the return from the msg.
    /**
     * A value of 1 asks the server for the snapshot browse without indexing.
     */
    public static final int BROWSE_CONTENT_FOR_SNAPSHOT_ITEM = 2098; //if this is set to 1 instructs the server to do both snapshot and not index


    public static final int DATA_PREDICTION_ITEM = 3328;

    public static final int LIBRARY_CONTROLLERS_ITEM   = 11171;

    public static final int MSG_GET_MM_LIBRARY_CONTROLLERS  = 11172;

    public static final int LIBRARY_CONTROLLERS_RETURN      = 11173;

    public static final int MSG_GET_MM_LIBRARY_CONTROLLER_PROPERTIES =  11174;

    public static final int SET_MM_LIBRARY_CONTROLLER       = 11175;

    public static final int LIBRARY_CONTROLLER_OBJECT_ADDRESS_ITEM = 11176;

    public static final int MM_BARCODE_READER_INSTALLED_ITEM = 11177;

    public static final int ENABLE_ITEM = 11178;

    public static final int AUTO_DISCOVER_ENABLED_ITEM = 11179;

    public static final int GET_MM_EXPORT_AREA_LIST = 11180;

    public static final int EXPORT_AREA_LIST_RETURN = 11181;

    public static final int GET_MM_IMPORT_AREA_LIST = 11182;

    public static final int IMPORT_AREA_LIST_RETURN = 11183;

    public static final int DMS_ID_ITEM = 11184;

    public static final int OPERATION_ENABLE_AUTO_DISCOVER = 84;
    public static final int OPERATION_SCHEDULE_AUTO_DISCOVER = 85;


    /*document manager*/
    public static final long ER_CREATE_DOC = 0x10000000000L;
    public static final long ER_CREATE_AND_CHECKIN = 0x20000000000L;
    public static final long ER_CREATE_AND_PUBLISH = 0x40000000000L;

    /**
     * ORACLE SPECIFIC
     */
    public static final int ORA_RESET_DATABASE_ITEM = 10136;
    public static final int ORACLE_INSTANCE_FLAGS_ITEM = 10046;


    /**
     * Bit values for ORACLE_INSTANCE_FLAGS_ITEM style flag words: 1, 2, 4, 8 and 32 are single
     * distinct bits, so e.g. USE_CATALOG_CONNECT_STRINGS | DISABLE_RMAN_CROSS_CHECK gives 9 and
     * each can be tested independently; 16 is not used in this group.
     */
    public static final int USE_CATALOG_CONNECT_STRINGS = 1;
    public static final int  OVERRIDE_DATAPATHS_FOR_COMMANDLINE_POLICY = 2;
    public static final int  OVERRIDE_DATAPATHS_FOR_LOG_POLICY = 4;
    public static final int DISABLE_RMAN_CROSS_CHECK = 8;
    public static final int ORACLE_WALLET_AUTHENTICATION_BIT = 32;
    public static final int BACKUPSET_PROPERTIES_FLAGS_ITEM  = 8499;

    /**
     * Backupset flag bits (1, 2, 4, 64 and the ones below); they are meant to be OR'ed together
     * and tested with a mask, so each new flag needs a power of two not already used in the same
     * flags word.
     */
    public static final int USE_CHANGE_JOURNAL = 1;
    public static final int RESET_FILE_ACCESS_TIMES_AFTER_BU = 2;
    public static final int ON_DEMAND_BACKUP = 4;
    public static final int MY_BACKUPSET = 64;

    public static final int ILM_CLASS= 8;
    /**
     * PRESERVE_FILE_ACCESS_TIME and ILM_CLASS share bit 8, so a flags word with that bit set
     * matches both tests; the two must not be combined in one flags field expecting distinct
     * meanings.
     */
    public static final int PRESERVE_FILE_ACCESS_TIME= 8;
    public static final int USE_DC= 16;
    public static final int USE_CDR_FSDM_FLAG = 512;
    public static final int IMAGE_BACKUP_SET = 1024;

    public static final int WILDCARD_CONTENT_SUBCLIENT = 2048;
    public static final int MINING_BACKUPSET  =  (4096);
    public static final int COMPLIANCE_ARCHIVE_BACKUPSET = 16384;

    public static final int VIRTUAL_SERVER_CAN_OUT_OF_RESTORE =  131072;


    public static final int MSG_GET_MOUNT_POINT_LIST = 129; //drive/mount list
    public static final int MOUNT_POINT_LIST_ITEM =  2099 ;
    public static final int MOUNT_POINT_LIST_RETURN = 1099;

    public static final int MULTI_JOB_CONTROL = 7550;

    public static final int JOB_DETAILS_XML_DATA = 9832;

    public final static int SQL_NEXT_FILE_FULL_BACKUP_ALLOWED_ITEM = 6041;

    public static final int IMPORT_AREA_ITEM = 11169;

    public static final int EXPORT_AREA_ITEM = 11170;

    /**
     * Decides whether redo logs are recovered during a restore.
     */
    public static final int ORA_DO_NOT_RECOVER_REDO_LOGS_ITEM = 10138; //used to decide if redo logs should be recovered or not when restoring.

    /**
     * When set, the caller runs the post command even if the restore failed.
     */
    public final static int ORA_RUN_POSTCOMMAND_ALWAYS 		= 10135; //Flag is used by Caller to determine if post cmd is run even in fail cases.

    /**
     * Bit 36 of the same 64-bit option word that holds ER_SKIP_IF_EXISTS (bit 35) and the
     * ER_CREATE_* bits, so these flags can be combined with a bitwise OR without overlap.
     */
    public static final long ER_RUN_POSTCOMMAND_ALWAYS  = 0x1000000000L;


    public final static int RESTORE_PRECMD_ITEM  = 2328;
    public final static int RESTORE_POSTCMD_ITEM = 2329;

    public static final int MSG_GET_SCM_INFO_LIST = 127; //this is the 'current jobs message'
    public static final int SCM_INFO_LIST_RETURN = 1097;
    public static final int SCM_INFO_LIST_ITEM = 2097;

    public static final int MSG_GET_EVENTS = 126;
    public static final int QUERY_ITEM = 2003;

    //browseMSgs
    public static final int BROWSE_MESSAGE_ITEM = 2327;


    public static final int XMEDIA_CYCLE_ITEM = 5774;

    public static final int BROWSE_SESSION_GUID_ITEM = 9517;
    public static final int BROWSE_FIND_PATTERN_ITEM = 9538;


    public static final int LIBRARY_STORAGE_POLICY_PROPERTY_ITEM = 8327;
    public static final int LIBRARY_COPY_PROPERTY_ITEM = 8328;

    public static final int  MEDIA_AGENT_EZ_BROWSE_ITEM = 8330;

    //auxCopy/Drag n dropR
    public static final long ER_SKIP_IF_EXISTS = 0x800000000L;    // 34359738368

    public static final int MSG_GET_MEDIA_LIST_FOR_XJOB = 5780;
    public static final int MEDIA_EXPORT_TASK_ITEM = 5775;


    public static final int CLEAN_DRIVE_TASK_ITEM = 5786;

    public static final int JOB_DETAIL_SCHED_EXPORT_COUNTERS_ITEM = 8557;
    public static final int JOB_DETAIL_SCHED_EXPORT_HEADER_ITEM = 8556;
    public static final int JOB_DETAIL_INDEX_RST_HEADER_ITEM =  8558;
    public static final int JOB_DETAIL_COMMON_ADMIN_HEADER_ITEM = 8564;

    public static final int JOB_DETAIL_TAPE_ERASE_COUNTERS_ITEM = 8566;
    public static final int MEDIA_INVENTORY_SRC_JOB_ITEM = 8567;

    public final static int MSG_GET_APPTYPES_USED = 3810;
    public final static int GET_APPTYPES_USED_RETURN = 3811;


//get list of available schedTemplates
    public final static int MSG_GET_SCHED_TEMPLATES = 3800;
    public final static int GET_SCHED_TEMPLATES_RETURN = 3801;

//send current list of schedObj in parent->subtasks for template
    public final static int MSG_GET_SCHED_TEMPLATE_OBJECTS = 3802;
    public final static int GET_SCHED_TEMPLATE_OBJECTS_RETURN = 3803;

//get list of clients of appType
    public final static int MSG_GET_APP_CLIENTS = 3804;
    public final static int GET_APP_CLIENTS_RETURN = 3805;

//save template relationship to db
    public final static int MSG_SET_SCHED_TEMPLATE = 3806;
    public final static int SCHED_TEMPLATE_ITEM = 3809;
    public final static int SCHED_ASSOC_ITEM = 3808;
    public final static int SCHED_DISASSOC_ITEM = 3807;

/*Time Based Scheduling Constants*/
/**
 *Time Schedule type of a policy.
*/

    public static final int SCHEDULE_POLICY_FLAG_ITEM= 4314 ;
    /**
     * Value stored under SCHEDULE_POLICY_FLAG_ITEM to mark a user's own schedule policy.
     */
    public static final int MY_SCHEDULE = 1;


/**
 * CommCell Property Lock obtaining msgIDs
 */
public final static int MSG_LOCK_PROPERTY = 2660;
public final static int MSG_LOCK_PROPERTY_RETURN = 2661;
public final static int MSG_UNLOCK_PROPERTY = 2662;

public final static int LOCK_PROPERTY_ITEM = 2666;

/**
 * Reserved ids kept so the range stays contiguous; using them for something else would collide
 * with any code that already treats them as part of the lock range.
 */
public final static int MSG_LOCK_RSRV_001 = 2663;
public final static int MSG_LOCK_RSRV_002 = 2664;
public final static int MSG_LOCK_RSRV_003 = 2665;


public final static int EXCH_BACKUP_DELETED_ITEM= 9016 ; //for exchange - retrieving a backupset or subclient's deleted data @ client's request
public final static int EXCH_BACKUP_HIDDEN_MBX_ITEM= 9017;  //for exchange - retrieve whether hidden mailboxes needs to backuped up.

public final static int EXCHANGE_DB_EVENT_CHECK_ITEM= 7231 ; //are there any critical events for the data source or any disassociated data source?

/**
 * Response codes returned by send operations; 0 and 1 stand for false and true, and codes above 1
 * report a specific failure or an extra condition the caller must handle.
 */
public final static int SEND_RESPONSE_FALSE = 0;
public final static int SEND_RESPONSE_TRUE = 1;
public final static int SEND_RESPONSE_FAIL_ACCESS = 2;
public final static int SEND_RESPONSE_INVALID_DATA = 3;
public final static int SEND_RESPONSE_COMM_ERROR = 4;
public final static int SEND_RESPONSE_JOB_KILLED = 5;
public final static int SEND_RESPONSE_TRUE_WITH_TEXT = 6;
public final static int SEND_RESPONSE_WARNING = 7;
public final static int SEND_RESPONSE_REMOTE_UPDATE_FAILED = 14;
public final static int SEND_RESPONSE_FILE_EXISTS = 15;
public final static int SEND_RESPONSE_CONFIRM_RETENTION_REDUCE = 21;
public final static int SEND_RESPONSE_WARNING_APP_NOT_ASSOCIATE_TO_SOURCE_COPY= 22;

/**
 * RESPONSE_SOURCE_NOEXIST shares the value 7 with SEND_RESPONSE_WARNING, so a received 7 cannot be
 * told apart by value alone; the meaning depends on which exchange produced it.
 */
public final static int RESPONSE_SOURCE_NOEXIST = 7;
public final static int RESPONSE_MOVEDIR_FAILED = 8;
/**
 * SEND_RESPONSE_SECURITY is 6, the same value as SEND_RESPONSE_TRUE_WITH_TEXT, so a switch over
 * response codes cannot list both as separate cases.
 */
public final static int SEND_RESPONSE_SECURITY = 6;




/**
 * Unlike the other constants this field and the three stream-count fields below carry no final
 * modifier, but interface fields are implicitly public, static and final, so they cannot be
 * reassigned either.
 */
public static int RESTORE_STREAM_COUNT_ITEM = 2701;



public static int SUB_CLIENT_BACKUP_STREAMS_SET_ITEM = 4015;
public static int SUB_CLIENT_BACKUP_STREAMS_EXCHANGE_SET_ITEM = 9700;
public static int SUB_CLIENT_BACKUP_STREAMS_CLEANUP_SET_ITEM = 9784;


    /**
     * Kinds of entries that can appear in a shell-style browse tree, numbered 1 to 17 without
     * gaps; the values are compared as exact ids, not as bits.
     */
    public static final int SHDID_ROOT_REGITEM            =     0x00000001;
    public static final int SHDID_FS_FILE                 =     0x00000002;
    public static final int SHDID_FS_DIRECTORY            =     0x00000003;
    public static final int SHDID_FS_OTHER                =     0x00000004;
    public static final int SHDID_COMPUTER_DRIVE35        =     0x00000005;
    public static final int SHDID_COMPUTER_DRIVE525       =     0x00000006;
    public static final int SHDID_COMPUTER_REMOVABLE      =     0x00000007;
    public static final int SHDID_COMPUTER_FIXED          =     0x00000008;
    public static final int SHDID_COMPUTER_NETDRIVE       =     0x00000009;
    public static final int SHDID_COMPUTER_CDROM          =     0x0000000a;
    public static final int SHDID_COMPUTER_RAMDISK        =     0x0000000b;
    public static final int SHDID_COMPUTER_OTHER          =     0x0000000c;
    public static final int SHDID_NET_DOMAIN              =     0x0000000d;
    public static final int SHDID_NET_SERVER              =     0x0000000e;
    public static final int SHDID_NET_SHARE               =     0x0000000f;
    public static final int SHDID_NET_RESTOFNET           =     0x00000010;
    public static final int SHDID_NET_OTHER               =     0x00000011;
    public static final int MSG_GET_ALL_EVENTS_FOR_JOB    =     123;
    public static final int MSG_GET_APP_TYPE_REMOTE_PROPERTIES = 124;

    public static final int MAILBOX_NAME_ITEM = 9015;

    /**
     * Operation codes passed with media management requests; the numbering has gaps, so a new code
     * must avoid values already used here and in OPERATION_ENABLE_AUTO_DISCOVER (84) and
     * OPERATION_SCHEDULE_AUTO_DISCOVER (85).
     */
    public static final int OPERATION_AUTODETECT        =            47;
    public static final int OPERATION_CONFIGURE         =            48;
    public static final int OPERATION_DECONFIGURE       =            49;
    public static final int OPERATION_VALIDATE          =            50;
    public static final int OPERATION_CONFIGURE_ALL     =            51;
    public static final int OPERATION_DRAGNDROP         =            52;
    public static final int OPERATION_ADD_NDMP_LIBRARY  =            54;
	public static final int OPERATION_ADD_IP_LIBRARY    =            55;
    public static final int OPERATION_UNDELETE          =            56;
    public static final int OPERATION_VERIFY_DECONFIGURE =           57;
    public static final int OPERATION_DETECT            =            58;
    public static final int OPERATION_VERIFY_CONFIGURE  =            60;
    public static final int OPERATION_REPLACE_DETECTED  =            61;
    public static final int OPERATION_CHECK_LOGIN       =            62;
    public static final int OPERATION_CONFIGURE_ED_ONLY =            69;

    public static final int OPERATION_FORCED_DECONFIGURE    =        90;
    public static final int OPERATION_SAN_PATH_REPORT       =        105;
    public static final int OPERATION_UPDATE_HOST           =        118;
	public static final int OPERATION_DECONFIGURE_ALL          =     126;
	public static final int OPERATION_PREVENT_MEDIA_REUSE      =     127;
	public static final int OPERATION_ALLOW_MEDIA_REUSE        =    130;
	public static final int OPERATION_FORCE_DETECT              =    131;
	public static final int OPERATION_PREVENT_EXPORT            =    140;

//magnetic library Config
    public static final int MSG_MM_LOCK_CONFIG = 11000;

    public static final int MSG_GET_MM_LIBRARIES = 11001;

    public static final int MM_LIBRARIES_RETURN = 11002;

    public static final int OBJECT_ADDRESS_ITEM = 11003;

    public static final int LIBRARY_MODEL_TYPE_ITEM = 11004;

    public static final int LIBRARY_SERIAL_NUMBER_ITEM = 11005;

    public static final int LIBRARY_WWN_ITEM = 11006;

    public static final int LIBRARY_SCSI_ADDRESS_ITEM = 11007;

    public static final int LIBRARY_BASE_ADDRESS_ITEM = 11008;

    public static final int LIBRARY_DRIVE_COUNT_ITEM = 11009;

    public static final int LIBRARY_DOOR_CHECK_INTERVAL_ITEM = 11010;

    public static final int SERVICE_STATUS_ITEM = 11011;

    public static final int MSG_GET_MM_LIBRARY_PROPERTIES = 11012;

    public static final int MSG_GET_MM_MASTER_DRIVE_POOLS = 11013;

    public static final int MM_MASTER_DRIVE_POOLS_RETURN = 11014;

    public static final int MSG_GET_MM_MASTER_DRIVE_POOL_PROPERTIES = 11015;

    public static final int MSG_GET_MM_DRIVE_POOLS = 11016;

    public static final int MM_DRIVE_POOLS_RETURN = 11017;

    public static final int DRIVE_COUNT_ITEM = 11018;

    public static final int NDMP_SERVER_HOST_ITEM = 11019;

    public static final int MSG_GET_MM_DRIVE_POOL_PROPERTIES = 11020;

    public static final int MSG_GET_MM_DRIVES = 11021;

    public static final int MM_DRIVES_RETURN = 11022;

    public static final int DRIVE_WWN_ITEM = 11023;

    public static final int DRIVE_ACCESS_PATH_ITEM = 11024;

    public static final int MSG_GET_MM_DRIVE_PROPERTIES = 11025;

    public static final int MSG_GET_MM_MOUNT_PATHS = 11026;

    public static final int MM_MOUNT_PATH_RETURN = 11027;

    public static final int MSG_GET_MM_MOUNT_PATH_PROPERTIES = 11028;

    public static final int MM_MOUNT_PATH_ID_ITEM = 11029;

    public static final int MEDIA_AGENT_OS_TYPE_ITEM = 11030;

    public static final int DESCRIPTION_ITEM = 11031;

    public static final int DRIVE_MODEL_PROPERTY_ITEM = 11032;

    public static final int EXAUSTIVE_DETECTION_ITEM = 11033;

    public static final int MSG_MM_AUTODETECT = 11034;

    public static final int SET_MM_LIBRARY = 11035;

    public static final int SET_MM_MASTER_DRIVE_POOL = 11036;

    public static final int SET_MM_DRIVE_POOL = 11037;

    public static final int SET_MM_DRIVE = 11038;

    public static final int SET_MM_MAGNETIC_LIBRARY = 11039;

    public static final int SET_MM_MOUNT_PATH = 11040;

    public static final int MM_MOUNT_PATH_NAME_ITEM = 11041;

    public static final int SET_MM_CONTROL = 11042;

    public static final int DRIVE_NUMBER_ITEM = 11043;

    public static final int MSG_GET_MM_EMPTY_DRIVES = 11044;

    public static final int MM_EMPTY_DRIVES_RETURN = 11045;

    public static final int MSG_GET_MM_LIBRARY_CHILDREN = 11046;

    public static final int MM_LIBRARY_CHILDREN_RETURN = 11047;

    public static final int MSG_MM_DRAG_N_DROP = 11048;

    public static final int MSG_GET_MM_LIBRARY_MODEL_TYPES = 11049;

    public static final int MM_LIBRARY_MODEL_TYPES_RETURN = 11050;

    public static final int MSG_GET_MM_DRIVE_MODEL_TYPES = 11051;

    public static final int MM_DRIVE_MODEL_TYPES_RETURN = 11052;

    public static final int MM_STATE_ITEM = 11053;

    public static final int DRIVE_SCSI_ADDRESS_ITEM = 11054;

    public static final int STATUS_RETURN = 11055;

    public static final int NDMP_DRIVE_ITEM = 11056;

    public static final int MSG_MM_GET_NDMP_SERVERS = 11057;

    public static final int MM_NDMP_SERVER_ITEM = 11058;

    public static final int MM_NDMP_SERVER_RETURN = 11059;

    public static final int MSG_MM_GET_NDMP_SERVER_PROPERTIES = 11060;

    public static final int MM_NDMP_SERVER_PROPERTIES_RETURN = 11061;

    public static final int MM_NDMP_SERVER_LOGIN_ITEM = 11062;

    public static final int MM_NDMP_SERVER_PASSWORD_ITEM = 11063;

    public static final int MM_NDMP_HOST_TYPE_ITEM = 11064;

    public static final int MM_NDMP_SERVER_FIRMWARE_VERSION_ITEM = 11065;

    public static final int MM_NDMP_LISTEN_PORT_ITEM = 11066;

    public static final int SET_MM_NDMP_SERVER = 11067;

    public static final int MSG_GET_MM_DRIVE_VENDOR_MODEL_TYPES = 11068;

    public static final int MM_DRIVE_VENDOR_MODEL_TYPE_ITEM = 11069;

    public static final int MM_DRIVE_VENDOR_MODEL_TYPES_RETURN = 11070;

    public static final int MSG_GET_MM_MEDIA_AGENTS = 11071;

    public static final int MM_MEDIA_AGENT_RETURN = 11072;

    public static final int MM_LIBRARY_OBJECT_ADDRESS_ITEM = 11073;

    public static final int MM_DRIVE_POOL_OBJECT_ADDRESS_ITEM = 11074;

    public static final int MSG_GET_MM_LIBRARY_MEDIA_TYPES = 11075;

    public static final int MM_LIBRARY_MEDIA_TYPES_RETURN = 11076;

    public static final int USE_SERIAL_NUMBER_ITEM = 11077;

    public static final int MM_RSM_STATUS_ITEM = 11078;

    public static final int MM_DISABLE_RSM_ITEM = 11079;

    public static final int MSG_GET_MM_MEDIA_CONFIG_PARAM = 11080;

    public static final int MM_MEDIA_CONFIG_PARAM_RETURN = 11081;

    public static final int SET_MM_MEDIA_CONFIG_PARAM = 11082;

    public static final int MSG_GET_MM_MEDIA_CONFIG_INFO = 11083;

    public static final int MM_MEDIA_CONFIG_INFO_RETURN = 11084;

    public static final int MM_MEDIA_CONFIG_INFO_ITEM = 11085;

    public static final int LIBRARY_VENDOR_ITEM = 11086;

    public static final int LIBRARY_MODEL_ITEM = 11087;

    public static final int MM_NDMP_SERVER_DEVICE_ITEM = 11088;

    public static final int LIBRARY_HOST_ITEM = 11089;

    public static final int MSG_GET_MM_LIBRARY_VENDORS = 11090;

    public static final int MM_LIBRARY_VENDORS_RETURN = 11091;

    public static final int LIBRARY_VENDOR_TYPE_ITEM = 11092;

    public static final int MM_LIBRARY_DETECT_RETURN = 11093;

    public static final int DRIVE_SHARED_ITEM = 11094;

    public static final int ACCESS_PATH_ITEM = 11095;

    public static final int MSG_GET_MM_DETECTED_LIBRARIES = 11096;

    public static final int MM_DETECTED_LIBRARY_RETURN = 11097;

    public static final int MSG_GET_MM_DETECTED_DRIVES = 11098;

    public static final int MM_DETECTED_DRIVE_RETURN = 11099;

    public static final int MSG_MM_EXAUSTIVE_DETECT = 11100;

    public static final int MM_MAGNETIC_LIBRARY_RETURN = 11101;

    public static final int STATUS_MESSAGE_ITEM = 11102;

    public static final int WORK_POOL_NUMBER = 11103;

    public static final int NEED_MEDIA_AGENT_ACCOUNT_INFO_RETURN = 11104;

    public static final int MSG_GET_MM_SYMMETRIX_HOSTS = 11105;

    public static final int MM_SYMMETRIX_HOSTS_RETURN = 11106;

    public static final int SYMMETRIX_HOST_ITEM = 11107;

    public static final int MSG_GET_MM_SYMMETRIX_IDS = 11108;

    public static final int MM_SYMMETRIX_IDS_RETURN = 11109;

}
