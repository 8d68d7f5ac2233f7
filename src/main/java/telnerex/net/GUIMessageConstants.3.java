package telnerex.net;

import telnerex.bizdata.impl.ClientGroupConstants;
import telnerex.bizdata.impl.scp.SubclientPoliciesConstants;
import telnerex.msgs.TMMsg.AppTypes;

// GUI message and item identifier constants for media manager, cloud, NAS, restore, holiday,
// time zone, SQL and Oracle features.
public interface GUIMessageConstants extends SubclientPoliciesConstants,ClientGroupConstants, AppTypes,SIMIds {

	/**
	 * From here up to 11168 the identifiers run one after another with no gaps, so a new entry in
	 * this block takes a number above 11168 rather than reusing one.
	 */
	final static int SYMMETRIX_ITEM = 11110 ;
	final static int MSG_GET_MM_FASTRAX_IDS = 11111 ;
	final static int MM_FASTRAX_IDS_RETURN = 11112 ;
	final static int FASTRAX_ITEM = 11113 ;
	final static int MSG_MM_FASTRAX_DETECT = 11114 ;
	final static int CONNECTION_TYPE_ITEM = 11115 ;
	final static int ICON_TYPE_ITEM = 11116 ;
	final static int MSG_GET_MM_CM_DEVICES = 11117 ;
	final static int MM_CM_DEVICES_RETURN = 11118 ;
	final static int CM_DEVICE_ITEM = 11119 ;
	final static int CONCURRENCY_LIMIT_ITEM = 11120 ;
	final static int MSG_GET_MM_CM_CONTROLLERS = 11121 ;
	final static int MM_CM_CONTROLLERS_RETURN = 11122 ;
	final static int CM_CONTROLLER_ITEM = 11123 ;
	final static int MSG_GET_MM_CM_DEVICE_PROPERTIES = 11124 ;
	final static int MSG_GET_MM_CM_CONTROLLER_PROPERTIES = 11125 ;
	final static int MANUFACTURER_PROPERTY_ITEM = 11126 ;
	final static int MODEL_PROPERTY_ITEM = 11127 ;
	final static int FIRMWARE_VERSION_ITEM = 11128 ;
	final static int SERIAL_NUMBER_ITEM = 11129 ;
	final static int WWN_ITEM = 11130 ;
	final static int SCSI_ADDRESS_ITEM = 11131 ;
	final static int CM_DEVICE_ID_ITEM = 11132 ;
	final static int MM_DRIVE_DETECT_RETURN = 11133 ;
	final static int SET_MM_CM_DEVICE = 11134 ;
	final static int DRIVE_IDS_ITEM = 11135 ;
	final static int ACSLS_DRIVE_IDS_ITEM = 11136 ;
	final static int MM_MEDIA_SLOT_MAPPING_RETURN = 11137 ;
	final static int MM_MEDIA_BARCODE_ITEM = 11138 ;
	final static int MM_SLOT_ITEM = 11139 ;
	final static int MM_SLOT_TYPE_ITEM = 11140 ;
	final static int MM_MEDIA_COUNT_ITEM = 11141 ;
	final static int MSG_GET_MM_DRIVE_CANDIDATES = 11142 ;
	final static int MM_DRIVE_CANDIDATES_RETURN = 11143 ;
	final static int MSG_GET_MM_LIBRARY_CANDIDATES = 11144 ;
	final static int MM_LIBRARY_CANDIDATES_RETURN = 11145 ;
	final static int MSG_GET_MM_MEDIA_AGENTS_FOR_LIB = 11146 ;
	final static int MM_MEDIA_AGENTS_FOR_LIB_RETURN = 11147 ;
	final static int SOURCE_OBJECT_ADDRESS_ITEM = 11148 ;

	final static int EXHAUSTIVE_DETECTED_ITEM = 11149 ;
	final static int TOOL_TIP_TEXT_ITEM = 11150 ;
	final static int DETECTED_DEVICE_ITEM = 11151 ;
	final static int MM_DETECTED_DEVICES_RETURN = 11152 ;
	final static int MSG_GET_MM_DETECTED_DEVICES = 11153 ;

	final static int MM_NDMP_SERVER_DETECT_RETURN = 11154 ;
	final static int MSG_GET_MM_LIBRARY_HOSTS = 11155 ;
	final static int MM_LIBRARY_HOST_RETURN = 11156 ;

	final static int DMS_COUNT_ITEM = 11157 ;
	final static int ED_DMS_COUNT_ITEM = 11158 ;
	final static int DRIVE_SLOT_COUNT_ITEM = 11159 ;
	final static int CONFIGURED_DRIVE_COUNT_ITEM = 11160 ;

	final static int SET_MM_MEDIA_AGENTS = 11161 ;
	final static int ENABLED_ITEM = 11162 ;
	final static int MSG_GET_MM_MEDIA_AGENTS2 = 11163 ;

	//specifies door operation
	final static int DOOR_LOCK_FLAG = 11164 ;
	final static int MSG_GET_SOFTWARE_CM_MEDIA_AGENTS = 11165 ;
	final static int SOFTWARE_CM_MEDIA_AGENTS_RETURN = 11166 ;

	final static int STREAMS_COUNT_ITEM = 11167 ;


	final static int MSG_SET_MM_CM_CONTROLLER = 11168 ;

	/**
	 * These two sit far above the 11168 block and below the 11185 library items, so they don't
	 * collide with either run.
	 */
	final static int MSG_CLOUD_OPERATION = 11840 ;
	final static int CLOUD_OPERATION_RETURN = 11841;


	//MM sfiles extra library items (start from 11185 )

    final static int MM_MOUNT_PATH_TYPE_ITEM = 11185;
    final static int MM_MOUNT_PATH_FOREIGN_AGENT_ID_ITEM = 11186;
    final static int MM_MAG_LIBRARY_TYPE_ITEM = 11187;
    final static int MM_MAG_CENTERA_SUPPORT_ITEM = 11188;
    final static int MM_MAG_SHARED_SUPPORT_ITEM = 11189;
    final static int MM_ENABLE_CENTERA_CLUSTER_ITEM = 11190;
    final static int MM_ENABLE_CENTERA_LIB_ITEM = 11191;



	//MM DiskLib-Files Extra items below

	final static int MM_DISK_DEVICE_ITEM = 11192;
	final static int MM_GET_DISK_DEVICE_LIST = 11193;
	final static int MSG_GET_MM_DISK_DEVICES = 11194;
	final static int MSG_GET_MM_DISK_DEVICE_PROPERTIES = 11195;
	final static int MSG_GET_MM_DISK_VOLUMES = 11196;
	final static int MSG_GET_MM_DISK_VOLUME_PROPERTIES = 11197;
	final static int MM_DISK_DEVICES_RETURN = 11198;
    final static int MM_DISK_VOLUMES_RETURN = 11199;
    final static int MM_DISK_VOLUME_ITEM = 11200;
	final static int MM_SAN_DBID_ITEM = 11201;
    final static int MM_START_LBA_ITEM = 11202;
	final static int MM_BLOCK_COUNT_ITEM = 11203;
	final static int MM_BLOCK_SIZE_ITEM = 11204;
	final static int MM_GUID_STRING_ITEM = 11205;
	final static int MM_GUID_TYPE_STRING_ITEM = 11206;
	final static int MM_SCSI_LUN_ITEM = 11207;
	final static int MM_VOLUME_STRING_ITEM = 11208;
	final static int MM_MOUNT_POINT_STRING_ITEM = 11209;
    final static int SET_MM_DISK_DEVICE = 11210;

    final static int MM_GET_DISK_DEVICE_LIST_RETURN = 11211;
    final static int	MM_ENABLE_SHARED_LIB_ITEM = 11212;
    final static int MSG_MM_ADD_MASTERDRIVEPOOL = 11213;
	final static int MSG_MM_ADD_DRIVEPOOL = 11214;

	final static int MM_COMMSERVE_DRIVE = 11215;
	final static int MSG_SET_MM_DISK_VOLUMES = 11216;

	final static int COST_CATEGORY_ID_ITEM = 11217;
	final static int COST_CATEGORY_ITEM = 11218;


	final static int AUTO_DDS_ITEM = 11219;
	final static int DETECT_IN_PARALLEL_ITEM = 11220;

	final static int MM_COMMSERVE_DB_DRIVE = 11221;
	final static int MM_MEDIAAGENT_DRIVE = 11222;


	final static int MM_GET_DRIVE_ID_LIST = 11223;
	final static int MM_DRIVE_ID_LIST_RETURN = 11224;
	final static int DRIVE_DEVICE_ITEM = 11225;
	final static int MSG_GET_MM_DRIVE_DEVICE_PROPERTIES = 11226;
	final static int MM_DRIVE_DEVICE_RETURN = 11227;

	final static int MM_GET_DISK_DEVICE_LIST_WITH_MAG_LIBRARY = 11228;


	/**
	 * The Centera, library property and VTL items run without gaps from 11400 to 11433.
	 */
	final static int MM_CENTERA_CLUSTER_ITEM = 11400;
	final static int MSG_MM_GET_CENTERA_CLUSTER_LIST = 11401;
	final static int MM_GET_CENTERA_CLUSTER_LIST_RETURN = 11402;
	final static int MSG_MM_GET_CENTERA_CLUSTER_PROPERTIES = 11403;
	final static int MSG_MM_GET_CENTERA_CLUSTER_PROPERTIES_RETURN = 11404;
	final static int MM_CENTERA_CLUSTER_CLUSTERID_STRING_ITEM = 11405;
	final static int MM_CENTERA_CLUSTER_CAPACITY_STRING_ITEM = 11406;
	final static int MM_CENTERA_CLUSTER_VERSION_STRING_ITEM = 11407;
	final static int MM_CENTERA_CLUSTER_ACCESS_NODE_STRING_ITEM = 11408;

	final static int MSG_MM_GET_DETECT_CENTERA_CLUSTER = 11409;
	final static int MSG_MM_SET_CENTERA_CLUSTER = 11410;
	final static int MM_CENTERA_CLUSTER_CLUSTERNAME_STRING_ITEM = 11411;

	final static int MSG_GET_MM_CENTERA_MEDIA_AGENTS = 11412;
	final static int MSG_GET_MM_CENTERA_MEDIA_AGENTS_RETURN = 11413;



	// media manager library properties (starts from 11414 )

	final static int MM_AUTO_DDS_FLAG_ITEM = 11414;

	final static int MM_AUTO_FAILOVER_FLAG_ITEM = 11415;

	final static int MM_LIBRARTY_ATTRIBUTE_FLAG_ITEM = 11416;
	final static int MM_VOLUME_RANGE_ITEM = 11417;

	final static int MM_DISK_ACCESS_TYPE_ITEM = 11418;

	final static int MM_ENABLE_DRU_LIB_ITEM = 11419;
	final static int MM_DRU_HOST_ITEM = 11420;

	final static int MSG_MM_GET_DRU_HOST_LIST = 11421;
	final static int MSG_MM_GET_DRU_HOST_LIST_RETURN = 11422;
	final static int MSG_MM_GET_DRU_HOST_PROPERTIES = 11423;
	final static int MSG_MM_GET_DRU_HOST_PROPERTIES_RETURN = 11424;
	final static int MM_DRU_HOST_USERNAME_ITEM = 11425;
	final static int MM_DRU_HOST_USERPASS_ITEM = 11426;
	final static int MM_DRU_HOST_PORT_ITEM = 11427;

	final static int MSG_MM_SET_DRU_HOST = 11428;
	final static int MM_MAG_DRU_SUPPORT_ITEM = 11429;

	final static int MM_ACSLS_USE_CLEAN_FLAG_ITEM=11430;
	final static int MM_USE_IP_DRIVE_ID_FLAG_ITEM=11431;
	// MM VTL

	final static int MM_VTL_TYPE_ITEM = 11432;
	final static int MM_VTL_TYPE_STRING_ITEM = 11433;



	//Files Extra Items for NAS
	final static int MSG_GET_NAS_CLIENTS = 11500;
	final static int NAS_CLIENT_RETURN = 11501 ;
	final static int INDEX_ARCHIVE_GROUP_SET_ITEM = 11502;
	final static int CONTENT_PATH_ITEM = 11503;
	final static int SET_NAS_CLIENT = 11504 ;

	// drivePool types
	public final static int DRIVEPOOL_MAGNETIC = 10001;
	public final static int DRIVEPOOL_REGULAR = 1;
	public final static int DRIVEPOOL_SAN = 2;
	public final static int DRIVEPOOL_NAS = 3;

	/**
	 * In this group the item identifiers, 2640 and 2641, are lower than the request and return
	 * identifiers they go with.
	 */
	final static int MSG_GET_RESTORE_CLIENTS = 2642 ;
	final static int RESTORE_CLIENTS_RETURN = 2643 ;
	final static int RESTORE_CLIENT_ITEM = 2640 ;
	final static int RESTORE_APP_ITEM = 2641 ;

	// CV_Operation Extra Items
	final static int PROXY_HOST_NAME_ITEM = 9610 ;

	// NetApp config
	final static int NETAPP_SNAP_TO_TAPE_PROXY_ITEM = 10238 ;
	final static int NETAPP_SNAP_TO_TAPE_PROXY_FLAG = 10239 ;


	//FastRax specific items
	final static int FASTRAX_PATH_FOR_DB_FILES = 9510;
	final static int FASTRAX_PATH_FOR_LOG_FILES = 9511;

	final static int CLEAN_CLIENT_HEADER_ITEM = 8290;

	// commcellEntity types
	public static final int CVPT_PI_CC = 4;
	public static final int CVPT_PI_MA = 2;
	public static final int CVPT_PI_DA = 5;
	public static final int CVPT_PI_SQLINSTANCE = 6 ;

	//holiday
	final static int MSG_GET_HOLIDAYS = 2620 ;
	final static int HOLIDAY_ITEMS_RETURN = 2621 ;
	final static int SET_HOLIDAY_ITEMS = 2622 ;
	final static int HOLIDAY_ITEM = 2625 ;
	final static int EX_HOLIDAY_ITEM = 2631 ;
	final static int EX_GC_HOLIDAY_DELETE_ITEM = 9250 ;

	final static int MSG_GET_TIMEZONE_INFO =2623 ;
	final static int TIME_ZONE_ITEM = 2626 ;
	final static int COMMCELL_TZ_ITEM = 2627 ;
	final static int MSG_GET_TIMEZONES = 2628 ;
	final static int TIMEZONES_RETURN = 2629 ;
	final static int XP_TIME_ZONE_ITEM = 2630 ;

	// SQL
	final static int SQL_MULTI_DB_ITEM = 6030;
	final static int SQL_CONTENT_ITEM = 6031;
	final static int SQL_FILTER_ITEM = 6032;

	final static int SQL_FILEGROUP_SELECTED_ITEM = 6033;
	final static int SQL_CONFIGURE_ITEM = 6034;

	final static int MSG_SQL_FILE_RESTORE = 6035;

	final static int AUTO_DISCOVER_ITEM = 6036;

    final static int DEFAULT_STORAGE_POLICY_ID_ITEM = 6037;

	final static int LOG_MARK_NAME_ITEM = 6038;
	final static int MSG_GET_LOG_MARK_NAMES = 6039;
	final static int LOG_MARK_NAMES_RETURN = 6040;

	final static int DEFAULT_INDEX_STORAGE_POLICY_ID_ITEM = 6042;

	/**
	 * These three values fall in the archive group number ranges, not the SQL 6000 range around
	 * them.
	 */
	final static int CHIVE_GROUP_COPY_MASTER_DRIVE_POOL_ITEM = 8247 ;
	final static int ARCHIVE_GROUP_COPY_MEDIA_AGENT_OS_ITEM = 8104 ;
	final static int DRIVE_POOL_HOST_OS_ITEM =8105 ;


	//SQL
	final static int MSG_GET_SQL_UNCONFIGURED_SERVERS = 6120;
	final static int SQL_SERVER_NAME_ITEM = 6028;
	final static int SQL_CREATE_DATABASE_ITEM = 6029;

	final static int GET_SQL_UNCONFIGURED_DATABASE_NAMES = 6121;

	//Db Status
	final static int MSG_GET_DB_STATUS=122;
	/**
	 * DB_STATUS_RETURN and DB_STATUS_ITEM share their values with TABLE_SPACE_RETURN's neighbours
	 * and with DRIVEPOOL_MAGNETIC, so these codes are only distinct within their own message.
	 */
	final static int DB_STATUS_RETURN = 10000;
	final static int DB_STATUS_ITEM = 10001;
	//Server Log
	final static int MSG_GET_LIVE_LOG=120;
	final static int MSG_STOP_LIVE_LOG=121;
	final static int LIVE_LOG_RETURN = 7660;
	final static int LIVE_LOG_BUFFER_ITEM = 7661;

	final static int NEED_MEDIA_OUTSIDE_LIB_ITEM = 2326;
	final static int APPTYPE_OS_ID_ITEM = 7441;

	// SQL database state
	final static int MSG_GET_SQL_DATABASE_STATE = 6118;
	final static int SQL_DATABASE_STATE_RETURN = 6858;

	// SQL system database files
	final static int MSG_GET_SQL_SYSTEM_DATABASES = 6119;
	final static int SQL_SYSTEM_DATABASES_RETURN = 6859;

	// SQL database contents
	final static int SQL_DATABASE_CONTENT_RETURN = 6860;
	final static int MSG_GET_SQL_DATABASE_CONTENTS = 6861;
	final static int SQL_FILE_GROUP_RETURN = 6862;

	// AD browse
	final static int MSG_GET_COMMCELLS_IN_AD = 116;

	// Oracle specific items
	final static int MSG_ORACLE_RESTORE =  10099;
	final static int CV_ORA_DEST_CLIENT = 10102;
	final static int CV_ORA_REST_CTRL_FILE  = 10103;

	final static int ORA_SPECIFY_CONTROL_FILE_ITEM = 10133;
	final static int ORA_CONTROL_FILE_PATH_ITEM = 10123;
	final static int ORA_SPECIFY_CONTROL_FILE_TIME_ITEM = 10124;
	final static int ORA_CONTROL_FILE_TIME_ITEM = 10125;
	final static int CV_ORA_REST_LOGS  = 10104;
	final static int ORA_ARCHIVE_LOG_BY_ITEM = 10126;

	final static int CV_ORA_START_LSN  = 10105;
	final static int CV_ORA_START_LSN_NUM  = 10106;
	final static int CV_ORA_END_LSN  = 10107;
	final static int CV_ORA_END_LSN_NUM  = 10108;
	final static int ORA_START_LOG_ITEM = 10127;
	final static int CV_ORA_REST_START_LOG_TIME = 10117;
	final static int ORA_END_LOG_ITEM = 10128;
	final static int CV_ORA_REST_END_LOG_TIME = 10118;
	final static int ORA_LOG_TARGET_ITEM = 10129;
	final static int CV_ORA_RESTORE  = 10109;
	final static int CV_ORA_REST_MODE  = 10101;
	final static int ORA_SRC_PATH_ITEM = 10130;
	final static int ORA_FILTER_PATHS_ITEM = 10131;
	final static int CV_ORA_RESTORE_FROM =10110;
	final static int CV_ORA_RESTORE_TIME  = 10111;
	final static int CV_ORA_RESTORE_TAG  = 10112;
	final static int ORA_CHECK_READ_ONLY_ITEM = 10132;
	final static int ORA_RESTORE_STREAMS_ITEM = 10134;

	final static int CV_ORA_RECOVER  = 10113;
	final static int CV_ORA_RECOVER_FROM  = 10114;
	final static int CV_ORA_RECOVER_TIME  = 10115;
	final static int CV_ORA_RECOVER_SCN  = 10116;
	final static int CV_ORA_NO_CATALOG  = 10119;

	/**
	 * The Oracle instance and backup settings fill 10010 to 10050 with gaps. Some related items
	 * sit apart at 10609 to 10617 and at 10170 to 10197.
	 */
	final static int CV_ORACLE_VERSION = 10010;
	final static int CV_ORACLE_HOME = 10011;
	public final static int CV_ORACLE_USER = 10012;
	final static int CV_TNS_ADMIN = 10013;

	final static int CV_ORACLE_CATALOG_CONNECT1 = 10120;
	final static int CV_ORACLE_CATALOG_CONNECT2 = 10121;
	final static int CV_ORACLE_CATALOG_CONNECT3 = 10122;

	final static int CV_ORACLE_SQL_CONNECT1 = 10040;
	final static int CV_ORACLE_SQL_CONNECT2 = 10041;
	final static int ORACLE_SQL_CONNECT3_ITEM = 10042;

	final static int CV_STARTUP_PFILE = 10016;

	final static int CV_ARCHIVE_DEST1 = 10017;
	final static int CV_ARCHIVE_DEST2 = 10018;
	final static int CV_ARCHIVE_DEST3 = 10019;
	final static int CV_ARCHIVE_DEST4 = 10020;
	final static int CV_ARCHIVE_DEST5 = 10021;

	final static int CV_ORACLE_PROXY_COPY = 10022;
	final static int CV_ORACLE_DELETE_EXPIRED = 10048;
	final static int CV_ORACLE_BLOCK_SIZE = 10049;
    final static int ORACLE_RAC_THREAD_ID_ITEM = 10610;
    final static int ORACLE_USE_RMAN_LOG_BACKUP_ITEM = 10611;
	final static int CV_ORACLE_BACKUP_MODE = 10023;
	final static int ORACLE_BACKUP_DEVICE = 10024;
	final static int CV_ORACLE_ARCHIVE_LOG = 10025;
	final static int CV_ORACLE_ARCH_PER_BFS = 10026;
	final static int CV_ORACLE_ARCHLOG_DELETE = 10027;
    final static int CV_ORACLE_ARCHLOG_DELETE_ALL = 10617;
    final static int ORACLE_BACKUP_DISABLE_SWITCH_ITEM = 10609;
	final static int CV_ORACLE_TAG = 10028;
	final static int CV_ORACLE_DATAFPS = 10029;
	final static int CV_ORACLE_RESYNC_CATALOG = 10030;

	final static int CV_ORACLE_STARTUP_PFILE = 10031;
	final static int CV_ORACLE_STARTUP_PFILE_PATH = 10032;
	final static int CV_ORACLE_LIGHTS_OUT_SCRIPT = 10033;
	final static int CV_ORACLE_BACKUP_CONTROL_FILES = 10034;
	final static int CV_ORACLE_SKIP_READ_ONLY = 10035;
	final static int CV_ORACLE_SKIP_OFFLINE = 10036;
	final static int CV_ORACLE_SKIP_INACCESS = 10037;
	final static int CV_ORACLE_INCR_LEVEL = 10038;
	final static int CV_ORACLE_CUMUL_INCR = 10039;

	final static int DATA_BACKUP_STREAMS_ITEM = 10044;
	final static int LOG_BACKUP_STREAMS_ITEM = 10045;

	final static int CV_ORACLE_BACKUP_SP_FILE = 10050;

    /**
     * The restore and backup tuning items go up to 10197, but 10185 and 10188 to 10189 are not
     * assigned here.
     */
    final static int ORA_REST_CTRL_FILE_AUTOBACKUP          = 10170;
    final static int ORA_REST_CTRL_FILE_REPLICATE           = 10171;
    final static int CV_ORA_REST_SP_FILE                    = 10172;
    final static int ORA_REST_SP_FILE_AUTOBACKUP            = 10173;
    final static int ORA_SPECIFY_SP_FILE_ITEM               = 10174;
    final static int ORA_SP_FILE_PATH_ITEM                  = 10175;
    final static int ORA_SPECIFY_SP_FILE_TIME_ITEM          = 10176;
    final static int ORA_SP_FILE_TIME_ITEM                  = 10177;

    final static int ORA_RESTORE_MAXOPENFILES_ITEM          = 10178;
    final static int ORA_RESTORE_SET_INCARNATION_ITEM       = 10190;
    final static int ORA_BACKUP_MAXOPENFILES_ITEM           = 10179;
    final static int ORA_BACKUP_MAXBACKUPSETSIZE_ITEM       = 10180;
    final static int ORA_LOS_DELAYMIN_ITEM                  = 10181;
    final static int ORA_LOS_SLEEPTIMEMIN_ITEM              = 10182;
    final static int ORA_LOS_SLEEPTIMESEC_ITEM              = 10183;
    final static int ORA_LOS_MAXTRIESSEC_ITEM               = 10184;
    final static int ORA_LOS_WARNING_ITEM                   = 10186;
    final static int ORA_AUTOBACKUP_CONF_ITEM               = 10187;

    final static int ORA_BACKUP_SECTIONSIZE_ITEM            = 10196;
    final static int ORA_MAXBACKUPSETSIZE_OR_SECTIONSIZE_ITEM               = 10197;

	// Table space/data file requests
	final static int MSG_GET_TABLE_SPACE = 117;
	final static int MSG_GET_DATA_FILE = 118;
	final static int TABLE_SPACE_RETURN = 10002;
	final static int DATA_FILE_RETURN = 10003;
	final static int TABLE_SPACE_ITEM = 10004;
	final static int DATA_FILE_ITEM = 10005;


	final static int MSG_GET_STORAGE_PATHS = 210;
	final static int DB2_AUTO_STORAGE_PATH_ITEM = 13138;


	/**
	 * The restore header variants are not in order; RESTORE_TASK_SET_ITEM2 falls between the
	 * second and third headers, and the fourth is at 9706.
	 */
	final static int RESTORE_HEADER_ITEM2 = 3320 ;

	final static int RESTORE_HEADER_ITEM3 = 3322 ;
	final static int RESTORE_TASK_SET_ITEM2 = 3321 ;
	final static int RESTORE_HEADER_ITEM4 = 9706 ;

	final static int ARCHIVE_GROUP_DRIVEPOOL_TYPE_ITEM = 2290;

   final static int DECOMPRESS_DATA_BEFORE_BACKUP_ITEM = 8555;

   // user alerts
   final static int MSG_GET_USERALERTS = 2600 ;
   final static int USER_ALERTS_RETURN = 2601 ;
   final static int MSG_SET_USERALERTS = 2602 ;
   final static int AN_ALERT_ITEM = 2603 ;
   final static int AN_ACTION_ITEM = 2604 ;
   final static int AN_ALERTACTION_ITEM = 2605 ;
   final static int AN_CLASSIFICATION_ITEM = 2606 ;

   final static int MSG_GET_CLIENT_REMOTE_PROPERTIES = 115;


	// user preferences
	final static int MSG_GET_USER_PREFERENCES= 2360;
	final static int USER_PREFERENCES_RETURN = 2361;
	final static int SET_USER_PREFERENCES = 2362;
	final static int UP_USER_PREFERENCE_ITEM = 2363;
	/**
	 * The UP_ values from 1 to 6 identify kinds of preference and have their own numbering. They
	 * are not message identifiers, even though they are declared among them. UP_USER_ID_ITEM
	 * returns to the 2360 range.
	 */
	final static int UP_LOOK_AND_FEEL_ITEM = 1;
	final static int UP_TOOL_BAR_ITEM = 2;
	final static int UP_BOOK_MARK_ITEM = 3;
	final static int UP_EVENT_WHERE_CLAUSE = 4;
	final static int UP_HOME_ITEM = 5;
	final static int UP_INTERNAL_FRAMES_ITEM = 6;
	final static int UP_USER_ID_ITEM = 2369;
}
