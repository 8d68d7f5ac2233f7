package telnerex.net;

import telnerex.bizdata.impl.ClientGroupConstants;
import telnerex.bizdata.impl.scp.SubclientPoliciesConstants;
import telnerex.msgs.TMMsg.AppTypes;

/**
 * Implementing classes see every constant here and in the four parent interfaces by simple name.
 * If two of them declare the same field name, an unqualified reference to it will not compile, so
 * new names must be unique across the whole hierarchy.
 */
public interface GUIMessageConstants extends SubclientPoliciesConstants,
															ClientGroupConstants, AppTypes, SIMIds
{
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
}
