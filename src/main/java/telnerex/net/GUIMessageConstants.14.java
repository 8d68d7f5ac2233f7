package telnerex.net;

import telnerex.bizdata.impl.ClientGroupConstants;
import telnerex.bizdata.impl.scp.SubclientPoliciesConstants;
import telnerex.msgs.TMMsg.AppTypes;

/**
 * Shared constant table. A class implementing this interface can use every constant here and in
 * the four parent interfaces without qualification. Names declared here hide same-named fields of
 * the parents. A name declared in two parents and not here is ambiguous when used unqualified.
 */
public interface GUIMessageConstants
    extends SubclientPoliciesConstants, ClientGroupConstants, AppTypes, SIMIds
{    
    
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
	
}
