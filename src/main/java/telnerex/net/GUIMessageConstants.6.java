package telnerex.net;

import telnerex.bizdata.impl.ClientGroupConstants;
import telnerex.bizdata.impl.scp.SubclientPoliciesConstants;
import telnerex.msgs.TMMsg.AppTypes;

/**
 * Constants shared by the GUI message layer; code that implements this interface also inherits
 * every constant from the four parent interfaces, so a name added here must not clash with one
 * declared there.
 */
public interface GUIMessageConstants extends SubclientPoliciesConstants, ClientGroupConstants, AppTypes, SIMIds
{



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

}
