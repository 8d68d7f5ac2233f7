/*
 * Declares each app group as a constant AppGroupDef, given an id, a name and the app type ids in
 * it. Interface fields are implicitly public static final, so each group is one shared object.
 * Groups overlap: an id may sit in several groups, and some groups are subsets or unions of
 * others.
 */
package telnerex.msgs.TMMsg;

import telnerex.cte.common.xml.AppGroupDef;

/**
 * The groups of application (agent) types of the TMMsg subsystem. The members of each group are
 * the app type ids that telnerex.net.GUIMessage's own type checks name (isUnixFileSystem,
 * isOracleAppType, getAllSRMAppTypes...); the group ids number the groups in order.
 */
public interface AppTypes {

	AppGroupDef APPGRP_UnixFileSystem = new AppGroupDef(1, "Unix File System",
			17, 18, 19, 20, 21, 29, 36, 38, 63, 64, 74);

	AppGroupDef APPGRP_WindowsFileSystemIDA = new AppGroupDef(2, "Windows File System",
			1, 11, 33, 34, 42, 43, 91, 130, 131);

	/**
	 * A subset of the Windows group that drops 1, 91, 130 and 131.
	 */
	AppGroupDef APPGRP_W2KFileSystem = new AppGroupDef(3, "Windows 2000 File System",
			11, 33, 34, 42, 43);

	/**
	 * Holds every id of the Unix and Windows groups, plus 12 and 86.
	 */
	AppGroupDef APPGRP_FileSystemIDA = new AppGroupDef(4, "File System",
			1, 11, 12, 33, 34, 42, 43, 64, 86, 91, 130, 131, 17, 18, 19, 20, 21, 29, 36, 38, 63, 74);

	/**
	 * Shares most ids with the Unix group, but has 40 and 48 where that group has 38 and 74.
	 */
	AppGroupDef APPGRP_EZUnix = new AppGroupDef(5, "Unix Agents",
			17, 18, 19, 20, 21, 29, 36, 40, 48, 63, 64);

	AppGroupDef APPGRP_FSDMA = new AppGroupDef(6, "File System Data Migrator", 58, 66, 73, 83);

	AppGroupDef APPGRP_ContentIndex = new AppGroupDef(7, "Content Indexing", 93);

	/**
	 * Extends the Content Indexing group by 105.
	 */
	AppGroupDef APPGRP_ONLINE_CI = new AppGroupDef(8, "Online Content Indexing", 93, 105);

	AppGroupDef APPGRP_SRM_APPTYPES = new AppGroupDef(9, "SRM",
			600, 601, 602, 603, 604, 605, 606, 607, 650, 651, 652);

	/**
	 * Includes every id of the File System group and of the Data Migrator group. Here 91 appears
	 * in the first two rows, not in the third.
	 */
	AppGroupDef APPGRP_IndexBasedIDA = new AppGroupDef(10, "Index Based Agents",
			6, 7, 8, 10, 13, 14, 25, 26, 30, 35, 39, 40, 41, 44, 45, 46, 47, 48, 50, 51, 52, 54, 55, 56,
			57, 58, 59, 60, 65, 66, 67, 68, 73, 75, 77, 78, 82, 83, 89, 90, 91, 93, 106, 124, 134, 137,
			1, 11, 12, 33, 34, 42, 43, 64, 86, 130, 131, 17, 18, 19, 20, 21, 29, 36, 38, 63, 74);

	AppGroupDef APPGRP_ORACLE = new AppGroupDef(11, "Oracle", 2, 22, 23, 80);

	/**
	 * Contains every id of the Oracle and SQL Server groups.
	 */
	AppGroupDef APPGRP_DBS = new AppGroupDef(12, "Databases",
			2, 3, 4, 5, 16, 22, 23, 37, 62, 70, 80, 81, 103, 104);

	AppGroupDef APPGRP_SQL = new AppGroupDef(13, "SQL Server", 4, 16, 70, 81);

	AppGroupDef APPGRP_SAP_FOR_ORACLE = new AppGroupDef(14, "SAP for Oracle", 61, 79);

	AppGroupDef APPGRP_POSTGRES = new AppGroupDef(15, "PostgreSQL", 125);

	AppGroupDef APPGRP_DOCUMENTUM = new AppGroupDef(16, "Documentum", 128);

	AppGroupDef APPGRP_SharePointDoc = new AppGroupDef(17, "SharePoint Document", 46, 78, 89);

	AppGroupDef APPGRP_ImageIDA = new AppGroupDef(18, "Image Level", 65, 75);

	AppGroupDef APPGRP_ProxyHostOnlyAppType = new AppGroupDef(19, "Proxy Host", 25, 40);

	/**
	 * Together with the Image Level group, its ids make up groups 21 and 22 exactly.
	 */
	AppGroupDef APPGRP_ProxyHostImageLevelIDA = new AppGroupDef(20, "Image Level Proxy Host", 76, 87);

	/** Image level like agents: media prediction (list media) does not apply to them. */
	AppGroupDef APPGRP_LIST_MEDIA_NOT_SUPPORTED = new AppGroupDef(21, "List Media Not Supported",
			65, 75, 76, 87);

	/** Image level like agents keep no per-file versions either. */
	AppGroupDef APPGRP_VIEW_ALL_VERSION_NOT_SUPPORTED = new AppGroupDef(22, "View All Versions Not Supported",
			65, 75, 76, 87);

	AppGroupDef APPGRP_UNIX_REFERENCE_COPY_AGENTS = new AppGroupDef(23, "Unix Reference Copy Agents", 29);

	AppGroupDef APPGRP_XMB_REFERENCE_COPY_AGENTS = new AppGroupDef(24, "Exchange Mailbox Reference Copy Agents", 54);

	AppGroupDef APPGRP_WIN_REFERENCE_COPY_AGENTS = new AppGroupDef(25, "Windows Reference Copy Agents", 33, 54);

	/**
	 * Combines 33 from the Windows reference copy group with 29 from the Unix one, listed in the
	 * reverse order.
	 */
	AppGroupDef APPGRP_FS_REFERENCE_COPY_AGENTS = new AppGroupDef(26, "File System Reference Copy Agents", 33, 29);
}
