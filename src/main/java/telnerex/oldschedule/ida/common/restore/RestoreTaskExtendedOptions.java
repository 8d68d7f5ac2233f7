/*
 * Named integer codes for extended restore options, with values from 0 to 117 kept as public
 * static final constants on a subclass of TaskExtendedOptions. The values are not contiguous and
 * are not all in ascending order. No two constants declared here share a value. Values in range
 * that this class does not declare are 8–22, 24, 26, 29, 41, 43, 46–48, 63, 67, 77, 84–87 and 106.
 * A new constant should take a value checked against the whole list, not only its neighbours.
 * SRRestoreDialog passes the literal 2 to setExtendedOption, which is the same value as
 * ER_EX_SR_RESTORE.
 */
package telnerex.oldschedule.ida.common.restore;

import telnerex.components.TaskExtendedOptions;

public class RestoreTaskExtendedOptions  extends TaskExtendedOptions
{
	/**
	 * The first block runs without gaps from 0 to 7.
	 */
	public static final int ER_EX_SYBASE_CREATE_DEVICES 				= 0;
	public static final int ER_EX_SYBASE_STEP_BY_STEP 					= 1;
	public static final int ER_EX_SR_RESTORE 							= 2;
	public static final int ER_EX_AUTO_DISM_STORE 						= 3;
	public static final int ER_EX_USE_RECOVERY_STORAGE_GROUP 			= 4;
	public static final int ER_EX_RESTORE_ONLY_STUB_EXISTS 				= 5;
	public static final int ER_EX_SEARCH_AND_RETRIEVE 					= 6;
	public static final int ER_EX_CHECK_IN_RESTORE_DOC 					= 7;	
	/**
	 * The numbering jumps from 7 to 23 here; 24 and 26 are skipped between this line and the next
	 * two.
	 */
	public static final int ER_EX_RLT_TIME 								= 23;
	public static final int ER_EX_FLR_COPY_BACK 						= 25;
	public static final int ER_EX_SKIP_AND_CONTINUE 					= 27;
	public static final int ER_EX_ORA_FAILOVER 							= 28;
	/**
	 * From 30 to 40 the values run without gaps, then 41 and 43 are skipped.
	 */
	public static final int ER_EX_DO_NOT_REPLAY_TRANS_LOGS 				= 30;
	public static final int ER_EX_SEARCH_RETRIEVE_TO_FILE 				= 31;
	public static final int ER_EX_RECOVER_ALL_VOLUME_GROUPS 			= 32;
	public static final int ER_EX_PRESERVE_EXITING_VOLUME_GROUPS 		= 33;	
	public static final int ER_EX_AUTOMATIC_CLIENT_REBOOT 				= 34;
	public static final int ER_EX_RESTORE_DATA_ON_OTHER_VOLUME_GROUPS 	= 35;
	public static final int ER_EX_RESTORE_POINT_OF_TIME_DATA 			= 36;
	public static final int ER_EX_NSKIP_RECOVERY				 		= 37;
	public static final int ER_EX_POWER_RESTORE							= 38;
	public static final int ER_EX_DO_NOT_OVERWRITE_FILE_ON_DISK 		= 39;
	public static final int ER_EX_NEW_SYSTEM_STATE_FORMAT 				= 40;
	public static final int ER_EX_ONE_PASS_RESTORE 						= 42;
	public static final int ER_EX_SET_DBID_OPTION 						= 44;
	public static final int ER_EX_MULTI_APPTYPE_PWR_RESTORE 			= 45;
	public static final int ER_EX_RESTORE_ONLY_IF_TARGET_EXISTS 		= 49;
	/**
	 * Unlike its neighbours this constant has no ER_EX_ prefix, but its value fits the running
	 * sequence from 49 to 62.
	 */
	public static final int skipMountPointRestore 						= 50;
	public static final int ER_EX_LGL_HLD_IDX_FREE_RESOTRE 				= 51;
	public static final int ER_EX_DB2_RECOVERY_DB 						= 52;
	public static final int ER_EX_DB2_HISTORY_FILE_PATH 				= 53;
	public static final int ER_EX_RESTORING_LOGS_SEPERATELY 			= 54;
	public static final int ER_EX_NO_LOSS_RESTORE 						= 55;
	public static final int ER_EX_RECOVER_APPLE_RESOURCE_FORK 			= 56;
	public static final int ER_EX_DO_NOT_USE_ORA_CONNECT_STRING 		= 57;
	public static final int ER_ADDIN_END_USER 							= 58;
	public static final int ER_EX_VMWARE_FILE_BROWSE 					= 59;
	public static final int ER_EX_VMWARE_DISK_BROWSE 					= 60;
	public static final int ER_EX_VMWARE_VOLUME_BROWSE 					= 61;
	
	public static final int ER_EX_OFFLINE_MINING_RESTORE 				= 62;
	/**
	 * The value 69 is listed between 62 and 64, out of numeric order. 63 and 67 are not declared
	 * in this class.
	 */
	public static final int ER_EX_SPDB_PATH_RESTORE 				= 69;
	public static final int ER_EX_REVERT_RESTORE 						= 64;
	public static final int ER_EX_APPLE_ENCODING 						= 65;	
	public static final int ER_EX_SHAREPOINT_RESTORE_DB_ONLY 			= 66;

    public static final int ER_EXDB_RESTORE_LOGS_IN_CYCLE                       = 68;
    
    public static final int ER_EX_SHAREPOINT_SPV2_RESTORE_DB_ONLY 		= 70;

	public static final int ER_EX_VMWARE_RAW_VOLUME 					= 71;	
	public static final int ER_EX_VMWARE_VMDK_FILE 						= 72;
	public static final int ER_EX_VMWARE_VHD_FILE 						= 73;
	public static final int ER_EX_WBA_RESTORE                    		= 74;	 
	public static final int ER_EX_VMWARE_CREATE_VM                     	= 75;
	public static final int ER_EX_ENFORCE_LABEL_CHECK_ON_SOLARIS   		= 76;

	public static final int ER_EX_SYSTEM_STATE_ALLOW_AUTHORITAVIE       = 78;
	
	public static final int ER_EX_VMWARE_IMPLICIT_RESTORE              	= 79;
	public static final int ER_EX_SKIP_INDEX_RESTORE              		= 80;
	public static final int ER_EX_FIND_CASE_SENSITIVE              		= 81;
	public static final int ER_EX_VMWARE_POWERON_VM_AFTER_RESTORE		= 82;
	
	public static final int ER_EX_WBA_RESTORE_JUNCTION_POINTS          	= 83;
	

	/**
	 * 84–87 are skipped before this value; from 88 up to 105 the values continue without gaps
	 * across the following groups.
	 */
	public static final int ER_LIVE_BROWSE 							    = 88;
    public static final int ER_EX_TOPN_ITEMS_ONLY                       = 89;

	
	public static final int ER_EX_INCLUDE_METADATA              		= 90;
	public static final int FULL_VM_RESTORE                 = 91;
	public static final int VIRTUAL_MACHINE_FILES_RESTORE               = 92;
	public static final int ATTACH_DISK                                 = 93;

    /**
     * The cross-hypervisor conversion constants are split across several groups, running from 94
     * to 117 with other options between them.
     */
    public static final int FULL_VM_CONVERT_TO_HYPERV					         = 94;
    public static final int FULL_VM_CONVERT_TO_AZURE						     = 95;
    public static final int FULL_VM_CONVERT_TO_AMAZON					         = 96;
    public static final int ER_EX_VMWARE_EXTEND_BULK_BROWSE				         = 97;
    public static final int ER_EX_VMWARE_LIVESYNC                                = 98;
    public static final int APP_AWARE_VM_RESTORE                                 = 99;

    public static final int FULL_VM_CONVERT_TO_AZURE_V2                          = 100;
	public static final int VIRTUAL_LAB_RESTORE				         = 101;
	public static final int ATTACH_DISK_TO_NEW_VM                    = 102;
	public static final int FULL_VM_CONVERT_TO_OPENSTACK                    = 103;

    public static final int FULL_VM_CONVERT_TO_REDHAT				= 104;
    public static final int FULL_VM_CONVERT_TO_FUSIONCOMPUTE	    = 105;

    /**
     * 106 is skipped. From 107 to 117 the values run without gaps to the end of the class.
     */
    public static final int ER_EX_VMWARE_BLOCK_LEVEL_REPLICATION 		= 107;
    public static final int FULL_VM_CONVERT_TO_NUTANIX					= 108;
    public static final int FULL_VM_CONVERT_TO_ORACLE_VM                = 109;
    public static final int FULL_VM_CONVERT_TO_XEN                      = 110;
    public static final int FULL_VM_CONVERT_TO_ORACLE_CLOUD             = 111;

    public static final int LIVE_SYNC_FOR_FILE_SYSTEM_VOLUMES          = 112;
    public static final int LIVE_SYNC_FOR_FILE_SYSTEM_FILES              = 113;
    public static final int FULL_VM_CONVERT_TO_GOOGLE_CLOUD		    = 114;

    public static final int FULL_VM_CONVERT_TO_AZURE_STACK = 115;

    public static final int FULL_VM_CONVERT_TO_VMWARE = 116;
    public static final int FULL_VM_CONVERT_TO_VCLOUD = 117;

}
