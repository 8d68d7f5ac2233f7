package telnerex.net;

import telnerex.bizdata.impl.ClientGroupConstants;
import telnerex.bizdata.impl.scp.SubclientPoliciesConstants;
import telnerex.msgs.TMMsg.AppTypes;

/**
 * Constant-only interface; implementers inherit every id from the four parent interfaces as well,
 * so a name added here must not clash with one already declared there, or unqualified uses become
 * ambiguous and fail to compile.
 */
public interface GUIMessageConstants extends SubclientPoliciesConstants,
        ClientGroupConstants, AppTypes, SIMIds {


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
