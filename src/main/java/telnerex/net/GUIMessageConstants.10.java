package telnerex.net;

import telnerex.bizdata.impl.ClientGroupConstants;
import telnerex.bizdata.impl.scp.SubclientPoliciesConstants;
import telnerex.msgs.TMMsg.AppTypes;

/**
 * Shared constants interface: implementers inherit every name here and from the extended
 * interfaces, so a field declared here with a name already in a super-interface hides that one for
 * implementers, and an unqualified name present in two super-interfaces fails to compile.
 */
public interface GUIMessageConstants
	extends SubclientPoliciesConstants, ClientGroupConstants, AppTypes, SIMIds{
	
	public static final int MEDIA_BAD_REASON_STRING_ITEM =  0x20c1;
	public static final int VOLUME_FULL_REASON_ITEM =  0x20c2;

	/**
	 * Message ids pair a request with a reply: small request numbers (e.g. 135, 140 to 159) are
	 * answered by a RETURN id around 1100, e.g. MSG_GET_DATAPATHS_FOR_SUBCLIENT 140 with
	 * GET_DATAPATHS_FOR_SUBCLIENT_RETURN 1112; changing one side without the other breaks the
	 * pairing.
	 */
	public static final int ASYNC_MESSAGE_RETURN = 1104;
	public static final int ASYNC_MESSAGE_ITEM = 0x20D1;

	/**
	 * Button layouts occupy the low nibble (0 to 6) and icons the next nibble (0x10 to 0x40, plus
	 * 0x80), so one button value and one icon value can be ORed into a single style, e.g. YESNO |
	 * ICONQUESTION = 0x24. Only one of each group can be combined, since values within a group are
	 * not separate bits.
	 */
	public static final int ASYNC_DIALOG_OK                 = 0x00000000;
	public static final int ASYNC_DIALOG_OKCANCEL           = 0x00000001;
	public static final int ASYNC_DIALOG_ABORTRETRYIGNORE   = 0x00000002;
	public static final int ASYNC_DIALOG_YESNOCANCEL        = 0x00000003;
	public static final int ASYNC_DIALOG_YESNO              = 0x00000004;
	public static final int ASYNC_DIALOG_RETRYCANCEL        = 0x00000005;
	public static final int ASYNC_DIALOG_CANCELTRYCONTINUE  = 0x00000006;
	public static final int ASYNC_DIALOG_ICONHAND           = 0x00000010;
	public static final int ASYNC_DIALOG_ICONQUESTION       = 0x00000020;
	public static final int ASYNC_DIALOG_ICONEXCLAMATION    = 0x00000030;
	public static final int ASYNC_DIALOG_ICONASTERISK       = 0x00000040;
	public static final int ASYNC_DIALOG_USERICON           = 0x00000080;
	/**
	 * Aliases, not new bits: WARNING equals EXCLAMATION (0x30), ERROR equals HAND (0x10),
	 * INFORMATION equals ASTERISK (0x40), so code checking either name of a pair sees the same
	 * value.
	 */
	public static final int ASYNC_DIALOG_ICONWARNING        = ASYNC_DIALOG_ICONEXCLAMATION;
	public static final int ASYNC_DIALOG_ICONERROR          = ASYNC_DIALOG_ICONHAND;
	public static final int ASYNC_DIALOG_ICONINFORMATION    = ASYNC_DIALOG_ICONASTERISK;
	
	public static final int COPIES_NOT_IN_SYNC_ITEM = 0x20cd;
	public static final int STAND_ALONE_MEDIA_LABEL = 0x20ce;
	
	public static final int SAP_DATA_HOME_ITEM = 0x2904;
	
	/**
	 * Long so the bit lands above 32 bits: 0x10 shifted left 40 is bit 44 (0x0000_1000_0000_0000);
	 * an int shift would wrap the shift count and give the wrong bit.
	 */
	public static final long ER_EXCHANGE_LOGS_ONLY = (0x10L << 40);	
	
 	public static final int  SQL_VSS_ALLOW_FLAGS = 0x1964;
	public static final int  SQL_SNAP_ALLOW_FLAGS = 0x1996;
 	
	/**
	 * Bit tested within the value read for SQL_VSS_ALLOW_FLAGS.
	 */
	public static final int CVSQL_VSS_ALLOWED = 0x0001;
	
	public static final int CENTERA_CLUSTER_FLAG_ITEM = 0x20d2;
	public static final int CENTERA_CLUSTER_ID_ITEM = 0x20d3;
	public static final int CENTERA_NET_HOST_NAME_IP_ITEM = 0x20d4;
	public static final int CENTERA_FREE_SPACE_ITEM = 0x20d5;
	public static final int LIB_USABLE_FREE_SPACE_ITEM = 0x2644;
	public static final int CENTERA_CAPACITY_ITEM = 0x20d6;
	public static final int MOUNT_PATH_TYPE_ITEM = 0x20D7;
	public static final int SNAPSHOT_WRITER_ITEM	= 0x233A;
	/**
	 * These two filter ids share the value 0x0b with SEND_RESPONSE_TOOMANYSTREAMS; they belong to
	 * separate value spaces and must not be compared against each other.
	 */
	public static final int CV_DM_INC_ATTCHMNTS_FILTER = 0x0b;
	public static final int CV_DM_EXC_ATTCHMNTS_FILTER = 0x0c;
	public static final int USER_NAME_FOR_JOB = 0x0ac6;
	
	public static final int DEVICE_ALIAS_NAME_ITEM       = 0x20d9;
	public static final int DEVICE_ENABLED_FLAG_ITEM    = 0x20da;
	public static final int DEVICE_TOTAL_CAPACITY_ITEM  = 0x20db;
	public static final int DEVICE_FREE_SPACE_CAPACITY_ITEM  = 0x20dc;
	public static final int DEVICE_LUN_ITEM             = 0x20dd;
	public static final int DEVICE_FS_TYPE_ITEM         = 0x20de;
	public static final int DEVICE_STATUS_ITEM          = 0x20e0;
	public static final int DEVICE_OFF_LINE_REASON_ITEM = 0x20e1;
	public static final int DEVICE_CONTROLLER_CLIENT_NAME_ITEM = 0x20e2;
	public static final int DEVICE_CONTROLLER_ENABLED_FLAG_ITEM = 0x20e3;
	public static final int DEVICE_CONTROLLER_ACTIVE_FLAG_ITEM = 0x20e4;
	public static final int DEVICE_CONTROLLER_DEVICE_ITEM = 0x20e5;
	public static final int DEVICE_CONTROLLER_MOUNT_PATH_ITEM = 0x20e6;
	public static final int DEVICE_UNIQUE_ID_ITEM = 0x20df;
	public static final int DEVICE_UNIQUE_ID_TYPE_ITEM = 0x20ed;
	public static final int DEVICE_ACTIVE_CONTROLLER_NAME_ID_ITEM = 0x20ee;
	public static final int DEVICE_ALIAS_NAME_CHANGED_ITEM = 0x20e7;
	public static final int DEVICE_CONTROLLER_ENABLED_ID_ID_ITEM = 0x20ef;

	public static final int MOUNT_PATH_STATUS_ITEM_2     = 0x2646;
	public static final int ARCHIVE_GROUP_COPY_FLAG_ITEM = 0x20f0;
	
	public static final int DB_SQL_BACKUP_SET_LOGFILES_ITEM	  = 0x19c9;
	public static final int SQL_LOGFILES_ALLOW_ITEM = 0x19c8;


	public static final int SEND_RESPONSE_TOOMANYSTREAMS	= 0x0b;
	public static final int LREP_CMODE_VSERVER_NOT_CONFIGURED = 0x14;

	public static final int MEDIA_EXPORTABLE_FLAG_ITEM = 0x20e8;
	/**
	 * Requests and their replies are adjacent values: 0x20E9 is answered by 0x20EA and 0x20EB by
	 * 0x20EC.
	 */
	public static final int MSG_GET_ARCHIVE_GROUP_UNCOPIED_MEDIA_LIST = 0x20E9;
	public static final int MSG_ARCHIVE_GROUP_UNCOPIED_MEDIA_LIST_RETURN = 0x20EA;
	public static final int MSG_GET_ARCHIVE_GROUP_COPY_UNCOPIED_MEDIA_LIST = 0x20EB;
	public static final int MSG_ARCHIVE_GROUP_COPY_UNCOPIED_MEDIA_LIST_RETURN = 0x20EC;

	public static final int SELECTIVE_PRUNE_DAYS_FOR_RULE_ONE_ITEM       = 0x20F1;
	public static final int SELECTIVE_PRUNE_DAYS_FOR_RULE_TWO_ITEM       = 0x20F2;
	public static final int SELECTIVE_PRUNE_DAYS_FOR_RULE_THREE_ITEM     = 0x20F3;

	/**
	 * Single-bit flags (bit 23 and bit 26) meant to be ORed into one int flag word.
	 */
	public static final int EB_INCR_BEFORE_SYNTH = 1 << 23;
	
	public static final int EB_FULL_CONT_INDEXING = 1 << 26;

	public static final int AUX_COPY_CONCURRENT_THREADS_ITEM = 0x20f4;
	public static final int ARCHIVE_GROUP_INCREMENTAL_ARCH_GROUP_ITEM = 0x20f7;
	public static final int ARCHIVE_GROUP_CAN_HAVE_INCREMENTAL_ITEM = 0x20f8;
	public static final int ARCHIVE_GROUP_LOG_ARCH_GROUP = 0x2665;
	public static final int ARCHIVE_GROUP_CAN_HAVE_LOG = 0x2666;
	
	public static final int RM_BACKUP_INTERRUPT_BACKUP_ITEM      = 0x1ee5;
	public static final int RM_RESTORE_INTERRUPT_OTHER_JOBS_ITEM = 0x1ee6;
	public static final int RM_OTHER_JOBS_INTERRUPT_AUXCOPY_ITEM = 0x1ee7;

	public final static int MEDIA_AGENTS_FOR_MAG_LIB_RETURN            = 1108;
	public final static int MSG_GET_MEDIA_AGENTS_FOR_MAG_LIB           = 135;

	public static final int CLEANING_MEDIA_GROUP_LOW_WATER_PROPERTY_ITEM  = 0x20f5;
	public static final int CLEANING_MEDIA_GROUP_LAST_UPDATED_ITEM        = 0x20f6;
	public static final int ARCHIVE_GROUP_FORCE_NEXT_BACKUP_FULL_ITEM     = 0x20f9;
	public static final int LIBRARY_USE_PARTIALLY_FULL_MEDIA_ITEM = 0x20fa;

	public static final int VSS_FULL = 0x08;
	
	public static final int MAG_LIB_TYPE_FLAG_ITEM = 0x20fb;
	
	public static final int LIB_MARK_DRIVE_BROKEN_ERROR_THRESHOLD_EXCEEDS_ITEM = 0x20fc;

	public static final int CHECK_SERIAL_NUMBER_FOR_DRIVE = 0x2381;
	public static final int CHECK_CLEANING_MEDIA_LOADED_ITEM = 0x2382;
	public static final int MARK_MEDIA_APPENDABLE_ITEM = 0x2383;
	public static final int CHECK_TAPE_ALERTS_ITEM = 0x2384;
	
	public static final int COPY_FAILOVER_CANDIDATE_ATTRIBUTE_ITEM        = 0x2098;
	public static final int DESTINATION_APP_TYPE_ITEM = 0x0932;
	public static final int SQL_VDI_TIMEOUT = 0x17ea;
	public static final int SNMP_TRAPS_SUPPORT_LEVEL_ITEM = 0x1bef;
	public static final int BROWSE_INDEX_CACHE_PATH = 0x04;
	public static final int SCHED_TEMPLATE_WITH_SUBCLIENT_COUNT_ITEM = 0x0ee5;

	public final static int INDEX_CACHE_NETWORK_PATH_USER_NAME_ITEM     = 0x20fd;
	public final static int INDEX_CACHE_NETWORK_PATH_ENCRYPTED_PASSWORD_ITEM  = 0x20fe;
	public final static int REPORT_TIME_ZONE_ITEM  = 0x1cb6;
	
	public static final int SCHEDULER_ACTIVITY_ITEM  = 0x1cf4;
	
	public final static int OPERATION_CHANGE_PREFERRED_CANDIDATE = 0x5c;
	public static final int RESOURCES_OFFLINE_WAIT_TIME_ITEM             = 0x2100;
	public static final int RESOURCES_BUSY_WAIT_TIME_ITEM                = 0x2101;

	/**
	 * Plain enumeration, not bit flags; a value holds exactly one of these.
	 */
	public static final int FS_UNKNOWN      = 0;
	public static final int FS_FAT          = 1;
	public static final int FS_NTFS         = 2;
	public static final int FS_FAT32        = 3;

	public final static int MEDIA_APPENDABLE_ITEM = 0x2102;
	public final static int	AGING_RULE_FLAG_ITEM = 0x2103;

	public final static int MSG_GET_DATAPATHS_FOR_SUBCLIENT = 140;
	final static public int GET_DATAPATHS_FOR_SUBCLIENT_RETURN = 1112;

	public final static int MEDIA_AGENT_SHARE_INDEX_CACHE_ITEM              = 0x20ff;
	public final static int MEDIA_RESIDES_IN_LIBRARY_ITEM  = 0x2104;
	public final static int MEDIA_LAST_WRITTEN_LIBRARY_ITEM  = 0x2105;
	public static final int COPY_FAILOVER_SPARE_GROUP_ITEM        = 0x2106;

	public final static int MSG_GET_RESOURCE_VIEW_FOR_LIBRARY = 141;
	final static public int GET_RESOURCE_VIEW_FOR_LIBRARY_RETURN = 1113;

	public final static int LIBRARY_AUTO_CLEAN_WHEN_THRESHOLDS_EXCEED_ITEM = 0x2107;
	public final static int LIBRARY_AUTO_CLEANON_SENSE_CODE_ITEM = 0x2108;
	public final static int LIBRARY_CONTINUE_USE_DRIVE_ITEM = 0x2109;
	public final static int LIBRARY_UNLOAD_ON_UNMOUNT_FAILURE_ITEM = 0x210a;

	public final static int ARCHGROUP_COPY_MULTIPLEXING_FATCOR_ITEM         = 0x210b;
	public final static int ARCH_GROUP_HAS_DEDUP_COPY_ITEM                  = 0x24B6;
	public final static int ARCH_GROUP_HAS_SNAP_COPY_ITEM                   = 0x24B7;
	public final static int ARCH_GROUP_ENABLE_SNAP_TO_MEDIA_ITEM            = 0x24B8;

	public final static int CATALOGSERVER_PROFILE_ITEM = 0x24D3;
	public final static int MSG_GET_CATALOG_SERVER = 0x24D4;
	public final static int CATALOG_SERVER_RETURN = 0x24D5;
	public final static int CATALOG_SERVER_MEDIA_AGENT_ITEM = 0x24D6;
	public final static int MEDIA_AGENT_AS_CATALOG_SERVER_ITEM = 0x24D7;
	public final static int MEDIA_AGENT_TO_CATSERVER_SYNC_ITEM = 0x24D8;
	public final static int CATALOGSERVER_PROFILE_LIST_ITEM = 0x24D9;

	public static final int MOUNTPATH_USED_FOR_LOG_CACHING_ITEM = 0x2669;

	public static final int OPERATION_CREATE_CATSERVER_PROFILE              = 0x9B;
	public static final int OPERATION_SET_CATSERVER_PROFILE                 = 0x9C;
	public static final int OPERATION_REMOVE_CATSERVER_PROFILE              = 0x9D;
	public static final int OPERATION_MODIFY_CATSERVER_PROFILE              = 0x9E;
	public static final int OPERATION_CREATE_FILESYSTEM_PROFILE             = 0x9F;
	public static final int OPERATION_MODIFY_FILESYSTEM_PROFILE             = 0xA0;
	public static final int OPERATION_REMOVE_FILESYSTEM_PROFILE             = 0xA1;
	public static final int OPERATION_SET_FILESYSTEM_PROFILE                = 0xA2;

	public final static int MSG_GET_ARCHIVE_GROUP_MEDIA_FOR_REFRESHING = 0x24DC;
	final static public int MSG_ARCHIVE_GROUP_MEDIA_FOR_REFRESHING_RETURN = 0x24DD;
	public final static int MSG_GET_ARCHIVE_GROUP_COPY_MEDIA_FOR_REFRESHING = 0x24DE;
	final static public int MSG_ARCHIVE_GROUP_COPY_MEDIA_FOR_REFRESHING_RETURN = 0x24DF;

	public static final int OPERATION_PICK_MEDIA_FOR_REFRESHING             = 0xA3;
	public static final int OPERATION_UNPICK_MEDIA_FOR_REFRESHING           = 0xA4;
	public static final int OPERATION_PREVENT_MEDIA_REFRESHING              = 0xA5;
	public static final int OPERATION_ALLOW_MEDIA_REFRESHING                = 0xA6;
	public static final int OPERATION_MARK_SILO_MEDIA_FULL                  = 0xA7;

	public static final int COPY_FAILOVER_CANDIDATES_NO_VALID_DATAPATH_FOUND    = 0x2512;
	public static final int ARCH_GROUP_HAS_SILOED_COPY_ITEM        = 0x2513;
	public static final int MEDIA_EXTENDED_ATTRIBUTE_ITEM				        = 0x2515;
	
	public static final int MAX_NUM_OF_EVENT_RETENTION_DAYS						= 0x2518;
	public static final int MEDIA_SIZE_OF_VALID_DATA_ITEM				        = 0x251A;
	public static final int STORAGE_POLICY_GUI_FLAG_ITEM        = 0x2686;
	/**
	 * Bit within the value of STORAGE_POLICY_GUI_FLAG_ITEM.
	 */
	public static final int SP_GUI_FLAG_PRIMARY_COPY_POINTING_TO_STORAGE_POOL = 0x01;

	public final static int MSG_GET_MOVEMENT_ACTIONS = 142;
	final static public int GET_MOVEMENT_ACTIONS_RETURN = 1114;
	public final static int TM_ACTION_ID_ITEM = 0x210C;
	public final static int TM_ACTION_START_TIME_ITEM = 0x210D;
	public final static int TM_POLICY_ITEM = 0x210E;
	public final static int TM_SOURCE_ITEM = 0x210F;
	public final static int TM_DESTINATION_ITEM = 0x2110;
	public final static int TM_RULE_ITEM = 0x2111;
	public final static int TM_POLICY_DESCRIPTION_ITEM = 0x2112;
	
	public final static int MSG_GET_MOVEMENT_POLICY_LIST = 143;
	final static public int GET_MOVEMENT_POLICY_LIST_RETURN = 1115;
	final static public int GET_MOVEMENT_POLICY_DETAILS_RETURN = 1116;

	public final static int TM_POLICY_INTRANSIT_ITEM = 0x2113;
	/**
	 * Same value as TM_POLICY_DESCRIPTION_ITEM (0x2112), so a switch over item ids cannot list
	 * both as separate cases; either name resolves to the same item.
	 */
	public final static int TM_POLICY_FLAG_DESCRIPTION_ITEM = 0x2112;
	public final static int TM_POLICY_FLAG_ENABLED =0x1;
	/**
	 * Same bit as TM_POLICY_FLAG_ENABLED (0x1), so a flag word cannot tell these two apart;
	 * testing either one tests the same bit.
	 */
	public final static int TM_POLICY_FLAG_SCHEDULED =0x1;
	public final static int TM_POLICY_FLAG_INTRANSIT =0x2;
	public final static int TM_POLICY_FLAG_VMS =0x4;
	public final static int TM_POLICY_FLAG_AUTO_ACKNOWLEDGE =0x10;
	public final static int TM_POLICY_FLAG_SILO_CONTAINER =0x20;
	public final static int TM_POLICY_FLAG_NON_ENCRYPTED_DATA =0x40;

	final static public int GET_EXPORT_LOCATIONS_RETURN = 1117;
	public final static int MSG_GET_EXPORT_LOCATIONS = 145;

	public final static int MSG_GET_TM_RULES = 148;
	final static public int GET_TM_RULES_RETURN = 1120;
	public final static int TM_POLICY_ASSOCIATIONS_ITEM = 0x2114;

	public final static int MSG_GET_TM_COMPREHENSIVE_DROPDOWN_LISTS = 149;
	final static public int GET_TM_COMPREHENSIVE_DROPDOWN_LISTS_RETURN = 1121;
	public final static int TM_POLICY_RULE_ITEM = 0x211B;

	public final static int MSG_GET_MOVEMENT_HISTORY = 146;
	final static public int GET_MOVEMENT_HISTORY_RETURN = 1118;
	public final static int TM_ACTION_END_TIME_ITEM = 0x2115;
	public final static int TM_ACTION_STATE_ITEM = 0x2116;
	public final static int TM_ACTION_STATE_COMPEMENT_ITEM = 0x23F0;
	/**
	 * Single-bit states from 0x01 to 0x10, so several may be ORed into one value; NONE (0) means
	 * no bit is set.
	 */
	public final static int TM_ACTION_STATE_NONE 		= 0x00;
	public final static int TM_ACTION_STATE_RUNNING 	= 0x01;
	public final static int TM_ACTION_STATE_PAUSED 		= 0x02;
	public final static int TM_ACTION_STATE_PENDING 	= 0x04;
	public final static int TM_ACTION_STATE_RESTORE 	= 0x08;
	public final static int TM_ACTION_STATE_WAITING 	= 0x10;

	final static public int GET_TM_RULE_DETAILS_RETURN = 1122;
	public final static int MSG_GET_TM_RULE_DETAILS = 150;
	public final static int TM_LOCATION_DESCRIPTION_ITEM	= 0x211C;

	public final static int MSG_GET_ACTION_DETAILS = 147;
	final static public int GET_ACTION_DETAILS_RETURN = 1119;
	public final static int TM_ACTION_CURRENT_LOCATION_ITEM = 0x211A;
	public final static int TM_ACTION_OPERATION_TIME_ITEM = 0x2119;

	public final static int MSG_EXPORT_LOCATION_CONTROL = 151;
	public final static int MSG_TM_POLICY_CONTROL = 152;
	public final static int TM_HISTORY_ID_ITEM = 0x211D;
	public final static int MSG_TM_RULE_CONTROL = 153;

	public final static int MSG_TM_ACTION_CONTROL = 154;
	/**
	 * Same value as OPERATION_CHANGE_PREFERRED_CANDIDATE (0x5c); operation codes here are only
	 * distinct within the message they are sent with, and both cannot share one switch.
	 */
	public final static int OPERATION_REACHED_DESTINATION = 0x5c;
	public final static int OPERATION_PICKED_UP = 0x5d;
	public final static int OPERATION_RETURN_TO_SOURCE = 0x5e;
	public final static int OPERATION_RESHUFFLE = 0x5f;
	public final static int OPERATION_ABORT = 0x60;
	public final static int OPERATION_ROLL_BACK = 0x61;
	public final static int OPERATION_SET_CONTAINER = 0x78;

	public final static int MSG_GET_POLICY_DETAILS = 144;

	public final static int MSG_TM_HISTORY_CONTROL = 155;

	public final static int TM_FIRST_SLOT_ITEM = 0x211E;
	public final static int TM_LAST_SLOT_ITEM = 0x211F;
	public final static int TM_VMS_DIRECTION_AND_BEGIN_SLOT_ITEM = 0x2120;

	public final static int OPERATION_RUN_POLICY = 0x62;

	public final static int GET_TM_MEDIA_FOR_POLICY_RULE = 157;
	final static public int GET_TM_MEDIA_FOR_POLICY_RULE_RETURN = 1125;
	public final static int MSG_TM_POLICY_SCHEDULE = 5782;
	
	public final static int TM_HISTORY_STATE_ITEM = 0x2121;
	
	public final static int IS_APPLICATION_SELECTED_ITEM = 0x2124;
	public final static int TM_POLICY_TO_COPY_ITEM = 0x2125;

	public final static int MSG_GET_TM_POLICY_TO_COPY_ASSOCIATIONS = 159;
	final static public int GET_TM_POLICY_TO_COPY_ASSOCIATIONS_RETURN = 1127;
	
	public final static int TM_POLICY_DISBLED_REASON_ITEM = 0x212D;

	public final static int TM_LIBRARY_ITEM = 0x1ff9;

	public final static int OPERATION_VIEW_ACTION_DETAILS = 0x80;

	/**
	 * Bit values (1, 2, 4), so a location mask can combine types; 3 is not a type on its own.
	 */
	public final static int TM_LOCATION_TYPE_SLOT	=	1;
	public final static int TM_LOCATION_TYPE_OUTSIDE = 	2;
	public final static int TM_LOCATION_TYPE_VMS = 		4;
	
	public final static int TM_EXPORT_LOCATION_TYPE_STATIONARY = 1;
	public final static int TM_EXPORT_LOCATION_TYPE_IN_TRANSIT = 2;

	/**
	 * One bit per media state so states can be combined in a mask, e.g. AT_SOURCE | IN_TRANSIT =
	 * 0x5.
	 */
	public final static int TM_ACTION_MEDIA_STATE_AT_SOURCE      = 0x1;	
	public final static int TM_ACTION_MEDIA_STATE_AT_DESTINATION = 0x2;	
	public final static int TM_ACTION_MEDIA_STATE_IN_TRANSIT     = 0x4;	
	public final static int TM_ACTION_MEDIA_STATE_AT_VMS         = 0x8;
	public final static int TM_ACTION_MEDIA_STATE_FAILURE        = 0x10;

	/**
	 * DEFAULT is 0, so it cannot be tested with a bitwise AND; compare the whole value instead.
	 */
	public final static int TM_RULE_LOCATION_FLAG_DEFAULT = 	0x0000;
	public final static int TM_RULE_LOCATION_FLAG_LIBRARY = 	0x0001;
	public final static int TM_RULE_LOCATION_FLAG_EXPORTLOCATION = 	0x0002;

	/**
	 * One flag word: bits 0x1 to 0x40 cover retention read/write and time mode, 0x80 to 0x400 add
	 * due-back and backup-level include or exclude, so new flags must take an unused bit.
	 */
	public final static int TM_RULE_RETENTION_DAYS_FLAG_DEFAULT   = 	0x0000;
	public final static int TM_RULE_RETENTION_DAYS_FLAG_READ   = 	0x0001;
	public final static int TM_RULE_RETENTION_DAYS_FLAG_WRITE   = 	0x0002;
	public final static int TM_RULE_RETENTION_FLAG_RETENTION_DAYS	=	0x0004;
	public final static int TM_RULE_RETENTION_FLAG_RETENTION_HOURS	=	0x0008;
	public final static int TM_RULE_RETENTION_FLAG_SPECIFY_TIME	=	0x0010;
	public final static int TM_RULE_RETENTION_FLAG_BEFORE_TIME	=	0x0020;
	public final static int TM_RULE_RETENTION_FLAG_AFTER_TIME	=	0x0040;
	
	public final static int TM_RULE_RETENTION_DAYS_FLAG_FIRST_WRITE = 	0x0080;
	public final static int TM_RULE_RETENTION_DAYS_FLAG_DUE_BACK = 	0x0100;
	public final static int TM_RULE_BACKUP_LEVEL_FLAG_INCLUDE = 	0x0200;
	public final static int TM_RULE_BACKUP_LEVEL_FLAG_EXCLUDE = 	0x0400;
	
	public final static int TM_LIBRARY_TYPE_REGULAR	=	0x10;
	public final static int TM_LIBRARY_TYPE_SHELF =		0x20;
	
	/**
	 * Bit values so history states can be combined, e.g. FAILURE | ROLLBACK = 5.
	 */
	public final static int TM_HISTORY_STATE_FAILURE = 1;
	public final static int TM_HISTORY_STATE_COMPLETE = 2;
	
	public final static int TM_HISTORY_STATE_ROLLBACK = 4;
	public final static int TM_HISTORY_STATE_ABORTED = 8;
	
	/**
	 * Bits 0x1 to 0x1000 select media statuses, 0x2000 to 0x8000 are reserved, and bits from
	 * 0x10000 up modify how the selection is applied; a new status needs an unused bit below
	 * 0x2000 only if reserved bits are kept free.
	 */
	public final static int TM_RULE_MEDIA_STATUS_FULL                = 0x0001;	
	public final static int TM_RULE_MEDIA_STATUS_APPENDABLE          = 0x0002;
	public final static int TM_RULE_MEDIA_STATUS_ACTIVE              = 0x0004;
	public final static int TM_RULE_MEDIA_STATUS_OVERWRITE_PROTECT   = 0x0008;
	public final static int TM_RULE_MEDIA_STATUS_BAD                 = 0x0010;
	public final static int TM_RULE_MEDIA_STATUS_EXPIRED             = 0x0020;
	public final static int TM_RULE_MEDIA_STATUS_CLEANING            = 0x0040;
	public final static int TM_RULE_MEDIA_STATUS_SPARE               = 0x0080;
	public final static int TM_RULE_MEDIA_STATUS_AGED                = 0x0100;
	public final static int TM_RULE_MEDIA_STATUS_FOREIGN             = 0x0200;
	public final static int TM_RULE_MEDIA_STATUS_CATALOG             = 0x0400;
	public final static int TM_RULE_MEDIA_STATUS_SCRATCH             = 0x0800;
	public final static int TM_RULE_MEDIA_STATUS_ASSIGNED            = 0x1000;
	public final static int TM_RULE_MEDIA_STATUS_RESERVED_1          = 0x2000;
	public final static int TM_RULE_MEDIA_STATUS_RESERVED_2          = 0x4000;
	public final static int TM_RULE_MEDIA_STATUS_RESERVED_3          = 0x8000;
	public final static int TM_RULE_MEDIA_STATUS_COMBINE_GROUPS      = 0x010000;
	public final static int TM_RULE_MEDIA_STATUS_ALL_STATUS          = 0x020000;
	public final static int TM_RULE_MEDIA_STATUS_ALL_GROUPS          = 0x040000;
	public final static int TM_RULE_MEDIA_STATUS_BAD_ONLY            = 0x080000;
	public final static int TM_RULE_MEDIA_STATUS_GOOD_ONLY           = 0x100000;
	
	/**
	 * Bit values 1, 2, 4, 8 combine in a mask; DUMMY (0) matches no bit.
	 */
	public final static int TM_LOCATION_DUMMY = 0;
	public final static int TM_LOCATION_LIBRARY = 1;
	public final static int TM_LOCATIOM_EXPORT = 2;
	public final static int TM_EXPORT_LOCATION_STATIONARY = 4;
	public final static int TM_EXPORT_LOCATION_INTRANSIT = 8;
	
	public final static int TM_MEDIA_EXPORT_ERROR_STRING_ITEM = 0x217B;
	public final static int TM_DUE_BACK_TIME_ITEM = 0x217C;

	public static final int CLIENT_FLAGS_ITEM = 0x1dea;
	/**
	 * Bits of the value carried by CLIENT_FLAGS_ITEM; test with a bitwise AND.
	 */
	public static final int CLIENT_FULL_CONTENT_INDEXING = 0x01;
	public static final int CLIENT_IS_VIRTUAL = 0x02;

}
