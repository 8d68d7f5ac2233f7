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


	/**************************************************************************
	 * UserPref Constants 
	 *************************************************************************/
	public static final int UP_GO_HOME_ITEM = 7;
	/**
	 * UserPref item codes are sequential from 7 to 17. Add a new item at the next free number to
	 * avoid a clash with the pair that already shares 14.
	 */
	public static final int UP_EVENT_BUFFER_SIZE = 8;
	public static final int UP_EVENT_INIT = 9;
	public static final int UP_EVENT_COLUMN_WIDTH = 10;
	public static final int UP_JOB_INIT = 11;
	public static final int UP_JOB_COLUMN_WIDTH=12;	
	public static final int UP_LOG_FILE_RECIPIENTS = 13;	
	/**
	 * HTML_BROWSER_PATH and UP_BROWSER_PAGE_SIZE share the value 14. A lookup by number cannot
	 * tell them apart, so a switch that lists both labels will not compile.
	 */
	public static final int HTML_BROWSER_PATH = 14;
	public static final int UP_BROWSER_PAGE_SIZE =14;	
	public static final int UP_CONTROLPANEL_VIEW = 15;
	public static final int UP_CONTROLPANEL_WIDTH = 16;
	public static final int UP_CONTROLPANEL_HEIGHT = 17;
	
	/**
	 * Window arrangement flags, each a separate bit so they can be combined with OR and tested
	 * with AND. For example, UP_CASCADE | UP_TILE_VER is 0x5.
	 */
	public static final int UP_CASCADE = 0x00000001;
	public static final int UP_TILE_HOR = 0x00000002;
	public static final int UP_TILE_VER = 0x00000004;


	//Define VisibleBits for JavaGUi
	public static final int UP_COMMCELL = 1 << 10;
	/**
	 * The visible bits begin at bit 10, for example 1 << 10 = 0x400. This keeps them clear of the
	 * low bits 0x1 to 0x80 used by the appearance flags below, so both sets can share one int.
	 */
	public static final int UP_JOB_CONTROL = 1 <<11;
	public static final int UP_EVENT_VIEWER =  1 << 12;

	/**
	 * Bit 13 (0x2000) carries on the visible-bits run directly after UP_EVENT_VIEWER at bit 12.
	 */
	public static final int SHOW_FLOATING_WINDOW = 1 << 13;

	 //Apperance Related Constants

	public static final int UP_STATUS_BAR = 0x00000001;
	/**
	 * Appearance flags take one bit each, from 0x01 up to 0x80. The next free bit is 0x100.
	 */
	public static final int UP_STANDARD_BAR = 0x00000002;
	public static final int UP_NAVIGATION_BAR = 0x00000004;
	public static final int UP_OPERATIONS_BAR = 0x00000008;
	public static final int UP_LOCATION_BAR   = 0x00000010;
	public static final int UP_RST_PROGRESS_BAR = 0x00000020;
	/**
	 * This bit and USE_DEFAULT_BROWSER share the appearance bit space. Assigning 0x40 or 0x80 to
	 * any other appearance flag would merge the two meanings.
	 */
	public static final int SHOW_SSO_USERS = 0x00000040;	/* ODDITY: This is actually a prefs only bit */
	public static final int USE_DEFAULT_BROWSER = 0x00000080;	/* ODDITY: This is actually a prefs only bit */

	/**
	 * EXCLUDE_QTREE_ITEM and NAS_FILESYSTEM_PRIORITY_ITEM both hold 5750, so a received item
	 * number of 5750 matches both names.
	 */
	public static final int EXCLUDE_QTREE_ITEM			= 5750;

	/**************************************************************************
	 * SIM and application type codes
	 *************************************************************************/
	public static final int NAS_FILESYSTEM_PRIORITY_ITEM		= 5750;
	/**
	 * The SIM bit numbers below are not contiguous, and some numbers are repeated. Check the whole
	 * list before giving a new entry a number.
	 */
	public static final int NAS_UNICODE_FILE_HISTORY_ITEM		= 7991;
	public static final int SIM_FILESYSTEM_BIT                      = 1;
	public static final int SIM_ORACLE_BIT                          = 2;
	public static final int SIM_INFORMIX_BIT                        = 3;
	public static final int SIM_MSSQLSERVER_BIT                     = 4;
	public static final int SIM_SYBASE_BIT                          = 5;
	public static final int SIM_LOTUSNOTES_DATABASE_BIT             = 6;
	public static final int SIM_LOTUSNOTES_DOCUMENT_BIT             = 7;
	public static final int SIM_MSEXCHANGE_MAILBOX_BIT              = 8;
	public static final int SIM_MSEXCHANGE_DATABASE_BIT             = 9;
	public static final int SIM_NDS_BIT                             = 10;
	public static final int SIM_WIN2KFS_BIT                         = 11;
	public static final int SIM_NETWARE_FS_BIT                      = 12;
	public static final int SIM_NAS_FS_BIT                          = 13;
	public static final int SIM_MSEXCHANGE_2000_DATABASE_BIT        = 14;
	public static final int SIM_MSEXCHANGE_2000_MAILBOX_BIT         = 15;
	public static final int SIM_MSSQLSERVER_2000_BIT                = 16;
	public static final int SIM_HPUX_FS_BIT				= 17;
	/**
	 * This number and those that follow skip values (18, 20, 22 to 24 are unused here). A gap does
	 * not mean the number is free elsewhere.
	 */
	public static final int SIM_UNIX_FILESYSTEM_BIT			= 19;
	public static final int SIM_AIX_FILESYSTEM_BIT			= 21;
	public static final int SIM_PROXYHOST_BIT			= 25;
	public static final int SIM_FASTRAX_XCHANGE_MB_BIT		= 26;
	public static final int SIM_FASTRAX_XCHANGE_DB_BIT		= 27;
	public static final int SIM_LINUX_FILESYSTEM_BIT		= 29;
	/**
	 * SIM_FASTRAX_FS_BIT has the same value, 29, as SIM_LINUX_FILESYSTEM_BIT. The two cannot both
	 * appear as case labels in one switch.
	 */
	public static final int SIM_FASTRAX_FS_BIT			= 29;
	public static final int SIM_FASTRAX_XCHG2K_MB_BIT		= 30;
	public static final int SIM_FASTRAX_XCHG2K_DB_BIT		= 31;
	/**
	 * Values from 32 upward do not fit in an int shift (1 << 32 == 1 in Java). If these are ever
	 * used as bit positions, use a long or a BitSet.
	 */
	public static final int SIM_SHAREPOINT_BIT			= 32;
	public static final int SIM_WINXPFS_BIT				= 33;
	public static final int SIM_XCHGPUBFLD_BIT			= 35;
	public static final int SIM_TRU64_FILESYSTEM_BIT		= 36;
	public static final int SIM_UNIX_PROXYHOST_BIT			= 40;
	public static final int SIM_GRANULAR_AD_BIT			= 41;
	public static final int SIM_MS_WINDOWS_DOTNET_FS_32_BIT		= 42;
	public static final int SIM_MS_WINDOWS_DOTNET_FS_64_BIT		= 43;
	public static final int SIM_MS_XCHG_2K_PUB_FOLDER_BIT		= 44;
	public static final int SIM_MS_XCHG_2K_DATA_MIGRATOR_BIT	= 45;
	public static final int SIM_MS_XCHG_MS_SHAREPOINT_DOC_BIT	= 46;
	public static final int SIM_MS_XCHG_REPLICATION_BIT		= 47;
	public static final int SIM_SAN_VOL_BIT                         = 48;
	public static final int SIM_UNIX_LOTUSNOTES_DB_BIT		= 51;
	public static final int SIM_UNIX_LOTUSNOTES_DOC_BIT		= 52;
	public static final int SIM_MS_TITANIUM_DB_BIT			= 53;
	public static final int SIM_MS_TITANIUM_MB_BIT			= 54;
	public static final int SIM_MS_TITANIUM_PUBFOLDER_BIT		= 55;
	public static final int SIM_MS_TITANIUM_DATAMIGRATOR_BIT	= 56;
	public static final int SIM_MS_XCHG_55_DATA_MIGRATOR_BIT	= 57;
	public static final int SIM_MS_WINFS_DATA_MIGRATOR_BIT		= 58;
	public static final int SIM_LOTUS_DOMINO6_DATABASE_BIT          = 59;
	public static final int SIM_LOTUS_DOMINO6_DOCUMENT_BIT          = 60;
	public static final int SIM_SAP_BIT				= 61;
	public static final int SIM_DB2_BIT				= 62;
	public static final int SIM_APPLEMAC_FS_BIT			= 63;
	public static final int SIM_SGI_FS_BIT				= 64;
	public static final int SIM_IMAGE_WINFS_IDA_BIT			= 65;
	public static final int SIM_UNIX_FS_DATA_MIGRATOR_BIT		= 66;
	public static final int SIM_MS_EXCHANGE_ARCHIVER_BIT		= 67;
	public static final int SIM_MS_EXCHANGE_ARCHIVER_55_BIT		= 68;
	/**
	 * From this entry onward the names drop the _BIT suffix, but the values keep the same
	 * numbering, 69 to 76.
	 */
	public static final int SIM_MS_SHAREPOINTV2_DB                  = 69;
	public static final int SIM_SQL_SERVER_YUKON                    = 70;
	public static final int SIM_GROUPWISEDB                         = 71;
	public static final int SIM_RECOVERY_DIRECTOR                   = 72;
	public static final int SIM_NTAP_DATA_MIGRATOR                  = 73;
	/**
	 * SIM_ID_FREE_BSD_OS is 43, the same value as SIM_MS_WINDOWS_DOTNET_FS_64_BIT. The number 74
	 * in this run has no name here.
	 */
	public static final int SIM_ID_FREE_BSD_OS = 43;
	public static final int SIM_IMAGE_UNIXFS_IDA			= 75;
	public static final int SIM_PROXYHOST_IMAGELEVEL                = 76;
	/**
	 * The release IDs 12 to 14 overlap SIM bit values 12 to 14 (for example SIM_NETWARE_FS_BIT).
	 * Keep them in separate fields so they are never compared against each other.
	 */
	public static final int SIM_ID_GX_REL70 									= 12;
	public static final int SIM_ID_GX_REL80 									= 13;
	public static final int SIM_ID_GX_REL90 									= 14;

	/**
	 * These NAS app types are spaced by 100, with two sub-types at 501 and 502 just after the
	 * HITACHI value of 500.
	 */
	public static final int APPTYPE_EMC_FS	= 100;
	public static final int APPTYPE_CHAMELEON = 200;
	public static final int APPTYPE_BLUEARC_FS =300;
	public static final int APPTYPE_GENERIC_NAS_FS =400;
	public static final int APPTYPE_HITACHI_ENAS_FS =500;

	/* Dynastor and Centera filesystem types */
	public static final int APPTYPE_DINOSTOR_FS =	501;
	public static final int APPTYPE_CENTERA_FS =	502;

	/**
	 * A far-off value that cannot collide with the 100 to 502 NAS codes or the 1000-range Command
	 * Center codes.
	 */
	public static final int APPTYPE_FOR_UNIVERSAL_HELP =511111;

	/**************************************************************************
         * Command Center IDs
    /**************************************************************************/

	/**
 	 * Represents to the Communications Services Management appType ...
	 * ... associated with the 'Communication Services' node on the Command
 	 * Center tree
	 */
	public static final int CV_APPTYPE_COMMSRVMGMT                     = 1000;

	/**
 	 * Represents to the Client Management appType ... associated with the 
	 * 'Client Computers' node on the Command Center tree
	 */
	public static final int CV_APPTYPE_COMMCLNTMGMT                    = 1001;

	/**
 	 * Represents to the Media Agent Management appType ... associated with ...
 	 * ... the 'Media Agents' node on the Command Center tree
	 */
	public static final int CV_APPTYPE_MEDIAAGENTMGMT                  = 1002;

	/**
	 * Represents to the NAS MA Client appType ... associated with the 'Media 
	 * Agents' node on the Command Center tree
	 */
        public static final int CV_APPTYPE_NAS_MA_CLIENT                   = 1003;

	/**
	 * Represents to the NDMP MA Client appType ... associated with the 'Media
	 * Agents' node on the Command Center tree
	 */
	public static final int CV_APPTYPE_NDMP_MA_CLIENT                  = 1004;

	/**
 	 * Represents to the Copy Manager appType ... associated with the Data 
	 * Protection node on the Command Center tree
	 */
	public static final int CV_APPTYPE_COPY_MANAGER                    = 1005;

	/**
	 * Represents to the Easy Browse MA appType ... associated with the Media 
	 * Agents node on the Command Center tree
	 */
	public static final int CV_APPTYPE_EZ_BROWSE_MA_CLIENT             = 1006;
	
	/**
	 * Represents to the Hotspot Snapshot appType ... associated with the 
	 * Data Protection node on the Command Center tree
	 */
	public static final int CV_APPTYPE_HOTSPOT_SNAPSHOT                = 1007;

	/**
	 * Represents to the QR Enabler appType ... associated with the Media
	 * Agents node on the Command Center tree
	 */
	public static final int CV_APPTYPE_QR_ENABLER                      = 1008;

	/**
	 * Represents to the NDMP Restore Enabler appType ... associated with the
	 * Media Agents node on the Command Center tree
	 */
	public static final int CV_APPTYPE_NDMP_RESTORE_ENABLER            = 1009;

	/**
	 * Represents to the Centerra appType ... associated with the Data Protection
	 * node on the Command Center tree
	 */
	public static final int CV_APPTYPE_CENTERRA                        = 1010;

	/**
	 * Represents to the CC Explorer Enabler appType ... associated with the 
	 * Media Agents node on the Command Center tree
	 */
	public static final int CV_APPTYPE_CC_EXPLORER                     = 1011;

	/**
	 * Represents to the SNMP Enabler appType ... associated with the Media
	 * Agents node on the Command Center tree
	 */
	public static final int CV_APPTYPE_SNMP_ENABLER                    = 1012;

	/**
	 * Represents to the QR Enabler appType ... associated with the Media
	 * Agents node on the Command Center tree.  This appType is a child of
	 * CV_APPTYPE_QR_ENABLER
	 */
	public static final int CV_APPTYPE_QR_ENABLER_SNAP_VIEW            = 1013;

	/**
	 * Java based GUI appType.
	 */
	public static final int CV_APPTYPE_JAVA_GUI			   = 1014;

	/**
	 * Represents to the MMC GUI appType ... associated with the Communications
	 * Services Mgmt node on the Command Center tree.  This appType is a child 
	 * of CV_APPTYPE_COMMSRVMGMT
	 */
	public static final int CV_APPTYPE_MMC_GUI		           = 1015;

	/**
	 * Represents to the Content Indexing appType ... associated with the Data
	 * Protection node on the Command Center tree
	 */
	public static final int CV_APPTYPE_CONTENT_INDEXING		   = 1016;

	/**
	 * Represents to the Echoview Enabler appType ... associated with the
	 * Media Agents node on the Command Center tree
	 */
	public static final int CV_APPTYPE_ECHOVIEW_ENABLER		   = 1017;

	/**
	 * Represents to the Qnet Agent appType ... associated with no node within the
	 * GUI.  This appType is a child of CV_APPTYPE_COMMCLNTMGMT
	 */
	public static final int CV_APPTYPE_QNET_AGENT			   = 1018;

	/**
	 * Represents to the Vault Tracker appType ... associated with the Media
	 * Agents node on the Command Center tree
	 */
	public static final int CV_APPTYPE_VAULT_TRACKER		   = 1019;

	/**
	 * Represents to the Magnetic Library appType ... associated with the Media
	 * Agents node on the Command Center tree
	 */
	public static final int CV_APPTYPE_MAGNETIC_LIBRARY                = 1020;

	/**
	 * Represents to the Data Encryption appType ... associated with the 
	 * Communications Services Mgmt node on the Command Center tree.  This
	 * appType is a child of CV_APPTYPE_COMMSRVMGMT
	 */
	public static final int CV_APPTYPE_DATA_ENCRYPTION                 = 1021;

	/**
	 * Represents to the Data Verification appType ... associated with the
	 * Communications Services Mgmt node on the Command Center tree.  This
	 * appType is a child of CV_APPTYPE_COMMSRVMGMT
	 */
	public static final int CV_APPTYPE_DATA_VERIFICATION               = 1022;

	/**
	 * Represents to the Data multiplexing appType ... associated with the
	 * Communications Services Mgmt node on the Command Center tree.  This 
	 * appType is a child of CV_APPTYPE_COMMSRVMGMT
	 */
	public static final int CV_APPTYPE_DATA_MULTIPLEXING	           = 1023;

	/**
	 * Represents to the Commcell Migration appType ... associated with the
	 * Commserv Mgmt node on the Command Center tree.  This appType is a child
	 * of CV_APPTYPE_COMMSRVMGMT
	 */
	public static final int CV_APPTYPE_COMMCELL_MIGRATION              = 1024;

	/**
	 * Represents to the GX Compliance appType ... associated with the Data
	 * Protection node on the Command Center tree
	 */
	public static final int CV_APPTYPE_GX_COMPLIANCE                   = 1025;

	/**
	 * Represents to the Grid Store appType ... associated with the Data 
	 * Protection node on the Command Center tree
	 */
	public static final int CV_APPTYPE_GRID_STORE			   = 1026;

	/**
	 * Represents to the Optical Enabler appType ... associated with the 
	 * Media Agents node on the Command Center tree
	 */
	public static final int CV_APPTYPE_OPTICAL_ENABLER		   = 1027;

	/**
	 * Represents to the File IDA appType ... associated with the Data 
	 * Protection node on the Command Center tree
	 */
	public static final int CV_APPTYPE_FILE_IMAGE_WINFS_IDA            = 1028;

	/**
	 * Represents to the Snap Vault appType ... associated with the Data 
	 * Protection node on the Command Center tree
	 */
	public static final int CV_APPTYPE_SNAP_VAULT			   = 1029;

	/**
	 * Represents to the Subclient Policy appType ... associated with No node 
	 * inside the Command Center tree.
	 */
	public static final int CV_APPTYPE_SUBCLIENT_POLICY		   = 1030;

	/**
	 * Represents to the Ontap Snap Vault ... associated with the Data 
	 * Protection node on the Command Center tree
	 */
	public static final int CV_APPTYPE_ONTAP_SNAP_VAULT                = 1031;

	/**
	 * Represents to the System Recovery Client appType ... associated with 
	 * the Data Protection node on the Command Center tree
	 */
	public static final int CV_APPTYPE_SYSTEM_RECOVERY_CLIENT          = 1032;

	/**
	 * The trailing space before the semicolon has no effect. The value continues the run at 1033.
	 */
	public static final int CV_APPTYPE_1_TOUCH_SERVER_UNIX		      = 1033	;

	/**
	 * Represents to the Index Free Restore appType ... associated with the
	 * Data Protection node on the Command Center tree
	 */
	public static final int CV_APPTYPE_INDEX_FREE_RESTORE			= 1034;

	/**
	 * The values 1035 to 1037 continue the Command Center sequence without a gap.
	 */
	public static final int CV_APPTYPE_CAS				= 1035;

	public static final int CV_APPTYPE_DVD				= 1036;

	public static final int CV_APPTYPE_UDO				= 1037;

	/**
	 * Represents to the CC Ready Check appType ... associated with the 
	 * Communications Services Mgmt node on the Command Center tree
	 */
	public static final int CV_APPTYPE_CC_READY_CHK			= 1038;

	public static final int CV_APPTYPE_ADV_IDA                        = 1039;

	public static final int CV_APPTYPE_1_TOUCH_SERVER_WINDOWS	      = 1040;

	/**
	 * Represents to Erase Media App Type  .. associated with the Media 
	 * Management  node on the Command Center tree
	 */
	public static final int CV_APPTYPE_ERASE_DATA                      = 1041;

	/**
	 * Represents to the Client Groups app type ... associated with the 
	 * communication services mgmt node on the Command  Center tree
	 */	
	public static final int CV_APPTYPE_CLIENT_GRPS                    = 1042;

	/** 
	 * Represents to the File System Accelarator App Type ... associated with 
	 * No specific node on the Command Center tree
	 */
	public static final int CV_APPTYPE_FS_ACCELERATOR                  = 1043;


	/**
	 * 1044 continues the sequence. The next entry at 1045 follows directly.
	 */
	public static final int CV_APPTYPE_DYN_MOUNT_PATH_SHARING          = 1044;

	public static final int CV_APPTYPE_UNIX_BASE_NOLIC		= 1045;

	/**
	 * Represents to the Copy Manager no license app type ... associated no 
	 * specific node on the Command Center tree
	 */
	public static final int CV_APPTYPE_COPY_MANAGER_NOLIC 		   = 1046;
	
	/**
	 * Used for MKS standard application type
         * When client has this application type, mas will do single full backup
	 * (On Unix systems with block filtered)
	 * in random order on the client side (on function ArchIncChangedFile)
	 * After mas finished doing this work, it will send list of files to client
	 * client will go back to doing block backup of data  
	 */
	public static final int CV_APPTYPE_UNIX_BLOCK_FILTER               = 1047;

	/**
	 * Represents to the NAS MA Client No license app type ... associated 
	 * with no specific node on the Command Center tree
	 */
	public static final int CV_APPTYPE_NAS_MA_CLIENT_NOLIC             = 1048;

	/**
	 * This is an application type added to work with Backup Device drivers on
	 * AIX and Linux Platforms.  
	 * 		- AIX uses if the filter is not installed moving data to the 
	 * backup device.  
         * 		- Linux uses for Shared Device functionality
	 */
        public static final int CV_APPTYPE_GALAXY_SCSI_DRIVER		   = 1049;

	/**
	 * Represents to Java Mac GUI No License app type ... associated with 
	 * no specific node on the Command Center tree
	 */
        public static final int CV_APPTYPE_JAVA_GUI_GX_MAC_NOLIC           = 1050;

	/**
	 * Represents to Java Mac GUI No License app type ... associated with 
	 * no specific node on the Command Center tree
	 */
        public static final int CV_APPTYPE_JAVA_GUI_QN_MAC_NOLIC           = 1051;

	/**
	 * The Command Center codes are sequential from 1000 to 1062. Values then skip to 1065 and
	 * later to 1090 and 1135.
	 */
	public static final int CV_APPTYPE_ADV_COPY			= 1052;

	public static final int CV_APPTYPE_ADV_MA			= 1053;

	/**
	 * Added for Advance SAP and Advanced Lotus Notes.
	 */
	public static final int CV_APPTYPE_USER_DEFINED_APPLICATION	   = 1054;

	/**
	 * 1055 follows directly after the user-defined application type at 1054.
	 */
	public static final int CV_APPTYPE_NDMP_TAPE_SERVER	           = 1055;

	public static final int CV_APPTYPE_CELL_VAULT_TRACKER_LITE	   = 1056;

	/**
	 * Libraries selection in Java UI.
	 */
	public static final int CV_APPTYPE_LIBRARIES			   = 1057; // Resv field, does not get exposed on the GUI

	/**
	 * Drives selection in Java UI.
	 */
	public static final int CV_APPTYPE_DRIVES			   = 1058; // Resv field, does not get exposed on the GUI

	/**
	 * The run continues at 1059. The Libraries and Drives entries at 1057 and 1058 sit between it
	 * and the earlier codes.
	 */
	public static final int CV_APPTYPE_CELL_MULT_CONSIST_PT_QR         = 1059;

	/* We will overload this sub if UseVSS is set to do dual-purpose Bare Metal Recovery (IntelliSnap) */
	public static final int CV_APPTYPE_CELL_QR_CONSIST_PT_CREATION_FLR           = 1060;
	
	/**
	 * This code, 1061, sits directly after the QR consistency point creation code at 1060.
	 */
	public static final int CV_APPTYPE_HOTSPOT_SNAPSHOT_OFH                      = 1061; // Hotspot per Disk Snapshot      

	public static final int CV_APPTYPE_COMMSERVER_DB			   = 1062;

	/**
	 * 1063 and 1064 are skipped here. Check before giving either one to a new type.
	 */
	public static final int CV_APPTYPE_CONT_INDX_CLIENT = 1065;

	public static final int CV_APPTYPE_FILER_SNAPSHOT = 1066;

	public static final int CV_APPTYPE_FILE_REPLICATION_DRIVER = 1067;

	public static final int CV_APPTYPE_FSDM_DRIVER = 1068;
	
	public static final int CV_APPTYPE_QR_VSS_PROVIDER = 1069;
	
	public static final int CV_APPTYPE_DESKTOP_SEARCH_SERVER               = 1070;

	public static final int CV_APPTYPE_CDR_VSS_PROVIDER = 1071;
	
	public static final int CV_APPTYPE_SHARED_DYNAMIC_DISK     = 1072; // Shared dynamic disk        

	/**
	 * This jumps to 1090 after 1072. The values between them have no names in this interface.
	 */
	public static final int CV_APPTYPE_WORKSTATION_BACKUP_POLICY		   = 1090;
	/**
	 * 1135 continues the same code space but well beyond the sequential run.
	 */
	public static final int CV_APPTYPE_CI_ADVANCED_LINGUISTIC_SUPPORT = 1135;
	/**
	 * This item ID, 5505, sits just below the 5510 to 5512 app-type attribute IDs.
	 */
	public final static int NDS_TREENAME_ITEM				= 5505;	// User entity for Prime Backup Netware Server

	/**************************************************************************
	 *	App Type Attribute IDs
	 *************************************************************************/
	public static final int APPTYPE_PATHNAME_SEPARATOR_ITEM  = 5510;
	/**
	 * The pathname attribute items are consecutive, 5510 to 5512.
	 */
	public static final int APPTYPE_PATHNAME_ORDER_ITEM 	 = 5511;
	public static final int APPTYPE_PATHNAME_CASE_ITEM 	 	 = 5512;
	public static final int SYSTEM_STATE_ITEM	 	 		 = 8554;
	public static final int SUB_CLIENT_SYSTEM_STATE_ON_FULL_BACKUP_ITEM = 9568;
	
	/**
	 * This is a lone item ID. It lies outside every numbered range in this interface.
	 */
	public static final int VISIBILTY_ITEM = 2421;

	/**************************************************************************
	 *	CommCell Event User Rights Constants
	 *************************************************************************/
	public static final int EV_SCHEDULE_ADMIN	= 0x00000001;
	/**
	 * The user-rights masks take one bit each, from 0x1 to 0x10000, so a user's rights can be
	 * stored as their OR. The next free bit is 0x20000.
	 */
	public static final int EV_MANAGE_APPLICATION	= 0x00000002;
	public static final int EV_SCHEDULE_APPLICATION	= 0x00000004;
	public static final int EV_MANAGE_ARCHIVES	= 0x00000008;
	public static final int EV_MANAGE_COMMSERVE	= 0x00000010;
	public static final int EV_MANAGE_IDATAAGENT	= 0x00000020;
	public static final int EV_MANAGE_INSTALLATION	= 0x00000040;
	public static final int EV_MANAGE_LIBRARY	= 0x00000080;
	public static final int EV_MANAGE_LICENSE 	= 0x00000100;
	public static final int EV_MANAGE_MEDIAAGENT	= 0x00000200;
	public static final int EV_MANAGE_MEDIA		= 0x00000400;
	public static final int EV_BACKUP		= 0x00000800;
	public static final int EV_BROWSE		= 0x00001000;
	public static final int EV_MANAGE_USER		= 0x00002000;
	public static final int EV_RUN_REPORTS		= 0x00004000;
	public static final int EV_MANAGE_OPERATIONS	= 0x00008000;
	public static final int EV_IMPORT_EXPORT	= 0x00010000;

	/**************************************************************************
	 *	Attributes for SCJobSummaryEntity and Job Summary for entities in Job Status report
	 *************************************************************************/
	public static final int JOB_SUMMARY_PRIORITY_ITEM =	8052;
	/**************************************************************************
	 *	SQL FrameWork Attribute IDs for AppType
	 *************************************************************************/
	/* AppType Specific Items */
	public static final int SQL_INSTANCE_VERSION_ITEM 			= 6000;
	/**
	 * The AppType-specific SQL items run from 6000 to 6003, then jump to 6019 to 6021.
	 * SERVER_TYPE_ITEM stands apart at 6602.
	 */
	public static final int SQL_DEFAULT_UNDO_PATH_ITEM 			= 6001;
	public static final int SQL_SYSTEM_ADMINISTRATOR_NAME_ITEM 	= 6002;
	public static final int SQL_SYSTEM_ADMINISTRATOR_PASSWORD_ITEM = 6003;
	public static final int SQL_BACKUP_TYPE_ITEM				= 6019;
	public static final int NT_USER_NAME_ITEM				    = 6020;
	public static final int NT_USER_PASSWORD_ITEM				= 6021;
	public static final int SERVER_TYPE_ITEM					= 6602;



	/* SubClient Specific Items */
	public static final int SQL_NEXT_FULL_BACKUP_ALLOWED_ITEM 	= 6004;
	/**
	 * The subclient items are not in numeric order: 6026 sits between 6009 and 6010. 6006 is not
	 * used here.
	 */
	public static final int SQL_NEW_FILE_ADDED_ITEM				= 6005;
	public static final int SQL_BACKUP_STREAMS_COUNT_ITEM 		= 6007;
	public static final int SQL_RESTORE_STREAMS_COUNT_ITEM 		= 6008;
	public static final int SQL_DATABASE_NAME_ITEM 				= 6009;
	public static final int SQL_LOG_BACKUP_STREAMS_COUNT_ITEM 	= 6026;
	public static final int SQL_FILEGROUP_NAME_ITEM				= 6010;
	public static final int DATA_ARCHIVE_GROUP_SET_ITEM 		= 6011;
	/**
	 * The tuning items take 6604 to 6608, and the proxy and credential items continue at 6614 to
	 * 6618. 6609 to 6613 are unused here.
	 */
	public static final int SQL_BLOCK_SIZE_ITEM 				= 6604;
	public static final int SQL_BUFFER_COUNT_ITEM 				= 6605;
	public static final int SQL_MAX_TRANSFER_SIZE_ITEM 			= 6606;
    public static final int SQL_ONDEMAND_SUBCLIENT              = 6607;
    public static final int SQL_INTEGRITY_SERVER_NAME           = 6608;

    public static final int SQL_USE_PROXY_SQL_INTEGRITY         = 6614;
    public static final int SQL_SERVER_CREDENTIALS              = 6615;
    public static final int SQL_SERVER_USERNAME                 = 6616;
    public static final int SQL_SERVER_PASSWORD                 = 6617;
    public static final int SQL_SERVER_INTEGRITY_USE_PROXY_ITEM = 6618; 
    /**
	 * Message Define For SQL ...
	 */
	public static final int MSG_GET_SQL_SERVERS						= 6993;
	/**
	 * MSG_GET_SQL_SERVERS is 6993, but the related messages that follow take 6750 to 6755 and
	 * 6116.
	 */
	public static final int MSG_GET_SQL_UNCONFIGURED_DATABASE_NAMES = 6750;
	public static final int MSG_GET_SQL_UNCONFIGURED_FILEGROUP_NAMES = 6751;
	public static final int SET_SQL_BACKUP_SET_PROPERTIES_ITEM 		= 6752;
	public static final int SET_SQL_INSTANCE_PROPERTIES_ITEM 		= 6753;
	public static final int SET_SQL_SUB_CLIENT_PROPERTIES_ITEM 		= 6754;
	public static final int SET_SQL_APP_TYPE_PROPERTIES_ITEM 		= 6755;
	public static final int MSG_CHECK_SQL_MASTER_DATABASE 			= 6116;

	public static final int NOTES_SUBCLIENT_PROPERTIES_HEADER_ITEM  = 2150;

	/**
	 * Return Integer IDS for SQL Modules ...
	 */
	public static final int SQL_DATABASE_NAME_RETURN		= 6852;
	/**
	 * The return IDs here are 6852, 6853 and 6857. The values 6854 to 6856 are given to the browse
	 * returns further down.
	 */
	public static final int SQL_FILEGROUP_NAME_RETURN 		= 6853;
	public static final int SQL_RESTORE_OPTION_RETURN 		= 6857;
		
	public static final int SQL_SERVER_ITEM				= 6017;	/* AppType Specific Items */

	public static final int SQL_APPTYPE_DEBUG_PROPERTIES_ITEM	= 6018;	/* Debug properties */

	/**
	 * Message Defines For SQL
	 */
	public static final int SET_INSTANCE_PROPERTIES_HEADER_ITEM	= 6999;
	/**
	 * The header items count down from 6999. The browse messages continue this descending run at
	 * 6997 to 6993.
	 */
	public static final int SET_SUB_CLIENT_PROPERTIES_HEADER_ITEM 	= 6998;
	public static final int MSG_SQL_RESTORE 						= 6100;
	
	public static final int SQL_RST_OPTION_ITEM						= 6111;
	/**
	 * The restore option items are consecutive, 6111 to 6115. 6116 is
	 * MSG_CHECK_SQL_MASTER_DATABASE above, and 6117 follows below.
	 */
	public static final int SQL_RST_DESTINATION_MACHINE_ITEM 		= 6112;
	public static final int SQL_RST_UNDO_PATH_ITEM 					= 6113;
	public static final int SQL_RST_DB_CHANGE_ITEM					= 6114;
	public static final int SQL_RST_FILE_CHANGE_ITEM 				= 6115;
	public static final int MSG_GET_SQL_RESTORE_OPTIONS 			= 6117;
	
	/**
	 * When doing a restore we need to know the state of the restore..
	 */
	public static final int SQL_STATE_ITEM = 6022;	/* Identifies the state of the process restore etc */
	
	/**
	 * Backup set identifiers here
	 */
	public static final int DB_SQL_BACKUP_SET_ITEM	= 6023;
	/**
	 * The backup set item IDs are 6023 to 6025, with SQL_DB_TYPE_ITEM taking the middle value,
	 * 6024.
	 */
	public static final int STEP_SQL_BACKUP_SET_ITEM	= 6025;
	public static final int SQL_DB_TYPE_ITEM			= 6024;	/* Identifies DB type: "master", "MSDB", "/master,/MSDB" */
	
	// _SQL_Restore backup routines, used by Java GUI
	public static final int SQL_MASTER			= 0x00000000;
	/**
	 * These routine codes are plain values 0 to 2, not bit flags. SQL_MASTER is 0, so testing with
	 * AND would never detect it.
	 */
	public static final int SQL_MSDB			= 0x00000001;
	public static final int SQL_REGULAR			= 0x00000002;
	
	public static final int SQL_BACKUP_SET_ID_ITEM = 6109; //identifier for back up set id
	public static final int SQL_SYSTEM_DB_FLAG_ITEM = 6027; //identifier for a system DB

	//Return values for SystemDbFlag
	public static final int CVSQL_SYSDB_NOTASYSTEMDB                = 0x00000000;
	/**
	 * These are bit flags that can be combined. For example, a master system database that is
	 * excluded from restore is 0x1 | 0x2 | 0x4 = 0x7.
	 */
	public static final int CVSQL_SYSDB_SYSTEMDB                    = 0x00000001;
	public static final int CVSQL_SYSDB_EXCLRESTORE                 = 0x00000002;
	public static final int CVSQL_SYSDB_MASTER                      = 0x00000004;

	/**
	 * The database-type bits continue at 0x8, 0x10 and 0x20. A zero result means
	 * CVSQL_SYSDB_NOTASYSTEMDB.
	 */
	public static final int CVSQL_SYSDB_TEMPDB                      = 0x00000008;
	public static final int CVSQL_SYSDB_MODEL                       = 0x00000010;
	public static final int CVSQL_SYSDB_MSDB                        = 0x00000020;
	
	/**
	 * SQL Browse
	 */
	public static final int MSG_SQL_BROWSE 							= 6997;
	/**
	 * The browse IDs count down from 6997 to 6994. FROM_UNIX_TIME_ITEM, at 6603, is outside that
	 * run.
	 */
	public static final int APPID_ITEM 								= 6996;
	public static final int UNIX_TIME_ITEM 							= 6995;
	public static final int FROM_UNIX_TIME_ITEM 					= 6603;
	public static final int SQL_BROWSE_RETURN 						= 6854;
	public static final int MSG_SQL_BROWSE_FILES 					= 6994;
	public static final int SQL_SERVER_RETURN 						= 6856;
	public static final int SQL_FILE_RETURN 						= 6855;
	
	/**
	 * Sql filegroup identifier & return
	 */
	public static final int SQL_FILE_GROUP_ITEM 		= 6012;
	/**
	 * The filegroup item IDs are consecutive, 6012 to 6016, and the next item, SQL_SERVER_ITEM, is
	 * 6017.
	 */
	public static final int SQL_PHYSICAL_FILE_ITEM 		= 6013;
	public static final int SQL_FILE_SIZE_ITEM 			= 6014;
	public static final int SQL_FILE_MAX_SIZE_ITEM 		= 6015;
	public static final int SQL_LOGICAL_FILE_ITEM 		= 6016;
	
	// From message to set default databases for backup/restore
	public static final int DEFAULT_BACKUP_BEHAVIOUR_ITEM		= 0;
	/**
	 * Every constant in this group is 0, so none of them can be told apart by value, and none can
	 * be used as a distinct key or case label.
	 */
	public static final int MSG_GET_SQL_DATABASES				= 0;
	public static final int SQL_DATABASES_RETURN	 			= 0;
	public static final int SQL_DATABASES_ITEM					= 0;
	public static final int DEFAULT_UNDO_PATH					= 0;
	public static final int DO_FULL_BACKUP						= 0;
	public static final int CHECK_FOR_SUBCLIENTS				= 0;
	public static final int SCHEDULE_NEW_DATABASE_FOR_BACKUP 	= 0;
	
	// Message to properly set instance attributes
	public static final int MSG_SET_INSTANCE_PROPERTIES 		= 9014;

	/**
	 * Srm Attributes
	 */
	public static final int SRM_APPTYPE_MIGRATED = 9404;
	/**
	 * 6405 lies between these SRM attribute items and is unused here.
	 */
	public static final int SRM_INCLUDE_DATA_COLLECTION_ITEM = 9406;
	public static final int SRM_DATA_COLLECTION_ITEM  = 9407;
	
	/**
	 * The option masks are not declared in bit order. The bits in use are 0, 4, 5, 8, 9 and 10.
	 * Bits 1 to 3, 6 and 7 are free.
	 */
	public static final int SC_SRM_DC_OPT_ENABLED		= 0x00000001;	// Data Collection Enabled		- 0x00000001 	:	1 << 0
	public static final int SC_SRM_DC_OPT_DISCOVERY 	= 0x00000200;	// Discovery					- 0x00000200	:	1 << 9
	public static final int SC_SRM_DC_OPT_ANALYSIS		= 0x00000100;	// Analysis						- 0x00000100	:	1 << 8
	public static final int SC_SRM_DC_OPT_FILEANALYTICS	= 0x00000010;	// File analytics				- 0x00000010	:	1 << 4
	public static final int SC_SRM_DC_OPT_PRESERVE_FLD_SIZE = 0x00000020;// Preserve folder size			- 0x00000020	:	1 << 5
	public static final int SC_SRM_DC_OPT_DISABLE_BACKUP = 0x00000400;	  // Disable backup option in Services window - - 0x00000400 : 1 << 10

	/* SnapProtect - Virtual Server Agent - Reboot flag for Prepare to Protect ADirectory to indicate if it's required to reboot server */
	public static final int REBOOT_REQUIRED = 0x00000001;
	
	/* SnapProtect - Virtual Server Agent - Flags for Prepare to Protect option */
	public static final int CLUSTER_DONE = 0x00000002;
	/**
	 * These Prepare to Protect flags start at 0x2, because 0x1 is REBOOT_REQUIRED, so all four can
	 * be ORed into one value.
	 */
	public static final int ADSI_DONE = 0x00000004;
	public static final int SYSVOL_DONE = 0x00000008;
	
	/**************************************************************************
	 * Job Constants
	 *************************************************************************/
	public static final int JOB_RUNNING 				= 1;
	/**
	 * Job state codes run from 1 to 17 without gaps. Some of them lack the JOB_ prefix but belong
	 * to the same range.
	 */
	public static final int JOB_PENDING 				= 2;
	public static final int JOB_WAITING 				= 3;
	public static final int JOB_COMPLETED 				= 4;
	public static final int JOB_STOPPED 				= 5;
	public static final int JOB_KILLPENDING 			= 6;
	public static final int JOB_STOPPENDING 			= 7;
	public static final int JOB_INTERRUPTPENDING		= 8;
	public static final int JOB_COMPLETEDSUCCESS 		= 9;
	public static final int JOB_COMPLETEDFAIL 			= 10;
	public static final int JOB_STATEKILLED 			= 11;
	public static final int COMPLETEDPARTIAL 			= 12;
	public static final int SYSTEMKILLPENDING 			= 13;
	public static final int JOB_DORMANT					= 14;
	public static final int QUEUED 						= 15;
	public static final int JOB_DORMANT_SCHEDULE_WAIT 	= 16;
	public static final int RUNNING_UNVERIFIABLE		= 17;
	
	public static final int JObTYPE_BKPJOB 					= 4;
	/**
	 * Job type codes are not sequential. 1 means all jobs, and 2, 3, 6 to 9, 15, 16, 21 and 28 are
	 * absent here.
	 */
	public static final int JObTYPE_RSTJOB 					= 5;
	public static final int JObTYPE_ARCHPRUNEJOB 			= 10;
	public static final int JObTYPE_CSDRBKPJOB 				= 11;
	public static final int JObTYPE_INDRSTJOB 				= 12;
	public static final int JObTYPE_AUXCOPYJOB 				= 13;
	public static final int JObTYPE_SYNTHFULLJOB 			= 14;
	public static final int JObTYPE_REPORTJOB 				= 17;
	public static final int BACKUP3RD 						= 18;
	public static final int JObTYPE_W2KFULLBUILDRESTORE371 	= 19;
	public static final int JObTYPE_ALLJOBS 				= 1;
	public static final int JObTYPE_EXPORTJOBS 				= 20;
	public static final int SNAPSHOT 						= 22;
	public static final int CREATEREPLICA 					= 23;
	public static final int UPDATEREPLICA 					= 24;
	public static final int DMOUTLOOKRST 					= 25;
	public static final int JObTYPE_MEDIA_PREDICTION_JOB 	= 26;
	public static final int JOB_TYPE_REPLICA_RECOVERY 		= 27;
	public static final int QUICKDMRST 						= 29;
	public static final int JOB_TYPE_SYSSTATEBACKUP 		= 30;
	// SnapProtect - Virtual Server Agent - Sys Recovery job type 
	public static final int JOB_TYPE_SYSRECOVERYBACKUP = 43;
	/**
	 * JOB_TYPE_SYSRECOVERYBACKUP (43) is declared out of numeric order. The run from 31 to 34
	 * continues here.
	 */
	public static final int JOB_TYPE_ARCHIVECHECK 			= 31;
	public static final int JOB_TYPE_TAPEERASE                      = 32;
	public static final int JOB_TYPE_SHELFMANAGEMENT                = 33;
	public static final int JOB_TYPE_COPYBACK			= 34;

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




	/**
	 * Reply codes for security requests run from 1071 upward without gaps; a new code has to avoid
	 * every value already used in this interface and its parents.
	 */
	static final int CHALLENGE_RESPONSE_RETURN					= 1071;
	static final int USER_RETURN								= 1072;
	static final int GROUP_RETURN								= 1073;
	static final int CHALLENGE_REQUEST_RETURN					= 1074;
	static final int USER_GROUP_RETURN							= 1075;
	static final int GROUP_RIGHTS_RETURN						= 1076;
	static final int USER_RIGHTS_RETURN							= 1077;
	static final int CAPABILITY_RETURN							= 1078;
	static final int USER_LOGIN_RETURN							= 1079;
	static final int ASSOCIATED_GROUP_RETURN					= 1080;
	static final int ASSOCIATED_USER_RETURN						= 1081;
	static final int GROUP_CAPABILITY_RETURN					= 1082;
	static final int GROUP_ASSOCIATION_RETURN					= 1083;

	//*** Job Controller Messages  ***************************************///
	public static final int JOB_RESULTS_RETURN 					= 1084;
	public static final int BACKUP_JOB_HISTORY_RETURN 			= 1085;
	public static final int RESTORE_JOB_HISTORY_RETURN 			= 1086;
	public static final int BACKUP_JOB_DETAIL_HISTORY_RETURN 	= 1087;
	public static final int RESTORE_JOB_DETAIL_HISTORY_RETURN 	= 1088;

	/**
	 * Negative, unlike every other return code, so it can never collide with a real reply code of
	 * 1071 and above.
	 */
	public static final int GUM_RETURN 							= -1; 
	public static final int ARCHIVE_PRUNING_FORECAST_RETURN 	= 1089;
	public static final int DRIVE_CHILDREN_RETURN 				= 1090;
	public static final int SPARE_MEDIA_GROUP_CHILDREN_RETURN 	= 1091;
	public static final int UNIDENTIFIED_GROUP_CHILDREN_RETURN 	= 1092;
	public static final int ARCHIVE_GROUP_APPLICATIONS_RETURN 	= 1093;


	/**
	 * The flags below are separate powers of two and are meant to be combined with bitwise OR in
	 * the value carried for this item; a new flag must take the next free bit (64).
	 */
	public static final int GUI_OPTIONS_ITEM 			= 2409;
	public static final int GUI_OPTIONS_MMC_FLAG 		= 1;
	public static final int GUI_OPTIONS_JAVA_FLAG 		= 2;
	public static final int GUI_OPTIONS_SSO_FLAG 		= 4;
	public static final int GUI_OPTIONS_COMMNET_FLAG 	= 8;
	public static final int GUI_OPTIONS_UMDS_AD_FLAG 	= 16;
	public static final int GUI_OPTIONS_POST_70_GA_FLAG = 32;

	public static final int AD_SSO_REQUEST_ITEM 		= 2413;
	public static final int AD_PROVIDER_ITEM 			= 2414;

	public static final int ITEM_SAML_TOKEN_REQUEST 	= 9754;


	//*** Character Item Sizes
	public static final int MAX_CLIENT_SIZE 			= 128;
	public static final int MAX_WHERE_SIZE 				= 1024; 
	public static final int MAX_SUB_CLIENT_SIZE 		= 1024;
	public static final int MAX_NAME_SIZE 				= 1024;
	/**
	 * 260 matches the classic Windows path-length limit.
	 */
	public static final int MAX_PATH 					= 260;
	public static final int MAX_LOCALE_NAME_SIZE 		= 60;
	public static final int MAX_FILENAME_SIZE 			= 1024;
	/**
	 * 65536 is 64 KiB.
	 */
	public static final int MAX_MSG_SIZE 				= 65536;
	/**
	 * Nineteen characters holds a date and time in "yyyy-MM-dd HH:mm:ss" form; DATETIME_SIZE is
	 * one more, room for a terminating character.
	 */
	public static final int DATE_SIZE 					= 19;
	public static final int TIME_SIZE 					= 8;	
	public static final int DATETIME_SIZE 				= 20;
	public static final int ELAPSEDTIME_SIZE 			= 12;
	public static final int SEQUENCE_NUMBER_LENGTH 		= 8;

	//*** Event Viewer Messages
	public static final int INFORMATION 	=  0;
	public static final int MINOR 			=  3;
	public static final int MAJOR 			=  6;
	public static final int CRITICAL 		=  9;
	/**
	 * The two negative values sit below every real severity, so a >= comparison against a real
	 * level never selects them.
	 */
	public static final int UNKNOWN_SEVERITY =-999;
	public static final int MMINOR_SEVERITY =-9999;
	public static final int ALL 			= 10;

	public static final int MAX_SIZE 		= 32;



	/**
	 * Single-bit restore flags for the upper bits of the option word, 2^15 (32768) through 2^26
	 * (67108864); 2^25 is skipped.
	 */
	public static final int	ER_EVENT_LOGS 					= 32768;
	public static final int	ER_RSM_DATABASE 				= 65536;
	public static final int	ER_TERMINAL_SERVER_DATABASE		= 131072;
	public static final int	ER_QUOTA_INFO 					= 262144;
	public static final int	ER_CONTENT_INDEXING_CATALOGS 	= 524288;
	public static final int	ER_FORCED_CLUSTER_DB_RESTORE 	= 1048576;
	public static final int	ER_PRIMARY 						= 2097152;
	public static final int	ER_AUTHORITATIVE				= 4194304;
	public static final int	ER_NON_AUTHORITATIVE 			= 8388608;
	public static final int	ER_SYSTEM_STATE 				= 16777216;
	public static final int	ER_FILE_SYSTEM 					= 67108864;

	/**
	 * Lower-bit restore option flags, 2^0 through 2^15, combined with bitwise OR; 2^14 is skipped.
	 */
	public static final int ER_BROWSE						= 1;
	public static final int ER_WILDCARD						= 2;
	public static final int ER_NORECURSE					= 4;
	public static final int ER_ALLVERSION					= 8;
	public static final int ER_NOIMAGE						= 16;
	public static final int ER_CURRENTTIME					= 32;
	public static final int ER_UNCONDITIONAL				= 64;
	public static final int ER_PRESERVE_LEVEL				= 128;
	public static final int ER_STRIP_LEVEL					= 256;
	public static final int ER_INPLACEMENT					= 512;
	public static final int ER_CLIENTBROWSE					= 1024;
	public static final int ER_NOFULLREGISTRY				= 2048;
	public static final int ER_ACLS							= 4096;
	public static final int ER_DOT_BROWSE					= 8192;
	/**
	 * Same bit as ER_EVENT_LOGS (32768), so a set bit can only be told apart by the context in
	 * which the option word is read.
	 */
	public static final int ER_NO_LOSS_RESTORE				= 32768;

	/**
	 * 0x08000000 is 2^27, the bit just above ER_FILE_SYSTEM (2^26).
	 */
	public static final int ER_RECREATE_MOUNT_POINTS		= 0x08000000;
	/**
	 * A long because bit 61 does not fit in an int; it has to go into a 64-bit option word.
	 */
	public static final long ER_EXCH_DISMOUNT_STORE			= 0x2000000000000000L;

	/**
	 * These recover flags reuse the bit values of ER_EVENT_LOGS through
	 * ER_CONTENT_INDEXING_CATALOGS (2^15 to 2^20), so each one only has meaning in the option word
	 * it belongs to.
	 */
	public static final int ER_RECOVER_WAIT					= 32768; 
	public static final int ER_RECOVER_ZAP_ID				= 65536; 
	public static final int ER_RECOVER_REFRESH_BACKUP		= 131072; 
	public static final int ER_RECOVER_POINT_IN_TIME		= 262144;
	public static final int ER_RECOVER_ZAP_REPLICAID		= 524288;
	public static final int ER_RECOVER_ZAP_ID_IF_NECESSARY	= 1048576;

	/**
	 * A long with a trailing L: as an int literal, 0x80000000 would be negative and would
	 * sign-extend to fill the upper 32 bits when widened to long.
	 */
	public static final long ER_DISASTER_RECOVERY			= 0x80000000L; 

	/**
	 * These overwrite options are bits 21, 22 and 23, the same bits as ER_PRIMARY,
	 * ER_AUTHORITATIVE and ER_NON_AUTHORITATIVE.
	 */
	public static final int RESTORE_OPTION_OVERWRITE_DATA	= 0x00800000;
	public static final int RESTORE_OPTION_OVERWRITE_DESIGN		= 0x00400000;
	public static final int RESTORE_OPTION_OVERWRITE_LINKS	= 0x00200000;
	/**
	 * DESIGN_ONLY and LINKS_ONLY have the same value, and both equal ER_RECREATE_MOUNT_POINTS
	 * (2^27), so a test for one is also true for the others.
	 */
	public static final int RESTORE_OPTION_DESIGN_ONLY		= 0x08000000;
	public static final int RESTORE_OPTION_LINKS_ONLY		= 0x08000000;
	
	/**
	 * 0x10000000 is 2^28.
	 */
	public static final int	ER_WMI_DATABASE					= 0x10000000;

	
	
	/**
	 * Shifting a long literal left by 32 moves these flags into the high 32-bit half of a 64-bit
	 * option word; for example 0x1L << 32 = 4294967296. The L suffix is needed, because an int
	 * shifted by 32 in Java is left unchanged.
	 */
	public static final long ER_NW_RESTORE_DATA				= 0x00000001L << 32;		// restore data
	public static final long ER_NW_RESTORE_SPACE_RESTRICTIONS	=	0x00000002L <<32;  // restore space restrictions
	public static final long ER_NW_IGNORE_NAMESPACE_REQS	=	0x00000004L <<32;  // ignore namespaces requirements
	public static final long ER_ACLS_ONLY 					= 0x00004000L <<32;     // Backup/Restore EVs ACLs only.  
	public static final long ER_HIDDEN 						= 0x00008000L <<32;	// restore hidden files etc.. 
	public static final long ER_MEDIA_PREDICTION 			= 0x00000040L <<32;
	public static final long ER_MEDIA_PREDICTION_IDX_RESTORE= 0x00000080L <<32;	// index recovery
	public static final long ER_MEDIA_PREDICTION_RAW 		= 0x00000800L <<32;
	/**
	 * No shift here, so this flag is 0x800 in the low half, the same bit as ER_NOFULLREGISTRY
	 * (2048). ER_MEDIA_PREDICTION_RAW uses the same bit in the high half.
	 */
	public static final long ER_SQL_STOP_SERVER_PERMIT		= 0x00000800L;
	/**
	 * 0x0004000000000000 is bit 50, which is also the same bit as ER_ACLS_ONLY (0x4000 << 32).
	 */
	public static final long ER_VOLUME_IMAGE_LEVEL 			= 0x0004000000000000L;  		//	 Image-Level Volume restore
	/**
	 * Bit 62, next to ER_EXCH_DISMOUNT_STORE (bit 61).
	 */
	public static final long ER_INCLUDE_AGED_DATA 			= 0x4000000000000000L;


	static final int QR_RESTORE_OPTIONS_ITEM			= 2593;
	/**
	 * Quick-recovery option bits 2^0 to 2^8, carried with QR_RESTORE_OPTIONS_ITEM and combined
	 * with bitwise OR.
	 */
	public static final int ER_QR_OPT_SNAPSHOT				= 0x0001;
	public static final int ER_QR_OPT_REPLICA				= 0x0002;
	public static final int ER_QR_OPT_COPYBACK				= 0x0004;
	public static final int ER_QR_OPT_DB_LOADING			= 0x0008;
	public static final int ER_QR_OPT_ROLLBACK				= 0x0010;
	public static final int ER_QR_OPT_NAS_VOL_RECOVERY		= 0x0020;
	public static final int ER_QR_OPT_NS_FILE_RECOVERY		= 0x0040;
	public static final int ER_QR_OPT_USE_RECOVERY_SCRIPT	= 0x0080;
	public static final int ER_QR_OPT_VSS_SNAP_WRITABLE		= 0x0100;

	public static final int QR_NAS_PROXY_HOST_ITEM 			= 11748;
	public static final int QR_NAS_SNAP_ID_ITEM 			= 11749;


	/**
	 * The report breakdown values are consecutive, 0 through 3, not bit flags; only one of them
	 * applies at a time.
	 */
	public static final int EVS_RPT_NO_BREAKDOWN 		= 0;
	public static final int EVS_RPT_DAILY 				= 1;
	public static final int EVS_RPT_WEEKLY 				= 2;
	public static final int EVS_RPT_MONTHLY 			= 3;

	public static final int SUBSYSTEM_ITEM 				= 1999;
	public static final int EVENT_FORMATTED_HEADER_ITEM = 2000;
	public static final int EVENT_FORMATTED_SOURCE_ITEM = 2001;
	public static final int EVENT_FORMATTED_MESSAGE_ITEM = 2002;
	public static final int EVENT_UTC_TIME_ITEM 		= 9645;	//*** System time when event happened
	public static final int EVENT_DELETED_RETURN 		= 9720;

	public static final int CONNET_ITEM 				= 2003;
	public static final int RESTORE_ITEM 				= 2004;
	/**
	 * The same value as EVENT_FORMATTED_SOURCE_ITEM (2001), so the receiver has to tell the two
	 * apart by the message they arrive in.
	 */
	public static final int RESTORE_ITEM2 				= 2001;
	public static final int BACKUP_ITEM 				= 2005;

	public static final int CLIENT_ITEM 				= 2009;
	public static final int EX_CLIENT_ITEM 				= 2119;

	/**
	 * The same value as APP_TYPE_ITEM (2230).
	 */
	public static final int APPLICATION_ITEM 			= 2230;
	public static final int CLIENT_HOSTNAME_ITEM 		= 2010;
	public static final int COMM_CELL_HOSTNAME_ITEM 	= 2019;
	public static final int MEDIA_AGENT_HOSTNAME_ITEM 	= 2055;
	public static final int INSTANCE_ITEM 				= 2011;
	public static final int NOTES_INSTANCE_ITEM 		= 2142;
	public static final int BACKUP_SET_ITEM 			= 2012;
	public static final int SUB_CLIENT_ITEM 			= 2013;
	public static final int SUBCLIENT_SCHEDULED_ITEM 	= 15999;

	public static final int	SUB_CLIENT_DATA_ARCHIVE_GROUP_ITEM = 2014;
	public static final int	SUB_CLIENT_INDEX_ARCHIVE_GROUP_ITEM = 2015;
	public static final int SUB_CLIENT_FILTER_ITEM 		= 2017;
	public static final int SUB_CLIENT_SCP_FILTER_ITEM 	= 15998;
	public static final int DOMAIN_ITEM 				= 2018;
	/**
	 * The same value as DOMAIN_ITEM (2018), so the two names can be used interchangeably.
	 */
	public static final int COMM_CELL_ITEM 				= 2018;

	public static final int CONNECTION_CHANGED_CLIENT_ITEM = 2020;
	public static final int CONNECTION_CHANGED_SOURCE_ITEM = 2021;

	public static final int JOB_SUMMARY_HEADER_ITEM 	= 2022;
	public static final int JOB_SUMMARY_OPERATION_ITEM 	= 2023;
	public static final int JOB_SUMMARY_STATUS_ITEM 	= 2024;
	public static final int JOB_SUMMARY_CLIENT_ITEM 	= 2025;
	public static final int JOB_SUMMARY_APP_TYPE_ITEM 	= 2026;
	public static final int JOB_SUMMARY_JOB_COMPLETE_ITEM = 2027;

	public static final int JOB_DETAIL_BACKUP_HEADER_ITEM 	= 2028;

	public static final int ITEM_CLIENT_DISPLAY_NAME 	= 9797;	
	public static final int ITEM_DEST_CLIENT_DISPLAY_NAME 	= 9826;	

	public static final int JOB_DETAIL_AUX_COPY_HEADER_ITEM 	= 8024;
	public static final int JOB_DETAIL_AUX_COPY_ARCH_GROUP_ITEM 	= 8028;
	public static final int MSG_GET_ARCHIVE_GROUP_COPY_MEDIA 	= 8026;
	public static final int ARCHIVE_GROUP_COPY_MEDIA_RETURN 	= 8027;
	public static final int JOB_DETAIL_AUX_COPY_ARCH_GROUP_COPY_ITEM	= 8097;




	public static final int JOB_DETAIL_BACKUP_FAILURES_ITEM = 2755;


	public static final int DR_BACKUP_SIZE 							= 10241;		
	public static final int JOB_DETAIL_CURRENT_DATABASE_ITEM 		= 8096;
	public static final int JOB_DETAIL_PENDING_CAUSE_ITEM 			= 2029;

	public static final int JOB_DETAIL_QI_CLIENT_STATUS_ITEM 		= 9663;
	public static final int JOB_DETAIL_PENDING_CAUSE_KBINFO 		= 2071;
	public static final int JOB_DETAIL_ACTIVE_FILE_ITEM 			= 8135;
	public static final int JOB_DETAIL_BACKUP_SET_ITEM 				= 2030;
	public static final int JOB_DETAIL_SUB_CLIENT_ITEM 				= 2031;
	public static final int JOB_DETAIL_TARGET_STORAGE_POLICY_ITEM	= 8095;


	public static final int JOB_DETAIL_STREAM_HEADER_ITEM 					= 2032;
	public static final int JOB_DETAIL_STREAM_COMPRESSION_ITEM 				= 2033;
	public static final int JOB_DETAIL_ATTEMPT_HEADER_ITEM 					= 2034;
	public static final int JOB_DETAIL_ATTEMPT_PHASE_ITEM 					= 2035;
	public static final int JOB_DETAIL_CURRENT_PHASE_ITEM 					= 2038;
	public static final int JOB_DETAIL_ER_ARCH_GROUP_ITEM					= 2752;
	public static final int JOB_DETAIL_STREAM_ACTIVE_FILE_ITEM 				= 2064;
	public static final int JOB_DETAIL_ERROR_TYPE_ITEM 						= 2065;

	// alert shared strings	
	public static final int GUI_ALERT_COLOR_LEVEL_TOOL_TIP_ITEM 	= 2158;


	public static final int CURRENT_JOB_THROUGHPUT_ITEM 			= 2771;
	public static final int AVERAGE_JOB_THROUGHPUT_ITEM 			= 2772;
	public static final int JOB_TIME_TO_COMPLETE_ITEM 				= 2773;


	//***Stub Recall Item
	public static final int STUB_RECALL_ID_ITEM 					= 3830;
	public static final int STUB_RECALL_OBJECTNAME_ITEM 			= 3831;
	public static final int PERCENT_DONE_ITEM 						= 2036;
	public static final int ERROR_ITEM 								= 2037;


	/**
	 * The same value as APPLICATION_ITEM (2230).
	 */
	public static final int APP_TYPE_ITEM 							= 2230;

	//*** Jobs Manager utility items ***************************************///		
	//----------------------- Archive Group --------------------------//
	public static final int ARCHIVE_GROUP_ITEM 						= 2231;

	//*** Archive Group Properties.  
	public static final int ARCHIVE_GROUP_STREAMS_PROPERTY_ITEM 	= 2232;
	public static final int ARCHIVE_GROUP_COPIES_PROPERTY_ITEM 		= 2233;

	public static final int ARCHIVE_GROUP_COPY_HEADER_ITEM 			= 2041;
	public static final int ARCHIVE_GROUP_COPY_MEDIA_AGENT_ITEM 	= 2042;
	public static final int ARCHIVE_GROUP_COPY_SPARE_MEDIA_GROUP_ITEM = 2043;
	public static final int ARCHIVE_GROUP_COPY_LIBRARY_ITEM 		= 2044;

	//---------------------------- Process ---------------------------//
	public static final int PROCESS_ITEM 							= 2045;

	//---------------------------- Filter ----------------------------//
	public static final int FILTER_NAME_ITEM 						= 2046;
	public static final int FILTER_WHERE_ITEM 						= 2047;

	//--------------------------- Media Agent ------------------------//
	public static final int MEDIA_AGENT_ITEM 						= 2048;
	
	//*** MediaAgent Properties.  
	public static final int MEDIA_AGENT_VERSION_PROPERTY_ITEM 		= 2210;
	public static final int MEDIA_AGENT_LICENSE_PROPERTY_ITEM 		= 2211;
	public static final int MEDIA_AGENT_LIBRARY_PROPERTY_ITEM 		= 2212;
	public static final int MEDIA_AGENT_DESCRIPTION_PROPERTY_ITEM 	= 2213;
	public static final int MEDIA_AGENT_DEFAULT_LIBRARY_ITEM 		= 2214;


	//--------------------------- Drives ----------------------------//
	public static final int DRIVE_ITEM 								= 2240;
	public static final int STANDALONE_DRIVE_ITEM 					= 2241;       // Tape drive residing under $NULL library....


	//*** Library Properties.  
	public static final int LIBRARY_ITEM 							= 2049;
	
	public static final int LIBRARY_MANUFACTURER_PROPERTY_ITEM 	= 2220;
	public static final int LIBRARY_MODEL_PROPERTY_ITEM 			= 2221;
	public static final int LIBRARY_DEFAULT_SPARE_MEDIA_PROPERTY_ITEM = 2222;
	public static final int LIBRARY_STATUS_PROPERTY_ITEM 			= 2223;
	public static final int LIBRARY_DOOR_STATUS_ITEM 				= 2224;
	public static final int LIBRARY_MEDIA_TYPE_ITEM 				= 2225;
	public static final int UNIDENTIFIED_ITEM 						= 2243;

	//*** Media Properties.  
	public static final int MEDIA_ITEM 								= 2250;
	public static final int MEDIA_BARCODE_PROPERTY_ITEM 			= 2251;
	public static final int MEDIA_STATUS_PROPERTY_ITEM 				= 2252;
	public static final int MEDIA_GROUP_PROPERTY_ITEM 				= 2253;
	public static final int MEDIA_LOCATION_PROPERTY_ITEM 			= 2254;
	public static final int MEDIA_TYPE_PROPERTY_ITEM 				= 2255;
	public static final int MEDIA_STREAM_PROPERTY_ITEM 				= 2256;
	public static final int MEDIA_FORMAT_PROPERTY_ITEM 				= 2257;
	public static final int MEDIA_CAPACITY_PROPERTY_ITEM 			= 2258;
	public static final int MEDIA_SPACE_PROPERTY_ITEM 				= 2259;
	public static final int MEDIA_REUSE_COUNT_PROPERTY_ITEM 		= 2247;
	public static final int MEDIA_WRITE_COUNT_PROPERTY_ITEM 		= 2248;
	public static final int MEDIA_READ_COUNT_PROPERTY_ITEM 			= 2249;

	public static final int MEDIA_FIRST_WRITE_PROPERTY_ITEM 		= 2260;
	public static final int MEDIA_LAST_WRITE_PROPERTY_ITEM 			= 2261;
	public static final int MEDIA_FIRST_READ_PROPERTY_ITEM 			= 2262;
	public static final int MEDIA_LAST_READ_PROPERTY_ITEM 			= 2263; 
	public static final int MEDIA_VOLUME_PROPERTY_ITEM 				= 2264;
	public static final int MEDIA_APPLICATION_CONTENT_ITEM 			= 2271;
	public static final int MEDIA_BACKUP_SET_CONTENT_ITEM 			= 2272;
	public static final int MEDIA_SUB_CLIENT_CONTENT_ITEM 			= 2273;
	public static final int MEDIA_BACKUP_TIME_CONTENT_ITEM 			= 2274;
	public static final int MEDIA_CLIENT_CONTENT_ITEM 				= 2275;

	//*** Drive Properties.
	public static final int DRIVE_STATE_PROPERTY_ITEM 				= 2280;
	public static final int DRIVE_MANUFACTURER_PROPERTY_ITEM 		= 2281;
	public static final int DRIVE_SERIAL_NUMBER_PROPERTY_ITEM 		= 2282;
	public static final int DRIVE_TYPE_PROPERTY_PROPERTY_ITEM 		= 2283;
	public static final int DRIVE_SCSI_ID_PROPERTY_ITEM 			= 2284;
	public static final int DRIVE_COMPATIBLE_FORMAT_PROPERTY_ITEM 	= 2285;
	public static final int DRIVE_STATUS_NAME_PROPERTY_ITEM 		= 2286;
	public static final int DRIVE_STATUS_THRESHOLD_PROPERTY_ITEM 	= 2287;
	public static final int DRIVE_STATUS_ACTUAL_PROPERTY_ITEM 		= 2288;

	//*** Spare Media Group.
	public static final int UNIDENTIFIED_PROPERTY_ITEM 				= 2289;



	public static final int RESTORE_HEADER_ITEM 					= 2320;
	public static final int RESTORE_SOURCE_ITEM 					= 2321;
	public static final int RESTORE_FILTER_ITEM 					= 2322;



	public static final int RESTORE_ARCH_COPY_PRECEDENCE_ITEM 		= 4092;
	public static final int ON_DEMAND_RST_INFILE_ITEM 				= 2596;


	public static final int RESTORE_MAP_ITEM 						= 2355;

	public static final int REBOOT_ITEM 							= 2323;

	public static final int RESTORE_NTUSERNAME_ITEM 				= 2324;
	public static final int RESTORE_NTPASSWORD_ITEM 				= 2325;

	public static final int CLIENT_INTERFACE_ITEM 					= 2370;
	public static final int MEDIA_AGENT_INTERFACE_ITEM 				= 2371;
	public static final int FAILED_ITEM 							= 2372;
	public static final int MEDIA_AGENT_INTERFACE_SET_ITEM 			= 2374;

	public static final int COMPRESSION_TYPE_ITEM 					= 2380;
	public static final int COMPRESSION_WHERE_ITEM 					= 2381;
	public static final int NO_CONFIG_ITEM 							= 2382;

	public static final int ACTIVITY_ITEM_SERVER_RETURN				= 7450;//current activity from the server
	public static final int ACTIVITY_ITEM 							= 7460;
	public static final int ENABLE_SUBCLIENT_ACTIVITY_AFTER_DELAY_ITEM = 7990;//activation of a master disabled subclient

	public static final int ACTIVITY_BACKUP_ITEM	 				= 7461;
	public static final int ACTIVITY_RESTORE_ITEM 					= 7462;
	public static final int ACTIVITY_AUXCOPY_ITEM 					= 7463;
	public static final int ACTIVITY_DRBACKUP_ITEM 					= 7464;
	public static final int ACTIVITY_ARCHPRUNE_ITEM 				= 7465;
	public static final int ACTIVITY_MEDIA_RECYCLE_ITEM 			= 7466;
	public static final int ACTIVITY_SYNTHETIC_FULL_ITEM 			= 7467;
	public static final int ACTIVITY_ALL_ITEM 						= 7468;

	public static final int ARCHIVE_FILE_PRUNE_ITEM 				= 8025;

	public static final int SCHEDULE_OCCURRENCE_ITEM 				= 2334;


	public static final int INSTALLED_APPTYPES_ITEM 				= 7440;



	public static final int JOB_DETAIL_ADMINJOB_HEADER_ITEM 		= 2750;
	public static final int JOB_DETAIL_ADMINJOB_ATTEMPTHEADER_ITEM	= 2751;
	public static final int JOB_ORA_SUB_BACKUP_LEVEL 				= 2757;

	public static final int	MSG_EMAIL_LOG_FILES						= 2644;
	public static final int LOG_CS_ITEM 							= 2645;
	public static final int LOG_REMOTE_MACHINE_ITEM 				= 2646;
	public static final int LOG_RCP_ITEM 							= 2647;
	public static final int LOG_DIR_ITEM 							= 2648;
	public static final int LOG_FLAG_ITEM 							= 2649;
	/**
	 * Bit flags for the value of LOG_FLAG_ITEM, combined with bitwise OR; the bits in use are 0x1,
	 * 0x2, 0x2000, 0x4000, 0x40000, 0x80000 and 0x100000.
	 */
	public static final int GET_CS_DB 								= 0x0001;  
	public static final int USE_FTP 								= 0x0002; 
	public static final int USE_HTTP_PROXY_ITEM 					= 9461;
	public static final int HTTP_PROXY_PORT_ITEM 					= 11906;
	public static final int HTTP_PROXY_SITE_LOCATION_ITEM 			= 11905;

	public static final int	MSG_SET_SEND_LOGS_HTTP_PROXY_SETTINGS	= 2695;
	public static final int	MSG_GET_SEND_LOGS_HTTP_PROXY_SETTINGS	= 2667;
	public static final int MSG_GET_SEND_LOGS_HTTP_PROXY_RETURN = 2685;
	public static final int USE_HTTP  							= 0x2000;
	public static final int GET_SRM_DB 							= 0x4000;
	public static final int GET_LATEST_DB 						= 0x40000;//Get the DBs from the CS and email only the latest one
	/**
	 * This flag only matters when USE_FTP is also set.
	 */
	public static final int USE_PASSIVE_FTP 					= 0x80000;//if we are using ftp and passive mode is requested use it
	public static final int DO_NOT_INCLUDE_LOGS_IN_EMAIL 		= 0x100000;
	public static final int EMAIL_SUBJECT_ITEM 					= 2655;

	public static final int DRIVE_CLEAN_REQUIREMENT_PROPERTY_ITEM 	= 8200;
	public static final int DRIVE_LAST_CLEAN_TIME_PROPERTY_ITEM 	= 8201;
	public static final int DRIVE_FIRMWARE_PROPERTY_ITEM 			= 8202;
	public static final int DRIVE_TYPE_ITEM 						= 8203;
	public static final int DRIVE_CONTROLLER_PROPERTY_ITEM 			= 8204;
	public static final int DRIVE_OFFLINE_REASON_PROPERTY_ITEM 		= 8205;


	public static final int MEDIA_AGENT_HOST_TYPE_ITEM 				= 8210;

	public static final int LIBRARY_INSTALLATION_TIME_ITEM 			= 8211;
	public static final int LIBRARY_BARCODE_READER_PRESENT_ITEM 	= 8212;
	public static final int LIBRARY_FIRMWARE_VERSION_ITEM 			= 8213;
	public static final int LIBRARY_LAST_SERVICE_TIME_ITEM 			= 8214;
	public static final int LIBRARY_CONTROLLER_ITEM 				= 8215;
	public static final int LIBRARY_OFFLINE_REASON_ITEM 			= 8216;


	public static final int LIBRARY_SOFT_ERROR_PROPERTY_ITEM 		= 8321;
	public static final int LIBRARY_HARD_ERROR_PROPERTY_ITEM 		= 8322;
	public static final int LIBRARY_MOUNT_TIMEOUT_PROPERTY_ITEM 	= 8323;
	public static final int LIBRARY_UNMOUNT_TIMEOUT_PROPERTY_ITEM 	= 8324;
	public static final int LIBRARY_DEFAULT_MEDIA_TYPE_ITEM 		= 8325;



	public static final int	MEDIA_UNIQUE_ID_ITEM 				= 8217;	
	public static final int	MEDIA_CREATION_TIME_ITEM 			= 8218;	
	public static final int	MEDIA_LAST_EXPORT_TIME_ITEM	 		= 8219;	
	public static final int MEDIA_FLAG_PROPERTY_ITEM 			= 8220;	
	public static final int MEDIA_SIDE_NAME_ITEM 				= 8221;	
	public static final int MEDIA_MOUNTS_PROPERTY_ITEM 			= 8222;	
	public static final int MEDIA_SOFT_ERRORS_PROPERTY_ITEM 	= 8223;	
	public static final int MEDIA_HARD_ERRORS_PROPERTY_ITEM 	= 8224;	
	public static final int MEDIA_LOGICAL_BYTES_PROPERTY_ITEM 	= 8225;	

    /**
     * Every field here is implicitly public, static and final, and any class that implements this
     * interface also inherits the constants of all four superinterfaces. If a name is declared in
     * two of them, an unqualified use of it does not compile, so new names must not collide.
     * Values are wire codes, so changing one breaks peers that still send the old value.
     */
    public final static int MEDIA_PHYSICAL_BYTES_PROPERTY_ITEM                  = 0x2022;

    public final static int DRIVE_POOL_TYPE_PROPERTY_ITEM             = 0x2023;
    public final static int DRIVE_POOL_SOFT_STATE_PROPERTY_ITEM             = 0x2024;
    public final static int DRIVE_POOL_ENABLED_PROPERTY_ITEM             = 0x2025;
    public final static int MEDIA_SIDE_COUNT_PROPERTY_ITEM             = 0x2026;

    /**
     * Message codes and their replies are paired on consecutive values: each request is followed
     * by its return code, for example 0x2027 and 0x2028.
     */
    public final static int MSG_GET_MASTER_DRIVE_POOLS                          = 0x2027;
    public final static int MASTER_DRIVE_POOLS_RETURN                           = 0x2028;
    public final static int MSG_GET_MASTER_DRIVE_POOL_PROPERTY                  = 0x2029;
    public final static int MASTER_DRIVE_POOL_PROPERTY_RETURN                   = 0x202a;
    public final static int MASTER_DRIVE_POOL_ITEM                              = 0x202b;
    public final static int MASTER_DRIVE_POOL_TOTAL_DRIVES_ITEM                 = 0x202c;
    public final static int MASTER_DRIVE_POOL_BAD_DRIVES_ITEM                   = 0x202d;

    public final static int MASTER_DRIVE_POOL_RESERVED_DRIVES_ITEM              = 0x202e;
    public final static int MASTER_DRIVE_POOL_MAX_SWITCH_FOR_HOST_ITEM          = 0x202f;

    public final static int MSG_MASTER_DRIVE_POOL_CONTROL                       = 0x2030;
    public final static int MASTER_DRIVE_POOL_CONTROL_RETURN                    = 0x2031;
    public final static int MSG_DRIVE_POOL_CONTROL                              = 0x2032;
    public final static int DRIVE_POOL_CONTROL_RETURN                           = 0x2033;
    public final static int MSG_GET_LIBRARY_EXPORTED_MEDIA                      = 0x2034;
    public final static int LIBRARY_EXPORTED_MEDIA_RETURN                       = 0x2035;
    public final static int DRIVE_POOL_MAX_SWITCH_FOR_HOST_ITEM                 = 0x2036;

    /**
     * The codes 0x2037 and 0x2039 are not assigned here. Check the superinterfaces before reusing
     * them.
     */
    public final static int MSG_GET_MEDIA_MANAGER_PARAMETERS                    = 0x2038;

    public final static int MSG_MEDIA_MANAGER_PARAMETERS_CONTROL                = 0x203a;
    public final static int LIBRARY_ALIAS_NAME_ITEM                             = 0x203b;
    public final static int DRIVE_ALIAS_NAME_ITEM                               = 0x203c;

    public final static int MASTER_DRIVE_POOL_NAME_ITEM                         = 0x2042;
    public final static int MASTER_DRIVE_POOL_ID_ITEM                           = 0x2043;
    public final static int DRIVE_POOL_NAME_ITEM                                = 0x2044;
    public final static int DRIVE_POOL_ID_ITEM                                  = 0x2045;
    public final static int MEDIA_LIBRARY_ITEM                                  = 0x2046;
    /**
     * These codes are declared out of numeric order: 0x2040 and 0x2041 come after 0x2046. Scan the
     * whole block for a value before adding a new one.
     */
    public final static int MSG_SEARCH_MEDIA                                    = 0x2040;
    public final static int SEARCH_MEDIA_RETURN                                 = 0x2041;
    public final static int MSG_GET_MEDIA_FOR_JOB                               = 0x203d;
    public final static int GET_MEDIA_FOR_JOB_RETURN                            = 0x203e;
    public final static int MEDIA_CONTENTS_RETURN                               = 0x203f;
    public final static int MEDIA_INSTANCE_CONTENT_ITEM                         = 0x2047;
    public final static int MEDIA_BACKUP_LEVEL_CONTENT_ITEM                     = 0x2048;
    public final static int MEDIA_ARCHIVE_FILE_TYPE_CONTENT_ITEM                = 0x2049;
    public final static int MEDIA_JOB_CONTENT_ITEM                              = 0x204a;
    public final static int MEDIA_COPY_CONTENT_ITEM                             = 0x204b;
    public final static int MEDIA_ARCHIVE_FILE_PRUNE_CONTENT_ITEM               = 0x204c;
    public final static int MEDIA_JOB_START_TIME_CONTENT_ITEM                   = 0x204d;

    public final static int MOUNT_PATH_MAX_READERS_ITEM                         = 0x204e;
    public final static int MOUNT_PATH_MAX_WRITERS_ITEM                         = 0x204f;
    public final static int DESTINATION_LIBRARY_ID_ITEM                         = 0x2050;

    public final static int LIBRARY_LOW_WATER_MARK_ITEM                         = 0x2051;
	
	/**
	 * This value lies far outside the surrounding 0x205x range. Its neighbours in the source do
	 * not imply neighbouring codes.
	 */
	public final static int LIBRARY_WARNING_WATER_MARK_ITEM                         = 0x2582;
	
    public final static int MEDIA_ATTRIBUTE_ITEM                                = 0x2052;
    public final static int MEDIA_SPARE_GROUP_ITEM                              = 0x2053;
    public final static int DRIVE_HOST_ITEM                                     = 0x2054;

    public final static int CLEANING_GROUP_ITEM                                 = 0x2055;
    public final static int MSG_GET_CLEANING_GROUP                              = 0x2056;

    public final static int MSG_GET_CLEANING_GROUP_CHILDREN                     = 0x2058;

    public final static int LIBRARY_CLEANING_MEDIA_TYPE_ITEM                    = 0x205a;

    public final static int MOUNT_PATH_MAX_READERS_AND_WRITERS_ITEM             = 0x205b;

    public final static int MEDIA_AGENT_PATCH_PROPERTY_ITEM                     = 0x205f;

    public final static int LIBRARY_SOFT_STATE_PROPERTY_ITEM                            = 0x2060;
    public final static int DRIVE_SOFT_STATE_PROPERTY_ITEM                              = 0x2063;
    public final static int LIBRARY_GUID_ITEM                                           = 0x2064;
    public final static int LIBRARY_MEDIA_AGENT_OS_ITEM                                 = 0x2065;
    public final static int DRIVE_ATTRIBUTE_ITEM                                = 0x2066;
    public final static int MASTER_DRIVE_POOL_SOFT_STATE_PROPERTY_ITEM         = 0x2067;
    public final static int MASTER_DRIVE_POOL_ENABLED_PROPERTY_ITEM            = 0x2068;

    public final static int ARCHIVE_GROUP_COPY_ORACLE_ASSOCIATE_ITEM                    = 0x2069;
	
	public final static int ARCHIVE_GROUP_TYPE_ITEM			                    = 0x206a;
	
	public final static int ARCHIVE_GROUP_ASSOCIATION_ITEM                      = 0x206b;

	public final static int ARCHIVE_GROUP_FLAG_ITEM								= 0x2459;

	public final static int AUX_COPY_ALERT_GB_ITEM								= 0x2473;
	public final static int AUX_COPY_ALERT_DAYS_ITEM							= 0x2474;

	/**
	 * 0x3F4A lies outside the archive group and library ranges around it.
	 */
	public final static int MOUNT_PATH_TO_BE_PRUNED_SIZE 						= 0x3F4A;

	public final static int ARCHIVE_GROUP_DDB_EXTENSION_TIMESTAMP_ITEM			= 0x25B5;
	public final static int ARCHIVE_GROUP_SET_EXTENSION_ASSOCIATION_TIMESTAMP_ITEM   = 0x25B6;
	
	public final static int LIBRARY_RUN_OUT_OF_SPACE_AFTER_X_DAYS                                    = 0x25B9;
    public final static int LIBRARY_CONTROLLER_HOSTID_ITEM             = 0x209A;
    public final static int LIBRARY_ACTIVE_CONTROLLER_ITEM             = 0x209B;
    public final static int LIBRARY_CONTROL_ALIVE_ITEM             = 0x209C;
    public final static int LIBRARY_CONTROL_ENABLE_ITEM             = 0x209D;
    public final static int LIBRARY_CONTROL_SCSIID_ITEM             = 0x209E;
    public final static int VERIFY_OML_ON_EXPORT_ITEM             = 0x209F;
    public final static int PERFORM_QUICK_SCAN_ITEM             = 0x20A0;
    public final static int LIBRARY_CURRENT_ACTIVE_CONTROLLER_ITEM = 0x20A1;
    public final static int LIBRARY_MAKE_ACTIVE_CONTROLLER_ITEM = 0x20A2;
    public final static int ACTIVE_LIBRARY_CONTROLLER_EXISTS_ITEM = 0x20A3;
    public final static int IGNORE_READOML_ERRORS_ITEM = 0x20A4;
    public final static int OVERWRITE_TAPES_WRONG_COMMCELL_ITEM   = 0x20A5;
    public final static int ENABLEDISABLE_STUCK_TAPE_RECOVERY_ITEM = 0x20A6;
    public final static int LIBRARY_CONTROLLER_SOFTSTATE_ITEM = 0x20B8;
    /**
     * The spare media group codes are in the 0x08xx range, not the 0x20xx range used above.
     */
    public final static int SPARE_MEDIA_GROUP_ITEM = 0x0802;
    public final static int SPARE_MEDIA_GROUP_NUMBER_MEDIA_PROPERTY_ITEM = 0x08FC;

   /**
    * This is the number of brandnew media in
    * the spare group which is less than the
    * low water mark
    */
    public final static int SPARE_MEDIA_GROUP_LOW_WATER_PROPERTY_ITEM = 0x08FD;
    /**
    * All type of generic responses
    */
    public final static int RESPONSE_ITEM                     = 0x0803;
    /**
     * FILTER_KEYWORD_ITEM and END_ITEM share 0x0804. Received data cannot tell them apart, and a
     * switch cannot list both as case labels.
     */
    public final static int FILTER_KEYWORD_ITEM               = 0x0804;
    public final static int END_ITEM                          = 0x0804;
    public final static int BEGIN_ASSOCIATION_ITEM            = 0x0805;
    public final static int END_ASSOCIATION_ITEM              = 0x0806;

    /**
    * Application type related information items.
    */
    public final static int MEDIA_AGENT_NAME_ITEM             = 0x080a;
    /**
     * Source and destination media agent names take 0x080D and 0x080E, right next to
     * MEDIA_AGENT_NAME_ITEM at 0x080a.
     */
    public final static int SRC_MEDIA_AGENT_NAME_ITEM = 0x080D;
	public final static int DEST_MEDIA_AGENT_NAME_ITEM = 0x080E;
	/**
	 * 0x80b is the same number as 0x080B. Leading zeros do not change the value.
	 */
	public final static int JOB_SUMMARY_NO_JOBS_ITEM                    = 0x80b;

    /**
    * Notes specific item types
    */
    public final static int NOTES_APP_TYPE_PROPERTIES_HEADER_ITEM = 0x83e;
    public final static int NOTES_APP_TYPE_PROPERTIES_VERSION_ITEM = 0x83f;
    public final static int NOTES_APP_TYPE_PROPERTIES_DEFAULT_LIBRARY_ITEM = 0x840;
    public final static int NOTES_APP_TYPE_PROPERTIES_DEFAULT_ARCHIVE_GROUP_ITEM = 0x841;

    public final static int NOTES_PARTITION_PROPERTIES_HEADER_ITEM = 0x848;
    public final static int NOTES_PARTITION_PROPERTIES_DATA_PATH_ITEM = 0x849;
    public final static int NOTES_PARTITION_PROPERTIES_DEFAULT_VIEW_ITEM = 0x84a;
    public final static int NOTES_PARTITION_PROPERTIES_ENABLE_DISCOVERY_ITEM = 0x84b;
    public final static int NOTES_PARTITION_PROPERTIES_PROFILE_DOCUMENT_NAME_ITEM = 0x84c;
    public final static int NOTES_PARTITION_PROPERTIES_DEFAULT_BACKUP_SET_ITEM = 0x84d;
    public final static int NOTES_BACKUP_SET_PROPERTIES_HEADER_ITEM = 0x85c;
    public final static int NOTES_BACKUP_SET_PROPERTIES_CREATED_DATE_ITEM = 0x85d;
    public final static int NOTES_BACKUP_SET_PROPERTIES_FILTER_ITEM = 0x85e;
    /**
     * The sub client property codes from 0x868 to 0x86a are also assigned to DATABASE_TITLE_ITEM,
     * DBIID_ITEM and RELATIVE_PATH_ITEM below. Equal values cannot be separate switch cases.
     */
    public final static int NOTES_SUB_CLIENT_PROPERTIES_HEADER_ITEM = 0x866;
    public final static int NOTES_SUB_CLIENT_PROPERTIES_LAST_BACKUP_TIME_ITEM = 0x867;
    public final static int NOTES_SUB_CLIENT_PROPERTIES_DATABASE_TITLE_ITEM = 0x868;
    public final static int NOTES_SUB_CLIENT_PROPERTIES_DATABASE_RESTORE_VIEW_ITEM = 0x869;
    public final static int NOTES_SUB_CLIENT_PROPERTIES_DATABASE_RELATIVE_PATH_ITEM = 0x86a;
    public final static int NOTES_SUB_CLIENT_PROPERTIES_DATABASE_VIEW_LIST_ITEM = 0x86b;

   /**
    * If AutoDiscovery is enabled for the subclient this parameter
    * will hold the value of 0 for disabled and 1 for enabled
    */
    public final static int NOTES_SUB_CLIENT_PROPERTIES_AUTODISCOVER_ENABLED = 0x86c;

   /**
    * A comma separated list of templates(pattern & apptype) which need to be searched
    * for Autodiscovery :
    * Ex - null,ErrorX,LOCATION
    */
    public final static int NOTES_SUB_CLIENT_PROPERTIES_AUTODISCOVER_PATTERN = 0x86D;

    public final static int MSG_LIST_NOTES_PARTITIONS = 0x842;
    public final static int PARTITION_NAME_ITEM = 0x843;
    public final static int MSG_LIST_DATABASE_VIEWS = 0x844;
    public final static int DATABASE_VIEW_ITEM = 0x845;

    /** Groupwise specific fields **/
    public final static int DATABASE_TITLE_ITEM = 0x868;
    public final static int DBIID_ITEM = 0x869;
    public final static int RELATIVE_PATH_ITEM = 0x86a;

    /**
     * Notes specific return fields
    **/
    public final static int RESTORE_VIEW_NAME_ITEM = 0x840;
    public final static int PROFILE_DOCUMENT_NAME_ITEM = 0x841;


    /**
    * Identification specific items.
    */
    public final static int JOB_ID_ITEM                      = 0x0884;
    public final static int PAIR_ID_ITEM                      = 0x0886;
    /**
    * EDI items.
    */
    public final static int SCHEDULE_SUMMARY_ITEM = 0x91a;
    public final static int SCHEDULE_DETAIL_ITEM = 0x91b;
    public final static int SCHEDULE_VIEW_ITEM = 0x91c;
    public final static int TASK_DESCRIPTION_ITEM = 0x91d;
    public final static int ADMIN_TASK_ITEM = 0x938;
    public final static int USER_ITEM = 0x939;

    /**
    * BACKUP RESTORE EDI items.
    */

    public final static int BACKUP_TASK_ITEM = 0x0925;
    public final static int BACKUP_DESCRIPTION_ITEM = 0x0926;
    public final static int RESTORE_TASK_ITEM = 0x0927;


    /**
     * Restore pane item types
     */
    public final static int RP_SOURCE                     =   0x1;
    public final static int RP_DESTINATION                =   0x2;
    public final static int RP_FILTER                     =   0x3;
    public final static int RP_POWER_SEARCH_PATH          =   0xa;
    /**
     * This constant is deprecated, but its value 4 is still taken. A new pane type must not reuse
     * it while old senders may still send it.
     */
    @Deprecated
    public final static int RP_USERNAME                   =   0x4;
    @Deprecated
    public final static int RP_PASSWORD                   =   0x5;
    public final static int RP_FCS                        =   0x6;  //Find command definition

    public final static int RESTORE_TASK_NAME_ITEM = 0x0928;

    public final static int TASK_ITEM                   = 0x092e;
    /**
     * These are multi row items
     */
    public final static int SOURCE_CLIENT_ITEM            =        0x0930;
    public final static int DESTINATION_CLIENT_ITEM       =        0x092f;

    /**
     * Security related items.
     */
    public final static int USER_NAME_ITEM                =         0x0961;
    public final static int USER_PASSWORD_ITEM                =         0x0962;
    public final static int USER_GROUP_ITEM                =         0x0963;
    public final static int USER_LOGIN_ITEM               =         0x0964;
    public final static int USER_EMAIL_ITEM              =         0x0965;
    /**
     * USER_PAGER_ITEM has the same value as USER_GROUP_ITEM, 0x0963. A reader that dispatches on
     * the value treats both alike.
     */
    public final static int USER_PAGER_ITEM               =         0x0963;
    public final static int USER_AGING_ITEM               =         0x0966;
    public final static int USER_DESCRIPTION_ITEM         =         0x0967;
    public final static int USER_NEW_PASSWORD_ITEM        =         0x0968;
    
    public final static int USER_GUID_ITEM = 0x24A5;

    /**
     * These are decimal literals: 275 is 0x113 and 276 is 0x114, well below the hex item codes
     * nearby.
     */
    public final static int MSG_LIC_USAGE_OVERRIDE_EXP = 275;
    public final static int MSG_LIC_CAL_USAGE_OVERRIDE_EXP = 276;

    public final static int GROUP_NAME_ITEM               =         0x096a;
    public final static int GROUP_DESCRIPTION_ITEM        =         0x096b;
    public final static int GROUP_ENABLED_ITEM             =         0x096c;
    /**
     * The challenge request and response codes sit just below USER_NAME_ITEM, at 0x095f and
     * 0x0960.
     */
    public final static int CHALENGE_REQUEST =        0x095f;
    public final static int CHALENGE_RESPONSE =        0x0960;
     /**
     * Capability items
     */
    public final static int CAPABILITY_ITEM                =      0x0974;

    public final static int USER_CAPABILITY_ITEM           =      0x097e;
    public final static int GROUP_CAPABILITY_ITEM          =      0x0988;

    public final static int USER_ASSOCIATION_ITEM          =      0x0992;
    public final static int ASSOCIATION_ITEM               =      0x0993;

   /**
    * Schedule related items.
    */
    public final static int SCHEDULE_VIEW_SET_ITEM = 0xfdc;

   /**
    * Job related items.
    */
    public final static int LEVEL_ITEM                = 0x1036;
    public final static int STATUS_ITEM                = 0x1037;
	/**
	 * The status codes are not contiguous. BACKUP_STATUS_ITEM is 0x2122 and the V4 variant is
	 * 0x25ca, so each must be matched separately.
	 */
	public final static int BACKUP_STATUS_ITEM         = 0x2122;
	public final static int BACKUP_STATUS_ITEM_V4      = 0x25ca;
    public final static int DURATION_ITEM                = 0x1038;
    public final static int SERVER_START_TIME_ITEM                = 0x1039;
    public final static int SERVER_END_TIME_ITEM                = 0x103a;
    public final static int COPY_ITEM                = 0x103b;
    public final static int PHASE_ITEM                = 0x103c;

    public final static int CLIENT_START_TIME_ITEM                = 0x103d;
    public final static int CLIENT_END_TIME_ITEM                = 0x103e;
    public final static int BYTES_UNCOMPRESSED_ITEM                = 0x103f;
    public final static int BYTES_COMPRESSED_ITEM                = 0x1040;
    public final static int OBJECTS_ITEM                = 0x1041;

    public final static int SUCCESSES_ITEM            = 0x1042;
    public final static int FAILURES_ITEM                = 0x1043;
    public final static int SKIPPED_ITEM                 = 0x1047;
    public final static int FILES_TO_XFER_ITEM           = 0x1048;
    public final static int TOTAL_BACKUP_SIZE_ITEM       = 0x1049;
    public final static int SNAP_JOB_ID_ITEM       = 0x104a;
    public final static int SNAP_WF_JOB_ID_ITEM       = 0x104b;

    public final static int NW_TRANSFERRED_DATA_SIZE_ITEM = 0x250B;
    /**
     * The 0x104x job counters have gaps. 0x1045 is unassigned, and 0x1044 and 0x1046 are declared
     * after the codes above them.
     */
    public final static int ATTEMPT_NUMBER_ITEM = 0x1044;
    public final static int FOLDERS_ITEM = 0x1046;

    /**
    * Media usage parameter
    */
    public final static int MEDIA_USAGE_TIME_ITEM = 0x0ac7;
    public final static int MEDIA_USAGE_TIME_FOR_JOB_ITEM = 0x0ac9;

    /**
    * Operation Types that are avaialable from the GUI
    */
    public final static int OPERATION_MOUNT               = 0x29;
    /**
     * OPERATION_ITEM is an item code in the 0xfa1 range. The OPERATION_ values that follow are
     * small numbers carried with it, not item codes.
     */
    public final static int OPERATION_ITEM                = 0xfa1;
    public final static int OPERATION_ADD                 = 1;
    public final static int OPERATION_DELETE              = 2;
    public final static int OPERATION_UPDATE              = 3;
    public final static int OPERATION_IMPORT              = 4;
    public final static int OPERATION_EXPORT              = 5;
    public final static int OPERATION_EXPORTALL           = 6;
    public final static int OPERATION_INITIALIZEALL       = 7;
    public final static int OPERATION_ONLINE              = 8;
    public final static int OPERATION_OFFLINE             = 9;
    public final static int OPERATION_OPENDOOR            = 10;
    public final static int OPERATION_CLOSEDOOR           = 11;
    public final static int OPERATION_RESET               = 12;
    /**
     * UNLOAD is 42 although it is declared among 1 to 12. Numbering is by value, not by position
     * in the file.
     */
    public final static int OPERATION_UNLOAD              = 42;

    public final static int OPERATION_EJECT               = 13;
    public final static int OPERATION_UPGRADE             = 14;
    public final static int OPERATION_SET                 = 15;
    public final static int OPERATION_CREATE              = 16;
    public final static int OPERATION_RENAME              = 17;
    public final static int OPERATION_MOVE                = 18;
    public final static int OPERATION_PREALLOCATE         = 19;
    public final static int OPERATION_INITIALIZE          = 20;
    public final static int OPERATION_IDENTIFY            = 35;
    public final static int OPERATION_MARK_UNDELETED      = 37;
    public final static int OPERATION_CLEAN               = 38;
    public final static int  OPERATION_REPLACE            = 39;
    public final static int OPERATION_PREIMPORT           = 40;
    public final static int OPERATION_MARK_FULL           = 43;
    public final static int OPERATION_DELETE_FORCED       = 44;
    public final static int OPERATION_MIGRATE             = 45;
    public final static int OPERATION_ADD_ALL             = 46;
    /**
     * Operation values are sparse, with gaps such as 21 to 34, 47 to 52 and 54 to 58. A new
     * operation must avoid every value already listed, wherever it appears.
     */
    public final static int OPERATION_AUTOCLEAN           = 53;

   /**
    * Removes media from library but doesn't mark it obsolete
    */
    public final static int OPERATION_EXPORT_DELETE       = 59;

    public final static int OPERATION_DECOUPLE            = 65;
    public final static int OPERATION_MARK_BAD            = 66;
    /**
     * ENABLE, PINNED and UNPINNED take 102 to 104, while the lines around them are in the 60s.
     * Keep this in mind when looking for a free value.
     */
    public final static int OPERATION_MARK_ENABLE         =  102;
    public final static int OPERATION_MARK_PINNED         =  103;
    public final static int OPERATION_MARK_UNPINNED       =  104;
    public final static int OPERATION_UPDATE_FORCED       = 67;
    public final static int OPERATION_RESET_FORCED        = 68;
    public final static int OPERATION_REFRESH             = 70;
    public final static int OPERATION_SCAN                = 71;
    public final static int OPERATION_QUICKSCAN             = 72;
    public final static int OPERATION_ENABLE_DISABLE        = 73;
    public final static int OPERATION_VERIFY_MEDIA          = 74;
    public final static int OPERATION_SWITCH_CONTROL        = 75;
    public final static int OPERATION_VERIFY_OML_ON_EXPORT  = 76;
    public final static int OPERATION_RESET_LIBRARY_CONTROLLER = 77;
    public final static int OPERATION_IGNORE_READOML_ERRORS = 78;
    public final static int OPERATION_OVERWRITE_TAPES_WRONG_COMMCELL =  79;
    public final static int OPERATION_ENABLEDISABLE_STUCK_TAPE_RECOVERY = 80;
    public final static int OPERATION_MARK_PARTIALLY_FULL = 91;

    public final static int OPERATION_PROTECT             = 109;

    /**
     * Values 110 to 112 are used for job control, and 113 onward for media handling.
     */
    public final static int OPERATION_TERMINATE           = 110;  // Job operation
    public final static int OPERATION_SUSPEND             = 111;  // Job operation
    public final static int OPERATION_RESUME              = 112;  // Job operation

    public final static int OPERATION_SET_FORCE           = 113;  // Modify media prop to forced
    public final static int OPERATION_LOAD_MEDIA          = 114;

    public final static int OPERATION_CLONE          = 115;

    public final static int OPERATION_STAMP          = 116;

	public final static int OPERATION_RENAME_BARCODE = 117;

    public final static int OPERATION_SET_SCRATCH = 123;

    public final static int OPERATION_RELEASE_SCSI2_RESERVATION = 125;


	public final static int OPERATION_MOVE_MEDIA_BETWEEN_LIBRARIES = 145;
	public final static int OPERATION_MARK_GOOD = 147;

	public final static int OPERATION_PREFETCH = 169;

    /**
     * The set item codes from 0xfa2 to 0xfae run consecutively, one per level: domain, client, app
     * type, instance, backup set and sub client.
     */
    public final static int DOMAIN_SET_ITEM                =       0xfa2;
    public final static int CLIENT_SET_ITEM                =       0xfa3;
    public final static int APP_TYPE_SET_ITEM             =       0xfa4;
    public final static int INSTANCE_SET_ITEM                =       0xfa5;
    public final static int INSTANCE_NAME_SET_ITEM        =       0xfa6;
    public final static int BACKUP_SET_SET_ITEM           =       0xfa7;
    public final static int BACKUP_SET_NAME_SET_ITEM        =       0xfa8;
    public final static int SUB_CLIENT_SET_ITEM                =       0xfa9;
    public final static int SUB_CLIENT_NAME_SET_ITEM        =       0xfaa;
    public final static int SUB_CLIENT_DATA_ARCHIVE_GROUP_SET_ITEM        =       0xfab;
    public final static int SUB_CLIENT_INDEX_ARCHIVE_GROUP_SET_ITEM        =       0xfac;
    public final static int SUB_CLIENT_FILTER_SET_ITEM        =       0xfad;
    public final static int SUB_CLIENT_COMMIT_ITEM        =       0xfae;
    /**
     * BACKUP_SET_CREATE_ITEM is 0x24F2, outside the 0xfa2 to 0xfae set block.
     */
    public final static int BACKUP_SET_CREATE_ITEM = 0x24F2;

    public final static int SUB_CLIENT_PREIFIND_ITEM        =       0x0956;
    public final static int SUB_CLIENT_POSTIFIND_ITEM       =       0x0957;
    public final static int SUB_CLIENT_PREBACKUP_ITEM       =       0x0958;
    public final static int SUB_CLIENT_POSTBACKUP_ITEM      =       0x0959;


    /**
     * Pre and post snap use 0x0952 and 0x0953, below the ifind and backup pairs at 0x0956 to
     * 0x0959. The log variants are in the 0x262x range.
     */
    public final static int SUB_CLIENT_PRESNAP_ITEM        =       0x0952;
    public final static int SUB_CLIENT_POSTSNAP_ITEM        =       0x0953;
    public final static int SUB_CLIENT_PRELOG_ITEM          =       0x2629;
    public final static int SUB_CLIENT_POSTLOG_ITEM         =       0x262A;
    public final static int SUB_CLIENT_PRELOG_SET_ITEM      =       0x262B;
    public final static int SUB_CLIENT_POSTLOG_SET_ITEM     =       0x262C;
    public final static int SUB_CLIENT_RUN_POSTLOG_FOR_ALL  =       0x2636;



    /**
     * The 0x1026 to 0x1029 set items pair, in the same order, with the pre and post ifind and
     * backup items at 0x0956 to 0x0959.
     */
    public final static int SUB_CLIENT_PREIFIND_SET_ITEM        =    0x1026;
    public final static int SUB_CLIENT_POSTIFIND_SET_ITEM        =    0x1027;
    public final static int SUB_CLIENT_PREBACKUP_SET_ITEM        =    0x1028;
    public final static int SUB_CLIENT_POSTBACKUP_SET_ITEM        =    0x1029;


    public final static int ARCHIVE_GROUP_HEADER_SET_ITEM        =       0xfb4;
    public final static int ARCHIVE_GROUP_COPY_HEADER_SET_ITEM        =	0xfb7;
    public final static int ARCHIVE_GROUP_COPY_MEDIA_AGENT_SET_ITEM        =	0xfb8;
    public final static int ARCHIVE_GROUP_COPY_SPARE_MEDIA_GROUP_SET_ITEM        =	0xfb9;
    public final static int ARCHIVE_GROUP_COPY_LIBRARY_SET_ITEM        =	0xfba;

    public final static int FILTER_NAME_SET_ITEM        =	0xfbb;
    public final static int FILTER_WHERE_SET_ITEM        =	0xfbc;
    public final static int SUBCLIENT_POLICY_ITEM   = 0x3afd;
    
    public final static int DR_BACKUP_RUN_POST_ITEM  = 0x3e35;
    
    /**
     * These two values are single bits, 1 and 2. They are used with DR_BACKUP_RUN_POST_ITEM.
     */
    public final static int DR_RUN_POST_SCAN  = 0x1;
    public final static int DR_RUN_POST_BACKUP  = 0x2;
    
	/* Storage policy type items */
	public final static int SP_BASED_DAYS_RETENTION_ITEM = 0x25CD;   // Policy specific days for retention
	public final static int TRASH_RETENTION_DAYS = 0x25FE;
	public final static int NO_OF_VERSIONS_DRIVE = 0x25FF;
	public final static int VERSIONS_GRACE_DAYS_DRIVE = 0x2600;
//
// Admin task history items
//
    public final static int ADMIN_TASK_SET_ITEM        =       0xfe6;
//
// Backup task history items
//
    public final static int BACKUP_TASK_SET_ITEM        =       0xff0;

//
// Restore task history items
//
    public final static int RESTORE_TASK_SET_ITEM        =       0xffa;
    public final static int RESTORE_TASK_NAME_SET_ITEM        =       0xffb;
    public final static int RESTORE_TASK_ENCRYPTED_NAME_ITEM        =       0xffd;
    public final static int RESTORE_TASK_PASSWORD_ITEM        =       0xffe;


    // This is for having the ability to restore from an index free copy
    public final static long ER_INDEX_FREE_RESTORE = 0x2000000000l;

//
//   Items for iDataAgent text
//
    public final static int INC_BACKUP_LEVEL_ITEM        = 0xa20;

//
// Pipeline items.
//
    public final static int PIPELINE_CONFIGURATION_SET_ITEM = 0x1004;
    public final static int COMPRESSION_TYPE_SET_ITEM = 0x1005;
    public final static int COMPRESSION_WHERE_SET_ITEM = 0x1006;
    public final static int PIPELINE_INTERFACE_CLIENT_SET_ITEM = 0x1007;
    public final static int PIPELINE_INTERFACE_MEDIA_AGENT_SET_ITEM = 0x1008;
    /**
     * DOMAIN_ID_ITEM and COMM_CELL_ID_ITEM share 0x100a. CLIENT_ID_ITEM is 0x1009, below both.
     */
    public final static int DOMAIN_ID_ITEM = 0x100a;
    public final static int COMM_CELL_ID_ITEM = 0x100a;
    public final static int CLIENT_ID_ITEM = 0x1009;
    public final static int MEDIA_AGENT_ID_ITEM = 0x100b;
    public final static int LIBRARY_ID_ITEM = 0x100c;
    /**
     * ARRAY_ITEM is 0x258F, outside the 0x100x pipeline range in which it is declared.
     */
    public final static int ARRAY_ITEM = 0x258F;

    /**
     * Item IDs here are 0x1000 plus an offset, and the trailing comment gives the sum in decimal.
     * For example, 0x1000 + 0x000D = 4109.
     */
    int SPARE_MEDIA_GROUP_ID_ITEM                           = 0x1000 + 0x000D;    // item 4109(0x100d)
    int UNIDENTIFIED_GROUP_ID_ITEM                          = 0x1000 + 0x000E;    // item 4110(0x100e)
    int DESTINATION_SPARE_MEDIA_GROUP_ID_ITEM               = 0x1000 + 0x000F;    // item 4111(0x100f)
    int DESTINATION_ARCHIVE_GROUP_ID_ITEM                   = 0x1000 + 0x0010;    // item 4112(0x1010)
    int DESTINATION_ARCHIVE_GROUP_COPY_ID_ITEM              = 0x1000 + 0x0011;    // item 4113(0x1011)
    int MEDIA_ID_ITEM                                       = 0x1000 + 0x0012;    // item 4114(0x1012)
    int DRIVE_ID_ITEM                                       = 0x1000 + 0x0013;    // item 4115(0x1013)
    int LOW_WATER_MARK_ITEM                                 = 0x1000 + 0x0014;    // item 4116(0x1014)
    int NUMBER_OF_MEDIA_ITEM                                = 0x1000 + 0x0015;    // item 4117(0x1015)
    int LOCATION_ITEM                                       = 0x1000 + 0x0016;    // item 4118(0x1016)
    int SPARE_MEDIA_GROUP_NAME_ITEM                         = 0x1000 + 0x0017;    // item 4119(0x1017)

    int SCHEDULE_REPORT_ITEM                                = 0x1000 + 0x00CD;    // item 4301(0x10cd)
    int JOB_INITIATED_FROM_ITEM                             = 0x1000 + 0x00CE;    // item 4302(0x10ce)
    int JOB_FAIL_REASON_ITEM                                = 0x1000 + 0x00CF;    // item 4303(0x10cf)
    int JOB_DISABLED_ITEM                                   = 0x1000 + 0x00D0;    // item 4304
    /**
     * 0x2000 + 0x0175 = 8192 + 373 = 8565.
     */
    int JOB_SUSPENDABLE_ITEM                                = 0x2000 + 0x0175;    // item 8565
    /**
     * 0x2000 + 0x0499 = 8192 + 1177 = 9369.
     */
    int JOB_COMMITABLE_ITEM                                 = 0x2000 + 0x0499;	// item 9369


    // Information level flags for the CV_Job/CV_LogicalJob objects
    /*				                 3         2         1
				       76543210987654321098765432109876543210
    */
    int CVA_JOB_DEFAULT_STATUS						  =	0x00000000;    // 0000000000000000000000000000000000000000
    /**
     * These information-level flags are single bits and can be combined with OR.
     * CVA_JOB_DEFAULT_STATUS (0) means no flag is set. The binary comments show the bit each flag
     * takes.
     */
    int CVA_JOB_DISABLED_FOR_AUXCOPY                =0x00000001;       // 0000000000000000000000000000000000000001
    int CVA_JOB_PINNED_FOR_MANUAL_RETENTION         =0x00000002;       // 0000000000000000000000000000000000000010
    int CVA_JOB_PINNABLE_FOR_MANUAL_RETENTION       =0x00000004;       // 0000000000000000000000000000000000000100
    int CVA_JOB_SELECTABLE_FOR_AUXCOPY		               =0x00000008;       // 0000000000000000000000000000000000001000
    /**
     * Bits 4 to 8 lie unused between CVA_JOB_SELECTABLE_FOR_AUXCOPY (bit 3) and this flag (bit 9).
     */
    int CVA_JOB_SKIP_AUXCOPY_MAXSIZE_FLAG					= 0x00000200;	// 0000000000000000000000000000001000000000
    int CVA_JOB_OVERRIDE_SKIP_AUXCOPY_MAXSIZE_FLAG	        = 0x00000400;	// 0000000000000000000000000000010000000000
    int CVA_JOB_MISSING_SNAPS           					= 0x00004000;	// 0000000000000000000000000100000000000000

    /* read value from a Group item from GUI Message */
    int CVA_COPYDATASTATE_READY					= 100;
    int CVA_COPYDATASTATE_NODATACOPIED			= 101;
    int CVA_COPYDATASTATE_NODATAVALID			= 102;
    int CVA_COPYDATASTATE_PARTIALDATA			= 103;

    /**
     * 0x2000 + 0x0124 = 0x2124, which is 8484. ARCHGROUP_COPY_SUBSET_ITEM below is one less, 8483.
     */
    int CVA_APPLICATION_SELECTED_ITEM = (0x2000 + 0x0124);
    int ARCHGROUP_COPY_SUBSET_ITEM = (0x2000 + 0x0123);


    /**
     * 0x0A00 + 0x00D7 = 0x0AD7, which is 2775.
     */
    int JOB_DETAIL_INDEXED_ITEMS_ITEM			= 0x0A00 + 0x00D7;

    int MSG_GET_ALL_DEPENDENT_JOBS = 125;
    /**
     * 0x0400 + 0x0048 = 0x0448, which is 1096.
     */
    int ALL_DEPENDENT_JOBS_RETURN = (0x0400 + 0x0048);
    /**
     * 0x1018 follows SPARE_MEDIA_GROUP_NAME_ITEM (0x1017), and the next two items take 0x1019 and
     * 0x101A. A new ID in this range has to avoid all of them.
     */
    int MSG_PERFORM_OPERATION_BY_JOB_COPY = 0x1018;
    int IS_LAST_CYCLE_ITEM			= 0x1000 + 0x0019;
    int IS_PRIMARY_COPY             = (0x1000 + 0x001A);

    //  bit mask is used for OR read & write property
    int MSG_DRILL_DOWN = 0x40000000;
    int MSG_PROPERTIES = 0x20000000;
    /**
     * 0x80000000 sets the sign bit, so this int is negative (Integer.MIN_VALUE). Test it with a
     * mask, such as (v & MSG_SOME_PROPERTIES_SCH_POLICY) != 0, not with a greater-than comparison.
     */
    int MSG_SOME_PROPERTIES_SCH_POLICY = 0x80000000;
    /**
     * This holds the same bit as MSG_EXCHANGE_PROPERTIES (0x04000000), so a mask with this bit set
     * cannot tell the two apart.
     */
    int MSG_SOME_PROPERTIES = 0x04000000;
    /**
     * This holds the same bit as MSG_EXCHANGE_DB_PROPERTIES (0x02000000), so the two cannot be
     * told apart once set.
     */
    int MSG_FAKE_BROWSE_BACKUP_DATA = 0x02000000;

    /**
     * These filter codes are plain values, not bits. They are not in numeric order (15 and 18 come
     * before 6), so find a free code by value, not by position.
     */
    int CV_NO_FILTER								= 0;
    int CV_CONTENT									= 1;
    int CV_YESDIRS_BACKUP_FILTERS					= 2;
    int CV_NODIRS_BACKUP_FILTERS					= 3;
    int CV_YESFILES_BACKUP_FILTERS					= 4;
    int CV_NOFILES_BACKUP_FILTERS					= 5;
    int CV_SYMBOLIC_LINK							= 15;	 // Do we backup symbolic link
    int CV_LOCAL_CONTENT							= 18;
    int CV_DIRNAME									= 6;
    int CV_XDB_FILTERS								= 7;	 // generate XDB record only
    int CV_XMB_FILTERS                               = 8;    // generate XMB only

    /**
     * These are offsets from CV_CONTENT, so they give 100, 101, 102 and 103. They stay apart from
     * the filter codes 0 to 18 above.
     */
    int CV_CONTENT_ADDED							= CV_CONTENT + 99;
    int CV_CONTENT_DELETED							= CV_CONTENT + 100;
    int CV_CONTENT_EX_NO_STORENAME_ADDED			= CV_CONTENT + 101;
    int CV_CONTENT_EX_NO_STORENAME_DELETED			= CV_CONTENT + 102;

    // The follwoing is used in Archive Filters
    int CV_XML_CONTENT								= CV_CONTENT | 0x14;			 		 // Do we backup/archive XML document content
    /**
     * 2 | 0x14 = 22.
     */
    int CV_XML_YESDIRS_BACKUP_FILTERS				= CV_YESDIRS_BACKUP_FILTERS | 0x14;		 // Do we backup/archive XML subdirectories
    /**
     * 3 | 0x14 = 23.
     */
    int CV_XML_NODIRS_BACKUP_FILTERS				= CV_NODIRS_BACKUP_FILTERS | 0x14;		 // Do we backup/archive XML subdirectories


    /**
     * ST_IMMEDIATE to ST_ANNUALLY are plain values 0 to 5 and fit in the low three bits.
     * ST_ENDDATE (0x8) and ST_ENDCOUNT (0x10) sit above them and can be OR'd on, for example
     * ST_WEEKLY | ST_ENDDATE = 0x0B.
     */
    int ST_IMMEDIATE			= 0x0000;
    int ST_SINGLE               = 0x0001;
    int ST_DAILY                = 0x0002;
    int ST_WEEKLY               = 0x0003;
    int ST_MONTHLY              = 0x0004;
    int ST_ANNUALLY             = 0x0005;
    int ST_ENDDATE              = 0x0008;
    int ST_ENDCOUNT             = 0x0010;

    /**
     * Each weekday is one bit, Sunday in bit 0 up to Saturday in bit 6. A set of days is their OR,
     * and all seven days give 0x7F.
     */
    int SUNDAY                  = 0x0001;
    int MONDAY                  = 0x0002;
    int TUESDAY                 = 0x0004;
    int WEDNESDAY               = 0x0008;
    int THURSDAY                = 0x0010;
    int FRIDAY                  = 0x0020;
    int SATURDAY                = 0x0040;

    /**
     * Each month is one bit, January in bit 0 up to December in bit 11.
     */
    int JANUARY                 = 0x0001;
    int FEBRUARY                = 0x0002;
    int MARCH                   = 0x0004;
    int APRIL                   = 0x0008;
    int MAY                     = 0x0010;
    int JUNE                    = 0x0020;
    int JULY                    = 0x0040;
    int AUGUST                  = 0x0080;
    int SEPTEMBER               = 0x0100;
    int OCTOBER                 = 0x0200;
    int NOVEMBER                = 0x0400;
    int DECEMBER                = 0x0800;
    /**
     * The OR of all twelve months is 0x0FFF, which is 4095.
     */
    int EVERY_MONTH             = (JANUARY|FEBRUARY|MARCH|APRIL|MAY|JUNE|JULY|AUGUST|SEPTEMBER|OCTOBER|NOVEMBER|DECEMBER);

    /**
     * Task types are single bits meant to be combined. 0x0008 is unused, so TT_SRM starts at
     * 0x0010.
     */
    int TT_UNKNOWN              = 0x0000;
    int TT_BACKUP               = 0x0001;
    int TT_RESTORE              = 0x0002;
    int TT_ADMIN                = 0x0004;
    int TT_SRM                  = 0x0010;  // document magement
    int TT_SRMREPORT            = 0x0020;  // document management report
    /**
     * TT_UNKNOWN is 0 and adds nothing. The result is 0x37, which is 55. Bit 0x0008 is not part of
     * it.
     */
    int TT_ALL				    = ( TT_UNKNOWN | TT_BACKUP | TT_RESTORE |TT_ADMIN|TT_SRM|TT_SRMREPORT);

    int DEFAULT_COMMCELL_ID     = 0x0000;
    int DEFAULT_INSTANCE_ID     = 0;
    int DEFAULT_USER_ID         = 0;
    int PRIMARY_COPY_ID         = 0;

    /**
     * These four flags are single descending bits. The last two reuse the bits of
     * MSG_SOME_PROPERTIES and MSG_FAKE_BROWSE_BACKUP_DATA.
     */
    int MSG_NOTES_PROPERTIES				= 0x10000000;
    int MSG_NOTES_DB_PROPERTIES				= 0x08000000;
    int MSG_EXCHANGE_PROPERTIES				= 0x04000000;
    int MSG_EXCHANGE_DB_PROPERTIES			= 0x02000000;

    /**
     * These values are item and message IDs. Several fall outside the local run (for example
     * 0x3c35, 0x1E7D and 0x3EA7), so check for a clash across the whole interface before adding
     * one.
     */
    int COMM_CELL_PARAMETERS =				(0x1b59);
    int COMM_CELL_PRIORITY_ITEM =				(0x1be6);
    int MAIL_SERVER_ITEM =					(0x1be5);
    int SMTP_MAX_MESG_SIZE_KB_ITEM =  (0x1c10);
    int COMM_CELL_PARAMETERS_RETURN =			(0x1b5a);
    int ADMIN_TASK_IMMEDIATE =					(0x1b9d);
    int MAX_EVENT_LOG_SIZE_ITEM =				(0x1bc5);
    int DISASTER_RECOVERY_DUMP_LOCATION_ITEM =(0x1bc6);
    int MEDIA_INPUT_TIME_OUT_ITEM =			(0x1bc7);
    int MEDIA_EXPORT_TIME_OUT_ITEM =			(0x1bc8);
    int MEDIA_MOUNT_TIME_OUT_ITEM =			(0x1bc9);
    int MEDIA_UNMOUNT_TIME_OUT_ITEM =			(0x1bca);
    int JOB_ALIVE_CHECK_INTERVAL_ITEM =		(0x1bcb);
    int FLR_UPDATE_INTERVAL_ITEM   =		(0x3c35);
    int JOB_ALIVE_RETRY_ITEM 			=		(0x1E7D);
    int JOB_PRIORITY_PRECEDENCE_ITEM =		(0x1bcc);
    int NT_FILESYSTEM_PRIORITY_ITEM =			(0x1bcd);
    int ORACLE_DB_PRIORITY_ITEM =				(0x1bce);
    int EXCHANGE_MAILBOX_PRIORITY_ITEM =		(0x1bcf);
    int EXCHANGE_DB_PRIORITY_ITEM =			(0x1bd0);
    int NOTES_DOCUMENT_PRIORITY_ITEM =		(0x1bd1);
    int NOTES_DB_PRIORITY_ITEM =				(0x1bd2);
    int SQL_DB_PRIORITY_ITEM =					(0x1bd3);
    int NETWARE_FILESYSTEM_PRIORITY_ITEM =	(0x1bde);
    int NDS_PRIORITY_ITEM =					(0x1bdf);
    int WIN2K_FILESYSTEM_PRIORITY_ITEM =		(0x1be0);
    int MEDIA_PASSWORD_ITEM =					(0x1be7);
    int OLD_MEDIA_PASSWORD_ITEM =				(0x1be8);
    int SET_MEDIA_PASSWORD =			(0x1be9);
    int DR_DUMP_CLIENT_LOG_WILD_CARD_ITEM =(0x27fa);
    int SMTP_PASSWORD_ITEM	=		(0x3EA7);
    int SMTP_ISSSL_ITEM	  =		(0x3EA8);
    int SMTP_START_TLS_ITEM	  =		(0x3EE8);
    int SMTP_ISCREDENTIAL_ITEM  =		(0x3EA9);
    int SMTP_USERNAME_ITEM      =		(0x3EAA);
    int SMTP_DISPLAYNAME_ITEM   =		(0x3EAB);
    int MMS2_CONFIG_AUXCOPY_DETAILS_IN_APPLICATION_SIZE =   (0x3ec1);
    int EXPRESS_RECOVERY_NAME_ITEM =		(0x1be1);
    int EXPRESS_RECOVERY_PASSWORD_ITEM =		(0x1be2);
    int EXPRESS_RECOVERY_REMOVE_ITEM =		(0x1be3);
    int MEDIA_EXPIRATION_ITEM =				(0x1bd4);
    int DRIVE_CLEANUP_ITEM =					(0x1bd5);
    int DISASTER_RECOVERY_NUM_FULLS_ITEM =	(0x1bd6);
    int DB_SPACE_CHECK_INTERVAL_ITEM =		(0x1bdd);
    int DB_SPACE_CHECK_INFO_LEVEL_ITEM =   (0x3e59);
    int DB_SPACE_CHECK_MINOR_LEVEL_ITEM =		(0x3e5a);
    int DB_SPACE_CHECK_MAJOR_LEVEL_ITEM =		(0x3e5b);
    int DB_SPACE_CHECK_CRITICAL_LEVEL_ITEM =(0x3e5c);

    /**
     * The five APPID parts take the consecutive IDs 0x1c21 to 0x1c25, followed by the other
     * forecast fields up to 0x1c2a.
     */
    int ARCH_PRUNING_FORECAST_APPID_PART1 =	(0x1c21);
    int ARCH_PRUNING_FORECAST_APPID_PART2 =	(0x1c22);
    int ARCH_PRUNING_FORECAST_APPID_PART3 =	(0x1c23);
    int ARCH_PRUNING_FORECAST_APPID_PART4 =	(0x1c24);
    int ARCH_PRUNING_FORECAST_APPID_PART5 =	(0x1c25);
    int ARCH_PRUNING_FORECAST_BACKUPTIME =	(0x1c26);
    int ARCH_PRUNING_FORECAST_ARCHIVE_GROUP =	(0x1c27);
    int ARCH_PRUNING_FORECAST_ARCHIVE_GROUP_COPY =	(0x1c28);
    int ARCH_PRUNING_FORECAST_SPARE_MEDIA_GROUP =	(0x1c29);
    int ARCH_PRUNING_FORECAST_NUM_RECYCLED_MEDIA =	(0x1c2a);

    int ARCHIVE_PRUNING_ITEM =					 (0x1c84);
    int ARCH_PRUNING_EXCH_DM =				 (0x1c85);
    int INDEXED_DATA_SHREDDER =  (0x1c86);
    int ARCHIVE_PRUNING_FORECAST =			     (0x1c89);
    int ARCHIVE_PRUNING_FORECAST_ITEM =	     (0x1c8e);
    int ARCHIVE_PRUNING_FORECAST_NUMBER_OF_DAYS_ITEM = (0x1c8f);

    int DISASTER_RECOVERY_ITEM =				(0x1c98);
    int DISASTER_RECOVERY_TYPE_ITEM =			(0x1c99);
    int DISASTER_RECOVERY_DESTINATION_DIR_ITEM =(0x1c9a);
    int AUXILIARY_COPY_ITEM =					(0x1ca2);
    int AUXILIARY_COPY_OPTIONS_ITEM =			(0x1ca3);

    int BROWSE_MACHINE =				(0x1db0);
    int VIEW_FILE_CONTENTS =					(0x1db5);
    int VIEW_FILE_CONTENTS_RETURN =			(0x1dba);
    int VIEW_FILE_CONTENTS_ITEM =				(0x1dbb);
    int VIEW_FILE_CONTENTS_SIZE =				(0x1dbc);
    int GET_LOGFILE_PATH =					(0x1dbf);
    int LOGFILE_PATH_RETURN =					(0x1dc0);
    int SET_NETWORK_PASSWORD =			(0x1de7);
    int NETWORK_PASSWORD_ITEM =				(0x1de4);
    int JOB_RESULTS_DEST_ITEM =				(0x2487);

    int BROWSE_CREATE_NEW_FOLDER =			(0x1ce8);
    int BROWSE_COMMSERVER =					(0x1ce9);
    int FOLDER_FULL_PATH_ITEM =				(0x1cf2);
    int BROWSE_TYPE_FOR_CREATE_FOLDER_ITEM =	(0x1cf1);
    /**
     * Browse info levels take bits 8, 9 and 10, above the small browse values such as
     * BROWSE_COMMSERVE_ER_PATH and BROWSE_MEDIA_MOUNT_PATH.
     */
    int BROWSE_NETWORK_ONLY =					0x0100;
    int BROWSE_ID_STRING =						0x0200;//Info level for browse request to set or get id string at ::strID     (CVBrowseRequest)
    int BROWSE_INITIAL_REQUEST =				0x0400;//Info level for browse request to set it for the very first in the sequence     (CVBrowseRequest)
    int BROWSE_DRIVE_TYPES_ITEM =				(0x1cf3);
    int RST_USE_EXACT_INDEX_ITEM =				(0x0a8e);
    int BROWSE_FIELD_ITEM =					(0x1cf4);
    /**
     * These path selectors are 1 and 2, the same numbers as BROWSE_FLOPPY and BROWSE_CDROM. The
     * field they are read from decides which meaning applies.
     */
    int BROWSE_COMMSERVE_ER_PATH =				0x0001;
    int BROWSE_MEDIA_MOUNT_PATH =				0x0002;

    int MEDIA_AGENT_FOR_RESTORE_ITEM = (0x0a25);
    int RST_RAW_PARTITION_ITEM = (0x0a26);
    int RST_DEV_FILES_AS_REGULAR_ITEM = (0x2396);
    // BROWSE_DRIVE_TYPES_ITEM can have following values:
    int BROWSE_FIXED_ONLY =					0;
    int BROWSE_FLOPPY =						0x0001;
    int BROWSE_CDROM =						0x0002;
    int BROWSE_NET =							0x0004;

    int ACTIVITY_CONTROL_SERVER_RETURN =		(0x1d1a);
    int ACTIVITY_CONTROL_APPTYPE_RETURN =		(0x1d1b);
    int ACTIVITY_CONTROL_CLIENT_RETURN =		(0x1d1c);
    int ACTIVITY_CONTROL_CLIENT_APPTYPE_RETURN =	(0x1d1d);
    int ACTIVITY_CONTROL_MEDIA_AGENT_RETURN =	(0x1d1e);

    int JOB_RESULTS_DIRECTORY_ITEM =			(0x1deb);
    //Following items are used when GUI invoke jobresult or disk report on remote commcell
    int JOBRES_USER_NAME_ITEM =				0x3e44;
    int JOBRES_PASSWORD_ITEM =				0x3e45;

    int SHUTDOWN_GALAXY_SERVICES =				(0x1d06);
    int COMM_SERVE_NAME_ITEM =					(0x0808);
    int DATA_AGENT_NAME_ITEM =					(0x0809);

    int OS_ITEM =				(0x2135);
    int PLATFORM_ITEM =			(0x2136);
    int CLIENT_PRIORITY_ITEM =	(0x2137);
    int CACHE_LOW_WATER_MARK_ITEM =	(0x2138);
    int CACHE_AGING_THRESHOLD_ITEM = (0x2139);
    int PATCH_STATUS_ITEM = (0x2182);
    int IS_CLIENT_REMOTE_CACHE_ITEM = (0x27fb);

    int MSG_SET_CLIENT_PROPERTIES =			0x1F41;
    int SET_ARCHIVE_GROUP_PROPERTIES_ITEM =	(0x1F4A);
    int SET_ARCHIVE_GROUP_PROPERTIES =		0x1F4B;
    int SET_ARCHIVE_GROUP_COPY_PROPERTIES =	0x1F4C;
    int MSG_GET_ARCHIVE_GROUP_COPIES =		0x1F4D;
    int ARCHIVE_GROUP_COPY_RETURN =			(0x1F4E);
    int ARCHIVE_GROUP_COPY_FILE_RETURN =	(0x1F5E);
    int ARCHIVE_GROUP_COPY_ITEM =			(0x1F4F);
    int DELETE_OPTION_ITEM =				(0x1F50);
    int MSG_GET_ARCHIVE_GROUP_APPLICATIONS =(0x1F51);

    int DFM_VFILER_ITEM =                    0x25AC;
    int DFM_PROVISION_POLICY_SID_ITEM =      0x25AA;
    int DFM_RESOURCE_POOL_SID_ITEM =         0x25AB;
    int SET_CLIENT_PROPERTIES_HEADER_ITEM =	 (0x213a);
    int CLIENT_PRIORITY_SET_ITEM =			 (0x213b);
    int CACHE_LOW_WATER_MARK_SET_ITEM =	     (0x213c);
    int CACHE_AGING_THRESHOLD_SET_ITEM =	 (0x213d);

    /*Qnet proxy component constants*/
    int CS_QINETIX_INSTALL_DIR_ITEM =                          0x3e7d;
    int QNET_SERVER_DISPLAY_NAME_ITEM                        = (0x3B30);
    int QNET_VERSION_ITEM                                    = (0x3B32);
    int QNET_LAST_COMMCELL_UPDATE_TIME_ITEM                  = (0x3B33);
    int QNET_LAST_JOB_HISTORY_UPDATE_TIME_ITEM               = (0x3B34);
    int QNET_LAST_MM_HISTORY_UPDATE_TIME_ITEM                = (0x3B35);

    /**
     * VERSION_SPANDPATCH_ITEM and VERSION_SP_ITEM use 0x258B and 0x2589, outside the 0x213e to
     * 0x214e run around them.
     */
    int VERSION_ITEM =							(0x213e);
    int VERSION_SPANDPATCH_ITEM  =         			(0x258B);
    int VERSION_SP_ITEM =                         (0x2589);
    int INSTALLED_DATE_ITEM =                     (0x213f);
    int APPTYPE_PRIORITY_ITEM =					(0x2140);
    int CREATE_INDEX_ON_FULL_ITEM =				(0x2141);
    int CREATE_INDEX_WHEN_FAIL_ITEM =				(0x2142);
    int MSG_SET_APPTYPE_PROPERTIES =			0x1F42;
    int SET_APPTYPE_PROPERTIES_HEADER_ITEM =	(0x2143);
    int APPTYPE_PRIORITY_SET_ITEM =				(0x2144);
    int CREATE_INDEX_ON_FULL_SET_ITEM =			(0x2145);
    int CREATE_INDEX_WHEN_FAIL_SET_ITEM =		(0x2146);
    int MSG_SET_SUB_CLIENT_PROPERTIES =			(0x1F44);
    int DEFAULT_FLAG_ITEM =						(0x2147);
    int SET_ARCHIVE_BIT_ITEM  =					(0x2148);
    int MSG_SET_BACKUP_SET_PROPERTIES =			0x1F43;
    int SET_BACKUP_SET_PROPERTIES_HEADER_ITEM =	(0x2149);
    int DEFAULT_FLAG_SET_ITEM	=				(0x214a);
    int SET_ARCHIVE_BIT_SET_ITEM =				(0x214b);
    int LAST_FULL_BACKUP_TIME_ITEM =		(0x214c);
    int LAST_INCRE_BACKUP_TIME_ITEM =		(0x214d);
    int LAST_DIFF_BACKUP_TIME_ITEM =		(0x214e);

    int LOCK_HANDLE_ITEM            =   (0x2150);
    int SET_CLIENT_PROPERTIES_ITEM  =   (0x2151);

    int PROFILE_STRING_SECTION_SET_ITEM =		(0x0FD2);
    int PROFILE_STRING_NAME_SET_ITEM =			(0x0FD3);
    int PROFILE_STRING_DATA_SET_ITEM =			(0x0FD4);
    int PROFILE_STRING_SECTION_ITEM  =			(0x0898);
    int PROFILE_STRING_NAME_ITEM    =			(0x0899);

    int SUB_CLIENT_CHANGE_NAME_SET_ITEM =       (0x214f);
    int MEDIA_STATUS_REASON_ITEM = (0x2640);

    /*
    ** dwEventBitMask bit values in struct  CVMSCEvent for CV_GUI_CLIENT
    */
    int EB_FULL						=		0x00000001;
    int EB_INCR						=		0x00000002;
    int EB_DIFF						=		0x00000004;
    int EB_ANYLEVEL					=		0x00000008;
    int EB_CREATINDEX				=		0x00000010;
    int EB_CREATINDEXFAIL			=		0x00000020;
    int EB_SYN						=		0x00000040;
    int EB_RUN_SYN					=		0x00000080;
    int EB_ALLSUBCLIENTS			=		0x00000100;
    int EB_SQL_TRUNCATE_LOG			=		0x00000200;
    //para: 0: truncate, 1: copy, 2: keep, 3: no log
    int EB_TRANLOG						=		0x00002000;
    int EB_NEWMEDIA_ON_SUCCESS			=		0x00004000;
    /**
     * EB_ASR and EB_SHAREPOINT_DB both use 0x00008000, so a mask holding this bit matches both
     * names.
     */
    int EB_ASR							=		0x00008000;
    int EB_SHAREPOINT_DB				=		0x00008000;
    int EB_TEMPLATE						=		0x00010000;
    int EB_EXCEPT_DEFAULT_SUBCLIENT		=		0x00020000;	// except Default SubClient,it can exists only together with the EB_ALLSUBCLIENTS
    int EB_SNAPSHOT						=		0x00040000;
    int EB_CREATE_REPLICA				=		0x00080000;
    int EB_UPDATE_REPLICA				=		0x00100000;

    int EB_PRE_SELECT					=		0x01000000;

    /**
     * 0x80000000 is negative as an int and is the same bit as EB_SERVER_GROUP_LEVEL.
     */
    int SQL_FILE_GROUP_BIT				=		0x80000000;


    int EB_TRANLOG_APPTYPE				=		0x08000000;

    int EB_SQL_BKP_FILE_GROUPS				=		0x10000000;

    /**
     * EB_CLEANUP_STUB (0x00200000) sits between EB_UPDATE_REPLICA (0x00100000) and EB_PRE_SELECT
     * (0x01000000).
     */
    int EB_CLEANUP_STUB						=		0x00200000;
    int QR_MOUNT_DEST_SNAP_FLAG_ITEM   = (0x2e38);

    int EB_START_SUSPENDED				=		0x40000000;

    /**
     * This holds the same bit as SQL_FILE_GROUP_BIT, and as an int it is negative. A set bit
     * therefore reads as either name, and a signed comparison gives the wrong answer.
     */
    int EB_SERVER_GROUP_LEVEL	=	0x80000000;	/* indicate it is server group level event
												** used as threshold for server group level event code

							    *** if new values to be added use the least significant bits first
									which was used for the operation type events
							    ***	this is added for server group feature (must)

												*/

    int CV_MAX_PROPERTYVALUE_LEN_ = 1024;

    int     TASK_START_SUSPENDED_ITEM								= (0x0a1e);
    int     MSG_JOB_CONTROL                      = 0x0069;

    /**
     * Operation codes are plain values, not bits. 0x20 to 0x22 are consecutive, and the rest are
     * spread out, for example OPERATION_COMMIT at 0x9A further down.
     */
    int     OPERATION_KILL                       = 0x0020;
    int     OPERATION_STOP                       = 0x0021;
    int     OPERATION_WAKEUP                     = 0x0022;
    int     OPERATION_SKIP_AND_CONTINUE          = 0x0084;
    int     OPERATION_UPDATE_JOB_DESCRIPTION     = 0x0095;
    int     OPERATION_FORCE_KILL                 = 0x00aa;

    //   byte, SOURCE means job results which are generated on src destination of jobs
    //   byte, DESTINATION means job results which are generated on dest destination of jobs
    int JOB_RESULTS_TOTAL_SIZE_ITEM				= 0x102c;
    int JOB_RESULTS_NUMBER_OF_LINES_ITEM		= 0x102d;
    int JOB_RESULTS_OFFSET_ITEM					= 0x102e;
    int JOB_RESULTS_TYPE_ITEM					= 0x102f;
    int JOB_RESULTS_CLIENT_ID_ITEM				= 0x07d9;
    int JOB_RESULTS_COMM_CELL_ID_ITEM			= 0x100a;
    int JOB_RESULTS_JOB_ID_ITEM					= 0x0884;
    int JOB_RESULTS_END_OFFSET_ITEM				= 0x1033;
    int JOB_RESULTS_LINE_ITEM					= 0x1034;
    int JOB_RESULTS_FILTER_ITEM					= 0x1035;
    /**
     * Result-type selectors are single bits. JOB_RESULTS_CONFLICTED takes 0x10 because 0x08 is
     * already used by RESTORE_SRC_DEST.
     */
    int JOB_RESULTS_SUCESSFUL					= 0x0001;
    int JOB_RESULTS_FAILED						= 0x0002;
    int JOB_RESULTS_SKIPPED						= 0x0004;
    int JOB_RESULTS_CONFLICTED                  = 0x0010;	// conflicted items
    int JOB_RESULTS_RESTORE_SRC_DEST            = 0x0008;
    /**
     * 0x01 | 0x02 | 0x04 | 0x10 = 0x17, which is 23. JOB_RESULTS_RESTORE_SRC_DEST (0x08) is left
     * out, so "all" does not select it.
     */
    int JOB_RESULTS_ALL = (JOB_RESULTS_SUCESSFUL | JOB_RESULTS_FAILED | JOB_RESULTS_SKIPPED | JOB_RESULTS_CONFLICTED);


    int OPERATION_COMMIT=0x009A;


    int JOB_FLAGS_ITEM               = 0x27f8;


    /**
     * 0x0009 and 0x000a are 9 and 10 in decimal. They are plain values, unlike the job status bits
     * below.
     */
    int JOB_TYPE_BACKUP             =   0x0009;
    int JOB_TYPE_RESTORE            =   0x000a;

    /**
     * The result codes 14 to 18 are plain values, and 17 and 18 are placed before 15 and 16. Check
     * a new code against all of them, and against 4 and 21 below.
     */
    int ER_BACKUP_RESULTS			= 14;

    int OFFLINE_CI_RESULT_ERROR     = 17;

    int OFFLINE_CI_RESULT_SUCC      = 18;
    int ONLINE_CI_RESULT_ERROR		= 15;
    int ONLINE_CI_RESULT_SUCC		= 16;
    int JOB_TYPE_STUBBING			= 21;
    int SCRAPE_TEXT_RESULTS         = 4;

    /**
     * JOB_STATUS_ALL (0x100), SUCCESS (0x200), FAILED (0x400) and KILLED (0x800) are each one bit.
     * JOB_STATUS_COMPLETED is 1 and JOB_STATUS_DROPPED is 9, which is 0x8 | 0x1 and overlaps
     * COMPLETED, so it is not a lone bit.
     */
    int JOB_STATUS_ALL              = 0x100;
    int JOB_STATUS_KILLED           = 0x800;

    int JOB_STATUS_COMPLETED        = 1;
    int JOB_STATUS_FAILED           = 1024;
    int JOB_STATUS_SUCCESS          = 512;

    /**
     * These job-history flags take bits 17, 18, 19 and 21. Bit 20 (0x00100000) is not used here.
     */
    int JOB_IGNORE_MEDIADELETED     = 0x00020000;
    int JOB_STATUS_DROPPED          = 9;	//JOBSTATUS_DROPPED
    int JMHST_INCLUDE_BACKUPCOPY = 0x00040000; /* 1: include backup copy job, else not. */
    int JMHST_RESTORE_TO_DISK_JOBS_ONLY = 0x00080000;
    int JMHST_CLEANUP_JOB = 0x00200000;

    int    SET_BACKUP_SET_ITEM            =	(0x2134);
    int    TASK_ID_ITEM                   =	(0x2465);
    int    RETAIN_TIME_SET_ITEM	     =	(0x2153);
    int    RETAIN_TIME_ITEM	                 =	(0x2152);
    int    JOB_RESULTS_ITEM                   =	(0x099C);

    /*** Subsystem Destination GUIMsg Item Ids***/
    int DESTINATION_PRINTER_ITEM               = (0x1388);
    int DESTINATION_EMAIL_RECIEPIENT_ITEM      = (0x1392);
    int DESTINATION_FILE_ITEM                  = (0x139C);

	// Items	
	public static final int BACKUP_JOB_HISTORY_ITEM = 2470;
	public static final int RESTORE_JOB_HISTORY_ITEM = 2480;
	public static final int BACKUP_JOB_DETAIL_HISTORY_ITEM = 2490;
	public static final int RESTORE_JOB_DETAIL_HISTORY_ITEM = 2500;
	
	// Messages
	
	public static final int MSG_GET_JOB_RESULTS = 106;
	public static final int MSG_GET_BACKUP_JOB_HISTORY = 107;
	public static final int MSG_GET_RESTORE_JOB_HISTORY = 108;
	public static final int MSG_GET_BACKUP_JOB_DETAIL_HISTORY = 109;
	public static final int MSG_GET_RESTORE_JOB_DETAIL_HISTORY = 110;
	
	
		// (XDB - Exchange DataBase agent related defines messages, items and const values)
	// constant item codes
	public static final int SITE_ACCOUNT_ITEM = 8532; 	// Item id for Site Acnt strg
	public static final int PROFILE_NAME_ITEM = 9013; 
	public static final int XDB_SERVER_NAME_ITEM = 9012;
	public static final int XDB_SERVER_COPY_BACKUP = 9446;
	
	public static final int BACKUP_LEVEL_ITEM = 8533; 
	public static final int SET_XDB_APPTYPE_PROPERTIES_ITEM = 9005; 
	
	public static final int SITE_ACCOUNT_SET_ITEM = 8534; 
	public static final int BACKUP_LEVEL_SET_ITEM = 8535; 
	public static final int SITE_ACCOUNT_PASSWORD_SET_ITEM = 8536; // Site account password
	
	public static final int SET_XDB_APPTYPE_PROPERTIES_HEADER_ITEM = 8537; // use this item to send backup level, site 
                                                                           // ACCOUNT to the GUI to display the header section of the XDB App Properties
	public static final int SET_XMB_APPTYPE_PROPERTIES_HEADER_ITEM = 8538; // use this item to send backup level, device
                                                                           // name to the GUI to display the header section of the XMB App Properties
	public static final int SET_XDB_SUB_CLIENT_PROPERTIES_ITEM = 9006;
	public static final int SET_XMB_APPTYPE_PROPERTIES_ITEM = 9008;
	public static final int SET_XMB_SUB_CLIENT_PROPERTIES_ITEM = 9009;
	public static final int INDEX_BACKUP_RESTORE_PATH_ITEM = 15982;
	public static final int CHANGE_JOURNAL_USERNAME = 9390;
	public static final int CHANGE_JOURNAL_PASSWORD = 9391;
	
	// subclient content items
	public static final int SUB_CLIENT_CONTENT_ITEM = 8539;
	public static final int SUB_CLIENT_CONTENT_STORESIZE_ITEM = 15981;
	public static final int MDB_DSA_ITEM = 8543;
	/**
	 * Values carried by MDB_DSA_ITEM. MDB_DSA (3) equals MDB | DSA (1 | 2), so it can be read as
	 * both bits set.
	 */
	public static final int MDB = 1;
	public static final int DSA = 2;
	public static final int MDB_DSA = 3;
	public static final int SUB_CLIENT_CONTAINER_ITEM = 8540;
	public static final int SUB_CLIENT_DIRECTORY_ITEM = 8541;
	public static final int SUB_CLIENT_DISPLAY_ITEM = 8542;
	
	// mailbox discovery
	public static final int MSG_GET_NEW_FOUND = 8549;
	public static final int MSG_SET_TARGET_MAILBOXES = 9026;
	public static final int MSG_GET_DO_NOT_BACKUP_SUBCLIENT = 8546;
	public static final int PROVISIONED_BACKUP_ITEM = 8550;
	public static final int PROVISION_POLICY_SECURITY_ITEM = 8591;
	public static final int GET_NEW_FOUND_RETURN = 8547;
	public static final int PERCENTAGE_DISCOVERY_DONE_ITEM = 9010;
	public static final int GET_DO_NOT_BACKUP_SUBCLIENT_RETURN = 8551;
	public static final int XMB_AUTO_BACKUP_ITEM = 8553;
	public static final int GET_NEW_FOUND_JOB_INFO_ITEM = 8548;
	/**
	 * Same value, 9010, as PERCENTAGE_DISCOVERY_DONE_ITEM. Either name produces the identical item
	 * code on the wire.
	 */
	public static final int PERCENTAGE_DISCOVER_DONE_ITEM = 9010;
	
	// retention
	public static final int RETENTION_CYCLE_SET_ITEM = 8545;
	public static final int RETENTION_CYCLE_ITEM = 8544;
	public static final int RETENTION_TIME_SET_ITEM = 8531;
	public static final int RETENTION_TIME_ITEM = 8530;
	public static final int SET_XMB_BACKUP_SET_PROPERTIES_ITEM = 8552;
	public static final int FORCE_RETENTION_REDUCE_ITEM = 22019;
	public static final int VIEW_FAILED_FILES = 8192;
	
	/* Secured message item codes */
	
	public static final int MSG_ENCODED_PUBLIC_KEY   		= 2550;
	public static final int ENCODED_PUBLIC_KEY_ITEM  		= 2551;
	public static final int MSG_ENCRYPTED_SESSION_KEY  	= 2555;
	public static final int ENCRYPTED_SESSION_KEY_ITEM 	= 2556;
	public static final int MSG_ENCRYPTED_LOGIN         = 2560;	
	public static final int ENCRYPTED_RANDOM_NUMBER_ITEM = 2561;
	public static final int ENCRYPTED_HASH_VALUE_ITEM  	= 2562;
	public static final int MSG_ENCRYPTED_SYSTEM_TIME    = 2565;
	public static final int ENCRYPTED_SYSTEM_TIME_ITEM 	= 2566;
	public static final int COMMSERVER_SUPPORTS_EMPTY_PASS_ITEM = 9358;
	
	
	/* SAN Volume Item Codes */
	public static final int MSG_GET_SAN_VOLUME_HOSTS = 11600;
	public static final int SAN_VOLUME_HOSTS_RETURN = 11601;
	public static final int SAN_VOLUME_HOST_ITEM = 11602;
	
	public static final int MSG_GET_SAN_VOLUMES = 11603;
	public static final int SAN_VOLUME_RETURN = 11604;
	public static final int SAN_VOLUME_ITEM = 11605;
	/**
	 * Carries a device name as well as a mount point, so readers must not assume a path format.
	 */
	public static final int SAN_VOLUME_PATH_ITEM = 11653; // Used for DeviceName (not just for mount point)
	public static final int DEVICE_ID_TYPE_ITEM = 11606;
	public static final int LUN_ITEM = 11607;
	public static final int LBA_ITEM = 11608;
	public static final int VOL_FLAG_ITEM = 11609;
	public static final int SNAP_DEVICE_ID_ITEM = 11610;
	public static final int SNAP_DEVICE_ID_TYPE_ITEM = 11611;
	public static final int SNAP_LUN_ITEM = 11612;
	public static final int BACKUP_FROM_SNAP_ITEM = 11613;
	public static final int LOGICAL_BLOCK_COUNT_ITEM = 11614;
	public static final int DEVICE_ID_ITEM = 11615;
	public static final int MSG_SAN_VOLUME_COMMAND = 11616;
	public static final int MSG_SAN_HOST_COMMAND = 11617;
	public static final int SAN_VOLUME_ID_ITEM = 11618;
	public static final int LOGICAL_BLOCK_SIZE_ITEM = 11619;
	public static final int VOLUME_LOCK_ITEM = 11620;
	
	public static final int MSG_GET_SCRATCH_VOLUME_POOLS  = 11621;
	public static final int SCRATCH_VOLUME_POOL_RETURN    = 11622;
	public static final int MSG_VOLUME_MOUNT_POINT_COMMAND = 11623;
	public static final int SCRATCH_VOLUME_ID_ITEM	      = 11624;
	public static final int SCRATCH_VOLUME_POOL_ITEM      = 11625;
	public static final int REPLICATION_VOLUME_ID_ITEM    = 11626;
	public static final int RV_POINT_IN_TIME_ITEM      	  = 11627;
	public static final int RV_CREATION_TIME_ITEM         = 11628;
	public static final int RV_MODIFICATION_TIME_ITEM     = 11629;
	public static final int RV_CURRENT_STATE_ITEM         = 11630;
	public static final int RV_ROLE_ITEM                  = 11631;
	public static final int RV_PRIMARY_VOLUME_ITEM        = 11632;
	public static final int SAN_VOLUME_DEVICE_NAME_ITEM   = 11633;
	public static final int SCRATCH_VOLUMES_TOTAL_ITEM     = 11634;
	public static final int SCRATCH_VOLUMES_AVAILABLE_ITEM = 11635;

	public static final int SCRATCH_VOLUME_POOL_COMMAND   = 11636;

	public static final int MSG_GET_SCRATCH_VOLUMES       = 11637;
	public static final int SCRATCH_VOLUME_RETURN         = 11638;
	public static final int SCRATCH_VOLUME_COMMAND        = 11639;

	public static final int MSG_GET_REPLICATION_POLICIES  = 11640;
	public static final int REPLICATION_POLICY_RETURN     = 11641;
	public static final int REPLICATION_POLICY_ITEM       = 11642;
	public static final int SNAP_ENGINE_ID_ITEM           = 11643;
	/**
	 * Snap engine id compared against SNAP_ENGINE_ID_ITEM data, not an item code itself.
	 */
	public static final int VIRTUAL_SERVER_SOFTWARE_SNAPENGINE_ID = 48; // Virtual Server (Laggered) Application
	public static final int RETENTION_PERIOD_ITEM         = 11644;
	public static final int ENABLE_GALAXY_REPLICATION_ITEM = 11645;
	public static final int COPY_MANAGER_ID_ITEM          = 11646;
	public static final int REPLICATION_POLICY_COMMAND    = 11647;
	public static final int MSG_VALIDATE_SAN_VOLUMES	  = 11648;
	public static final int MSG_GET_REPLICATION_JOBS	  = 11649;
	public static final int REPLICATION_JOBS_RETURN       = 11650;
	public static final int MSG_GET_SNAP_ENGINE_INFO      = 11651;
	public static final int SNAP_ENGINE_INFO_RETURN       = 11652;
	public static final int SUPPORT_MULTIPLE_SNAPS_ITEM   = 11654;
	public static final int SUPPORT_XHOST_MOUNT_ITEM      = 11655;
	public static final int SUPPORT_SAME_HOST_MOUNT_ITEM  = 11656;
	public static final int SUPPORT_SYNC_FUNCTION_ITEM    = 11657;
	public static final int MOUNT_HINT_ITEM				  = 11658;
	public static final int UNMOUNT_HINT_ITEM		      = 11659;
	public static final int SYNC_HINT_ITEM				  = 11660;
	public static final int UNSYNC_HINT_ITEM	          = 11661;
	public static final int SNAP_HINT_ITEM				  = 11662;
	public static final int UNSNAP_HINT_ITEM		      = 11663;
	public static final int MSG_GET_VOLUME_SNAP_PARAMS    = 11664;
	public static final int VOLUME_SNAP_PARAMS_RETURN     = 11665;
	public static final int VOLUME_SNAP_PARAMS_COMMAND    = 11666;
	public static final int MSG_CREATE_REPLICA            = 11667;
	public static final int REPLICA_TASK_SET_ITEM         = 11668;
	public static final int MSG_UDPATE_REPLICA            = 11669;
	public static final int MSG_RELEASE_REPLICA           = 11670;
	public static final int IS_CASE_SENSITIVE_ITEM        = 11671;
	public static final int MOUNT_CLIENT_ID_ITEM          = 11672;
	public static final int SNAP_CLIENT_ID_ITEM           = 11673;
	public static final int SYNC_CLIENT_ID_ITEM           = 11674;
	public static final int FILE_SYSTEM_TYPE_ITEM         = 11675;
	public static final int MSG_GET_CVSNAP_INSTALLED_APPS = 11676;
	public static final int CVSNAP_SUPPORTED_APPS_RETURN  = 11677;
	public static final int CVSNAP_SUPPORTED_APP_NAME     = 11678;
	public static final int CVSNAP_VOLUME_ID_APP_NAMES_ITEM = 11679;
	public static final int MSG_GET_SNR_VOLUME            = 11683;

	public static final int BACKUP_FROM_STATIC_SNAPSHOT   = 11684;
	public static final int MSG_GET_REPLICATION_VOLUMES_BY_POLICY = 11685;
	public static final int MSG_GET_REPLICATION_VOLUMES_BY_CLIENT = 11686;
	public static final int APPTYPE_CREDENTIALS_ITEM      = 11687;

	public static final int RV_IN_USE_ITEM                = 11688;

	public static final int MSG_GET_REPLICATED_APPS       = 11689;
	public static final int REPLICATED_APPS_ITEM          = 11690;

	/**
	 * These two message codes are small numbers, outside the 116xx SAN range used by the
	 * surrounding codes. Keep them distinct from the other low MSG_ values such as 130.
	 */
	public static final int MSG_DELETE_SNAPSHOT           = 131;
	public static final int MSG_RECOVER_SNAPSHOT          = 132;
	public static final int REPLICA_RECOVER_ITEM          = 9075;
	public static final int REPLICA_SRC_DEST_MAPPING_ITEM = 9076;

	public static final int MSG_GET_COPY_MGR_CONTROLLERS  = 11692;
	public static final int COPY_MGR_CONTROLLERS_RETURN   = 11693;
	public static final int SNR_VOLUME_FLAGS_ITEM         = 11694;
	public static final int RV_PRIMARY_VOLUME_NAME_ITEM   = 11697;
	public static final int VOLUME_ALLOC_ITEM             = 11698;
	/**
	 * Value of a flag field, not an item code. It is 1 like several other constants, so it is only
	 * meaningful where that field is read.
	 */
	public static final int IS_SUBCLIENT_CONTENT          = 1;

	// replication volume roles
	public static final int RV_ROLE_UNKNOWN               = 0;
	public static final int RV_ROLE_BASIC_REPLICATION     = 1;
	public static final int RV_ROLE_SNAPSHOT              = 2;
	public static final int RV_ROLE_ASYNC_MIRROR          = 3;
	public static final int RV_ROLE_PERMANENT_REPLICA     = 4;
	public static final int RV_ROLE_DESTINATION_SNAPSHOT  = 5;

	public static final int USE_HOTSPOT_ITEM              = 9070;
	public static final int MSG_GET_IS_HOTSPOT_ENABLED    = 9071;
	public static final int IS_HOTSPOT_ENABLED_ITEM       = 9072;
	public static final int MSG_GET_IS_REPLICATION_IDA_INSTALLED = 9073;
	public static final int IS_REPLICATION_IDA_INSTALLED_ITEM = 9074;
	public static final int ALLOW_SNAP_ON_DESTINATION     = 11699;
	public static final int QR_POLICY_N_SNAPSHOT          = 11700;


	/*  Exchange V2 related  method calls */
	public static final int MSG_GET_COPY_FAILOVER_CANDIDATES	= 8342;	// asks for the potential failover candidates of an archive
	public static final int COPY_FAILOVER_CANDIDATES_RETURN		= 8343;	// server sends back an entity with the list of potential
																		// failover candidates
	public static final int COPY_FAILOVER_CONFIGURATION_SET_ITEM= 8345;
	public static final int LOW_DISK_SPACE_WATERMARK			= 9051;
	public static final int HIGH_DISK_SPACE_WATERMARK			= 9052;
	public static final int LOW_MBX_SIZE_WATERMARK				= 9053;
	public static final int HIGH_MBX_SIZE_WATERMARK				= 9054;

	public static final int SUBCLIENT_PROPERTIES_FLAGS_ITEM		= 9055;
	public static final int SUBCLIENT_DECOUPLE_SCP_CONTENT_ITEM	= 9639;
	public static final int MSG_RETENTION_TIME                  = 9056;
	public static final int MSG_RETENTION_MODIFIED_TIME_ITEM    = 9065;

	public static final int MM_DEVICE_ATTRIBUTE_ITEM			= 9640;

	/* Command Central Related */
	public static final int MY_SCHEDULE_POLICY_ITEM 		    = 4315;
	
	/* SmartRestore Constants */
	public static final int SR_BOOT_SERVER_NAME_ITEM			= 15050;	// SR Boot server
	public static final int SR_BOOT_SERVER_DIR_ITEM				= 15051;	// SR Boot server dir
	public static final int SR_SUBCLIENT_FLAG_ITEM				= 15052;
	/* App && Childapp  && Metadata && Agent Modes */
	public static final int OVERRIDE_GLOBAL_FILTERS             = 64;
    public static final int SELECTIVE_ONLINE_FULL               = 256;
    public static final int DO_NOT_ALLOW_INCREMENTAL            = 32;
    /**
     * Bit 17. With bit 19 (524288) and bit 20 (1048576) below, it still fits in a signed int,
     * whose highest usable single bit is 30.
     */
    public static final int OVERRIDE_SCP_FILTERS                = 131072;
    public static final int IGNORE_ARCHIVE_LOG_DESTINATIONS     = 16;
    public static final int ALLOW_MULTI_STREAM_WITHIN_DRIVE_OR_MOUNTPOINT   = 524288;
	public static final int PROTECTED_ARCHIVE_LOG_DESTINATIONS  = 1048576;
	/**
	 * A single bit, 2^38, in the same mode mask as the int flags above. Values above bit 30 need a
	 * long literal. Combine them into a long mask, because OR-ing into an int would drop these
	 * bits.
	 */
	public static final long MIGRATE_ONLY_MSGS_WITH_ATTACHMENTS  = 274877906944L;
	/**
	 * Bit 48 (2^48) of the long mode mask. It is kept apart from the int-valued multi-stream flag
	 * at bit 19, so both can be set together.
	 */
	public static final long ALLOW_MULTI_STREAM_WITHIN_DRIVE_OR_MOUNTPOINT_FOR_SNAP_BACKUP = 281474976710656L;
	/**
	 * Shares the value 16 (bit 4) with IGNORE_ARCHIVE_LOG_DESTINATIONS. A mask that holds both
	 * meanings cannot tell them apart, so test this bit only in the field that defines it.
	 */
	public static final int ALLOW_MULTIPLE_STREAMS_FOR_SNAP_BACKUP_ORACLE = 16;

    /* Subclient only */
    public static final int USE_DISK_SPACE_WATERMARKS           = 1;
    public static final int USE_MBX_SIZE_WATERMARKS             = 2;
    public static final int LEAVE_BODY_WITH_STUB                = 4;
    public static final int USE_SHADOW_COPY                     = 8;

    /**
     * Bit 22. CV_STATUS_OBJECT_SERVER below has the same value, so which flag is meant depends on
     * the field being read.
     */
    public static final int USE_QSNAP = 4194304;
    public static final int CV_STATUS_OBJECT_SERVER = 4194304;

    public static final int SYSTEM_STATE_SUBCLIENT              = 128;
    /**
     * Bit 44 (2^44). The proxy snap flags below are bits 41 and 42, and ALLOW_VSS_FOR_SNAP_BACKUP
     * is bit 49. All are beyond int range and need a long.
     */
    public static final long CHECKSUM_BASED_INCREMENTAL         = 17592186044416L;
    public static final long RUN_PRESNAP_ON_PROXY               =	2199023255552L;
    public static final long RUN_POSTSNAP_ON_PROXY              = 4398046511104L;
    public static final long ALLOW_VSS_FOR_SNAP_BACKUP          = 562949953421312L;

    /* Index Server */
    public static final int CONTENT_INDEXING_WORD_COUNT_ITEM    = 15989;
    
    /* Media inventory job details */
	public static final int JOB_DETAIL_MEDIA_INVENTORY_HEADER_ITEM 	= 8559;
    public static final int JOB_DETAIL_INVENTORY_TYPE_ITEM 			= 8560;
    public static final int JOB_DETAIL_INVENTORY_COUNTERS_ITEM 		= 8561;
    public static final int JObTYPE_MEDIAINVENTORY 		           	= 21;
    public static final int MAIL_SENDERS_ADDRESS	                = 7146;
    
    /* Media Inventory operations */
	public static final int OPERATION_ADD_BLIND_MEDIA 				= 76;
	public static final int OPERATION_MARK_DRIVE_FIXED 				= 81;
	
	public static final int INDEX_RETENTION_TIME_ITEM 				= 8359;
	public static final int INDEX_CLEANUP_PERCENT_ITEM				= 8360;
	public static final int OPERATION_FAILOVER 						= 82;
	public static final int BLIND_MEDIA_INVENTORY_TASK_ITEM 		= 5781;
	public static final int LIBRARY_CLEANUP_ITEM 					= 8363;

	public static final int MEDIA_SIDE_TOTAL_CHUNK_SIZE_PROPERTY_ITEM = 8362;
	
	public static final int JOB_DETAIL_AUX_COPY_DATA_SIZE_ITEM            = 2753;
    public static final int JOB_DETAIL_AUX_COPY_TOTAL_SIZE_ITEM			  = 2754;
    public static final int JOB_DETAIL_AUX_COPY_TOTAL_TO_COPY_ITEM 	      = 2770;
    
    // - for content indexing job summary
    public static final int JOB_DETAIL_CONTENTINDEX_INDEXED_ITEMS_ITEM	      = 2775;     
    public static final int JOB_DETAIL_CONTENTINDEX_EMBEDDED_OBJECTS_ITEM	  = 2776;
	
    //Mounting Paths Admin operations
	public static final int OPERATION_REASSOCIATE					= 83;
    public static final int OPERATION_MARK_LIBRARY_FIXED 			= 86;
	public static final int DRIVE_STATUS_PROPERTY_ITEM 				= 8364;
	public static final int DRIVE_CONTROLLER_NAME_ITEM 				= 8365;
	public static final int MOUNT_PATH_STATUS_PROPERTY_ITEM			= 8368;
	public static final int SEND_RESPONSE_COPYNOTINSYNC             = 10;
	public static final int LIBRARY_LIST_STATUS_PROPERTY_ITEM       = 8367; 
	
	//GUI Audit Trail related DB operations    
	public static final int GUI_AUDIT_TRAIL_LEVEL_ITEM               = 7149;
	public static final int GUI_AUDIT_TRAIL_RETENTION_ITEM           = 7150;

	public static final int LIBRARY_DO_SCAN_ITEM                     = 8562;
	
	//Mounting Paths DRIVE
	public static final int DRIVE_CONTROLLER_HOSTID_ITEM             = 8369;
	public static final int DRIVE_ACTIVE_CONTROLLER_ITEM             = 8370;
	public static final int DRIVE_CONTROL_ALIVE_ITEM                 = 8371;
	public static final int DRIVE_CONTROL_SCSIID_ITEM                = 8372;
	public static final int DRIVE_CONTROL_ACCESS_PATH_ITEM           = 8373;
    
    // Media (Offline Media/Out of Library) 
    public static final int OPERATION_MARK_MEDIA_EXPORTED            = 87;
	public static final int MSG_GET_LOGGED_IN_USERS                  = 130;
	public static final int LOGGED_IN_USERS_RETURN                   = 1101;
	public static final int TIME_LOGGED_IN_ITEM                      = 7147;
	public static final int TIME_IDLE_ITEM                           = 7148;
	public static final int PRE_POST_USER_NAME_ITEM	                 = 5513;
	public static final int PRE_POST_PASSWORD_ITEM	                 = 5514;
	public static final int APPTYPE_MAX_CACHESIZE_ITEM         		 = 5516;
	
	public static final int MEDIA_AGENT_OFFLINE_REASON               = 8374;
	public static final int MOUNT_PATH_OFFLINE_REASON                = 8375;
	public static final int MSG_RESET_SELECTED_BACKUPS			     = 8377;
	
	/**
	 * Credential mode ordinals 0 to 2. 0 means no selection, so a default-initialised field
	 * selects nothing.
	 */
	public static final int CV_NO_SELECTION		= 0;
	public static final int CV_USE_LOCAL_SYS_ADMIN 	= 1;
	public static final int CV_USE_IMPERSONATION	= 2;
	
	public static final int PERFORMANCE_JOB = 2135;
	public static final int MANUALLY_PINNED_ITEM = 9554;
	public static final int RETENTION_DAYS_ITEM = 9562;
	
	//subclient flags related to scanning options
    public static final int SCAN_WITH_DC = 0x01;
    public static final int SCAN_WITH_CHANGE_JOURNAL = 0x02;
    public static final int SCAN_WITH_CLASSIC_SCAN = 0x04;
    public static final int SCAN_OPTION_PRESERVE_FILE_ACCESS_TIME = 0x8;
    public static final int SCAN_OPTION_CHECK_ARCHIVE_BIT = 0x10;
    
    public static final int SUBCLIENT_SCAN_PROPERTIES_FLAG_ITEM = 9561;
    
    //subclient flag for USE_VSS_OPTIONS
    public static final int USE_VSS_OPTIONS = 9606;
    
    public static final int ENABLE_ACL_COLLECTION	= 9637;

    public static final int IS_TRUE_UP_ENABLED_FOR_FS  = 22020;
    public static final int RUN_TRUE_UP_AFTER_DAYS_FOR_FS = 22021;
    
    //disk cleanup related
    public static final int DISK_CLEANUP_FILE_TYPES_XML_ITEM =       9795;
    
    // VSS usage options
    public static final int VSS_FOR_ALL_FILES = 1;
    public static final int VSS_FOR_LOCKED_FILES = 2;
    public static final int VSS_FOR_BACKUP_VOLUMES = 3;
    public static final int VSS_FOR_FAILED_JOBS = 1;
    public static final int VSS_FOR_CONTINUE_AND_RESET = 2;
    public static final int VSS_FOR_CONTINUE_AND_DONOT_RESET = 3;
    
    public static final int CONTINUE_BACKUP_WHEN_MEDIA_EXPORTED_ITEM = 8383;
    public static final int CONTINUE_BACKUP_WHEN_MEDIA_STUCK_ITEM = 8384;
    public static final int OPERATION_CONTINUE_BACKUP_WHEN_MEDIA_EXPORTED = 88;
    public static final int OPERATION_CONTINUE_BACKUP_WHEN_MEDIA_STUCK = 89;
    
    // admin task items
    public static final int ADMIN_TASK_IMMEDIATE_ITEM = 7069;
    public static final int ADMIN_TASK_TYPE_ITEM = 7070;
    public static final int ADMIN_TASK_CHAR_ARG_ITEM = 7071;
    
    // task types
    public static final int ARCHIVE_PRUNING 			= 1;
	public static final int EVENT_PRUNING 				= 3;
	public static final int DISASTER_RECOVERY 			= 4;
	
	// client apis file restores task properties
	public static final int SITE_ACCOUNT_SERVER_NAME_ITEM 			 = 9012;
	
	// messageStoreRef bit options
	public static final int DELE_RECEIPION 				 = 0x00000010;	
	public static final int DELE_MAILBOX   				 = 0x00000020;
	public static final int DELE_FOLDER    				 = 0x00000040;
	public static final int DELE_MESSAGE   				 = 0x00000080;
	
	public static final int CLIENT_INTERFACE_SET_ITEM = 2373;
    
    public static final int JOB_DETAIL_RESTORE_HEADER_ITEM									= 2039; 
	public static final int JOB_DETAIL_RESTORE_ATTEMPT_HEADER_ITEM							= 2040; 
    public static final int JOB_DETAIL_ARCHIVE_PRUNE_HEADER_ITEM							= 8006; 
    public static final int JOB_DETAIL_DR_BACKUP_HEADER_ITEM								= 8007; 

    public static final int JOB_DETAIL_DR_BACKUP_DB_ITEM									= 8008; 
    public static final int JOB_DETAIL_DR_BACKUP_DESTINATION_ITEM							= 8009; 
    
    public static final int MSG_CANCEL_EXCHANGE_DISCOVERY	= 9011;

    // control type modes for Query, Delete, etc. messages
    public static final int CONTROL_CLIENT = 7500;
    public static final int CONTROL_APP_TYPE = 7510;
    public static final int CONTROL_INSTANCE = 7520;
    public static final int CONTROL_BACKUP_SET = 7530;
    public static final int CONTROL_SUB_CLIENT = 7540;
    public static final int CONTROL_STATE_ITEM = 7501;

    public static final int MSG_GET_CLIENT_INTERFACES         = 8018;
	public static final int MSG_GET_MEDIA_AGENT_INTERFACES    = 8019;
	public static final int CLIENT_INTERFACES_RETURN          = 8020;
	public static final int MEDIA_AGENT_INTERFACES_RETURN    = 8021;
    
	public static final int DRIVE_DCP_STATE_PROPERTY_ITEM    = 8022;
	public static final int LIBRARY_LCP_STATUS_PROPERTY_ITEM = 8023;
  
	/**
	 * Returned when the wait map holds no job for the message.
	 */
	public static final int NO_JOB_ID_RETURN 			= 1094; // no job available in SendMsgWaitMap
	
	/**
	 * Sequential client-state codes, 0 to 9. Value 5 is not defined here. Compare them with
	 * equality, not masking.
	 */
	public static final int NORMAL					= 0;
    public static final int MARKED_FOR_DELETE		= 1;
    public static final int PSUEDO_RAC				= 2;
    public static final int DC_INSTALLED			= 3;
    public static final int PSUEDO_DB2DPF	 		= 4;
	public static final int PROXY_CLIENT			= 6;
   	public static final int PSEUDO_DAG 				= 7;
    public static final int DUMMY_CLIENT 			= 8;
    public static final int DAG_ASSOCIATED 			= 9;
    /**
     * Unlike the ordinal states above, this is a single bit (2^26). It can sit above the small
     * ordinals in the same integer without colliding with any of them.
     */
    public static final int REFERENCE_COPY_CLIENT   = 67108864;

	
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

	/******************************************************
	 * Client flags									      *
	 ******************************************************/
	public static final int
		CLIENT_FULL_CONTENT_INDEXING_FIND		= 0x10,
		CLIENT_IS_PRE_CONFIGURED				= 0x20,
		CLIENT_IS_QSNAP_UNIX					= 0x40,
		CLIENT_IS_CXBF_UNIX						= 0x100,
		CLIENT_IS_FAST_INDEX_FIND				= 0x80,
		CLIENT_IS_CLIENT_CONFIGURATION_POLICY	= 0x10000,
		CLIENT_IS_CCP_IS_DO_NOT_PUSG			= 0x20000,
		CLIENT_IS_CCP_CHILD						= 0x40000;


	/******************************************************
	 * JOB_STATUS_ITEM							      *
	 ******************************************************/
	public static final int
		JOB_LAST_VERIFICATION_STATUS_ITEM 		= 4305,
		JOB_REFRESH_STATUS_ITEM					= 4316,
		JOB_PICKED_FOR_VERIFICATION_ITEM		= 4306;


	/******************************************************
	 * JOB_OPERATIONS								      *
	 ******************************************************/

	public static final int
		OPERATION_PICK_FOR_VERIFICATION			= 99;


	/**
	 * Request and reply ids seem paired here, 156 with 1124. Across the shown pairs the offset is
	 * not constant (163 goes with 1130), so a reply id must not be computed from its request id.
	 */
	public static final int
		MSG_GET_MEDIA_LIST_FOR_ARCHIVE_CHECK	= 156,
		GET_MEDIA_LIST_FOR_ARCHIVE_CHECK_RETURN	= 1124,
		ARCHIVE_CHECK_ITEM						= 7332,
		ARCHIVE_CHECK_OPTIONS_ITEM				= 7333,
		DO_VERIFICATION_BY_MEDIA_LIST_ITEM		= 4307;
		
	/**
	 * Erase operations use small sequential operation ids. These are not the single-bit
	 * operation-window masks defined further on, so the two must not be combined with OR.
	 */
	public static final int
		OPERATION_QUICKERASE					= 100,
		OPERATION_FULLERASE						= 101;

	/******************************************************
	 * ADVANCED OPTIONS								      *
	 ******************************************************/
	public static final int
		TIME_AND_SIZE_CRITERIA					= 0x200,	
		COMPARE_MODIFIED_TIME					= 0x400,	
		DO_NOT_CREATE_STUB						= 0x800,
		ENABLE_PST_LOCATION						= 0x1000;
	
	/******************************************************
	 * ADVANCED OPTIONS									  *
	 ******************************************************/
	public static final long
		MINING_SC                 				= 0x80000000000000L,
		MINE_SNAPSHOT_FROM_DB     				= 0x100000000000000L, // SNAP MINING
		MINE_PROXY_CLIENT     					= 0x200000000000000L; // SNAP MINING 
			
	/******************************************************
	 * Mailbox Archiver dialog box field ID       		  *
	 ******************************************************/
	public static final int
		PST_FILE_LOCATION_ITEM                  = 9060,
		PST_SPECIFIC_FOLDER_ITEM                = 16023,
		CREATE_PST_SPEC_FOLDER_ITEM             = 9465;

	/**
	 * This flag is bit 58, beyond int range, so it has to stay a long literal with the L suffix.
	 * Without the suffix the literal does not compile.
	 */
	public static final long
		EMBED_RECALL_LINK_BODY                  = 0x400000000000000L;
	/**
	 * This is a plain item id, not a bit flag, even though the long flags around it are masks.
	 */
	public static final int
		EMBED_OWA_SERVER_NAME_ITEM              = 9476;
	/**
	 * These are bits 45 and 46 of a 64-bit mask. Keep them long, because an int mask would drop
	 * them.
	 */
	public static final long
		DM_MANAGE_PST_STUBS_ENABLED          	= 0x200000000000L,
		DM_MANAGE_COPY_MOVE_PST_STUBS 			= 0x400000000000L; 
	
	/******************************************************
	 * Data Migration Options                      		  *
	 ******************************************************/
	public static final int
		RUN_POST_SCAN 							= 0x2000,
		RUN_POST_BACKUP 						= 0x4000,
		SKIP_SNAPSHOT 							= 0x8000,
		USE_MODIFIED_TIME_FOR_FILE_AGE 			= 0x40000,  
		DELETE_ARCHIVED_MESSAGES 				= 0x100000,
		FULL_FAILOVER_TO_SP_DATAPATHS			= 0x1000000,
		NONFULL_FAILOVER_TO_SP_DATAPATHS		= 0x2000000,
		DONT_MIGRATE_UNREAD				        = 0x8000000;
	
	/******************************************************
	 * Client Properties E-Discovery Value                 * 
	 ******************************************************/	
	public static final int 
		FULL_CONTENT_INDEXING_ITEM              = 0x158B;

	/******************************************************
	 * Client Properties Content Search                    * 
	 ******************************************************/
		public static final int
		PROXY_CLIENT_FOR_CONTENT_SEARCH_ITEM    = 0x1DE9,
		FCS_STRING_ITEM                			= 0x0EE6;
		/**
		 * ER_FCS is bit 47 and needs the long type. The two ids above it are int item ids, not
		 * flag bits.
		 */
		public static final long
		ER_FCS									= 0x800000000000L;	
		
		
	/******************************************************
	 * Mailbox Archiver dialog box field ID               *
	 ******************************************************/
	public static final int
		PST_USER_NAME_ITEM						= 15965;   
		

	/******************************************************
	 * Client Properties Advacned flag                    *
	 ******************************************************/
	public static final long
			IS_FPOLICY_SUBCLIENT					= 0x80000000L,
			DM_DISABLE_ALL_RULES					= 0x400000000L,
			OFFLINE_ARCHIVE							= 0x1000000000L; 


	/******************************************************
	 * Data Archiver dialog box advacned flag             *
	 ******************************************************/
	public static final long							
			RETAIN_MSG_BODY							= 0x80000000000L,
			MIGRATE_READ_ONLY_FILES                 = 0x2000000000000000L; 											


	/******************************************************
	 * SDT flag to launch backup job		              *
	 ******************************************************/
	public static final long RUN_BACKUP					= 0x4000000000000000L;

	/******************************************************
	 * Client Properties field ID						  *
	 ******************************************************/
	public static final int
		DDB_BACKUP_FLAG_ITEM                    = 9585,
    	VSS_DESTINATION_ITEM                    = 9658,
		DDB_PATH_ITEM							= 9656;

	/******************************************************
	 * PST Detailed Report options field ID			      *
	 ******************************************************/
	public static final int
		PST_PASSWORD_ITEM						= 15966;
	
	/******************************************************
	 * Library field ID	 								  *
	 ******************************************************/
	public static final int
	    LIBRARY_OVERWRITESTDALN_MEDIA_ITEM		= 9082,
		LIBRARY_CACHE_MOUNT_PERIOD_ITEM			= 8491,
		MM_LIBRARY_EZ_CONFIGUGRED_ITEM          = 9251;

	/******************************************************
	 * Eraser Funciton ID				                  *
	 ******************************************************/
	public static final int
 	    MSG_GET_ERASABLE_MEDIA_LIST				= 158,
		GET_ERASABLE_MEDIA_LIST_RETUEN			= 1126;

	/******************************************************
	 * Client Advanced field ID				              *
	 ******************************************************/
	public static final int
	    CLIENTPROP_CLIENTNAME_ITEM              = 7915,
	    CLIENTPROP_HOSTNAME_ITEM                = 7916,
	    CLIENTPROP_CSHOSTNAME_ITEM              = 7917,
		CLIENTPROP_CLIENTNAME_UPDATE_DB_ITEM    = 7918,
		CLIENTPROP_HOSTNAME_UPDATE_DB_ITEM      = 7919,
		CLIENTPROP_CSHOSTNAME_UPDATE_DB_ITEM    = 7920,
    	IS_CLIENTORMA_ALSO_COMMSERVER        	=  7922,	
	    CLIENT_CS_HOSTNAME_ITEM					= 9088,	    
	    CLIENT_CS_TIMEZONE_ITEM			        = 9083,	    
	    CLIENT_CS_CLOCKSKEW_ITEM				= 9084,
	    CLIENT_QINETIX_INSTALL_DIR_ITEM			= 9085,	    
	    CLIENT_PATCH_DIRECTORY_PATH_ITEM		= 9086,	
		CLIENT_ENABLE_CONTENT_INDEXING			= 9087,
		CLIENT_REGISTERED_COMMNET_AGENTS  		= 16033,
		IS_UPGRADED_CLIENT_ITEM					= 10236;

	/******************************************************
	 * Media agent field ID				                  *
	 ******************************************************/
	public static final int					
		MEDIA_AGENT_CS_HOSTNAME_ITEM            = 2063,
		CLIENT_DESCRIPTION_ITEM					= 2016, 
	    ARCHIVE_GROUP_COPY_WEEK_DAY_STARTS_ITEM = 8489;

	/**
	 * Item ids for the barcode pattern fields. The EVMM_BARCODE_PATTERN_* actions below are powers
	 * of two and can be ORed together.
	 */
	public static final int 
		BARCODE_PATTERN_ITEM					= 8486,
		BARCODE_PATTERN_SET_ITEM				= 8487;
	/******************************************************
	 * Barcode Pattern Constant					          *
	 ******************************************************/
	public static final int
		EVMM_BARCODE_PATTERN_ADD				= 1,
		EVMM_BARCODE_PATTERN_DELETE				= 2,
		EVMM_BARCODE_PATTERN_UPDATE				= 4;

	/******************************************************
	 * SanSwitch Item Constant					          *
	 ******************************************************/
	public static final int 
		SANSWITCH_ITEM                      	= 8900,
		SANSWITCH_IP_ITEM                   	= 8901,
		SANSWITCH_LOGIN_ITEM                	= 8902,
		SANSWITCH_PASSWORD_ITEM             	= 8903,
		SANSWITCH_SET_ITEM                  	= 8904;


	/******************************************************
	 * SanSwitch Constant for GUI								  *
	 ******************************************************/
	public static final int
		EVMM_SANSWITCH_NO_CHANGE			= 0,
		EVMM_SANSWITCH_ADD					= 1,
		EVMM_SANSWITCH_DELETE				= 2,
		EVMM_SANSWITCH_UPDATE				= 4,
		EVMM_SANSWITCH_UPDATE_NO_PASSWORD	= 8;

	/******************************************************
	 * Server Properties Operation Windows			  *
	 ******************************************************/

	public static final int
		MSG_GET_OPERATION_WINDOWS_RULES			= 7153,
		MSG_RET_OPERATION_WINDOWS_RULES			= 7154,
		MSG_SET_OPERATION_WINDOWS_RULES			= 7155,
		OPERATION_WINDOWS_RULE_ITEM				= 7156,
		MSG_SET_IGNORE_CC_OPWIN_RULES		    = 7157;

	// Operations that we would support in Operation Windows
	public static final int
		OPERATION_FULL_DATA_PROTECTION			= 0x1,
		OPERATION_NON_FULL_DATA_PROTECTION		= 0x2,
		OPERATION_SYNTHETIC_FULL				= 0x4,
		OPERATION_DATA_RECOVERY					= 0x8,
		OPERATION_AUX_COPY						= 0x10,
		OPERATION_ER_BACKUP						= 0x20,
		OPERATION_ARCHIVE_CHECK					= 0x40,
		OPERATION_TAPE_ERASE					= 0x80,
		OPERATION_SHELF_MANAGEMENT				= 0x100,
		OPERATION_ERASE_BACKUP_DATA				= 0x200,
		OPERATION_ERASE_MIGRATED_DATA			= 0x400,
		OPERATION_CONTENT_INDEXING				= 0x800,
		OPERATION_PRIM_CONTENT_INDEXING			= 0x1000,
		OPERATION_TRANSACTION_LOG_BACKUP        = 0x2000,
		OPERATION_INFOMGMT						= 0x4000,
		OPERATION_STUBBING						= 0x80000,
		OPERATION_ALL							= 0x100000;

	/******************************************************
	* Days of the Week												*
	******************************************************/
	public static final int
	OP_SUNDAY   = 0x01;

	/**
	 * Each day is one distinct bit, so a set of days is an OR of these values and a single day is
	 * tested with AND.
	 */
	public static final int
	OP_MONDAY   = 0x02;

	/**
	 * Tuesday takes the third bit. The order runs from Sunday at 0x01 up to Saturday at 0x40.
	 */
	public static final int
	OP_TUESDAY  = 0x04;

	/**
	 * Wednesday is 0x08.
	 */
	public static final int
	OP_WEDNESDAY    = 0x08;

	/**
	 * Thursday is 0x10.
	 */
	public static final int
	OP_THURSDAY = 0x10;

	/**
	 * Friday is 0x20, the last bit in OP_WEEKDAYS.
	 */
	public static final int
	OP_FRIDAY   = 0x20;

	/**
	 * Saturday is 0x40, the highest day bit. It is one of the two bits in OP_WEEKENDS.
	 */
	public static final int
	OP_SATURDAY = 0x40;

	/**
	 * Monday through Friday ORed together: 0x02|0x04|0x08|0x10|0x20 = 0x3E. If a day bit changes,
	 * this value has to be recomputed.
	 */
	public static final int
	OP_WEEKDAYS = 0x3E;

	/**
	 * Sunday plus Saturday: 0x01|0x40 = 0x41. It is the complement of OP_WEEKDAYS within
	 * OP_ALLDAYS.
	 */
	public static final int
	OP_WEEKENDS = 0x41;

	/**
	 * All seven day bits, 0x01 through 0x40, ORed together give 0x7F. That equals
	 * OP_WEEKDAYS|OP_WEEKENDS, so a mask tested against it has no bit above 0x40.
	 */
	public static final int
	OP_ALLDAYS  = 0x7F;

	//These need to be together in a bitmap
	public static final int
		OPWIN_IGNORE_CC						= 0x01,
		OPWIN_FLAG_ENABLE					= 0x02,
		OPWIN_ALLOW_RULE					= 0x04;

	/**
	 * This block mixes message ids (160 and its reply 1128) with dialog item ids. The ranges
	 * overlap other blocks, so the meaning of a number comes from how it is used, not from its
	 * value.
	 */
	public static final int
		DRIVE_READ_WRITE_THROUGHPUT_ITEM 		= 8488,
	    MSG_GET_DRIVE_THROUGHPUT				= 160,
	    GET_DRIVE_THROUGHPUT_RETURN				= 1128,
		DRIVE_RATED_THROUGHPUT_ITEM				= 8492,
		JOB_DETAIL_JOB_OPTIONS_ITEM				= 2756;

	/*****************************************************
	 * Message Stores Options Field ID                   *
	 *****************************************************/
	public static final int
		FOUR_WAY_ENCRYPTION_FLAG			   	 = 9061,
		LIB_USE_EXPORTABLE_MEDIA_FOR_BACKUP_ITEM = 8494,
		MEDIA_EXPORTABLE_AND_AT_VMS_ITEM		 = 8495;

	/*****************************************************
	 * Store Patch Field ID                   *
	 *****************************************************/
	public static final int
	    FTP_SITE_LOCATION_ITEM					= 7161,
	    FTP_SITE_USER_NAME_ITEM		     	    = 7162,
	    FTP_SITE_PASSWORD_ITEM				    = 7163,
	    FTP_USE_HTTPPROXY_ITEM					= 9115,
	    FTP_HTTPPROXY_PORT_AND_SERVER_ITEM		= 9116,
	    FTP_HTTPPROXY_USERNAME_ITEM				= 9117,
		FTP_HTTPPROXY_PASSWORD_ITEM				= 9118,
		DOWNLOAD_PROTOCOL						= 15116,
	    STORE_PATCH_LOCATION_ITEM				= 7164,
	    STORE_PATCH_USER_NAME_ITEM		     	= 7165,
	    STORE_PATCH_PASSWORD_ITEM				= 7166,
	    UNIX_PATCH_LOCATION_ITEM                = 7167,
	   	STORE_PATCH_LOCALLY_ITEM                = 7168,
		CS_CACHE_APPLIANCE_TYPE					= 7185;
	
	/**
	 * Item ids are not unique across this interface: this value is also used by another constant
	 * above. A lookup from number back to name can therefore find more than one name.
	 */
	public static final int
		ENABLE_ONEPASS_PRESERVE_ACCESS_TIME	= 9658;

	public static final int
	    MSG_GET_AUTO_PATCH_UPDATE_INFO			= 7158,
	    MSG_RET_AUTO_PATCH_UPDATE_INFO			= 7159;
	/**
	 * These item ids are declared long even though their values fit in an int. Passing them where
	 * an int id is expected needs an explicit cast.
	 */
	public static final long
		PATCH_CACHE_CURRENT_SPACE_ITEM        	= 7195L,
		PATCH_CACHE_EXPECTED_SPACE_ITEM       	= 7196L,
		PATCH_CACHE_FREE_SPACE_SPACE_ITEM	   	= 7197L;



	/**
	 * The set message follows the get/return pair 7158/7159 in the same range.
	 */
	public static final int
	    MSG_SET_AUTO_PATCH_UPDATE_INFO			= 7160;


	/*****************************************************
	 * Unix Patch field ID                               *
	 *****************************************************/
	public static final int
	    UNIX_PATCH_USER_NAME_ITEM               = 7169;

	/***********************************************************
	 * FTP_CS_CACHE_STATUS - Indicates whether the CACHE		*
	 * is enabled or disabled.									*
	 ***********************************************************/
	public static final int
	    FTP_CS_CACHE_STATUS							= 9366,
	    BROWSE_QINETIX_UPDATE					= 8;

	/**
	 * These status ids continue the FTP_CS_CACHE_STATUS group. Note that they sit in a different
	 * numeric range from it.
	 */
	public static final int
	    FTP_CS_PACKAGE_CACHE_STATUS					= 11900,
	    FTP_CS_CACHE_WINDOWS_TIMESTAMP              = 11901;

	/**
	 * Message id. It lives in a different numeric space from the small MSG_GET_* ids near 160.
	 */
	public static final int
	 	MSG_GET_LOGS_BY_JOB						= 2653;

	/******************************************************
	 * Container Constants                                  *
	 ******************************************************/
	/******************************************************
	 * Command ID                                         *
	 ******************************************************/
	public static final int
		MSG_GET_CONTAINERS_LIST 				= 161,
		GET_CONTAINERS_LIST_RETURN				= 1129,
		MSG_CONTAINER_CONTROL					= 162,
		MSG_GET_MEDIA_FOR_CONTAINER             = 163,
		GET_MEDIA_FOR_CONTAINER_RETURN          = 1130;  
		  
	/******************************************************
	 * Operation Param Keys                                     *
	 ******************************************************/
	public static final int	 
		CONTAINER_ITEM							= 8107,
		CONTAINER_CAPACITY_ITEM					= 8108,
		CONTAINER_DESCRIPTION_ITEM				= 8109,
		CONTAINER_FLAG_ITEM                     = 8110,
		CONTAINER_MEDIATYPE_ITEM                = 8111,
		CONTAINER_CONTENT_ITEM                  = 8112;
	
	/******************************************************
	* Operation IDs                                          *
	******************************************************/
	public static final int
		OPERATION_MOVE_MEDIA_BETWEEN_CONTAINERS	= 136;

	/**
	 * Destination container item that is used together with
	 * OPERATION_MOVE_MEDIA_BETWEEN_CONTAINERS.
	 */
	public static final int
		TM_DESTINATION_CONTAINER_ITEM			= 9201;

	/**
	 * The bit position and the bit value are item ids that carry those numbers. Neither is itself
	 * a bit.
	 */
	public static final int
		CONTAINER_TRACKING_ID_ITEM=    		   	9304,
		CONTAINER_FLAG_BIT_POSITION				=   9734,
		CONTAINER_FLAG_BIT_VALUE				=   9735,
		CONTAINER_UPDATE_FLAG_ITEM				= 	9736;

	/**
	 * Message ids and the item ids they carry are interleaved in one numbered run, 7170 through
	 * 7176. MSG_SET_EXPORT_PASSPHRASE skips ahead to 7180.
	 */
	public static final int
		MSG_SET_CLIENT_ENCRYPTION_PROPS			= 7170,
		CLIENT_ENC_FLAGS_ITEM					= 7171,
		CLIENT_ENC_RESTORE_ACCESS_ITEM			= 7172,
		CLIENT_ENC_DRTOOL_ACCESS_ITEM			= 7173,
		CLIENT_ENC_PASS_PHRASE_ITEM				= 7174,
		MSG_SET_CLIENT_PASSPHRASE   			= 7175,
		CLIENT_OLD_ENC_PASS_PHRASE_ITEM			= 7176,
		MSG_SET_EXPORT_PASSPHRASE			   	= 7180;

	/**
	 * These are unrelated item ids grouped together. Their values come from separate ranges.
	 */
	public static final int
		MOUNTPATH_SPACE_USED_ITEM               = 8116,
		CIPHER_AND_KEY_LENGTH_ITEM				= 15944,
		LICENSE_FEATURES_ITEM					= 2570,
		NETWORK_AGENT_SET_ITEM					= 4165;


    /**
     * This block holds item ids, one control message (164) and one operation id (122). Each must
     * be sent in its own kind of slot.
     */
    public static final int
		MST_GET_VAULT_TRACKER_CUSTOMER_ID       = 8113,
		VAULT_TRACKER_CUSTOMER_ID_RETURN		= 8114,
		IRON_MOUNTAIN_CUST_ID 	                = 8115,
		MSG_VAULT_TRACKER_CUSTOMER_ID_CONTROL   = 164,
		OPERATION_EXPORT_VIA_VAULTTRACKER       =   122;

	/**
	 * Message ids and item ids share this declaration. Content-index search uses the contiguous
	 * run 1995 through 1998.
	 */
	public static final int MSG_FTP_DOWNLOAD 	= 5785,
							MSG_UPDATE_PATCHES  = 5784,
							MSG_MEDIA_ERASE		= 5783,
							TARGET_MAIL_BOX_ITEM= 2586,
							SEARCH_CRITERIA_ITEM= 2587,
							MSG_GET_CONTENT_INDEX_SEARCH_CRITERIA= 1995,
							MSG_RET_CONTENT_INDEX_SEARCH_CRITERIA= 1996,
							MSG_SET_CONTENT_INDEX_SEARCH_CRITERIA= 1997,
							CONTENT_INDEX_SEARCH_ITEM=1998 ;
	
	/**
	 * The literal is an int that is widened to long. Because 0x20000000 is positive, widening
	 * leaves it unchanged. A literal with bit 31 set, by contrast, would sign-extend unless it
	 * carried the L suffix.
	 */
	public static final long EB_SYSTEM_STATE_SUBCLNT = 0x20000000;

	public static final int MSG_GET_ARCHIVED_MESSAGE_BY_JOB= 7665;

	public static final int DRIVE_POOL_COSTCATEGORY_ITEM = 8118;

	// Mag Library Properties 
	public static final int MMS2_LIBRARY_SHOW_GLXYCONSOLE_POPUP=2097152;
	/**
	 * Library item ids continue from 8119 and are used one per field.
	 */
	public static final int LIBRARY_SHOW_GLXYCONSOLE_POPUP_ITEM=8119;
	public static final int MAG_LIB_MARK_ARCHIVE_FILES_READONLY_ITEM=8120;
	public static final int AUTO_PATCH_FLAG_ITEM=7179;
	/**
	 * Bit 0 of a flag mask. Further flags must take other single bits.
	 */
	public static final int APFLAG_UNIX_DWNLD=0x1;
	/**
	 * This is a response code, not an item id. It continues the RESPONSE_* codes, like 9 through
	 * 11 below.
	 */
	public static final int RESPONSE_TRUE_WITH_TEXT=6;
	/**
	 * A get message (165) and its reply (1131) open a list of item ids. The item ids are not in
	 * numeric order.
	 */
	public static final int MSG_GET_AGC_SUBCLIENT_ASSOCIATIONS=165,
							GET_AGC_SUBCLIENT_ASSOCIATIONS_RETURN =1131,
							VERSION_ID_ITEM = 9062,
							DATAPATH_HAS_NO_DATA_ITEM = 9441,
							DEVICE_TYPE_ID_ITEM = 9525,
							DEVICE_TYPE_ITEM = 9629,
							MASTER_POOL_NUM_HOSTS_ITEM = 8121,
							MAG_LIB_MAX_WRITERS_ITEM = 8122,
							SUM_OF_MOUNTPATH_WRITERS_FOR_MAG_LIB_ITEM=8123,
							DEVICE_CONTROLLER_DRIVEPOOL_AND_MAX_WRITERS_ITEM=8124,
							LIBRARY_USE_SCSI_RESERVE_ITEM = 8125,
							IS_DRIVE_RESERVED_ITEM = 8128,
							ARCH_GROUP_COPY_SOURCE_COPY_ITEM = 8130,
							ARCH_GROUP_COPY_DELAY_DAYS_ITEM = 8131,
							ARCHIVE_GROUP_COPY_MAX_SIZE_ALLOWED_ID_ITEM=9550,
							CAPABILITYFLAGS_ITEM = 9064,
							EVMM_DRIVE_NUMBER_ITEM = 8132;
	
	/**
	 * Item id that is separate from the aged-group message and reply ids declared next.
	 */
	public static final int AGED_GROUP_FOR_LIBRARY_ITEM= 8129;
	/**
	 * Each message is matched with its reply: 166 with 1132 and 167 with 1133. The catalog-group
	 * ids 9486 through 9489 form their own run.
	 */
	public static final int	MSG_GET_AGED_GROUP_FOR_LIBRARY=166,
							GET_AGED_GROUP_FOR_LIBRARY_RETURN = 1132,
							MSG_GET_AGED_GROUP_CHILDREN = 167,
							MSG_GET_CATALOG_GROUP_CHILDREN=9486,
							CATALOG_MEDIA_GROUP_CHILDREN_RETURN=9487,
							CATALOG_MEDIA_GROUP_RETURN=9488,
							MSG_GET_CATALOG_GROUP=9489,
							GET_AGED_GROUP_CHILDREN_RETURN = 1133,
							MSG_GET_ARCHIVE_GROUP_COPY_PROPERTIES = 8310,
							ARCHIVE_GROUP_COPY_PROPERTIES_RETURN = 8311;
	/*                          
	* If the Onepass selective stub deletion scripts requires that the appication need
	* not stub the message, it will set the flag CV_DM_ONLY_MANUAL_MIGRATION of onepassBackupType
	* item of the XML.
	*/                         
	public static final int CV_DM_ONLY_MANUAL_MIGRATION = 0x10000;
	/**
	 * Drive and mount-path item ids continue the 81xx series.
	 */
	public static final int DRIVE_CONTROLLER_ENABLED_ITEM = 8133;
	/**
	 * Item id that follows 8133 directly.
	 */
	public static final int IS_NDMP_DRIVE_ITEM=8134;
	/**
	 * Item ids 8145 and 8146 resume after a gap in the series.
	 */
	public static final int MAG_LIB_RESERVE_SPACE_ITEM=8145;
	/**
	 * Mount-path limit item id, which belongs with MAG_LIB_RESERVE_SPACE_ITEM.
	 */
	public static final int MOUNTPATH_MAX_SPACE_TO_USE_ITEM= 8146;
	 
	/**
	 * This run is mostly item ids. MSG_INDEX_CACHE_CONTROL (172) and the index-cache get/return
	 * pair 9102/9103 are messages, even though they sit among the items.
	 */
	public static final int
							MEDIA_AGENT_ATTRIBUTES_ITEM = 8147,
							MEDIA_AGENT_SCAN_INTERVAL_INSEC_ITEM = 8148,
							LIBRARY_CAP_ITEM = 8149,
							SLOT_ELEMENT_ADDRESS_ITEM = 8150,
							DRIVE_ELEMENT_ADDRESS_ITEM = 8151,
							IS_MA_CONTROLLING_THIS_LIBRARY_ITEM=8152,
							ARCHIVE_GROUP_COPY_MONTH_STARTS_ON_ITEM = 9094,
							ARCHIVE_GROUP_COPY_STARTING_MONTH_OF_YEAR_ITEM = 9095,
							ARCHIVE_GROUP_COPY_GACP_DETAIL_ITEM=9660,
							ARCHIVE_GROUP_COPY_GACP_RETENTION_ITEM=9730,
							NEW_PASSWORD_PROTOCOL_ITEM = 9741,
							MEDIA_AGENT_DESCRIPTION_ITEM = 8153,
							LIBRARY_DESCRIPTION_ITEM = 8154,
							MASTERPOOL_DESCRIPTION_ITEM = 8155,
							DRIVEPOOL_DESCRIPTION_ITEM = 8156,
							DRIVE_DESCRIPTION_ITEM = 8157,
							MEDIA_DESCRIPTION_ITEM = 8158,
							MEDIA_AGENT_IDXCACHE_ITEM = 9097,
							INDEX_CACHE_ACCESS_PATH_STATUS_FLAGS_ITEM = 9098,
							SHARED_INDEX_CACHE_LIST_ITEM = 9100,
							OPERATION_FORCE_FLAGS_ITEM = 9101,
							MSG_GET_INDEX_CACHE_PROPERTIES = 9102,
							INDEX_CACHE_PROPERTIES_RETURN = 9103,
							INDEX_CACHE_ENABLED_ITEM = 9104,
							INDEX_CACHE_SOFTSTATE_ITEM = 9105,
							INDEX_ACCESSPATH_SOFTSTATE_ITEM = 9106,
							INDEX_CACHE_AP_ENABLED_ITEM = 9107,
							INDEX_CACHE_RETENTION_INFO = 9108,
							MSG_INDEX_CACHE_CONTROL = 172,
							MEDIA_AGENT_IDX_STAGING_CACHE_PATH_ITEM = 9495;
	
		// Do not specify the destination path
	public static final int RESPONSE_DEST_DIR_ERROR = 9;
	// Ask the user to use the discovered cache path in destination directory
	public static final int RESPONSE_ASK_TO_USE_CACHE_IN_DEST_DIR = 10;
	// Ask user if to copy cache dir or not
	public static final int RESPONSE_ASK_IF_TO_COPY_IDXCACHE_DIR = 11;
		
	/**
	 * MSG_BACKUP_CHECK_IF_INLINE_AUXCOPY_ENABLED (173) is a message id. The others here are item
	 * ids in the 81xx range.
	 */
	public static final int
		STAND_ALONE_CHECK_INTERVAL_ITEM=8161,
		ARCHIVE_GROUP_DESCRIPTION_ITEM=8162,
		SPARE_MEDIA_GROUP_HIGH_WATER_PROPERTY_ITEM = 8159,
		SPARE_MEDIA_GROUP_ATTRIBUTES_ITEM = 8160,
		MSG_BACKUP_CHECK_IF_INLINE_AUXCOPY_ENABLED=173,
		BACKUP_CHECK_INLINE_AUXCOPY_ENABLED_ITEM=8163;
	
	/**
	 * Drive usage counters and flags are item ids. They are not listed in numeric order.
	 */
	public static final int
		EXCH_AD_SERVER_NAME_ITEM = 9019,
	    IS_NAS_CLIENT_ITEM = 8172,
		DRIVE_NUM_MOUNTS_LIFE_TIME_ITEM =8174,
		DRIVE_NUM_MINUTES_USED_LIFE_TIME_ITEM = 8175,
		DRIVE_NUM_MINUTES_USED_SINCE_LAST_CLEAN_ITEM=8176,
		IS_AUXCOPY_SCHEDULE_AVAILABLE_ITEM = 8173;

	/**
	 * DEFAULT_MEDIA_AGENT is a value of 0, not an item id. The 174, 176 and 3815 values are
	 * message ids, and the rest are 81xx/84xx item ids.
	 */
	public static final int 
		MSG_SCHEDULED_LIBRARY_OPERATIONS=174,
		VALIDATION_FLAGS_ITEM=8168,
		FILE_MARKER_TO_START_VALIDATE_ITEM=8169,
		VALIDATION_RESERVED_FLAGS_ITEM =8170,
		VOLUME_BLOCK_SIZE_ITEM = 8165,
		TOTAL_DATA_SIZE_TO_WRITE_ITEM = 8166,
		CHUNK_SIZE_TO_VALIDATE_ITEM = 8167,
		RENAME_BARCODE_ITEM=8177,
		DEFAULT_MEDIA_AGENT = 0,
		EVMM_LIBRARY_SERIAL_NUMBER_ITEM = 8178,
		SCRATCH_POOL_DEFAULT_MEDIA_TYPE_ITEM = 8179,
		MSG_OPEN_CS_FILE = 3815,
		DRIVE_MOUNT_STATUS_FLAG_ITEM=8490,
		MSG_GET_SHELF_LIBRARIES = 176;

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
	public final int BACKUP_EXTENDED_OPTIONS = TASK_EXTENDED_OPTIONS;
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
   public static final int ARCH_LOG_BACKUP_OPTS_ITEM = BACKUP_ARCHIVE_LOG_ITEM;
   public static final int ARCH_LOG_PURGE_OPTS_ITEM = DELETE_ARCHIVE_LOG_ITEM;
   public static final int EXTRA_ARCH_LOG_BACKUP_OPTS_ITEM = BACKUP_EXTRA_ARCHIVE_LOG_ITEM;
   public static final int EXTRA_ARCH_LOG_PURGE_OPTS_ITEM = DELETE_EXTRA_ARCHIVE_LOG_ITEM;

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
    
    
    /**
     * Report type ids. A caller picks the report by this number, so each must stay distinct from
     * the other report types.
     */
    public static final int DM2_SEARCH_ACTIVITY_REPORT       = 7779;            //DataMigrator2 Report type
    public static final int DM2_CHAIN_CUSTODY_REPORT         = 7781;            //DataMigrator2 Report type
    public static final int DM2_REVIEWSET_SUMMARY_REPORT     = 7793;            //DataMigrator2 Report type
    
    public static final int ARCHIVE_SUMMARY_REPORT      = 8003;
    
    public static final int FLA_REPORT  		        = 8010;
    public static final int REPLICATION_REPORT  		= 8014;
    
    public static final int CALENDAR_QR_REPORT  	    = 7723;
    public static final int MEDIA_EXPORT_REPORT  		= 7765;
    public static final int BACKUPS_ON_MEDIA_REPORT     = 7780;
    public static final int DATA_AGING_TROUBLESHOOTING_REPORT = 7739;
    public static final int SPARE_MEDIA_GROUP_REPORT    = 7725;
    public static final int MEDIA_IN_STORAGE_POLICY_COPIES_REPORT = 7755;
    public static final int NAS_BACKUP_ARCHIVE_REPORT       = 7770;    
    public static final int MEDIA_MGT_HOUSEKEEPING_REPORT   = 7730;
    public static final int AGING_REPORT                    = 7735;
    public static final int INCOMPLETE_AUX_COPY_REPORT      = 7745;
    public static final int MEDIA_IN_LIBRARY_REPORT         = 7760;
    public static final int BACKUP_CONFIGURATION_REPORT     = 7713;
      
    public static final int SAVED_REPORT_ITEM               = 4311;
    public static final int REPORT_ITEM                     = 7340;
    public static final int REPORT_TYPE_ITEM                = 7341;
    public static final int RECIPIENT_ITEM                  = 7342;
    public static final int RECIPIENTGROUP_ITEM             = 7351;    
    public static final int LAST_HOURS_ITEM                 = 7343; 
    public static final int LAST_DAYS_ITEM                  = 7344; 
    /**
     * Same value as LAST_HOURS_ITEM (7343), so code that switches on or compares these ids cannot
     * tell a weeks item from an hours item. A switch holding both constants as case labels will
     * not compile.
     */
    public static final int LAST_WEEKS_ITEM                 = 7343;
    public static final int START_TIME_ITEM                 = 4201;
    public static final int END_TIME_ITEM                   = 4202;
        
    public static final int REPORT_FLAGS_ITEM               = 7704; 
    public static final int FORECAST_DATA_AGING_IN_NUM_OF_DAYS_ITEM = 9225;
    public static final int REPORT_URL_RETURN               = 7700; 
    public static final int REPORT_URL_ITEM                 = 7701; 
    public static final int REPORT_START_ITEM               = 7702; 
    public static final int APP_TYPE_FOR_REPORTS_ITEM       = 7709;     
    /**
     * A second id for the same setting as APP_TYPE_FOR_REPORTS_ITEM, with a different number (7708
     * versus 7709). The two are not interchangeable on the wire.
     */
    public static final int APP_TYPE_FOR_REPORTS_ITEM2      = 7708;     
    public static final int CONTAINS_LESS_THAN_MEDIA        = 7726;         
    
    public static final int SPARE_MEDIA_REPORT_SORT_BY_ITEM      = 7727;                         
                                                                                                       
    public static final int POLICY_ITEM        = 7746;    
    public static final int POLICY_AND_POLICY_COPY_ITEM        = 7747;    
    /**
     * A second id for policy and copy, separate from POLICY_AND_POLICY_COPY_ITEM (7747).
     */
    public static final int POLICY_AND_POLICY_COPY_ITEM2       = 7346;     
    public static final int MEDIA_DUE_BACK_DAYS_ITEM           = 7728;    
    public static final int MEDIA_RECONCILIATION_ITEM          = 7729;
    public static final int MEDIA_VTHISTORY_REPORT_ITEM        = 10221;
    public static final int MEDIA_VTPOLICY_REPORT_ITEM         = 10222;
    
    
    /**
     * Request and reply ids come in pairs, with the reply one above the request (5752/5753,
     * 5765/5766, 5776/5777, 5770/5771). Keep the pairing when adding messages.
     */
    public static final int MSG_GET_ADMIN_JOB_HISTORY          = 5752;
    public static final int ADMIN_JOB_HISTORY_RETURN           = 5753;
    public static final int ADMIN_JOB_ID_ITEM                  = 2180;    
    public static final int ADMIN_JOB_TYPE_ITEM                = 5754;
    public static final int ADMIN_JOB_ID_RANGE_FROM_ITEM       = 9746;
    public static final int ADMIN_JOB_ID_RANGE_TO_ITEM         = 9747;
    public static final int ADMIN_JOB_STATUS_ITEM              = 5755;
    public static final int ADMIN_JOB_COUNT_ITEM               = 5756;
    public static final int AUXCOPY_NEW_MEDIA_ITEM             = 5757;
    public static final int ARCH_PRUNE_DAYS_ITEM               = 5758;
    public static final int ARCH_PRUNE_FORECAST_ITEM           = 5759;
    public static final int ER_DB_ITEM                         = 5760;
    public static final int ER_SEND_COUNT_ITEM                 = 5761;    
    public static final int ADMIN_ATTEMPT_PHASE_ITEM           = 5763; 

    public static final int MSG_GET_ADMIN_JOB_ATTEMPT_HISTORY  = 5765;   
    public static final int ADMIN_JOB_ATTEMPT_HISTORY_RETURN   = 5766;    
    public static final int AGED_DATA_ITEM                     = 5767;    
    public static final int RECONSTRUCTDEDUPDBOPTION_FLAG_ITEM = 5788; 
    public static final int ADMIN_OP_TYPE_ITEM =5789;
    public static final int PATCHUPDATE_SUB_TYPE_ITEM =9620;

    public static final int LMPOLICY_ID_ITEM = 9666;
    public static final int WORKFLOW_ID_ITEM = 14035;
    public static final int MULTINODE_CONTENT_INDEXING_POLICY_ID_NAME_ITEM  =   9818;
    
    /**
     * These are job type codes, not item ids. They may therefore repeat numbers used elsewhere as
     * flag values, such as 1, 2 and 4.
     */
    public static final int AUX_COPY_JOB                         = 13;
    public static final int ARCHIVE_PRUNE_JOB                    = 10;
    public static final int ER_BACKUP_JOB                        = 11;
    
    public static final int MSG_GET_POLICY_N_COPY_LIST         = 5776;
    public static final int POLICY_N_COPY_LIST_RETURN          = 5777;
    
    public static final int MSG_GET_XMEDIA_LIST                = 5770;
    public static final int XMEDIA_LIST_RETURN                 = 5771;
    public static final int POLICY_COPY_ITEM                   = 5772;  
    public static final int XMEDIA_NUM_ITEM                    = 5773;
    /**
     * Aliases the report day and hour ids, so the media list request reuses 7344 and 7343. Because
     * LAST_WEEKS_ITEM is also 7343, XMEDIA_HOURS_ITEM equals it too.
     */
    public static final int XMEDIA_DAYS_ITEM                   = LAST_DAYS_ITEM;
    public static final int XMEDIA_HOURS_ITEM                  = LAST_HOURS_ITEM;

    
    /**
     * Bit flags (1, 2, 4), so they can be OR-ed. For example, PRESERVE_ACTIVE_MEDIA |
     * LAST_WRITE_TIME = 5. New flags in this set must take the next free power of two.
     */
    public static final int PRESERVE_ACTIVE_MEDIA             = 1;
    public static final int LAST_READ_TIME                     = 2;
    public static final int LAST_WRITE_TIME                    = 4; 

    public static final int RPT_FORMAT_ITEM                    = 7748;
    public static final int RPT_ATTACHMENT_ITEM                = 7749;
    public static final int RPT_COMPRESS_OPT_ITEM              = 7777;
    public static final int RPT_IS_ON_CS_ITEM                  = 7800;
    public static final int RPT_CLIENT_GROUP_ITEM              = 7703;

    /**
     * Request/reply pair 7670/7671.
     */
    public static final int MSG_GET_SAMPLE_STYLESHEET          =  7670;
    public static final int MSG_GET_SAMPLE_STYLESHEET_RETURN   =  7671;
    public static final int RPT_STYLESHEET_ITEM                =  7778;    
    public static final int RPT_TEXT_DELIM_ITEM                =  7774;
    public static final int RPT_MEDIA_SHELF_ITEM               =  7706;
    public static final int RPT_IRON_MONTAIN_ID_ITEM           =  7707;    
    public static final int RPT_LOCALE_ITEM                    =  7771;
          
    public static final int SIDB_BLOCK_SIZE_KB_ITEM           =  9303;
    public static final int USE_CSVDE_DISCOVERY_ITEM           =  9261;
    public static final int RETRY_FOR_NETWORK_ERRORS_ITEM      =  15915;
    public static final int SECURE_AGENT_INSTALL_ITEM      =  16002;
    
    public static final int ENABLE_PASSWORD_CHECK_AT_LOGIN      = 9365;
    
    public static final int SRM_LAST_ANALYSIS_TIME_ITEM = 8381;
    public static final int SRM_SUBCLIENT_MOD_TIME_ITEM = 8382;
    
    public static final int CRYPTO_LIB_VERSION_ITEM = 15913;
    public static final int LOG_USER_RCP_ITEM                   = 2635;
    public static final int LOG_USER_GROUP_RCP_ITEM             = 2636;
    public static final int LOG_EXTERNAL_GROUP_RCP_ITEM         = 9289;
        
    public static final int THROTLLING_PARAMETER                = 9262;

    /**
     * Request/reply pair 9280/9281, one above the other like the pairs above.
     */
    public static final int  MSG_MAG_LIB_MAINTENANCE            = 9280;
    public static final int  MAG_LIB_MAINTENANCE_RETURN         = 9281;

    public static final int MOUNT_PATH_CUMULATIVE_SIZE_ITEM    = 9282;
    public static final int LAST_DATE_FRAGMENTATION_ANALYSIS       = 9283;
    public static final int LAST_DATE_VOL_RECONCILIATION        = 9276;
    public static final int LAST_ANALYZED_FRAGMENTATION         = 9277;    
    public static final int SUB_TASK_ITEM                        = 9278;
    /**
     * Operation codes sent with the maintenance message. They belong to a different number space
     * from the item ids near them.
     */
    public static final int OPERATION_MAG_LIB_MAINTENANCE  = 146;
    public static final int OPERATION_MAG_LIB_VOL_RECON  = 148;
   
     public static final int INCLUDE_ARCHIVING_FOLDERS           = 9263;
     public static final int EXCLUDE_ARCHIVING_FOLDERS           = 9264;

     public static final int MINING_CLIENT_ITEM                  = 9457;
     public static final int MINING_SUBCLIENT_ITEM               = 9461;
     public static final int MINING_PROXY_CLIENT_ITEM            = 9460;
     public static final int MINING_BACKUPSET_ITEM               = 9462;
     public static final int MINING_APPLICATION_INFO_ITEM        = 9467;
     public static final int MINING_SQL_INSTANCE_NAME             = 9472;
     public static final int MINING_SQL_INSTANCE_USERNAME         = 9473;
     public static final int MINING_SQL_INSTANCE_PASSWORD         = 9474;

     public static final int DM_USE_FPOLICY                      = 9270;
     public static final int SECONDARY_FPOLICY_SERVER_ITEM       = 9480;

     public static final int DATACLASSIFICATION_DB_HOURS         = 9269;
     
     public static final int DB2_AUTO_DETECT_PARTITIONS_ITEM       = 13016;
     public static final int DB2_PARTITION_CLIENT_ITEM       = 13017;
     public static final int DB2_PARTITION_ITEM       = 13018;
     
     public static final int FSDM_INSTANCE_TYPE_ITEM             = 9279;

     
     public static final int PATCH_OPERATION_TYPE                = 9271;    
     
     public static final int FTP_FTPPROXY_PORT_AND_SERVER_ITEM   = 9272;    
     public static final int FTP_FTPPROXY_USERNAME_ITEM          = 9273;    
     public static final int FTP_FTPPROXY_PASSWORD_ITEM          = 9274;
     public static final int FTP_FTPPROXY_LOCATION_ITEM          = 9275;

     public static final int HTTP_SITE_LOCATION_ITEM    = 7965;
     public static final int HTTP_SITE_USER_NAME_ITEM   = 7966;
     public static final int HTTP_SITE_PASSWORD_ITEM    = 7967;
     public static final int SENDLOGS_NETWORK_TIMEOUT_ITEM = 7979;
     public static final int SENDLOGS_FORCE_SCRUBBING_ITEM = 7992;
     public static final int SENDLOGS_ALLUSERSPROFILE_ITEM = 7993;
     
     public static final int LN_BACKUP_OPTIONS = 9284;
     
    public static final int MSSQL_USE_WINDOWS_AUTH_ITEM         = 16003;
    public static final int MSSQL_USERNAME_ITEM                 = 16004;
    public static final int MSSQL_PASSWORD_ITEM                 = 16005;
    public static final int MSSQL_OVERRIDE_GLOBAL_AUTH_ITEM     = 16006;
    public static final int EXTERNAL_DOMAIN_ITEM                = 9285;
    
    public static final int DB2_CATALOG_PARTITION_ITEM          =13026;
    public static final int DB2_LOG_PARTITION_STREAMS_ITEM      =13025;    
    public static final int DB2_DATA_STREAMS_THRESHOLD          =13036; 
    public static final int DB2_DATA_PARTITION_STREAMS_ITEM=13037;   
    public static final int DB2_NODE_ITEM=13157;
    

    public static final int LNDM_BACKFILL_OPTIONS_ITEM          =15911; 
	/**
	 * Single-bit values meant to be combined, for example 1 | 4 = 5 for archive with rules plus
	 * backfill. They are values held in LNDM_BACKFILL_OPTIONS_ITEM, not item ids.
	 */
	public static final int CV_LNDM_ARCHIVE_WITH_RULES          = 1;
	public static final int CV_LNDM_OPERATE_AS_BACKUP_AGENT     = 2;
	public static final int CV_LNDM_OPERATE_AS_BACKFILL         = 4;      
    public static final int LNDM_BACKFILL_BACKUPTO_TIME_ITEM    = 15912;
    
     
     public static final int ENABLE_OCS_BACKUP_ON_AGENT         = 9312;
     public static final int ENABLE_OCS_BACKUP_ON_SUBCLIENT     = 9313;
     public static final int OCS_BACKUP_USERNAME_ITEM           = 9314;
     public static final int OCS_BACKUP_PASSWORD_ITEM           = 9315;
     
    /**
     * Same value as MSSQL_USE_WINDOWS_AUTH_ITEM (16003). A receiver keyed only on the id reads
     * both the same way, and a switch cannot list both.
     */
    public static final int END_USER_CHECK_ITEM             = 16003;
  
    public static final int AGENT_PROPERTIES_FLAG            = 9468;
   
    
    public static final int ORACLE_INSTANCE_DISCOVERY    = 9423;
    public static final int ORACLE_AFTER_TIME      = 9424;
   
    public static final int  COMMCELL_USE_GLOBAL_FILTER_FOR_ALL_SC_ITEM   = 9298;
    public static final int  GLOBAL_FILTER_STATE_ITEM               = 9297;
	/**
	 * Bit 23 (0x800000) of a flag word, not an item id. It must not share a bit with other flags
	 * in the same word.
	 */
	public static final int   CVA_AUXCOPY_REENCRYPT_DATA_FLAG		 = 8388608;
	/**
	 * Same value as LNDM_BACKFILL_BACKUPTO_TIME_ITEM (15912). These two ids cannot be told apart
	 * by number.
	 */
	public static final int   SPDB_FLAG_ITEM							 = 15912;
	public static final int SPDB_V2_BACKUPSET_FLAG_ITEM				= 15906; 
	public static final int ONDEMAND_SP_DOC = 16057;
	public static final int SP_SITE_COLLECTION_ITEM = 16058;
	public static final int SP_OFFICE365_ITEM = 22018;
	
	public static final int ARCHIVE_GROUP_COPY_NAME_ITEM					= 8393;
	public static final int SOURCE_ARCHIVE_GROUP_NAME_ITEM					= 8387;
	
	public static final int SNAP_TO_TAPE_USE_SOURCE_ITEM                     = 9291;
	public static final int SNAP_TO_TAPE_PROXY_HOST_ITEM                     = 9292;
	public static final int SNAP_TO_TAPE_PROXY_TO_USE_ITEM                   = 9293;

	public static final int ENABLE_RMAN_FOR_TAPE_MOVEMENT=16011;

    public static final int ORA_BACKUP_COPY_INTERFACE_ITEM=16212;
    public static final int ORA_SPOS_DRIVER_ENABLED_ITEM=16220;
	public static final int ORA_SIMPLIFIED_ARCHIVING_SUBCLIENT_ITEM     = 10618;
	public static final int ORACLE_SNAP_IMAGE_COPY_ITEM                 = 10619;
     public static final int ORACLE_IMAGE_COPY_DIR_ITEM                  = 10620;
     
     public static final int SNAP_TO_TAPE_SELECTED_ENGINE_ITEM           = 9299;
     public static final int SNAP_TO_TAPE_JOB_COUNT_ITEM = 9290;
     public static final int SNAP_TO_TAPE_COPY_ITEM = 7355;
     
    public static final int SUB_CLIENT_BACKUP_STREAMS_SET_ITEM_FOR_SNAP_BACKUP  = 22010;
    
	public static final int SUB_CLIENT_RDS_INFO                                  = 9794;
	
	public static final int SRM_REPORT_GROUP_NAME_ITEM                          = 9403;
	public static final int SRM_REPORT_TYPE_ITEM                                 = 9288;
	public static final int SRM_REPORT_TREND_POINT_ITEM                          = 9295;
	public static final int SRM_REPORT_TREND_INTERVAL_ITEM                       = 9296;
	public static final int SRM_REPORT_GROUP_ITEM                                = 9306;
	public static final int SRM_REPORT_OUTPUT_FORMAT_ITEM                        = 9307;
	public static final int SRM_REPORT_OUTPUT_FOLDER_ITEM                        = 9308;
	public static final int SRM_REPORT_SCHED_ASSOC_ITEM                          = 9309;
	
	public static final int SRM_REPORT_ITEM                                      = 7356;
	public static final int SRM_REPORT_NAME_ITEM                                 = 9287;
	public static final int SRM_REPORT_EXPORT_LOCALE_ITEM                        = 9354;
	public static final int SRM_BROWSE_REQUEST_ITEM                              = 9316;

	public static final int XML_SUMMARY_ITEM                                     = 9310;
	public static final int XML_SUMMARY_END_ITEM                                 = 9311;
	
	public static final int RPT_VT_DEST_LIBRAY_ITEM                              = 7751;
	public static final int RPT_VT_DEST_SHELF_ITEM                               = 7752;
	public static final int RPT_VT_DEST_LOCATION_ITEM                            = 7753;

	public static final int RPT_BK_JOB_SIZE_INCREASE                             = 7810;
	public static final int RPT_BK_JOB_SIZE_DECREASE                             = 7811;
	
	public static final int EXCH_MINING_TOOL_PATH_ITEM                          = 15908;

    
    public static final int VIRT_SERV_BKUP_VIEW_ITEM                            = 9320;
    public static final int VIRTSERV_DISK_KEEP_SNAPS                            = 9321;
	
    public static final int VM_ARCHIVE_RULES_ITEM = 9528;
    
    public static final int VIRT_SERV_TRANSPORT_MODE                            = 9478;
	
    public static final int ORA_ENABLE_TABLE_BROWSE_ITEM = 10191;

	public static final int UPDATE_AGENT_ID_ITEM								= 8059;
	public static final int UPDATE_AGENT_LIST_ITEM								= 8060;
	/**
	 * Bit 19 (0x80000) of a flag word. LEGAL_HOLD_BACKUPSET below is a bit (0x80) in a separate
	 * flag set.
	 */
	public static final int CVA_LEGAL_HOLD_FLAG=524288;
	public static final int LEGAL_HOLD_BACKUPSET=128;
	
	public static final int ENABLE_SNAP_BACKUPS_ITEM=15907;
    
	public static final int ARCHIVE_GROUP_COPY_SILO_BACKUPSET_ITEM = 9333;
    
	public static final int ARCHIVE_GROUP_COPY_SILO_SUBCLIENT_ITEM = 9334;
    
	public static final int ARCHIVE_GROUP_COPY_SILO_APPTYPE_ITEM = 9335;
    
	public static final int ARCHIVE_GROUP_COPY_SILO_CLIENT_ITEM = 9336;
    
	public static final int ARCHIVE_GROUP_COPY_SILO_INSTANCE_ITEM  = 9435;
	public static final int ARCHIVE_GROUP_COPY_SILO_TARGET_COPY_ITEM  = 9521;
	
	public static final int ARCHIVE_GROUP_TIMEZONE_TYPE_ITEM = 9420;
	public static final int ARCHIVE_GROUP_TIMEZONE_ITEM  = 9421;
	
	public static final int ARCHIVE_GROUP_TIMEZONE_ID_ITEM = 9448;
	
	public static final int ARCHIVE_GROUP_COPY_GLOBAL_POLICY_ITEM = 9479;

	public static final int ARCHIVE_GROUP_COPY_SEAL_STORE_ITEM  = 9481;
	
	public static final int SIDB_STORE_ITEM  = 9649;

	/**
	 * The _NEW suffix marks a different id from any earlier current phase item, so a receiver must
	 * look for 9650.
	 */
	public static final int JOB_DETAIL_CURRENT_PHASE_ITEM_NEW  = 9650;

	public static final int ARCHIVE_GROUP_COPY_MAX_CACHEDB_SIZE_ITEM = 9557;
	
	public static final int ARCHIVE_GROUP_HIDE_INACTIVE_SP_ITEM  = 9482;
	
	public static final int GUI_AUDIT_TRAIL_RETENTION_CRITICAL_ITEM = 10301;
	public static final int GUI_AUDIT_TRAIL_RETENTION_HIGH_ITEM = 10302;
	public static final int GUI_AUDIT_TRAIL_RETENTION_MEDIUM_ITEM = 10303;
	public static final int GUI_AUDIT_TRAIL_RETENTION_LOW_ITEM = 10304;

	public static final int ARCHIVE_GROUP_COPY_GLOBAL_AUXCOPY_ITEM = 9555;
	public static final int ARCHIVE_GROUP_COPY_EXTENDED_FLAGS_ITEM = 9556;
	
	public static final int ARCHIVE_GROUP_DDB_MAX_SUBSTORE_CONFIG_PARAM_ITEM = 9596;
	public static final int DRIVE_STATUS_ISOCCUPIED_PROPERTY_ITEM   = 9597;
	public static final int DRIVE_USED_BY_CSNAME   = 9603;
	
	public static final int ARCHIVE_GROUP_SNAP_COPY_LIBRARY_SET_ITEM = 9668;
	public static final int ARCHIVE_GROUP_SNAP_COPY_LIBRARY_MEDIA_AGENT_ITEM = 9669;
	public static final int ARCHIVE_GROUP_SNAP_COPY_SPARE_MEDIA_GROUP_SET_ITEM = 9670;
	public static final int ARCHIVE_GROUP_SNAP_COPY_DRIVE_POOL_SET_ITEM = 9671;	

	public static final int INVALID_DATA_FLAG_ITEM = 9715;
	
	public static final int ARCH_GROUP_COPY_ALLOWED_TO_CHANGE_DATA_PATH_TO_NAS_LIBRARY_ITEM = 9716;
	
	
	public static final int  SHOW_ARCHIVER_RETENTION_OPTIONS = 9783;
	
    /**
     * Bit flags held in ORA_TABLE_RESTORE_OPTIONS_ITEM. For example, auxiliary instance plus table
     * restore gives 1 | 4 = 5.
     */
    public static final int ORA_TABLE_AUXILIARY_INSTANCE = 1;
    public static final int ORA_TABLE_DROP_TABLE = 2;
    public static final int ORA_TABLE_IS_TABLE_RESTORE = 4;
    public static final int ORA_TABLE_RESTORE_OPTIONS_ITEM =  9340;
    public static final int ORA_TABLE_RESTORE_IMPORT_OPTIONS_ITEM =  9341;
    public static final int ORA_TABLE_RESTORE_CLIENT_ITEM =  9342;
    public static final int ORA_TABLE_RESTORE_STAGING_PATH_ITEM =  9343;
    public static final int ORA_TABLE_RESTORE_DATABASE_NAME_ITEM =  9337;
    public static final int ORA_TABLE_RESTORE_PFILE_ITEM =  9338;
    public static final int ORA_TABLE_RESTORE_IMPORT_DATABASE_ITEM =   9339;
    public static final int ORA_TABLE_RESTORE_DB_CLIENT_ITEM =   9364;        

	public static final int ORACLE_RESTORE_TOFROM_TIME_IDID_ITEM = 9397;
    
    /**
     * Bit 8 (0x100) in the same backup set flag style as LEGAL_HOLD_BACKUPSET (0x80). Both bits
     * can be set at once.
     */
    public static final int SILO_BACKUPSET = 256;
    
    public static final int BACKUP_SILO_COPY_ID_ITEM       =    9294;
    
    public static final int ORACLE_SAP_EXE_FOLDER_ITEM       = 10057;
    public static final int ORACLE_LIBRARY_LOCATION_ITEM     = 10058;

	public static final int SNAP_BACKUP_MA_INSTALLED_ITEM		 = 9349;
	
	public static final int SNAP_FAILURE_ACTION_ITEM             = 15904; 
	
	public static final int MYSQL_INSTANCE_RESTORE_ITEM    = 9359;
	
	public static final int SHAREPOINT_SQL_LOCATION_ITEM = 9360;
	


	public static final int ORACLE_AUTO_SCRIPT_PREVIEW_ITEM = 9345;
	

	public static final int COMPLIANCE_ID_ITEM = 9347;
	public static final int COMPLIANCE_DIRECTOR_ITEM = 7357;
	public static final int MATADOR_AVAILABLE_ITEM = 15902;

	public static final int JOB_PICKED_FOR_SNAP_TO_TAPE_ITEM = 9361;
	public static final int JOB_PICKED_FOR_DEFERRED_CATALOG_ITEM = 9665;
	public static final int JOB_OPTYPE_ITEM = 9362;
	/**
	 * Operation codes in the same space as OPERATION_MAG_LIB_MAINTENANCE (146) and
	 * OPERATION_MAG_LIB_VOL_RECON (148). A new code must not reuse 146, 148, 152, 153 or 172.
	 */
	public static final int OPERATION_PICK_FOR_SNAP_TO_TAPE = 152;
	public static final int OPERATION_PICK_FOR_SNAP_DEFERRED_CATALOG = 172;
	public static final int ENABLE_SQL_INSTANCE_AUTO_DISCOVERY = 9376;
	
	public static final int OPERATION_SEAL_SIDB_STORE = 153;
	
	public static final int ENABLE_STORAGE_POOL_ITEM = 16264;
	
	public static final int ENABLE_VM_BLOCK_REPLICATION_ITEM = 16270;
	
	/**
	 * Separate ids for the 8.0 and 9.0 restore items (22001 and 22002), so a receiver branches on
	 * which one it gets.
	 */
	public static final int RESTORE_ITEM_8_0       = 22001;
	
	public static final int RESTORE_ITEM_9_0       = 22002;
	
	public static final int EXCHANGE_OWA_URL_ITEM = 9346;
		
	public static final int REMOTE_BROWSE_SESSION_ID_ITEM = 15499;

	public static final int RETENTION_FLAG_ITEM = 9367;
	
	public static final int JOB_RETAINED_BY_ITEM = 9567;

	public static final int EX_DC_DB_FILE_LOCATION_ITEM=15498;

	public static final int GENERATE_EX_ACTIVITY_LOG=9389;
	/**
	 * An app type code here, while other app types come from the inherited AppTypes interface. It
	 * must not clash with a value declared there.
	 */
	public static final int APPTYPE_CI_W2K_XMB=107;
	public static final int EXCH_COLLECT_DELEGATE_INFO_ITEM=16008;
	public static final int EXCH_DO_NOT_SINGLE_INSTANCE_EMAIL_ITEM=16009;
	public static final int PRUNE_SRM_DATA=16010;
	public static final int FSDM_END_USER_ERASE_FOLDERS=9370;
	public static final int FSDM_ENABLE_ERASE_DATA=9387;
	public static final int BACKUP_THROTTLE_CHECK_EVERY_IO_ITEM=9388;
	
	public static final int JOB_XML_INFO_ITEM=9368;
	
	/**
	 * A long, since bit 39 (0x8000000000 = 549755813888) does not fit in an int. Masking it
	 * against an int field always gives zero. It must be tested against a long flag word.
	 */
	public static final long MY_SQL_LOG_BACKUP=	0x8000000000l;
	/**
	 * Same bit as MY_SQL_LOG_BACKUP. The two are only told apart by the app type the flag word
	 * belongs to.
	 */
	public static final long POSTGRES_LOG_BACKUP=0x8000000000l;
	
	public static final int VIRTUAL_SERVER_USER_NAME_ITEM = 9373;
	public static final int VIRTUAL_SERVER_ESX_SERVER_NAME = 9374;
	public static final int VIRTUAL_SERVER_MACHINE_NAME = 9402;
	public static final int VIRTUAL_SERVER_PASSWORD_ITEM = 9375;
	
	public static final int NEEDS_MORE_CONFIG_ITEM = 2234;
	
    public static final int VIRTUAL_SERVER_ESXSERVER_FOR_VC_NAME = 9405;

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



    //Job flags
    public static final int JMBKP_EX_BLOCK_LEVEL_SNAP = 0x00000010;
    /**
     * Job flags are single-bit masks meant to be OR'ed together; a new flag must take an unused
     * bit or it will be indistinguishable from an existing one.
     */
    public static final int JMBKP_EX_FS_META_DATA_COLLECTION = 0x00000040;
    public static final int JMBKP_EX_EDGE_CLIENT_BKP = 0x00000200;
    public static final int JMBKP_EX_ATTR_ONLINE_INCR = 0x00080000;
    /* Specific this is drive Laptop sync job. Mentions its a Drive backup/ restore
     looks at the OperationType specifics*/
    public static final int JMRST_EDGE_DRIVE_LAPTOP_SYNC = 0x00001000;
    public static final int JMBKP_EX_PSEUDO_CHILD_JOB = 0x04000000;
    /**
     * The three 64-bit job flags use bits above 31, so they are long; testing them against an int
     * flag word always yields zero. Keep the job flag field as a long when these are combined with
     * the int flags above.
     */
    public static final long JMBKP_EX_VM_LEVEL_SYNTHFULL = 0x0000020000000000l;
    public static final long JMBKP_EX_FS_TRUE_UP_JOB = 0x0000008000000000l;
    public static final long JMBKP_EX_BLOCK_LEVEL_BACKUP = 0x0080000000000000l;

    public static final int DB2_INSTANCE_FLAGS_ITEM = 13019;

    public static final int IS_ADVANCEPACKAGE_INSTALLED = 16068;
    public static final int IS_WEBSERVER_INSTALLED = 16069;
    public static final int IS_REMOTECACHE_ENABLED = 16070;
    /**
     * DDB_VALIDATION_FAILED and DDB_MOVE_INPROGRESS are bit masks, not property ids like their
     * neighbours; test them with a bitwise AND on a flags value, never compare them to an item id.
     */
    public static final int DDB_VALIDATION_FAILED = 0x00400000;
    public static final int DDBMOVE_SOURCE_PARTITION_ITEM = 16072;
    public static final int DDB_MOVE_INPROGRESS = 0x00000400;
    /**
     * These store flags are distinct single bits (0x1000000, 0x2000000, 0x4000000, 0x40000000), so
     * several can be set at once; a new store flag needs a fresh bit.
     */
    public static final long DDB_STORE_MAINTANACE_MODE = 0x1000000l;
    public static final long DV2_DDB_STORE_NEEDS_AUTO_RESYNC = 0x2000000l;
    public static final long IDX_SIDBSTORE_FLAGS_DDB_VERIFICATION_INPROGRESS = 0x4000000L;
    public static final long IDX_SIDBSTORE_FLAGS_DDB_RESYNC_IN_PROGRESS = 0x40000000l;

    public static final int MM_MEDIAAGENT_SOFT_STATE_ITEM = 16074;

    public static final int SHAREPOINT_VERSION_ITEM = 16075;
    // Keeps list of documentlibrary pattern, comma seperated
    public static final int DM_DOC_PATTERN_ITEM = 16078;

    //used for sharepoint land browse for listing the site collection with sql server as rbs store
    public static final int SHAREPOINT_SQL_CLIENT_ITEM = 16077;

    // Destination partition name
    public static final int DDBMOVE_DEST_PARTITION_ITEM = 16090;
    public static final int MOUNTPATH_MOVE_DATA_COPIED_ITEM = 16262;
    /**
     * Ids here are derived from a base plus an offset, e.g. 0x00003F80 + 10 = 16266; a new id in
     * this block must use an offset not already taken, including ENABLE_CLIENT_GROUP_QUOTA_ITEM at
     * offset 9.
     */
    public static final int SOURCE_MEDIA_BARCODE_ITEM = 0x00003F80 + 10;
    public static final int TARGET_MEDIA_BARCODE_ITEM = 0x00003F80 + 11;
    public static final int DESTINATION_LIBRARY_ITEM = 0x00003F80 + 12;
    public static final int CLOUD_VM_MANAGEMENT_ENABLED_ITEM = 0x00003F80 + 13;

    //---------Media Agent Analytics properties starts---------//
    public static final int MEDIA_AGENT_ANALYTICS_ENABLED_ITEM = 16081;
    public static final int MEDIA_AGENT_ANALYTICS_DIRECTORY_PATH_ITEM = 16082;
    public static final int MEDIA_AGENT_ANALYTICS_MAX_RAM_SIZE_ITEM = 16700;

    public static final int PST_STARTING_FOLDER_PATH = 16083;
    public static final int PST_AD_PROPERTY = 16084;

    public static final int MM_NDMP_SERVER_PROXY_MA = 11838;
    public static final int MM_NDMP_TIMEZONESTR_ITEM = 11839;

    //---------Media Agent Analytics properties ends---------//

    //Flag to see if Serach Engine is installed on Client or not
    public static final int MEDIA_AGENT_SEARCH_ENGINE_INSTALLED_ITEM = 0x00003ED8 + 12;

    //---------AUX COPY Alerts properties starts ---------
    public static final int AUX_COPY_ALERT_ENABLED_ITEM = 0x00003ED8 + 22;
    public static final int AUX_COPY_ALERT_GB_LONG_ITEM = 0x00003ED8 + 23;
    public static final int AUX_COPY_ALERTDAYS_ITEM = 0x00003ED8 + 24;
    public static final int AUXCOPY_ALERT_HOURS_ITEM = 0x00003ED8 + 25;
    //---------AUX COPY Alerts properties end ---------



    public static final int LICENSE_INSTALL_DATE_ITEM = 7984;
    public static final int APP_COMMCELL_GUID_NAMEITEM = 7985;
    public static final int COMMCELL_IS_REGISTERED_ITEM = 7986;
    public static final int SECURITY_ON_ROLES_ENABLED_ITEM = 9755;

    /**
     * Ids written in hex fall in the same numeric space as the decimal ids here, e.g. 0x00003EE5 =
     * 16101, so check both forms when choosing a new value.
     */
    public static final int MEDIA_AGENT_ANALYTICS_ENGINE_TYPE = 0x00003EE5;

    //Media Agent Preview properties
    public static final int MEDIA_AGENT_PREVIEW_ENABLED_ITEM = 0x00003EF9;
    public static final int MEDIA_AGENT_PREVIEW_DIRECTORY_PATH_ITEM = 0x00003EFA;
    public static final int MEDIA_AGENT_PREVIEW_MAX_RAM_SIZE_ITEM = 0x00003EFB;
    public static final int MEDIA_AGENT_PREVIEW_PORT_NO = 0x00003EFC;
    public static final int MEDIA_AGENT_PREVIEW_URL = 0x00003EFD;
    public static final int MEDIA_AGENT_ANALYTICS_PACKAGE_INSTALLED_ITEM = 0x00003EFE;
    public static final int MEDIA_AGENT_ANALYTICS_CLOUD_NAME_ITEM = 0x00003EFF;

    public static final int SHAREPOINT_RBS_STORE_CLIENT = 16094;
    public static final int TWO_FACTOR_AUTH_ITEM = 9641;
    public static final int PSWD_HISTORY_COUNT_ITEM = 9799;
    public static final int PREVENT_ADMIN_ACCESS_DATA = 9652;

    //id used to get list of all sub clients for a CIFSSNAP Backupset
    public static final int USE_NAS_CATALOG = 16091;
    public static final int NAS_CATALOG_BACKUPSET = 0x00003EDC;
    public static final int NAS_CATALOG_SUBCLIENT = 0x00003EDD;

    //id used as redirectInfo for DOC Replication. Values refernce field by position name
    public static final int RST_REPLICATION_IDS = 0x0001d4cc;

    /*
     * used by QR too
     */
    public static final int VSS_PROVIDER_PACKAGEID = 453;
    public static final int QSNAP_WIN_PACKAGEID = 503;
    public static final int QSNAP_UNIX_PACKAGEID = 1401;

    //Print the url less than equal to 100000 characters
    public static final int maxStringLengthToPrint = 100000;

    /*
    * Here is the relation between subclient types and components
    * subClientType = 1 is for Oracle Snap
    * subClientType = 4 is for SQLServer Snap
    * subClientType = 9 is for CIFS NAS Snap
    * subClientType = 10 is for CIFS NDMP
    */

    public static final int SUBCLIENT_TYPE_ITEM                   = 16085;

    //DB Archive config xml
    public static final int DB_ARCHIVE_CONFIG_XML_ITEM              = 0x00003ED6;

    public static final int DB2_PURESCALE_FLAG = 13060;
    public static final int HIDE_SCAN_OPTIONS_ITEM = 10256;

    public static final int LOW_MBX_SIZE_WATERMARK_BASED_ON_MEDIA = 0x00003ED9;

    //Flag used in MASSscaleRestores
    public static final int HONOR_ARCHIVER_AGENT_RETENTION_ITEM = 16097;

    //Flag used in O365Exchange tenancy
    public static final int EXCHANGE_ONLINE_ACCOUNT = 16076;

    public static final int SITE_ONLINE_ACCOUNT_SET_ITEM = 16087;

    //item to detect if site to site backup/restore path is selectd for O365 subclient
    public static final int SITE_ONLINE_ACCOUNT_PASSWORD_SET_ITEM   = 16088;

    public static final int EXCHANGE_ONLINE_PROFILE_NAME_ITEM = 0x00003EEA;

    // Quota Management Mailbox Size Properties
    public static final int QUOTA_MGMT_MB_NEAR_WARNING_SUBJECT = 16098;
    public static final int QUOTA_MGMT_MB_NEAR_WARNING_BODY = 16099;
    public static final int QUOTA_MGMT_MB_OVER_WARNING_SUBJECT = 16102;
    public static final int QUOTA_MGMT_MB_OVER_WARNING_BODY = 16103;

    public static final int ORACLE_CDB_INSTANCE_ITEM = 10612;
    /**
    * To Check if an instance represent an Oracle RAC.
    */
    public static final int ORACLE_RAC_INSTANCE_ITEM = 9667;

    /**
     * Levels run from 0 for the widest scope to 6 for the narrowest, so an ordered comparison
     * works for levels 0 to 6 only; SCHEDULE_POLICY (7) is a separate kind of level and falls
     * outside that ordering.
     */
    public interface OperationLevel
    {
        public final static int COMMSERVE_LEVEL       = 0;
        public final static int CLIENT_GROUP_LEVEL    = 1;
        public final static int CLIENT_LEVEL          = 2;
        public final static int IDA_LEVEL             = 3;
        public final static int INSTANCE_LEVEL        = 4;
        public final static int BACKUP_SET_LEVEL      = 5;
        public final static int SUBCLIENT_LEVEL       = 6;
        public final static int SCHEDULE_POLICY       = 7;
    }

    public static final int MEDIA_AGENT_FLAGS = 9664;


    public static final int INDEX_BACKUP_JOB_ITEM = 9680;

    // MountPath Verification thread count. This is used for Drive pool verification
    // So, that space to be retrieved on multiple mountpath in a given mountpath
    // verification thread count
    public static final int MOUNTPATH_VALIDATION_THREAD_COUNT_ITEM = 9705;

    public static final int DO_PENDING_JOBS_EXISTS = 0x00000001;

    public static final int STUB_PRUNING_OPTIONS_ITEM = 17108;

    //Edge Index Server Flag
    public static final int MEDIA_AGENT_EDGE_INDEX_SERVER = 0x00003EEB;

    // Oracle pluggable database item
    public static final int PDB_ITEM = 10613;
    // tag for getting list of pdbs of an oracle instance
    public static final int MSG_GET_ORACLE_PDBS = 9675;
    // tag for getting list of pdb tablespace form pdb db
    public static final int MSG_GET_ORACLE_PDB_TABLESPACES = 9676;
    public static final int DB2_SKIP_LOGS_INBKP = 13162; // to skip logs for any particular instance/scbId/groupid etc
    public static final int DB2_TBS_HIGH_WATER_MARK = 13164; // High Water Mark for logical recovery logic

    public static final int IRON_MOUNTAIN_DESCRIPTION_ITEM = 9703;

        // To see if Granular pruning to be enabled or not
    public static final int ARCH_PRUNE_IS_GRANULAR_ITEM = 9704;

    public static final int EXCLUDE_FROM_SLA = 9707;


    public static final int IGNORE_STRIKES_BEFORE_ITEM = 9791;

    // iseries for save contents configuration
    public static final int ISERIES_SC_CUSTOM_ITEM = 16251;
    public static final int ISERIES_SC_CONTENT_SELECTION_ITEM = 16252;
    public static final int ISERIES_SC_CONTENT_SEC_OBJ = 0x01;
    public static final int ISERIES_SC_CONTENT_CONFIG  = 0x02;
    public static final int ISERIES_SC_CONTENT_IBM     = 0x04;
    public static final int ISERIES_SC_CONTENT_ALLDLO  = 0x08;
    public static final int ISERIES_SC_CONTENT_ALLUSER = 0x10;
    public static final int ISERIES_SC_CONTECT_LINK    = 0x20;
    public static final int IBMI_SC_CONTENT_HISTORY_LOG = 0x40;

    public static final int ISERIES_BACKUP_SYNC_LIB_ITEM  = 16253;
    public static final int ISERIES_TARGET_RELEASE_ITEM   = 16254;
    public static final int ISERIES_SAVE_ACTIVE_WAIT_ITME = 16255;
    public static final int ISERIES_BACKUP_LIBOBJ_SAVFDTA_ITEM = 16256;
    public static final int ISERIES_BACKUP_LIBOBJ_SPLFDTA_ITEM = 16257;
    public static final int ISERIES_BACKUP_LIBOBJ_QDTA_ITEM = 16258;
    public static final int ISERIES_BACKUP_LIBOBJ_PVTAUT_ITEM = 16259;
    public static final int ISERIES_LIB_SYNC_CHECKPOINT_ITEM= 16261;
    public static final int ISERIES_SYNC_QUEUE_ITEM = 16260;

    public static final int THROUGHPUT_BASED_TIME_TO_COMPLETE_ITEM = 9708;
    public static final int JOB_DETAIL_STREAM_BKP_JObIDS = 9709;

    /*
    * Flag set to indicate all messages inbetween trap and sucess are protected
    */
    public static final int ARCH_JOB_MESSAGES_PROTECTED = 9710;
    public static final int ARCH_JOB_HOURS_RUN = 9711;

    // Library ieport and slot count UI properties
    public static final int IEPORTS_ITEM                       = 9678;
    public static final int SLOTS_ITEM                         = 9679;

    public static final int SUB_CLIENT_USEVSS_SET_ITEM         = 16263;

    /**
     * NO_VPN_RIGHTS (5) is not a single bit, so it is a plain value and must not be OR'ed with the
     * access masks below, which would change its meaning.
     */
    public static final int NO_VPN_RIGHTS                      = 0x05; // 5

    // To activate the UMDS organizations in the set rights UI
    public static final int UMDS_ORGANIZATIONS                 = 0x02; // 2

    // All UI Nodes start here and then shift to the left.
    public static final int JOB_CONTROLLER_ACCESS_RESTRICTED                 = 0x04; // 4
    public static final int EVENT_VIEWER_ACCESS_RESTRICTED                   = 0x08; // 8
    public static final int REPORTS_ACCESS_RESTRICTED                        = 0x10; // 16
    public static final int RIGHT_CLICK_MENU_OPIONS_ACCESS_RESTRICTED        = 0x20; // 32
    public static final int SCHEDULE_POLICY_NODE_ACCESS_RESTRICTED           = 0x40; //64


    // Salesforce file view browse paths
    public static final String SALESFORCE_FILE_BROWSE_PATH = "/Files";
    public static final String SALESFORCE_FILE_BROWSE_VIEW = "FILEVIEW";
    public static final String SALESFORCE_OBJECT_BROWSE_PATH = "/Objects";
    public static final String SALESFORCE_OBJECT_BROWSE_VIEW = "TBLVIEW";
    public static final String SALESFORCE_METADATA_BROWSE_PATH = "/Metadata";
    public static final String SALESFORCE_METADATA_BROWSE_VIEW = "SFMETADATAFILE";

    // =========================================================
    /** if Content vault archive is running for ALL_COPIES    */
    // =========================================================
    public static final int CVA_JOB_FLAGS_LAST_COPY         = 0x00000001;
    public static final int CVA_JOB_FLAGS_LAST_CYCLE        = 0x00000002;

    public static final int DATA_VERIFICATION_FLAGS_ITEM = 7989;

    /**
     * Verification check flags are single bits 0x01 to 0x20 and may be combined;
     * CV_APPTYPE_DISTRIBUTED_IDA takes the next bit, 0x40, so it must not be reused for a new
     * check flag.
     */
    public static final int     ARCHIVECHECKFLAGS_FULL                   = 0x00000001;
    public static final int     ARCHIVECHECKFLAGS_INCR                   = 0x00000002;
    public static final int     ARCHIVECHECKFLAGS_QUICK_VERIFY           = 0x00000004;
    public static final int     ARCHIVECHECKFLAGS_DDB_VERIFY             = 0x00000008;
    public static final int     ARCHIVECHECKFLAGS_DDB_DATA_VERIFY        = 0x00000010;
    public static final int     ARCHIVECHECKFLAGS_DDB_DEFRAGMENTATION    = 0x00000020;
    public static final int     CV_APPTYPE_DISTRIBUTED_IDA               = 0x00000040;

    public static final int TOTAL_NON_GDSP_DEDUPE_COPIES_ITEM = 0x000025F6;

    // set when aux copy from dedupe copies spliting failed
    public static final int ARCHIVE_GROUP_AUXCOPY_FALLEN_BEHIND = 9743;

    // set when aux copy within dedupe copies failed
    public static final int ARCHIVE_GROUP_COPY_AUXCOPY_FALLEN_BEHIND = 9744;

    // This will hold list of options to run block level backup
    public static final int DB_BLOCK_LEVEL_SPOS_BACKUP = 9731;

    // Reboot required item, set from QSnap pack on reboot required during installation.
    public static final int DB_REBOOT_ON_QSNAP_INSTALLATION = 9732;

    public static final int DB_BLOCK_LEVEL_BACKUP = 9733;

    // Subclient content indexing - used for Sharepoint Online
    public static final long SUBCLIENT_CONTENT_INDEXING = 0x800000000L;

    public static final int ENABLE_CLIENT_GROUP_QUOTA_ITEM               = 0x00003F80 + 9;

    // set by vaullprune job to indicat eif Mountpath is autodetect to track FDAs
    public static final int AUTO_DETECT_MOUNTPATH_ITEM                   = 9740;

    // Is Hardware encryption enabled on DiskLibrary;
    public static final int ENABLE_HARDWARE_ENCRYPTION_ON_DP             = 9742;

    // Google drive content
    public static final int GOOGLE_CONTENT_TYPE_USER_ACCOUNT = 0x86;
    public static final int GOOGLE_CONTENT_TYPE_USER_GROUP   = 0x87;

    // copy association ID, used while restoring encrypted data
    public static final int STORAGE_POLICY_COPY_ASSOCIATION_ITEM = 9745;

    public static final int APPTYPE_ISERIES_OPENVMS      = 38;

    // value indicates how often a sytem level bkp should be taken for Synthfull weekly or monthly backup
    public static final int SYNTHFULL_SYSTEM_STATE_TIME_ITEM    = 9753;

    //Index Server Subclient properties
    public static final int ANALYTICS_INDEX_SERVER_ITEM = 16701;
    public static final int LINKED_LOCALUSER = 17009;

  //SET ADMIN USER ID
    public static final String system_Admin_For_Create_As = "SystemCreatedAdmin";
    public static final String system_Admin_Full_Name_For_Create_As = "System Administrator";
    /**
     * 0x2000 + 1504 + 61 = 9757; the other ids built on 0x2000 + 1504 use offsets 62, 63 and 80,
     * and a new one must avoid those.
     */
    public static final int SYSTEM_ADMIN_USER_ID_ITEM = 0x2000 + 1504 + 61;

    public static final int USER_ACCESS_FLAG_1_ITEM                     = 0x2000 + 1504 + 80 ;

    // Flags defining PATCH HTTP attributes
    public static final int PATCH_HTTP_USE_TOKEN = 0x2000 + 1504 + 62;
    public static final int PATCH_HTTP_CONFIG_URL_PREFIX = 0x2000 + 1504 + 63;

    /**
     * 0x50000000 + 0xCB = 0x500000CB; the high part is the base and 0xCB the offset within it.
     */
    public static final int AUX_COPY_SP_WARNING                = 0x50000000 + 0x000000cb;

    public static final int MM_MAINTENANCE_MODE_AUTO_DISABLE   = 9775;

    public static final int AGING_RULE_SKIP_AGING_AUTO_DISABLE  = 9787;

    public static final int JOB_DETAIL_AUX_COPY_GACP_NAME_ITEM   = 2783;

    // DashCopy Errors
    public static final int DASHCOPY_NO_ERRORS = 0x00;
    public static final int DASHCOPY_ARCHMGR_INIT_ERROR = 0x01;
    public static final int DASHCOPY_ARCHMGR_NO_MORE_READERS = 0x02;
    public static final int DASHCOPY_ARCHMGR_MORE_TO_COPY = 0x03;
    public static final int DASHCOPY_ARCHMGR_JOB_SUCCESS = 0x04;
    public static final int DASHCOPY_ARCHMGR_JOB_FAIL = 0x05;
    public static final int DASHCOPY_ARCHMGR_JOB_CWE = 0x06;
    public static final int DASHCOPY_RESERVATION_FAILED = 0x07;
    public static final int DASHCOPY_ARCHMGR_MORE_READERS = 0x08;
    public static final int DASHCOPY_ARCHMGR_JOB_CWW = 0x09;
    public static final int DASHCOPY_ARCHMGR_MORE_TO_COPY_ALL_SKIPPED = 0x0A;
    public static final int DASHCOPY_ARCHMGR_MORE_TO_COPY_PARTIAL_SUCCESS = 0x0B;
    public static final int DASHCOPY_ARCHMGR_MORE_TO_COPY_FAILED = 0x0C;
    public static final int DASHCOPY_RESERVATION_INIT_ERROR= 0x0D;
    public static final int DASHCOPY_JOBMGR_RESTARTED= 0x0E;
    public static final int DASHCOPY_ATTEMPT_COMPLETE = 0x0F;

    /*
     *  XML string containing snap forecast data
     * */
    public static final int JOB_FORECAST_XML_DATA = 9779;

    //Property to enable cloud VM management on vmware and hyperV subclients
    public static final int CLOUD_VM_MANAGEMENT_SUPPORT_ITEM = 9781;

    //power status information for Virtual machine
    public static final int CLOUD_VM_MANAGEMENT_POWER_STATUS_ITEM = 9789;

    //XML string containing IBM VTL specific information for library.
    public static final int ARCHIVE_GROUP_IBMVTL_ITEM = 9790;


    //Media Library properties for hybrid cloud disk library contains local cache path information.
    public static final int LIBRARY_HYBRID_CLOUD_DISK_LIB_ITEM = 9788;

    // Job Required by Job IDs
    public static final int JOB_REQUIRED_BY_JOB_IDS_ITEM = 9812;

    //Property indicates whether the credentials saved by the user or not
    public static final int USER_CREDENTIAL_ITEM = 9819;

    // Different OS types
    public static final int OS_TYPE_NONE = 0;
    public static final int OS_TYPE_DARTOS = 1;
    public static final int OS_TYPE_NETAPP = 2;
    public static final int OS_TYPE_EMC_CHAMELEON = 3;
    public static final int OS_TYPE_PROCOMM = 4;
    public static final int OS_TYPE_GALAXYREMOTESERVER = 5;
    public static final int OS_TYPE_ATL_GIG_LIBRARY = 6;
    public static final int OS_TYPE_STK_LIBRARY = 7;
    public static final int OS_TYPE_SPECTRALOGIC_LIBRARY = 8;
    public static final int OS_TYPE_BLUEARC = 9;
    public static final int OS_TYPE_GENERIC = 10;
    public static final int OS_TYPE_HITACHI = 11;
    public static final int OS_TYPE_SNAPVAULT = 12;
    public static final int OS_TYPE_DINOSTOR = 13;
    public static final int OS_TYPE_CENTERA = 14;
    public static final int OS_TYPE_ONSTOR = 15;
    public static final int OS_TYPE_CBRM = 16;
    public static final int OS_TYPE_PILLAR = 17;
    public static final int OS_TYPE_ISILON = 18;
    public static final int OS_TYPE_ARCHIVAS = 19;
    public static final int OS_TYPE_CV_VIRTUAL_SERVER = 20;
    public static final int OS_TYPE_AGAMI = 21;
    public static final int OS_TYPE_ATTO = 22;
    public static final int OS_TYPE_OVERLAND = 23;
    public static final int OS_TYPE_SUN = 24;
    public static final int OS_TYPE_DATADOMAIN = 25;
    public static final int OS_TYPE_IBM = 26;
    public static final int OS_TYPE_Hewlett_Packard = 27;
    public static final int OS_TYPE_Dell = 28;
    public static final int OS_TYPE_STRATUS = 29;
    public static final int OS_TYPE_NEXSAN = 30;
    public static final int OS_TYPE_NEXENTA = 31;
    public static final int OS_TYPE_HUAWEI = 32;
    public static final int OS_TYPE_UNITY = 33;
    public static final int OS_TYPE_NUTANIX = 34;
    public static final int OS_TYPE_TRIDENT = 35;
    /**
     * OS_TYPE_MAX aliases the last listed type, so any code bounding OS types by it must have MAX
     * moved to a new highest type when one is added.
     */
    public static final int OS_TYPE_MAX = OS_TYPE_TRIDENT;

    // Snapshot engine types

    public static final int SM_SNAPSHOT_ENGINE_NETAPP = 3;
    public static final int SM_SNAPSHOT_ENGINE_ISILON = 27;
    public static final int SM_SNAPSHOT_ENGINE_EMC_CELERRA = 19;
    public static final int SM_SNAPSHOT_ENGINE_HUAWEI = 39;
    public static final int SM_SNAPSHOT_ENGINE_UNITY = 65;
    public static final int SM_SNAPSHOT_ENGINE_HNAS = 67;

    public static final int ENABLE_NS_AUTO_MOUNT = 9814;

    //NAS share browse
    public static final int NAS_SHARE_BROWSE_CLIENT_ID = 9815;
    public static final int NAS_SHARE_BROWSE_INTERFACE_PATH = 9816;
    public static final int NAS_SHARE_BROWSE_SUBCLIENT_ID = 9821;

    // Service packs
    public static final int SP_8 = 8;
    public static final int SP_9 = 9;
    public static final int SP_10 = 10;
    public static final int SP_11 = 11;
    public static final int SP_12 = 12;
    public static final int SP_13 = 13;
    public static final int SP_14 = 14;
    public static final int SP_20 = 20;

    /**
     * Week-of-month values are bits so several weeks can be selected in one mask; ALL is its own
     * bit, 0x20, not the union of the others, which is 0x1F.
     */
    public static final int WEEK_OF_THE_MONTH_FIRST = 0x01;
    public static final int WEEK_OF_THE_MONTH_SECOND = 0x02;
    public static final int WEEK_OF_THE_MONTH_THIRD = 0x04;
    public static final int WEEK_OF_THE_MONTH_FOURTH = 0x08;
    public static final int WEEK_OF_THE_MONTH_LAST = 0x10;
    public static final int WEEK_OF_THE_MONTH_ALL = 0x20;

    //setting for multi-threading folder level backup on Unix
    public static final int ENABLE_FOLDER_LEVEL_MULTI_THREADING_FOR_UNIX = 9806;
    public static final int FOLDER_LEVEL_THREAD_COUNT_FOR_UNIX = 9807;

    /**
     * Large literal option value; it shares no relation with the nearby item ids and must be used
     * as given.
     */
    public static final int RESTORECOMMONOPTIONS_FORCE_FULL_REPLICATION = 681152843;

    /**
     * CV_STATUS_PRE_CREATED_SUB and JMHST_COMPLETED_WITH_ERRORS share the value 0x00400000, as
     * does DDB_VALIDATION_FAILED, so they are only distinguishable by the field they are tested
     * against.
     */
    public static final int CV_STATUS_PRE_CREATED_SUB = 0x00400000;

    //Job Detail Success with a failed items
    public static final int JMHST_COMPLETED_WITH_ERRORS = 0x00400000;

    public static final int JOB_READ_THROUGHPUT_ITEM                     = 9834;
    public static final int JOB_WRITE_THROUGHPUT_ITEM                    = 9835;
    public static final int JOB_NETWORK_THROUGHPUT_ITEM                  = 9836;
    public static final int JOB_SIDB_LOOKUP_JOB_ITEM                   = 9837;
    public static final int JOB_READ_AVERAGET_TIME_ITEM                  = 9840;
    public static final int JOB_WRITE_AVERAGET_TIME_ITEM                 = 9841;
    public static final int JOB_NETWORK_AVERAGET_TIME_ITEM               = 9842;
    public static final int JOB_SIDB_AVERAGET_TIME_ITEM                = 9843;
    public static final int ORIGINAL_CLIENT_ITEM                         = 9844;
    public static final int JOB_PARENT_JOBID_ITEM                        = 9852;
    public static final int JOB_TOTAL_CLIENTS_ITEM                       = 9853;
    public static final int JOB_SUCCESSFULL_CLIENTS_ITEM                 = 9854;
    public static final int JOB_SKIPPED_CLIENTS_ITEM                     = 9855;
    public static final int JOB_PENDING_CLIENTS_ITEM                     = 9856;
    public static final int JOB_FAILED_CLIENTS_ITEM                      = 9857;
    public static final int JOB_PARTIAL_SUCCESS_CLIENTS_ITEM             = 9858;
    public static final int JOB_TOTAL_IN_PROGRESS_CLIENTS_ITEM           = 9859;
    //=========================================================
    /** Processor types for Simplifed Install (SIM) library. */
    public static final int SIM_32_BIT_PROCESSOR_TYPE  = 0x0001;  //32 bit
    public static final int SIM_IA_64_PROCESSOR_TYPE   = 0x0002;  //64 bit
    //=========================================================

    public static enum VirtualServerBackupViewLevelType
    {
        APP_VIRTSERV_UNKNOWN_VIEW_LEVEL,
        APP_VIRTSERV_FILE_VIEW_LEVEL,
        APP_VIRTSERV_VOLUME_VIEW_LEVEL,
        APP_VIRTSERV_DISK_VIEW_LEVEL
    }

    public static enum InstallType
    {
        INSTALLUPDATE,
        UPGRADECLIENT,
        REMOVEUPDATE,
        REINSTALLCLIENT
    }

    public static enum DbArchNodeType
    {
        DRIVE_TABLE_NODE,
        CHILD_TABLE_NODE,
        PARENT_TABLE_NODE
    }

    /**
     * Field positions used as indexes rather than flags; they run 0 to 3 and must stay contiguous
     * and unique.
     */
    public static class CliCreateStruct
    {
        public static final int     flags           = 0;
        public static final int     restoreSrcFileType  = 1;
        public static final int     scriptPath      = 2;
        public static final int     restoreSrcFile      = 3;
    }

    /**
     * Sequence numbers 7 to 10; the initial value of each pair is one less than its update value.
     */
    public static class LiveSyncRTSeqNumbers {
        public static final int LIVESYNC_EVMGRS_INITIAL = 7;
        public static final int LIVESYNC_EVMGRS_UPDATE = 8;
        public static final int BLOCK_LEVEL_REPLICATION_EVMGRS_INITIAL = 9;
        public static final int BLOCK_LEVEL_REPLICATION_EVMGRS_UPDATE = 10;

    }

    // -------------------------------------------------------------
    /**
     * Interface to hold different CAPs
     */
    public interface CAP
    {
        public final static int CAP_NO                  = 0;
        public final static int CAP_SCHEDULE            = 1;
        public final static int CAP_ALERT               = 2;
        public final static int CAP_CLIENT_GROUP     = 3;
        public final static int CAP_SUBCLIENT_POLICY = 4;
        public final static int CAP_PSUEDOCLIENT_CREATE = 5;
        public final static int CAP_ADMIN               = 6;
        public final static int CAP_LOG_MONITORING  = 7;
        public final static int CAP_REPORTS         = 8;


    }
    // -------------------------------------------------------------

    public interface OracleInstanceFlag
    {
        public final static int INSTANCE_OLD         = 0;
        public final static int INSTANCE_RAC_DB      = 1;
        public final static int INSTANCE_RAC_INSTANCE= 2;
    }
}
