package telnerex.net;

import telnerex.bizdata.impl.ClientGroupConstants;
import telnerex.bizdata.impl.scp.SubclientPoliciesConstants;
import telnerex.msgs.TMMsg.AppTypes;

/**
 * Integer constants for message item IDs, job and archive settings, backup filter types,
 * schedule and month and weekday flags, job results and status codes, and browse and
 * subclient option values.
 */
public interface GUIMessageConstants extends SubclientPoliciesConstants, ClientGroupConstants, AppTypes, SIMIds
{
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

}
