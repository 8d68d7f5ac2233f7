package telnerex.net;

import telnerex.bizdata.impl.ClientGroupConstants;
import telnerex.bizdata.impl.scp.SubclientPoliciesConstants;
import telnerex.msgs.TMMsg.AppTypes;

/**
 * Constant pool for GUI message codes, item tags and flag values; because it extends other
 * constant interfaces, every name here shares one namespace with theirs, so a new name must not
 * collide with an inherited one.
 */
public interface GUIMessageConstants extends SubclientPoliciesConstants, ClientGroupConstants, AppTypes, SIMIds
{
	final int ARCHIVE_GROUP_COPY_JOB_ITEM					= 8126;
	final int ARCHIVE_GROUP_COPY_ADMIN_JOB_ITEM				= 8127;

	/**
	 * Unlike the codes around it, this is a size, not a message or item code.
	 */
	final static int BIG_BUFFER_SIZE = 50;

	static final int JOB_TYPE_REPLICATION                              = 105;

	public static final int EV_BROWSE_CAPABILITY = 0x0D;
	final int ORACLE_ON_DEMAND_INSTANCE_ITEM = 10056;

	public final int QSNAP_MAX_CACHE_SIZE_ITEM						       = 11791;
	public final int QSNAP_MIN_CACHE_SIZE_ITEM						       = 11797;

	public final int CLIENT_PROP_ALT_CACHE_PART_ITEM  				   = 11790;

	final static int MSG_GET_HOSTS_PACKAGE_MODULES                   = 11792;
	final static int QR_MODULE_APP_TYPE_ITEM                         = 11793;
	final static int QR_HOST_PACKAGE_MODULES_RETURN                  = 11794;
	final static int QR_CLIENT_ID_NAME_ITEM                          = 11795;	
	final static int QR_MOUNT_POINT_PATH_ITEM												 = 11796;
 	public final static int QR_PRIMARY_VOL_BLOCK_COUNT_ITEM                   = 11798;
 	public final static int QR_PRIMARY_VOL_BLOCK_SIZE_ITEM                    = 11799;
 	public final static int QR_VSS_SNAP_WRITABLE_FLAG_ITEM                    = 11831;
 	public final static int QR_VOLUME_REPLICADIR_ITEM                         = 11835;
 	public final static int FLR_CREATE_WRITEABLE_ITEM                         = 11836;
 	public final static int SLOT_COUNT_RANGE_ITEM                             = 11837;

	/**
	 * Zero here is a real flag value, so code that reads it cannot use zero to mean unset.
	 */
	public final static int OLD_SYSTEMSTATE_DATA_EXISTS					= 0;
	/**
	 * As an int this literal is negative, since the top bit is set; compare it with == only, never
	 * with a range or sign test.
	 */
	public static final int IS_RESTRICTED_USER_FOR_CC_RESTRICTED_VIEW = 0xffaaffff;

	public final static int  USE_INCREMENTAL_ITEM                               = 0x3edf;
	public final static int  ONLY_BACKUP_FILES_CREATEDORMODIFIED_ONAND_AFTER_ITEM     = 0x3ecf;
	public final static int  ONLY_BACKUP_FILES_CREATEDORMODIFIED_ONAND_AFTER_DATE_ITEM= 0x3ed0;
	public final static int  BACKUP_FILE_TIMEZONE_NAME_ITEM                          = 0x3ee0;
	
	
	public static final int BILLABLE_DEPARTMENT_ITEM						= 0x07BE;
	public static final int MSG_GET_BILLABLE_ASSOCIATIONS					= 0x07C2;
	public static final int MSG_SET_BILLABLE_ASSOCIATIONS					= 0x07C1;
	public static final int MSG_GET_LIST_OF_BILLABLE_DEPTS					= 0x07BC;
	
	public static final int EVENT_APPLICATION_ITEM							= 0x0B53;

	/**
	 * Built once when the interface is loaded, so the display name follows the locale in effect at
	 * that time and does not change later.
	 */
	public final static IdNameItem EC_EMB = new IdNameItem(5, NetStringBank.GUI_Browser.getI18n());
	/**
	 * Shares its id space with EC_EMB (5 here, 14 there); keep the ids distinct so a received id
	 * maps back to one entry.
	 */
	public final static IdNameItem EC_EMJA = new IdNameItem(14, NetStringBank.GUI_Applet.getI18n());

	public final static int FORCE_LOCK_RELEASE_ITEM                   = 0x2367;	

	public final int SQL_DBS_HOSTED_REMOTELY_ITEM                = 15986;

	public static final int JOB_DETAIL_CONTENT_IDX_COUNTERS_ITEM	  = 0x0ACF;
	public static final int JOB_DETAIL_QR_VOLUME_ITEM	  = 0x0AD0;
	public static final int LIBRARIES_BEING_USED_ITEM                  = 0x0ad1;
	
	public final static int JOB_DETAIL_CHILD_JOB_INFO_ITEM     = 0x855;

	public final static int REFCOPY_JOB_OPERATION_TYPE       = 94;

	public final static int        JOBS_RUN_PAST_OPER_WINDOW_ITEM        = 0x1C16;
	public final static int        JOBS_RUN_IF_ACT_DISABLED_ITEM		   = 0x1C17;
	public final static int        QUEUE_JOBS_IF_OTHER_JOBS_RUNNING_ITEM = 0x1C18;
	
	public static final int        TM_EXPORT_LOC_FLAG_ITEM                = 0x0A1D;
	public static final int        TM_MEDIA_STATUS_ITEM                   = 0x0A1C;

	/**
	 * Media status values are separate bits (0x1, 0x2, 0x80, 0x100), so one status word can carry
	 * several at once; for example FULL | READONLY = 0x82.
	 */
	public static final int        MEDIA_STATUS_ACTIVE          = 0x01;
	public static final int        MEDIA_STATUS_FULL                  = 0x02;
	public static final int        MEDIA_STATUS_READONLY         = 0x80;
	public static final int        MEDIA_STATUS_BAD                     = 0x100;
	public static final int QR_USER_APP_TAG_ITEM                              = 11759;
	public static final int QR_USER_APP_NAME_ITEM                            = 11760;
	public static final int QR_USER_APP_CLIENT_ID_ITEM                        = 11761;
	public static final int QR_USER_APP_RESUME_SCRIPT_ITEM                    = 11762;
	public static final int QR_USER_APP_SUSPEND_SCRIPT_ITEM                   = 11763;
	public static final int QR_USER_APP_ID_ITEM                               = 11764;
	public static final int MSG_GET_QR_USER_APPS                            = 11765;
	public static final int QR_USER_APP_RETURN                               = 11766;
	public static final int QR_USER_APP_COMMAND                             = 11767;
	public final static int QR_SNAP_USER_ID_ITEM                              = 11768;
	public final static int QR_SNAP_PASSWORD_ITEM                             = 11769;
	public final static int QR_ZIP_EXEC_HOST                                  = 11770;
	public final static int QR_RECOVERY_SCRIPT_ITEM                           = 11778;
	public final static int QR_IMPORT_SNAP_DEFAULT_HOST_ITEM                  = 11779;
	public final static int QR_UNMOUNT_VOLUME_ACTION_ITEM                     = 11780;
	public final static int QR_ADD_TO_VFSTAB_ITEM                             = 11787;
    public final static int MSG_SET_SNAPSHOT_VOLUME_UNIT                      = 15000;
    public final static int SNAPSHOT_VOLUME_UNIT_NAME_ITEM                    = 15001;
    public final static int IDA_ID_SUBCLIENT_ID_ITEM                          = 15002;
    /**
     * Request codes such as 169 and 175 are small numbers while their RETURN replies are around
     * 1100, so each request matches its reply by this pairing and not by numeric nearness.
     */
    public final static int MSG_GET_SNAPSHOT_VOLUME_UNITS                     = 169;
    public final static int GET_SNAPSHOT_VOLUME_UNITS_RETURN                  = 1135;
    public final static int CVSNAP_VOLUME_DESTINATION_MOUNT_POINT_ITEM        = 15003;
    public final static int MSG_GET_WORKFLOWS                                 = 175;
    public final static int GET_WORKFLOWS_RETURN                              = 1138;
    public final static int MSG_SET_WORKFLOW                                  = 15010;
    public final static int WORKFLOW_NAME_ITEM                                = 15011;
    public final static int WORKFLOW_OP_ORDER_ITEM                            = 15012;
    public final static int WORKFLOW_FLAGS_ITEM                               = 15013;
    public final static int WORKFLOW_MOUNT_HOST_ITEM                          = 15014;
    public final static int WORKFLOW_MOUNT_COMMAND_ITEM                       = 15015;
    public final static int WORKFLOW_UNMOUNT_HOST_ITEM                        = 15016;
    public final static int WORKFLOW_UNMOUNT_COMMAND_ITEM                     = 15017;
    public final static int SOURCE_VOL_DEST_VOL_MOUNT_POINT_ITEM              = 15018;
    public final static int MSG_WORKFLOW_SCHEDULE                             = 1141;
    /**
     * WORKFLOW_ITEM and WORKFLOW_TASK_TYPE_ITEM sit in the 14000 range while the other workflow
     * items are at 15010 to 15018, so look up each code by its name and not by its neighbours.
     */
    public final static int WORKFLOW_ITEM                                     = 14033;
    public final static int WORKFLOW_TASK_TYPE_ITEM                           = 14034;
    public final static int MSG_GET_WORKFLOW_SCHEDULES                        = 1142;
    public final static int MSG_WORKFLOW_SCHEDULES_RETURN                     = 1143;
    public final static int WORKFLOW_ADMIN_ITEM                               = 0x1CA8;
	public static final int MSG_GET_QR_SRC_DST_PAIR                         = 3816;
	public static final int QR_SNAP_VOLUME_ID                                = 11751;
	public static final int MSG_GET_SNAPVAULT_CAPABLE_HOSTS                 = 11747;
	public static final int QR_WINDOWS_USER_ID_ITEM 						                = 11743;
	public static final int QR_WINDOWS_PASSWORD_ITEM 						                = 11744;
	public static final int QR_WINDOWS_DOMAIN_ITEM 							                = 11745;
	public static final int QR_NAS_ENABLER_INSTALLED_ITEM 					            = 11750;
    /**
     * Separate bits, so a host with both installed reports 0x03.
     */
    public static final int QR_OSSV_INSTALLED = 0x01;
    public static final int QR_ONTAP_INSTALLED = 0x02;
	public static final int QR_GET_SRC_VOLUMES_BY_SNAP_ID                   = 11752;
	public static final int QR_SRC_VOLUMES_ID_RETURN                        = 11753;
	public static final int QR_IMPORT_SNAPSHOT_COMMAND                      = 11754;
	public static final int QR_CLEAR_READ_ONLY_FLAG_ITEM             	        = 11755;
    public final static int QR_IMPORT_VSS_EXEC_HOST_ITEM                     = 11771;	
	public static final int QR_SRC_DEST_MAP_ITEM             	                = 11756;	
	public final static int QR_IMPORT_SRC_HOST_ITEM                           = 11772;
	public final static int QR_DEV_ACCESS_PATH                                = 11773;
	public final static int QR_SHADOW_COPY_SNAPSHOT_ITEM                      = 11774;
	public final static int QR_TRANSPORTABLE_SHADOW_ITEM                      = 11775;
	public final static int QR_SNAPSHOT_IMPORTED_ITEM                         = 11776;
	public final static int QR_IMPORT_SNAP_ITEM                               = 11777;
    public final static int QR_ACTIVATE_SNAP_PHASE_ITEM                       = 11789;
	public final static int QR_SNAP_ENGINE_TYPE_ITEM                          = 11746;
	public final static int QR_VOLUME_TYPE_ITEM                               = 11742;
	/**
	 * The doubled QR_ is part of the name; references must spell it exactly as it appears.
	 */
	public final static int QR_QR_POOL_TYPE_ITEM                              = 11740;
	public final static int QR_TRANSPORTABLE_SNAP_ITEM                        = 11737;
	/**
	 * QR_SNAP_CHUNK_SIZE_ITEM and QR_RIDA_EXTENT_SIZE_ITEM both hold 11736, so code that switches
	 * on item tags cannot put both in one switch, and a received 11736 cannot tell them apart.
	 */
	public final static int QR_SNAP_CHUNK_SIZE_ITEM                           = 11736;
    public final static int ROLLBACK_HINT_ITEM                                = 11734;
    public final static int EV_VOL_ROLLBACK_DIFF_MODE_ITEM                    = 11731;
    public final static int EV_VOL_ROLLBACK_ONLINE_STATE_ITEM                    = 11732;
    public final static int QR_EXTENT_SIZE_ITEM                               = 11733;
    public final static int QR_PERSISTENT_STATE_ITEM                          = 11735;
    /**
     * Same value as QR_SNAP_CHUNK_SIZE_ITEM (11736); any lookup keyed by tag maps both names to
     * one entry.
     */
    public final static int QR_RIDA_EXTENT_SIZE_ITEM                          = 11736;
    public final static int MSG_GET_QR_COST_CATEGORIES                        = 11728;
    public final static int COST_CATEGORIES_RETURN                            = 11729;
    public final static int QR_COST_CATEGORY_ITEM                             = 11730;
    public final static int QR_COST_CATEGORY_PRICE_ITEM                       = 11788;
    public final static int QR_TIMESTAMP_ITEM                                 = 11727;
	public final static int ACTIVATE_EV_VOL_LOCATION_ITEM                     = 11726;
	public final static int EV_GLOBAL_HISTORY_NAME_ITEM                       = 11724;
	public final static int FAKE_DEVICE_ITEM                                  = 11723;
	public final static int MSG_GET_ECHOVIEW_DEVICES                          = 11719;
	public final static int QR_ECHOVIEW_DEVS_RETURN                           = 11720;
	public final static int QR_ECHOVIEW_DEVICE_ITEM                           = 11721;
	public final static int MSG_CONFIGURE_ECHOVIEW_DEVICE                     = 11722;
	public final static int MSG_ECHOVIEW_ENABLER_INSTALLED                    = 11717;
	public final static int ECHOVIEW_ENABLE_INSTALLED_ITEM                    = 11718;
	
	public final static int CREATE_ECHOVIEW_CONSISTENCY_POINT                 = 11703;
	public final static int MSG_MANAGE_ECHOVIEW_VOLUME_COMMAND				  = 11714;
	public final static int ECHOVIEW_VOLUME_NAME_ITEM						  = 11716;
	public final static int ECHOVIEW_SERVER_NAME_ITEM						  = 11715;
	
	public final static int QR_APPLIANCE_ID_ITEM							= 0x2DBD;
	public final static int MSG_QR_APPLIANCE_COMMAND						= 0x2DBA;
	public final static int MSG_GET_QR_APPLIANCES						= 0x2DBE;
	public final static int QR_APPLIANCE_NAME_ITEM						= 0x2DBC;
	public final static int QR_APPLIANCE_RETURN							= 0x2DBB;
	
	public final static int ECHOVIEW_VOLUME_STATE_ITEM = 0x2DBF;
	public final static int ECHOVIEW_PROTECTED_ITEM = 0x2DC0;
	public final static int ECHOVIEW_QR_VOLUME_ITEM = 0x2DC1;

	public final static int DEVICE_CONFIGURED_ITEM = 0x2DB7;
	public final static int DEVICE_OSNAME_NAME_ITEM = 0x2DB8;
	public final static int MSG_CONFIGURE_DEVICE_COMMAND = 0x2DB9;
	
	/**
	 * The volume status codes are a plain enumeration from 0 to 6, not bits, so compare them with
	 * == and never combine them.
	 */
	public static final int EV_VOLUME_STATUS_UNKNOWN         = 0;
    public static final int EV_VOLUME_STATUS_CONNECTED       = 1;
    public static final int EV_VOLUME_STATUS_SUSPENDED       = 2;
    public static final int EV_VOLUME_STATUS_RETRYING        = 3;
    public static final int EV_VOLUME_STATUS_EXPIRED         = 4;
    public static final int EV_VOLUME_STATUS_WAITING         = 5;
    public static final int EV_VOLUME_STATUS_NOPOLICY        = 6;

	public static final int PASS_PHRASE_ITEM							      = 0x0A19;
	/**
	 * Hex codes with their decimal value in the trailing comment. If you edit one, update both,
	 * because searches may use either form.
	 */
	public static final int MSG_GET_DEFAULT_TASK_PRIORITY                  = 0x0A16;        	//2582
	public static final int DEFAULT_TASK_PRIORITY_RETURN                   = 0x0A17;			//2583
	public static final int DEFAULT_TASK_PRIORITY_ITEM                     = 0x0A18;			//2584
	public static final int TASK_PRIORITY_ITEM                             = 0x0a15;			//2581

	public static final int USE_VMS_FOR_MEDIAMOVEMENT_ITEM                           = 0x2131;
	public static final int TM_AUTO_ACKNOWLEDGE_ITEM                       = 0x2002;			//8194
	public static final int ON_DEMAND_BKP_INFILE_ITEM                      = 0x0a23;			//2595;
	public static final int OPERATION_CHANGE_JOB_PRIORITY					= 106;	
	public static final int UPDATE_PATCHES  								= 7403;

	public static final int REMPATCHUPDATE_COMMCELLID_ITEM                  = 0x10d4;			//4308;
	public static final int REMPATCHUPDATE_CLIENTID_ITEM           			= 0x10d5;			//4309;
	public static final int REMPATCHUPDATE_GROUPID_ITEM						= 0x10d9;			//4313;
	public static final int SCHEDULE_FLAG_ITEM								= 0x10d8;			//4312;
    /**
     * EV_SCHED values are bit masks that can be combined in one schedule flag word; the decimal in
     * each trailing comment is the same number written in hex.
     */
    public final static int EV_SCHED_SAVED_REPORT                           =  0x200;			//512;
	public final static int EV_SCHED_UNINSTALLED                            = 0x0400;			//1024;
	public final static int EV_SCHED_NORIGHTS                               = 0x0800;			//2048;	
	public static final int REMPATCHUPDATE_REBOOT_ITEM        				= 0x10d6;			//4310;
	public final static int MULTI_CACHE_UPDATE_SYNC_ONLY_ITEM =   0x2472;					//9330
	public final static int JOB_ORA_BACKUP_REF_TIME_AND_LSN = 0xace;						//2766
	public static final int CM_TYPE_ITEM							      = 0x2DB6;
	/**
	 * CM_TYPE values are an enumeration from 1 to 6 sent under CM_TYPE_ITEM; leaving 0 unused
	 * means an unset field does not match any type.
	 */
	public static final int CM_TYPE_SCM       						=  1;
	public static final int CM_TYPE_ANSI       						=  2;
	public static final int CM_TYPE_SNIA       						=  3;
	public static final int CM_TYPE_LAN        						=  4;
	public static final int CM_TYPE_OSSV        					=  5;
    public static final int CM_TYPE_SNAPVAULT                       =  6;
    public static final int COPY_MANAGER_TYPE_ITEM  = 0x2DDD;
	public final static int      CLI_CREATE_SCRIPT_ITEM     = 0x2379;                //9081
	public final static int ORA_DIFF_DESTINATION_ITEM                 		 = 10139;
	public final static int ORA_RESTORE_RELOCATION_ITEM                 		 = 10140;
	public final static int ORA_RENAME_ALL_TABLESPACES_ITEM                 = 10141;
	public final static int ORA_OPEN_DATABASE_ITEM                 			 = 10142;
	public final static int ORA_RESET_LOGS_ITEM                 			 = 10143;
	
	public final static int ORA_DUPLICATE_ITEM                 				= 10151;
	public final static int ORA_DUPLICATE_NOFILENAMECHECK_ITEM             = 10152;
	public final static int ORA_DUPLICATE_STANDBY_ITEM                 	   = 10153;
	public final static int ORA_DUPLICATE_STANDBYDORECOVER_ITEM            = 10154;
	public final static int ORA_DUPLICATE_TO_ITEM                 			= 10155;
	public final static int ORA_DUPLICATE_TONAME_ITEM              	      = 10156;
	public final static int ORA_DUPLICATE_TOPFILE_ITEM               		 = 10157;
	public final static int ORA_DUPLICATE_TOSKIPREADONLY_ITEM                = 10158;
	public final static int ORA_DUPLICATE_TOOPENRESTRICTED_ITEM              = 10159;
	public final static int ORA_DUPLICATE_TOSKIPTABLESPACE_ITEM           	 = 10160;
	public final static int ORA_DUPLICATE_TOSKIPTABLESPACES_ITEM             = 10161;
	public final static int ORA_DUPLICATE_TOLOGFILE_ITEM                     = 10162;
	public final static int ORA_DUPLICATE_TOLOGFILES_ITEM                    = 10163;
	public final static int ORA_RESTORE_VALIDATE_ITEM						 = 10164;
	public final static int ORA_BACKUP_VALIDATE_ITEM						 = 10165;

	
    /**
     * The CSL_OI numbering has gaps (3, 11, 12, 15 and 16 are missing); do not reuse a missing
     * number without checking the other side of the message.
     */
    public static final int CSL_OI_TELNEREX             =  1;
    public static final int CSL_OI_COMPAQ                =  2;
    public static final int CSL_OI_HP                    =  4;
    public static final int CSL_OI_SUN                   =  5;
    public static final int CSL_OI_DELL_LOW              =  6;
    public static final int CSL_OI_DELL_MED              =  7;
    public static final int CSL_OI_DELL_HIGH             =  8;
    public static final int CSL_OI_STORAGETEK            =  9;
    public static final int CSL_OI_STONEFLY				 = 10;
    public static final int CSL_OI_DELL_COWBOY           = 13;
    public static final int CSL_OI_HDS                   = 14;
    public static final int CSL_OI_BULL                   = 17;
	
	final static int MINI_BRAND_OEM_ITEM	= 0x0a08;
	
	public static final int LOCALE_ID_ITEM= 0x0A03;
	public static final int BROWSER_SESSION_ID_ITEM= 0x0A09;
	
	public final static int DRIVES_BEING_USED_ITEM = 0x0aca;
    public final static int LAST_JOB_UPDATE_TIME_ITEM  = 0x0acb;
    /**
     * Character code 18 is a control character, so it cannot clash with printable text; joined
     * strings split on this exact char, and changing it breaks every reader of data written with
     * the old value.
     */
    public final static char SEPARATOR_CHAR = 18;
	public final static int CURRENT_JOB_MEDIA_USAGE_TIME_ITEM = 0xacc;
    public final static int CUMULATIVE_JOB_MEDIA_USAGE_TIME_ITEM = 0xacd;

    public final static int       APPTYPE_EXCHANGE_SERVER_NAME_ITEM = 0x2DB5;

    public static final int JOB_SUMMARY_WORKFLOW_ITEM = 0x2561;

	public static final int RESTORE_RENAME_FILES_ITEM = 0x0a6f;
	public static final int BACKUP_TASK_SOURCE_DESTINATION_PAIR_ITEM = 0x0a6e;

	final static int MSG_SYSTEM_DATABASE_BROWSE											 	 = 0x2378;
	public final static int RV_IS_SNAPSHOT_ACTIVE_ITEM         = 0x2daf;       // 11695
	public final static int RV_ACTIVATE_SNAPSHOT_ITEM          = 0x2db0;       // 11696
	/**
	 * The request code is 139, while the related RV items are at 11695 and 11696 in the item
	 * range.
	 */
	public final static int MSG_MAKE_SNAPSHOT_ACTIVE           = 0x8b;         // 139

	
	static final int XMB_STORAGE_GROUP_ITEM		 					 = 0x232f;
	static final int XMB_AD_GROUP_ITEM		 					 	 = 0x2345;
	static final int XMB_WILDCARD_ITEM			 					 = 0x2344;
	static final int CENTERA_RESOURCE_FILENAME_ITEM		 			 = 0x2347;
	static final int CENTERA_CLIENTNAME_ITEM                        = 0x2348;
	final static int MSG_GET_XMB_AD_GROUPS_FOR_SUBCLIENTS                   = 0xBC;
	/**
	 * XMB get-request codes (0x89, 0x8A, 0xA8, 0xBB, 0xBC) are one-byte numbers while the matching
	 * set codes are 0x234x, so they come from separate ranges; match each pair by name.
	 */
	final static int MSG_GET_XMB_STORAGE_GROUPS_FOR_SUBCLIENTS              = 0x8A;
	final static int MSG_GET_XMB_STORAGE_GROUP_NAMES		                = 0x89;
	final static int MSG_GET_XMB_AD_GROUP_NAMES		                        = 0xBB;
	final static int MSG_GET_XMB_WILDCARDS_FOR_SUBCLIENTS					= 0xA8;
	final static int MSG_SET_XMB_STORAGE_GROUPS_FOR_SUBCLIENTS				= 0x2341;		
	final static int MSG_SET_XMB_AD_GROUPS_FOR_SUBCLIENTS				    = 0x2346;		
	final static int MSG_SET_XMB_WILDCARDS_FOR_SUBCLIENTS					= 0x2343;
	final static int XMB_STORAGE_GROUP_NAMES_RETURN							= 0x456;
	final static int XMB_AD_GROUPS_FOR_SUBCLIENTS_RETURN                    = 0x47b;
	final static int XMB_STORAGE_GROUPS_FOR_SUBCLIENTS_RETURN				= 0x457;
	final static int XMB_AD_GROUP_NAMES_RETURN							    = 0x47a;
	final static int XMB_WILDCARDS_FOR_SUBCLIENTS_RETURN					= 0x46e;

	public final static int JOB_DETAIL_BACKUP_ATTRIBUTES             = 0xAC8;
	//backup attributes
	public final static long JMBKP_ONLINE                            = 0x1L;
	public final static long JMBKP_OFFLINE                           = 0x2L;
	public final static long JMBKP_FULL_DB_BACKUP                    = 0x4L;
	public final static long JMBKP_SUBSET_BACKUP                     = 0x8L;
	public final static long JMBKP_VSS_BACKUP                     = 0x10L;
	public final static long JMBKP_SYNTH_FULL_WITH_INCR_AFTERWARDS                     = 0x40L;
	public final static long JMBKP_SYNTH_FULL_WITH_INCR_BEFORE						   = 0x80L;
	public final static long JMBKP_ON_DEMAND_SUBCLIENT							       = 0x20000L;
	public final static long JMBKP_CREATE_NEW_INDEX                    = 0x40000L;
	public final static long JMBKP_CONTENT_INDEX_RUN                   = 0x4000000L;
	/**
	 * Bit 37 sits above the int range, so this mask keeps the long type and must only be tested
	 * against a long attribute word.
	 */
	public final static long JMBKP_REPLICATION_RUNDEDUP                = 0x2000000000L;
	public final static long JMBKP_REPLICATION_BACKUPSNAPSHOT          = 0x1000000000L;
	public final static long JMBKP_LOTUSNOTESDM_BACKUP_MODE            = 0x800000000L;
	/**
	 * Bit 57; the L suffix is required because the literal does not fit in an int.
	 */
	public final static long JMBKP_SKIP_CATALOG_PHASE_SNAP_BKUP = 0x200000000000000L;

	/**
	 * Unlike the other JMBKP flags this one is an int; it widens to long without change because
	 * bit 20 leaves the sign bit clear, so it still combines with the long flags by OR.
	 */
	public static final int          JMBKP_WITH_SYSTEM_STATE							   = 0x100000;
	public final static long JMBKP_WITH_STUBBING						   = 0x100000000000L;
	public final static long JMBKP_DOCUMENTUM_SA_BKP                        = 0x400000000000L;
    public final static long JMBKP_DOCUMENTUM_FTI_BKP                       = 0x800000000000L;
    public final static long JMBKP_DOCUMENTUM_DATA_BKP                      = 0x200000000000L;
    public final static long JMBKP_ORACLE_RMAN_CUSTOMSCRIPT_BKP             = 0x2000000000000L;

	public final static int JOB_DETAIL_RESTORE_ATTRIBUTES             = 0x255C;
	/**
	 * JMRST masks go in the restore attribute word tagged by JOB_DETAIL_RESTORE_ATTRIBUTES, a
	 * separate word from the backup one, so their bits may repeat JMBKP bits; 0x40 is also
	 * JMBKP_SYNTH_FULL_WITH_INCR_AFTERWARDS.
	 */
	public final static long JMRST_VIRTUALIZE_ME_CHILD_JOB= 0x40L;
	public final static long JMRST_IS_BLK_VOLUME_LEVEL = 0x800L;
	public final static long JMRST_DB_TABLE_LEVEL_RESTORE = 0x2000L;
    /**
     * The name ends in _ITEM like an item tag, yet it is declared long, next to the restore bit
     * masks.
     */
    public final static long POSTGRESRSTOPTION_IS_FS_BACKUP_SET_RESTORE_ITEM = 0x25F1L;
    /**
     * Bit 32 is used by no other JMBKP mask shown here, so it can be combined with them without
     * overlap.
     */
    public final static long JMBKP_SILO_BACKUP = 0x100000000L;


	/**
	 * The OPERATION_ENABLE, DISABLE, RUN_ON_DEMAND and alert and user values are separate high
	 * bits, but OPERATION_CLONE_SCHED_POLICY is a small plain number, so test the bit values with
	 * AND and compare that one with ==.
	 */
	public final static int OPERATION_DISABLE = 0x100000;
	public final static int OPERATION_ENABLE = 0x200000;
	public final static int OPERATION_RUN_ON_DEMAND = 0x400000;
	public final static int OPERATION_ADD_ALERT = 0x1000000;
	/**
	 * DELETE_ALERT is the lower bit (0x800000) and ADD_ALERT the higher one (0x1000000), the
	 * reverse of how the names are listed.
	 */
	public final static int OPERATION_DELETE_ALERT =  0x800000;
	public final static int OPERATION_ASSIGN_USER = 0x2000000;
	public final static int OPERATION_CLONE_SCHED_POLICY = 0x73;

	public final static int SCHED_AUXCOPY_ASSOC_ITEM 			= 0x0ee4;            //3812

	public final static int MSG_CHECK_USER_CAPABILITY 			= 0x0a6c;            //2668
	public final static int MSG_CHECK_USER_CAPABILITY_RETURN    = 0x0a6d;            //2669
	
	public final static int MSG_SYSTEM_STATE_BROWSE											= 0x20D1;            //8401
	public final static int IS_NDMP_RESTORE_AGENT_ITEM				 	 			= 0x2132;			  //8498
    public final static int MSG_GET_COMPAT_MEDIA_AGENT_LIST 			    	= 0x85;              //133
	public final static int COMPAT_MEDIA_AGENTS_RETURN							 	= 0x452;             //1106
	
	public final static int ALTERNATE_DRIVEPOOL_ITEM							 	= 0x1F87;            //8071
	public final static int IS_LOW_WATER_MARK_PERCENTAGE_ITEM  				 	= 0x1F88;            //8072
	
	public final static int MSG_SET_REPLICATION_INSTANCES						 	= 0x2968;            //10600
	public final static int MSG_GET_REPLICATION_INSTANCES						 	= 0x86;              //134
	public final static int REPLICATION_INSTANCES_RETURN						 	= 0x453;             //1107

    public final static int DB_STATUS_STRING_ITEM                            = 0x2969;             //10601

    public final static int MSG_GET_DB2_BACKUP_IMAGES                         = 0x3327;             //13095

    public final static int DB2_TIME_STAMP_STRING_ITEM                        = 0x3364;             //13156
    public final static int DB2_DATA_BACKUP_STREAMS_ITEM                      = 0x32EB;             //13035

    public final static int MSG_DB2_RESTORE                                   = 0x332B;             //13099
    public final static int DB2_REST_TYPE_ITEM                                = 0x332C;             //13100
    public final static int DB2_REST_MODE_ITEM                                = 0x332D;             //13101
    public final static int DB2_DEST_CLIENT_ITEM                              = 0x332E;             //13102
    public final static int DB2_RESTORE_FLAGS_ITEM                            = 0x332F;             //13103
    public final static int DB2_TARGET_DB_ITEM                                = 0x3330;             //13104
    public final static int DB2_TARGET_PATH_ITEM                              = 0x3331;             //13105
    public final static int DB2_START_LSN_NUM_ITEM                            = 0x3332;             //13106
    public final static int DB2_END_LSN_NUM_ITEM                              = 0x3334;             //13108
    public final static int DB2_REPORT_FILE_ITEM                              = 0x3335;             //13109
}
