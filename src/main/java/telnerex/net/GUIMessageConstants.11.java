package telnerex.net;

import telnerex.bizdata.impl.ClientGroupConstants;
import telnerex.bizdata.impl.scp.SubclientPoliciesConstants;
import telnerex.msgs.TMMsg.AppTypes;

/**
 * GUI message, item, operation, option and flag constants.
 */
public interface GUIMessageConstants
    extends SubclientPoliciesConstants, 
    		ClientGroupConstants, 
    		AppTypes, SIMIds 
{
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
}
