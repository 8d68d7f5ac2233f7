package telnerex.net;

import telnerex.bizdata.impl.ClientGroupConstants;
import telnerex.bizdata.impl.scp.SubclientPoliciesConstants;
import telnerex.msgs.TMMsg.AppTypes;

/**
 * Interface of shared int codes. A class that implements it can use every constant here and in the
 * three parent interfaces without qualification. Any name declared both here and in a parent is
 * ambiguous in an implementing class unless it is qualified.
 */
public interface GUIMessageConstants extends 
	SubclientPoliciesConstants,
	ClientGroupConstants, AppTypes, SIMIds {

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
}
