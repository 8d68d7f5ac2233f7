package telnerex.net;

import telnerex.bizdata.impl.ClientGroupConstants;
import telnerex.bizdata.impl.scp.SubclientPoliciesConstants;
import telnerex.msgs.TMMsg.AppTypes;

/**
 * This class holds the types of the information
 * used to represent all the items in the different
 * blocks being passed between modules.
 */
public interface GUIMessageConstants extends SubclientPoliciesConstants, ClientGroupConstants, AppTypes, SIMIds {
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
}
