/*
 * Holds the user-visible strings for tree-node menus, dialogs, labels and prompts as constants of
 * one enum, each with its English wording in an @Text annotation. When the class initializes, the
 * static block fetches one ResourceBundle through CVResourceBundle.getBundle, passing the _END_
 * constant, and stores it in the shared static rb. A caller asks a constant for its text through
 * getI18n. On the first call, getI18n hands rb and that constant to EnumUtil.getI18n and keeps the
 * answer in the constant's own str field for later calls. Placeholders such as {0} and {0, number,
 * integer} follow java.text.MessageFormat pattern syntax, and getI18n leaves them unfilled.
 */
package telnerex.treenode;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

/**
 * Each constant is one shared instance, so the str cache that getI18n fills is seen by every
 * caller that names the same constant anywhere in the program. Java builds every constant before
 * it runs the static block. Any call to getI18n from outside the class therefore comes after rb
 * has been assigned.
 */
@Externalise
public enum TreenodeStringBank implements I18nAware {

	/**
	 * tree root node
	 */	
	
	@Text(text = "Recover Current Selected") Recover_Current_Selected,
	@Text(text = "Recover Selected") Recover_Selected,
	/**
	 * Holds no placeholder, so it needs no formatting arguments. The three dots are part of the
	 * shown text.
	 */
	@Text(text = "Please wait while index is being restored...") Please_wait_while_index_is_being_restored666,
	@Text(text = "Values") Values,


	@Text(text = "Overwrite Protect Media") Overwrite_Protect_Media,
	@Text(text = "Read-Only Media") Read15Only_Media,
	/**
	 * Same English text as treenode_CleaningMediaGroupNode_key6 and
	 * treenode_DeprecatedGroupNode_key6. They stay separate constants, so editing this one leaves
	 * the others unchanged.
	 */
	@Text(text = "Please delete or move the media in this group and retry this operation") treenode_ForeignGroupNode_key5,
	/**
	 * {0} takes the first format argument. Formatted with java.text.MessageFormat and the argument
	 * "Vault1", it reads "Are you sure you want to delete Overwrite Protect Media Group Vault1?".
	 * In such patterns a single apostrophe starts a quoted span, so a literal apostrophe in any
	 * text that carries a placeholder must be written as two.
	 */
	@Text(text = "Are you sure you want to delete Overwrite Protect Media Group {0}?") treenode_AgedMediaGroupNode_key2,

	/**
	 * applicationTypeNode
	 */	
	@Text(text = "Create New Instance")	Create_New_Instance,
	/**
	 * The doc-comment headings between groups are ordinary comments with no effect at run time.
	 * Moving a constant to another group changes its ordinal(), but not its name or its text.
	 */
	@Text(text = "Browse QR Volumes") Browse_QR_Volumes,
	@Text(text = "Browse OSSV Volumes") Browse_OSSV_Volumes,
	@Text(text = "New On Demand Backup Set") New_On_Demand_Backup_Set,
	@Text(text = "New On Demand Archive Set") New_On_Demand_Archive_Set,

	/**
	 * applicationNode
	 */	
	@Text(text = "File Archiver") File_Archiver,
	@Text(text = "DataclassSet") DataclassSet,
	@Text(text = "Sharepoint V2") Sharepoint_V2,
	@Text(text = "Sharepoint V3") Sharepoint_V3,
	@Text(text = "Sharepoint V4") Sharepoint_V4,
	@Text(text = "Sharepoint V5") Sharepoint_V5,
	@Text(text = "Uninstall") Uninstall,
	@Text(text = "Upgrade") Upgrade,
	@Text(text = "Instance could not be Created")Instance_could_not_be_Created,
	/**
	 * The three pieces are joined by the compiler into one string constant. The embedded \n breaks
	 * split the prompt into three lines: the removal statement, the recovery warning and the
	 * question.
	 */
	@Text(text = "The data selected will be permanently removed from all the backups\n"
							+ "and will not be available for recovery.\n"
							+ "Are you sure you want to proceed?")
							treenode_ApplicationNode_key19,
	/**
	 * Same three-line shape as treenode_ApplicationNode_key19; only the first line differs ("from
	 * the archive" instead of "from all the backups"). Keep the two in step when the wording
	 * changes.
	 */
	@Text(text = "The data selected will be permanently removed from the archive\n"
							+ "and will not be available for recovery.\n"
							+ "Are you sure you want to proceed?")
							treenode_ApplicationNode_key24,
    /**
     * Same text as treenode_XmbApplicationNode_key23. They remain distinct constants, so each can
     * be reworded or translated on its own.
     */
    @Text(text = "Do you want to Finish the Registration for this Agent?")
							treenode_ApplicationNode_key31,
	/**
	 * backupSetNode
	 */
	@Text(text = "Assigned Media")	Assigned_Media,
	@Text(text = "Associated Media")	Associated_Media,
	/**
	 * The text starts with <html>, so a Swing label or dialog renders it as HTML. A \n would not
	 * break the line there; a line break would need a <br> tag. The substituted {0} also becomes
	 * part of the HTML.
	 */
	@Text(text = "<html>This backup set is associated with a replication set {0}. Hence it cannot be deleted.</html>") treenode_BackupSetNode_key21,
	@Text(text = "Do you want to erase all archived data for all subclients?")	treenode_BackupSetNode_key19,
	@Text(text = "Information Management History") Information_Management_History,
	@Text(text = "List Snapshots")	List_Snaps,
	@Text(text = "Volume Reconciliation")	MAG_VOL_RECON,
	@Text(text = "Reconcile Snapshots")	Reconciliation,
	/**
	 * The first literal ends its sentence, and the second begins with " \n", so the question
	 * starts a new line. With {0} = "BS1" the second line reads "Are you sure you want to delete
	 * BS1 and all of its subclients?".
	 */
	@Text(text = "Deleting a backup set deletes all the data backed up under that backup set." + 
				 " \nAre you sure you want to delete {0}"
							+ " and all of its subclients?") treenode_BackupSetNode_key17,
	/**
	 * {0} is a count and {1} a backup set name. With MessageFormat, the Integer 3 and "BS1" give
	 * "3 3DFS Network Shares associated with backupset BS1 will be deleted. Do you want to
	 * continue?". An unstyled {0} formats a Number with the locale's grouping, so 1200 prints as
	 * "1,200" in an English locale.
	 */
	@Text(text = "{0} 3DFS Network Shares associated with backupset {1}"
			+ " will be deleted. Do you want to continue?")	treenode_BackupSetNode_key26,
	/**
	 * {0} appears twice. Both occurrences take the same first argument, so one subclient name
	 * fills the erase notice and the delete question.
	 */
	@Text(text = "Archive data pertaining to {0} subclient will be permanently erased and not available for recovery. \nAre you sure you want to delete {0} and all of its data?") treenode_SQLArchiveSubclientNode_key,
	@Text(text = "Do you want to back up all of the subclients of this backup set?") treenode_BackupSetNode_key16,
	@Text(text = "Do you want to archive all of the subclients of this archive set?") treenode_BackupSetNode_key20,
	@Text(text = "Backup Now")	Backup_Now,
	/**
	 * Here the confirmation phrase is written into the text itself, inside escaped double quotes.
	 * In treenode_CopyNode_key43 and similar prompts, the phrase is supplied as argument {1}
	 * instead.
	 */
	@Text(text = "This operation will permanently remove the data in backup set [ {0} ].\n"
							+ "To confirm this action, type \"erase and reuse media\" below.")
							treenode_BackupSetNode_key18,
	/**
	 * The second literal begins with two spaces, so the joined text reads "The input string is
	 * incorrect.  Please retype." with a double space between the sentences.
	 */
	@Text(text = "The input string is incorrect."
							+ "  Please retype.")
							The_input_string_is_incorrect6__Please_retype6,
	/**
	 * Each \\ in the source is one backslash at run time, and \" is a literal quote. The shown
	 * text is: Path should follow "\\computername\drive\".
	 */
	@Text(text = "Path should follow \"\\\\computername\\drive\\\"")
							Path_should_follow_12929computername29drive291,
	@Text(text = "Cannot delete default backup set.")	Cannot_delete_default_backup_set6,
	@Text(text = "Cannot delete the Legal hold On Demand Backup Set.") treenode_BackupSetNode_key25,



	/**
	 * backupSetBlueNode
	 */	
	@Text(text = "Recover by Jobs")	Recover_by_Jobs,


	/**
	 * SqlBrowseApplicationNode and Oracle ApplicationNode
	 */	
	@Text(text = "Database older than \'X\' hours") Database_older_than_2X2_hours,
	@Text(text = "(Transaction Log Subclients)") _3Transaction_Log_Subclients4,

	/**
	 * backupTemplateNode
	 */	
	@Text(text = "Can only disassociate from the level associated or above.")	treenode_BackupTemplateNode_key1,


	/**
	 * backupTemplateNode
	 */			
	@Text(text = "Usage")	 Usage,


	/**
	 * browseTreeNode
	 */	
	@Text(text = "System State")	System_State,
	/**
	 * The leading asterisk belongs to the displayed text, not to any markup.
	 */
	@Text(text = "*Restore All Selected") _23Restore_All_Selected,
	@Text(text = "Received/Sent") Received26Sent,
	@Text(text = "Deleted Folder") Deleted_Folder,
	/**
	 * The angle brackets are plain characters, because the text does not start with <html>. With
	 * {0} = "mbx01" it reads "Find: Message in mailbox <mbx01>".
	 */
	@Text(text = "Find: Message in mailbox <{0}>") Find7_Message_in_mailbox_241001225,


	/**
	 * Copy
	 */
	 @Text(text = "Capabilities:") Capabilities7,
	 @Text(text = "Number Of Uses") Number_Of_Uses,
		

	/**
	 * cleaningMediaGroupNode
	 */	
	@Text(text = "Cleaning Media")	Cleaning_Media,
	/**
	 * Identical wording to treenode_ForeignGroupNode_key5 and treenode_DeprecatedGroupNode_key6.
	 * Changing it here affects only cleaning media group prompts that use this constant.
	 */
	@Text(text = "Please delete or move the media in this group and retry this operation")
							treenode_CleaningMediaGroupNode_key6,
	@Text(text = "Are you sure you want to delete Cleaning Group {0}?")
							treenode_CleaningMediaGroupNode_key7,

	/**
	 * clientAgentNode
	 */

	@Text(text = "Browse Archive Data") Browse_Archive_Data,

	/**
	 * clientApplicationTypeNode
	 */
	@Text(text = "Full iDataAgent Backup") Full_iDataAgent_Backup,
											
	@Text(text = "Are you sure you want to back up the entire iDataAgent?")
							treenode_ClientApplicationTypeNode_key2,
	/**
	 * Takes one argument. "FS01" gives "Backup Options for FS01".
	 */
	@Text(text = "Backup Options for {0}") Backup_Options_for_10012,
	@Text(text = "All Partitions")	All_Partitions,
	@Text(text = "Since Recovery Director is installed on this client, a subclient cannot be created directly.")
							treenode_ClientApplicationTypeNode_key7,
	@Text(text = "Create a new subclient from under Recovery Director.")
							treenode_ClientApplicationTypeNode_key8,


	/**
	 * CnFileNode (Email recovery)
	 */
	@Text(text = "Please select data you wish to recover.") Please_select_data_you_wish_to_recover6,
	@Text( text = "To restore a complete VM, we suggest performing VMDK restore or Full VM restore. Do you wish to continue restoring all VM contents using Guest File Restore?" ) Suggestion_To_Use_Full_Or_VMDK_Restore_Instead_Of_Guest,
	@Text( text = "Change Restore Type" ) Restore_Type_Change,
	@Text( text = "Please use File Level Snap Restore for restoring entire server." ) select_filelevel_for_entire_dbrestore,


	/**
	 *  clientNode
	 */
	@Text(text = "Please select data you wish to Create a Clone Environment.") Please_select_data_you_wish_to_Create_Clone,

	/**
	 *  clientNode
	 */
	@Text(text = "Please select data you wish to list media.") Please_select_data_you_wish_to_list_media,


	/**
	 *  clientsNode
	 */
	@Text(text = "You need to install at least client before using EZ Backup") treenode_ClientsNode_key119,
	@Text(text = "Register Client") Register_Client,
	@Text(text = "Filter Client") Filter_Client,
	@Text(text = "New Client") New_Client,
	@Text(text = "Modify Client Information") Modify_Client_Information,
	@Text(text = "No backup targets found.  Do you want to configure them now?")
							treenode_ClientsNode_key121,
	@Text(text = "No storage policy configured.")
							No_storage_policy_configured6,
	@Text(text = "You need to configure the storage policies before doing any backup.")
							treenode_ClientsNode_key114,
	/**
	 * Shares its first sentence with treenode_ClientsNode_key7. This one breaks the line after
	 * "existing" and ends with advice instead of a yes/no question.
	 */
	@Text(text = "This newly added item may not be covered by an existing backup schedule. Review the existing\n"
							+ "schedules and, if needed, create a new schedule to ensure the data gets backed up.")
							treenode_ClientsNode_key6,
	/**
	 * The "\n" is its own literal. The compiler joins all three pieces, so the question stands on
	 * a second line after the schedule notice.
	 */
	@Text(text = "This newly added item may not be covered by an existing backup schedule."
							+ "\n"
							+ "Do you want to create a backup schedule for it?")
							treenode_ClientsNode_key7,


	/**
	 *  cloudNode
	 */
	@Text(text = "Server Type") Server_Type,
	/**
	 * The two spaces after "lost." are part of the text and are shown as written.
	 */
	@Text(text = "All data content indexed by this cloud will be lost.  Do you want to continue?")
							treenode_CloudNode_key3,

	/**
	 *  commCellNode
	 */		


	@Text(text = "Clients Computer")	Clients_Computer,
	@Text(text = "Send Log Files")	Send_Log_Files,
	@Text(text = "Event Search")	Event_Search,
	@Text(text = "Admin Job History")Admin_Job_History,
	@Text(text = "UnRegister QNet")	UnRegister_QNet,
	@Text(text = "Users Logged In")	Users_Logged_In,

	@Text(text = "Restore By Job") Restore_By_Job,


	@Text(text = "Express Recovery Backup") Express_Recovery_Backup,
	@Text(text = "Disaster Recovery Restore") DR_Restore,
	@Text(text = "Search Events") Search_Events,
	@Text(text = "Install Updates Job Options")	Install_Updates_Job_Options,
	@Text(text = "Download Updates Job Options")Download_Updates_Job_Options,
	@Text(text = "CommServe Disaster Recovery")	CommServe_Disaster_Recovery,

	/**
	 *  CommNetBrowseTreeNode
	 */
	@Text(text = "Requires Updates") Requires_Updates,
	@Text(text = "Ahead of Cache") Ahead_of_Cache,
	@Text(text = "Needs Update") Needs_Update,
	@Text(text = "There is no data to restore.  Verify that the correct dates have been entered.")
							treenode_CommNetBrowseTreeNode_key1,
	@Text(text = "There is no Content to Browse. You can restore the database if application commandline backups are present")
							DB2_BROWSE_CONTENT_MSG,
	@Text(text = "Please select folder/files first.")
							Please_select_folder26files_first6,
	/**
	 * Three lines, each ended by an embedded \n except the last. There is no placeholder, so no
	 * argument is read.
	 */
	@Text(text = "The selected item resides in a subclient that was not backed up.\n"
							+ "Items below this selection can be restored if they've been backed\n"
							+ "up by another subclient.")
							treenode_CommNetBrowseTreeNode_key4,

		/**
		 * The first two pieces end in "\n" or " \n", which gives a three-line prompt. The trailing
		 * space before the second break is kept in the text.
		 */
		@Text(text = "You have selected some snapshot data which cannot be recovered with your current\n"
							+ "selected data. To make this selection will result in losing the selection you made. \n"
							+ "Are you sure you want to do it?")
							treenode_CommNetBrowseTreeNode_key6,
	@Text(text = "backup set") backup_set,
	@Text(text = "instance") instance,
	/**
	 * {0} fills the plural noun after "two". With "backup sets" the first line reads "Data from
	 * two backup sets cannot be restored in one restore job. If you continue, only data".
	 */
	@Text(text = "Data from two {0} cannot be restored in one restore job. If you continue, only data\n"
							+ "from the last selection you made will be restored. All previous selections will be cleared.\n"
							+ "Do you want to continue?")
							treenode_CommNetBrowseTreeNode_key19,
	/**
	 * Same layout and argument as treenode_CommNetBrowseTreeNode_key19, with erase wording in
	 * place of restore.
	 */
	@Text(text = "Data from two {0} cannot be erased in one erase backup job. If you continue, only data\n"
							+ "from the last selection you made will be erased. All previous selections will be cleared.\n"
							+ "Do you want to continue?")
							treenode_CommNetBrowseTreeNode_key20,
	@Text(text = "Because the filer does not support exclusions, the operation\n"
							+ "you selected results in a large number of source paths, which\n"
							+ "may take a long time to restore.  Do you want to continue?")
							treenode_CommNetBrowseTreeNode_key17,
	/**
	 * CommNetTreeNode
	 */
	@Text(text = "This property sheet is locked by user \"{0}\" \n"
							+ "You will not be able to edit this property page. \n"
							+ "Do you want to continue ?")
							treenode_CommNetTreeNode_key5,
	/**
	 * {0} names the user holding the sheet and {1} the user whose changes may overwrite; the two
	 * may be the same string. With "admin" for both it reads: This property sheet is opened by
	 * "admin". Your changes may be overwritten by "admin".
	 */
	@Text(text = "This property sheet is opened by \"{0}\". Your changes may be overwritten by \"{1}\".")
							treenode_CommNetTreeNode_key5a,
	@Text(text = "This is wrong use of threading, Reconsider threading while calling this")
							treenode_CommNetTreeNode_key6,

	/**
	 * MediaAgentTreeNode
	 */
	@Text(text = "Summary for") Summary_for,

	/**
	 * ContentIndexApplicationTypeNode
	 */
	@Text(text = "Content Index All Subclients") Content_Index_All_Subclients,
	@Text(text = "Content Index") Content_Index,
	/**
	 * The shown label "Search Engine" does not match the constant's name. Callers refer to the
	 * name, so rewording the text relabels the menu without touching any caller.
	 */
	@Text(text = "Search Engine") Content_Index_Engine,
	@Text(text = "Content Indexing History") Content_Indexing_History,

	/**
	 * ContentIndexBackupSetNode
	 */
	@Text(text = "Do you want to content index all of the subclients of this content index set?")
							treenode_ContentIndexBackupSetNode_key5,

	/**
	 * ContentIndexEngineApplicationTypeNode
	 */
	@Text(text = "Search Engine Name") CI_Engine_Name,
	@Text(text = "Cloud ID") Cloud_ID,


	/**
	 * ContentIndexEngineNode
	 */
	@Text(text = "View Content Indexing History") View_Content_Indexing_History,


	/**
	 * ContentIndexInstanceNode
	 */
	@Text(text = "Are you sure you want to delete {0} ?") Are_you_sure_you_want_to_delete_10012_9,

	
	/**
	 * CopyTreeNode
	 */
	@Text(text ="Please Select") Please_Select,

	 @Text(text ="Mark Active Volumes Full") Mark_Active_Volumes_Full,

	@Text(text = "Mark Active Media Full") Mark_Active_Media_Full,
	@Text(text = "Mark Silo Media Full") Mark_SILO_Media_Full,

	@Text(text ="Change Data Path") Change_Data_Path,
	@Text(text ="Mount Paths") Mount_Paths,

	@Text(text ="Aged Media") Aged_Media,

	@Text(text ="Aged Jobs") Aged_Jobs,


	@Text(text = "Backup Deduplicated Data to Tape") Backup_Deduplicated_Data_to_Tape,
	/**
	 * As with Content_Index_Engine, the text says "Database" while the name says Store. Only the
	 * annotation text decides what is displayed.
	 */
	@Text(text = "Seal Deduplication Database") Seal_Deduplication_Store,

	@Text(text = "(Inline)") _3Inline4,


	
	@Text(text ="Snap Primary") Primary_Snap,
	@Text(text ="Snap Mirror") Mirror_Snap,
	@Text(text ="Snap Vault") Vault_Snap,

	@Text(text ="SPOS Mirror") SPOS_Mirror,
	@Text(text ="SPOS Primary") SPOS_Primary,
	@Text(text ="OSDP Mirror") OSDP_Mirror,
	@Text(text ="OSDP Primary") OSDP_Primary,

	
	@Text(text ="Selective Snap") Selective_Snap,
	@Text(text ="Primary") Primary,
	@Text(text ="Selective") Selective,
	@Text(text ="Synchronous") Synchronous,
	@Text(text ="cycles") cycles,
	/**
	 * The trailing comma is part of the text, so anything placed after it follows the comma
	 * directly.
	 */
	@Text(text ="days,") days5,

	@Text(text ="Not Applicable") Not_Applicable,
	@Text(text = "Confirm Mark Active Volumes Full") Confirm_Mark_Active_Volumes_Full,
	/**
	 * Pairs with Confirm_Mark_Active_Volumes_Full above, which holds the dialog title; this
	 * constant holds the question.
	 */
	@Text(text = "Are you sure you want to mark all the active volumes full for this copy?") treenode_CopyNode_key13,

	@Text(text = "Confirm Mark Active Silo Volumes Full") Confirm_Mark_SILO_Volumes_Full,
	@Text(text = "Are you sure you want to mark all the Active Silo volumes full for this copy?") treenode_CopyNode_key15,
	@Text(text ="Confirm Volume Reconciliation") Confirm_Mag_Vol_Recon,
	@Text(text ="Are you sure you want to perform the volume reconciliation operation?") treenode_CopyNode_key14,

	@Text(text ="There are no active media for this copy.") There_are_no_active_media_for_this_copy6,
	@Text(text ="No Active Media") No_Active_Media,
	@Text(text = "There are no Active Silo media for this copy.") There_are_no_SILO_media_for_this_copy,
	@Text(text = "No Active Silo Media") No_Active_SILO_Media,
    /**
     * The text ends with \n, so a media list appended after it starts on a new line.
     */
    @Text(text = "The following Active Silo media are available for this Copy:\n")  treenode_CopyNode_key19,
	/**
	 * The "\n" is a separate literal joined at compile time. The result matches the end-of-line
	 * layout of treenode_CopyNode_key19.
	 */
	@Text(text ="The following active media are available for this Copy:"
													+ "\n")
													treenode_CopyNode_key17,
	@Text(text ="Are you sure you want to mark all these media full?") treenode_CopyNode_key18,
	@Text(text ="Confirm Mark Active Media Full") Confirm_Mark_Active_Media_Full,
	@Text(text = "Confirm Mark Silo Media Full") Confirm_Mark_SILO_Media_Full,

	/**
	 * The embedded \n splits the warning after "labeled". No argument is used.
	 */
	@Text(text = "Please make sure the media to be archived are properly labeled \nand no duplicate barcode exists throughout all libraries.") treenode_CopyNode_key36,

	@Text(text = "Are you sure you want to Seal the current Deduplication Database and create a New DDB?") treenode_CopyNode_key61,
	@Text(text = "Confirm Seal Deduplication Database") Confirm_Seal_Deduplication_Store,
	@Text(text = "Copy Delete Error") Copy_Delete_Error,
	@Text(text = "Primary Copy cannot be deleted. Must delete entire storage policy.")
							treenode_CopyNode_key22,
	/**
	 * With {0} = "Primary", the first line reads "This copy cannot be deleted, because the
	 * associated source copy [ Primary ] " and then breaks.
	 */
	@Text(text = "This copy cannot be deleted, because the associated source copy [ {0} ] \n"
							+ "has zero retention set, and it is being used as a spooling area.")
							treenode_CopyNode_key39,
	/**
	 * The \\ in the source is one backslash at run time, so "SP1" and "Primary" give "Data backed
	 * up to storage policy copy[SP1\Primary] will not be available for restores." followed by a
	 * newline.
	 */
	@Text(text = "Data backed up to storage policy copy[{0}\\{1}] will not be available for restores."
							+ "\n")
							treenode_CopyNode_key24,
	@Text(text = "Are you sure you want to delete this Copy?") Are_you_sure_you_want_to_delete_this_Copy9,
	/**
	 * {0} is the copy name and {1} the confirmation word, which the caller supplies and the text
	 * shows between quotes. With "Copy2" and "DELETE", the second line reads: To confirm this
	 * action, type "DELETE" below.
	 */
	@Text(text = "This operation will permanently remove the data in Storage Policy Copy [ {0} ].\n"
							+ "To confirm this action, type \"{1}\" below.")
							treenode_CopyNode_key43,
	/**
	 * Only {1} appears, so argument 0 is read by nothing and the confirmation word must be the
	 * second argument. Given a one-element array, MessageFormat has no argument 1 and prints the
	 * literal {1} instead.
	 */
	@Text(text = "Sealing ddb may take up double the amount of disk space "
							+ "and re-transfer all data over the network.\n"
							+ "To confirm this action, type \"{1}\" below.")
							treenode_CopyNode_key44,
	@Text(text = "space available for sealing ddb")
							SPACE_AVAILABLE_SEAL_STORE,
	@Text(text = "Available Space")
							available_Space,
	@Text(text = "Do Not Consume More Than")
							Do_Not_Consume_More_Than,
	@Text(text = "Reserved Space")
							Reserved_Space,
	/**
	 * {0} is the confirmation word. The text has two spaces after "type" and a space before the
	 * comma in "action ,", and both are displayed as written.
	 */
	@Text(text = "Deleting this entity will result in pruning Reference Copy jobs.. New jobs may not run on associated reference copy subclients. \nTo confirm this action , type  \"{0}\" below.") Deleting_this_entity_will_result_in_pruning_Reference_Copy_jobs,
	archivedData,
	edgeBackupData,
	/**
	 * {0} appears twice, naming what may be lost, and {1} is the word to type. For example, "stub
	 * data" and "DELETE" put "stub data" in both warning sentences and "DELETE" inside the quotes.
	 */
	@Text(text = "Deleting this entity may result in loss of {0} unless an additional copy exists.\n"
			+ "Make sure you have an additional copy of {0} before deleting this copy.\n"
			+ "To remove this entity, type \"{1}\" below.")
			Deleting_this_entity_will_result_in_pruning_archiver_jobs,
    /**
     * Uses the same argument order as Deleting_this_entity_will_result_in_pruning_archiver_jobs:
     * {0} is the thing to recall or restore, and {1} is the word to type.
     */
    @Text(text = "If you have copied, moved, or restored stubs from this client, do not delete the client \n"
			+ "unless you recall or restore the {0} to avoid any loss of data.\n"
			+ "To delete the client, type \"{1}\" below.")
			Deleting_this_client_will_result_in_pruning_archiver_jobs,
	/**
	 * The text ends with a newline, so text placed after it starts on the next line.
	 */
	@Text(text = "Data backed up to this Storage Policy Copy will not be available for restores."
				+ "\n")
				treenode_CopyNode_key26,
	/**
	 * The name ends in an underscore, unlike Are_you_sure_you_want_to_delete_this_Copy9, and this
	 * text also ends with \n. The two are separate entries with different trailing layout.
	 */
	@Text(text = "Are you sure you want to delete this Copy?" + "\n") Are_you_sure_you_want_to_delete_this_Copy9_,
@Text(text = "(The Copy will be deleted even if disk volumes are not accessible)") treenode_CopyNode_key28,
/**
 * Identical to the text of treenode_CopyNode_key43. Both take the copy name as {0} and the word to
 * type as {1}.
 */
@Text(text = "This operation will permanently remove the data in Storage Policy Copy [ {0} ].\n"
				+ "To confirm this action, type \"{1}\" below.")
				treenode_CopyNode_key46,
/**
 * {0} is the copy and {1} the storage policy. "Primary" and "SP1" give "Disaster Recovery Backups
 * for Copy [Primary] in Storage Policy [SP1]".
 */
@Text(text = "Disaster Recovery Backups for Copy [{0}] in Storage Policy [{1}]")
							treenode_CopyNode_key37,
	//DefaultInstanceNode
							@Text(text = "Are you sure you want to delete partition {0}?") Are_you_sure_you_want_to_delete_partition_100129,
	/**
	 * There are two spaces before "below", unlike the matching storage policy prompts. {0} = "P1"
	 * and {1} = "DELETE" give: type "DELETE"  below.
	 */
	@Text(text = "This operation will permanently remove the data in partition [ {0} ].\n"
							+ "To confirm this action, type \"{1}\"  below.")
							treenode_DefaultInstanceNode_key3,

	/**
	 * deprecatedGroupNode
	 */	
	@Text(text = "Please delete or move the media in this group and retry this operation")
							treenode_DeprecatedGroupNode_key6,
	/**
	 * With {0} = "Old", it reads "Are you sure you want to delete Retired Group Old?".
	 */
	@Text(text = "Are you sure you want to delete Retired Group {0}?")
							treenode_DeprecatedGroupNode_key7,

	/**
	 * DeviceNode
	 */			
	@Text(text ="Create New Copy") Create_New_Copy,
	@Text(text ="Run Auxiliary Copy") Run_Auxiliary_Copy,
	@Text(text = "Run Media Refresh") Run_Media_Refreshing,
	@Text(text = "Default Library") Default_Library,
	@Text(text = "Default Drive Pool") Default_Drive_Pool,


	
	@Text(text = "Retain For") Retain_For,
	@Text(text = "Run Data Verification") Verify_Data,
	@Text(text = "Run Content Indexing") Run_Content_Indexing,

	@Text(text = "Archiver data Retention.") Archiver_data_Ret6,


	@Text(text ="Create New Snapshot Copy") Create_New_Snapshot_Copy,
	@Text(text = "Run Backup Copy") Run_Backup_Copy,
	@Text(text = "Run Snapshot Cataloging") Run_Delayed_Cataloging,

	@Text(text ="Copy Type") Copy_Type,
	@Text(text ="Status") copy_Status,
	/**
	 * The colon-suffixed twin of Copy_Type. Pick the variant whose punctuation fits where the text
	 * is shown.
	 */
	@Text(text ="Copy Type:") Copy_Type7,
	@Text(text ="Data Archiver/Compliance Archiver") Data_Archiver26Compliance_Archiver,

	/**
	 * A lowercase fragment with no leading space. Any text joined before it must supply its own
	 * spacing.
	 */
	@Text(text ="to run Auxiliary Copy") to_run_Auxiliary_Copy,
	@Text(text ="Create a Secondary Copy for Storage Policy") Create_a_Secondary_Copy_for_Storage_Policy,
	@Text(text ="Auxiliary Copy Information Dialog") Auxiliary_Copy_Information_Dialog,
	@Text(text ="Backup Copy Information Dialog") Backup_Copy_Information_Dialog,

	@Text(text = "to run Backup Copy") to_run_Backup_Copy,
	@Text(text ="NAS Snapshot Cataloging Information Dialog") Delayed_Cataloging_Information_Dialog,
	@Text(text ="to run NAS Snapshot Cataloging") to_run_Delayed_Cataloging,

	@Text(text ="Create a Backup Copy for Storage Policy") Create_a_Backup_Copy_for_Storage_Policy,
	@Text(text ="Create NAS Snapshot Cataloging for Storage Policy") Create_Delayed_Cataloging_for_Storage_Policy,

	/**
	 * Each of the three literals ends in " \n", so the message is three lines long and also ends
	 * with a newline.
	 */
	@Text(text = "This Storage Policy is the active target of Disaster Recovery backups. Without a Storage Policy your \n"
							+ "CommServe's databases will not be completely protected. It is recommended that you select a new \n"
							+ "target policy from the Disaster Recovery backups page of the CommServe properties before you delete this policy. \n")
							treenode_DeviceNode_key28,
	/**
	 * The same text appears under treenode_DeviceNode_key46. Both take {0} for the policy and {1}
	 * for the word to type.
	 */
	@Text(text = "This operation will permanently remove the data in Storage Policy [ {0} ].\n"
							+ "To confirm this action, type \"{1}\" below.")
							treenode_DeviceNode_key43,
	@Text(text = "Select media for export before deleting (recommended)")
							treenode_DeviceNode_key14,
	@Text(text = "Delete the Storage Policy without exporting media")
							Delete_the_Storage_Policy_without_exporting_media,
	@Text(text = "Disaster Recovery backup data is used to rebuild your CommServe in the case of hardware \n"
							+ "failure. If you delete this Storage Policy without exporting the media it has used, \n"
							+ "you will not be able to recover your CommServe if the need arises.")
							treenode_DeviceNode_key29,
	@Text(text = "Delete Disaster Recovery Storage Policy")
							Delete_Disaster_Recovery_Storage_Policy,
	/**
	 * The literal " Please\n" joins directly after "{1}", so the first line ends with " Please"
	 * and "remove..." starts the second. For example, "SP1" and "SP2" give "Cannot delete SP1 as
	 * it has incremental backups going to SP2 Please".
	 */
	@Text(text = "Cannot delete {0} as it has incremental backups going to {1}"
							+ " Please\n" + "remove the incremental storage policy and try again.")
							treenode_DeviceNode_key38,
	/**
	 * {0} appears in both sentences, so one policy name fills the refusal and the instruction.
	 */
	@Text(text = "Cannot delete {0} as there are incremental backups coming from another storage policy. \n"
							+ "Please remove {0} as incremental storage policy from other storage policies and try again.")
							treenode_DeviceNode_key39,
	@Text(text = "Cannot delete {0} because it has log backups going to {1}."
							+ "Please\n"
							+ "remove the log storage policy and try again.")
							treenode_DeviceNode_key40,
	@Text(text = "Cannot delete {0} because there are log backups coming from another storage policy. \n"
							+ "Please remove {0} as log storage policy from other storage policies and try again.")
							treenode_DeviceNode_key41,
	@Text(text = "Data backed up using this Storage Policy will not be available for restores."
							+ "\n")
							treenode_DeviceNode_key21,
	/**
	 * The trailing "\n" piece ends the question with a newline.
	 */
	@Text(text = "Are you sure you want to delete the Storage Policy: {0}?" + "\n")
							treenode_DeviceNode_key22,
	@Text(text = "(The Storage Policy will be deleted even if disk volumes are not accessible)") treenode_DeviceNode_key23,
	@Text(text = "This operation will permanently remove the data in Storage Policy [ {0} ].\n"
							+ "To confirm this action, type \"{1}\" below.")
							treenode_DeviceNode_key46,

	@Text(text = "No Default Interface") No_Default_Interface,
	@Text(text = "A Storage Policy with this name already exists.") A_Storage_Policy_with_this_name_already_exists6,
	/**
	 * {2} is a bare placeholder, so a Number argument is formatted with grouping. The Integer 1500
	 * gives "(id=1,500)" in an English locale, while the String "1500" gives "(id=1500)".
	 */
	@Text(text = "Name for Cloned Storage Policy entered: {0}, clone from {1} (id={2})") treenode_DeviceNode_key50,
	@Text(text = "Failed to clone policy.") Failed_to_clone_policy6,
	/**
	 * "SP1" gives "Clone Storage Policy SP1".
	 */
	@Text(text = "Clone Storage Policy {0}") Clone_Storage_Policy_10012,
	@Text(text = "Subclient Associations") Subclient_Associations,
	@Text(text = "New Storage Policy") New_Storage_Policy,
	@Text(text = "New Global Storage Policy") New_GSP_Policy,
	@Text(text = "New Global Deduplication Storage Policy") New_GDSP_Policy,
	@Text(text = "New Global Secondary Copy Policy") New_GACP_Policy,



	@Text(text ="Number Of Streams") No6_of_Streams,
	@Text(text ="Number Of Copies") No6_of_Copies,
	@Text(text ="Incremental Policy") Incremental_Policy,
	@Text(text ="Log Policy") Log_Policy,
	/**
	 * The constant FALSE holds the lowercase text "false". It is an enum constant, not a Boolean,
	 * so comparing it with Boolean.FALSE is never true.
	 */
	@Text(text ="false") FALSE,
	@Text(text ="Subclient Association with Storage Policy") Subclient_Association_with_Storage_Policy,
	/**
	 * Placed among the storage policy strings but named for an XMB backup set. The three lines end
	 * in a yes/no question.
	 */
	@Text(text = "There are no DataArchiver storage policies available. You need to have at least\n"
							+ "one DataArchiver storage policy before saving subclient configuration.\n"
							+ "Do you want to continue?")
							treenode_XmbBackupSetNode_key51,



	/**
	 *  ContentIndexSetTreeNode
	 */

	@Text(text = "Content Index default Content Index Set") Content_Index_default_ContentIndexSet,
	@Text(text = "Set Location") Set_Location,
	@Text(text = "Exported Media") Exported_Media,
	@Text(text = "Orphaned Media") Orphaned_Media,

	/**
	 * ExportMediaNode
	 */
	@Text(text="There are no exported media to set the location.") There_are_no_exported_media_to_set_the_location6,
	@Text( text="There are no media in the library to set the location.")There_are_no_media_in_library_to_set_the_location,
	@Text( text="There are no exported media to be recalled.") There_are_no_exported_media_to_be_recalled6,

	/**
	 * ExportViewMediaNode
	 */
	@Text(text = "Cancel Export") Cancel_Export,
	/**
	 * {0} is the media and {1} the export location. "M001" and "Offsite" give "This operation will
	 * cancel the export of Media [M001] to Export Location [Offsite]." and then a second line with
	 * the question.
	 */
	@Text(text = "This operation will cancel the export of Media [{0}] to Export Location [{1}].\n"
							+ "Do you want to continue?")
							treenode_ExportViewMediaNode_key3,
	/**
	 * ExportViewNode
	 */
	@Text(text = "Cancel all Exports") Cancel_all_Exports,
	@Text(text = "Exports in Progress") Exports_in_Progress,
	@Text(text = "Current Phase") Current_Phase,
	@Text(text = "Source Slot") Source_Slot,
	@Text(text = "Errors") Errors,
	/**
	 * As an <html> text, it breaks lines with <br> tags instead of \n. The blank line before the
	 * question comes from the two consecutive <br>.
	 */
	@Text(text = "<html> This operation will cancel the export of media: <br> [{0}] <br><br> Do you want to continue? </html>")
							treenode_ExportViewNode_key9,
	@Text(text = "There are no exports that can be cancelled.")
							There_are_no_exports_that_can_be_cancelled6,
	/**
	 * The text is the uppercase word "DEFAULT", shown exactly as written.
	 */
	@Text(text = "DEFAULT") DEFAULT,
	@Text(text ="Index Storage Policy") Index_Storage_Policy,

	/**
	 * FastraxXdbApplicationNode
	 */
	@Text(text = "You cannot create more than one subclient in {0} iDataAgent")
							treenode_FastraxXdbApplicationNode_key5,

	@Text(text = "Snapshot Data") Snapshot_Data,
	/**
	 * With "WF1" it reads "Failed to export the workflow WF1.".
	 */
	@Text(text = "Failed to export the workflow {0}.") Failed_to_export_the_workflow_10012,
	@Text(text = "Partition Path") Partition_Path,
	/**
	 * The unit in parentheses is part of the label text.
	 */
	@Text(text = "Free Space (MB)") Free_Space_MB,
	@Text(text = "Subject") Subject,
	@Text(text = "Created") Created,
	/**
	 * FilterNode
	 */
	@Text(text = "Information, last {0, number, integer} Hours")
							Information5_last_1005_number5_integer12_Hours,
	/**
	 * {0, number, integer} makes MessageFormat use an integer number format, which rounds
	 * half-even. 24 gives "Minor, last 24 Hours", 1.5 and 2.5 both give 2, and 1000 gives 1,000 in
	 * an English locale.
	 */
	@Text(text = "Minor, last {0, number, integer} Hours")
							Minor5_last_1005_number5_integer12_Hours,
	@Text(text = "Major, last {0, number, integer} Hours")
							Major5_last_1005_number5_integer12_Hours,
	@Text(text = "Critical, last {0, number, integer} Hours")
							Critical5_last_1005_number5_integer12_Hours,
	/**
	 * Same argument style as the single-severity filters. Only the severity words at the start
	 * differ.
	 */
	@Text(text = "Critical and Major, last {0, number, integer} Hours")
							treenode_FilterNode_key26,
	@Text(text = "All, last {0, number, integer} Hours")
							All5_last_1005_number5_integer12_Hours,
	/**
	 * FilterRootNode
	 */
	@Text(text = "Event Filters:") Event_Filters7,

	
	/**
	 * FilterStringNode
	 */
	@Text(text = "Filter String") Filter_String,
	@Text(text = "Author") Author,
	@Text(text = "Title") Title,

	@Text(text = "Find: Files named {0}")
							Find7_Files_named_10012,
	/**
	 * A plain {0} with the Integer 1200 gives "1,200 file(s) found" in an English locale. Pass a
	 * String to avoid grouping.
	 */
	@Text(text = "{0} file(s) found") _10012_file3s4_found,

	/**
	 * ForeignGroupNode
	 */
	@Text(text="Are you sure you want to delete Foreign Group {0}?")
							treenode_ForeignGroupNode_key6,
	/**
	 * HSMSubClientNode
	 */
	@Text(text = "Sent archive request to server, waiting for response...")
							treenode_HSMSubClientNode_key1,
	@Text(text = "Archive Now") Archive_Now,
	/**
	 * "SC1" gives "Archive Options for Subclient SC1".
	 */
	@Text(text = "Archive Options for Subclient {0}") Archive_Options_for_Subclient_10012,

	@Text(text = "Please enter the new Name:")
							Please_enter_the_new_Name7,
	@Text(text = "Rename Subclient") Rename_Subclient,
	@Text(text = "Erase Stubs") Erase_Stubs,


	/**
	 * I26ePortsLibraryNode
	 */
	@Text(text = "I/E Ports") I26E_Ports,

	/**
	 * I26ePortDrivesLibraryNode
	 */
	@Text(text = "I/E Port") I26E_Port,

	/**
	 * IDriveNode
	 */	
	@Text(text = "Test driver") Test_driver,
	@Text(text = "Stamp Media") Stamp_Media,
	@Text(text = "Mark Drive Replaced") Mark_Drive_Replaced,
	@Text(text = "Mark Drive Cleaned") Mark_Drive_Cleaned,
	@Text(text = "Reset Drive") Reset_Drive,
	@Text(text = "Reset Drives") Reset_Drives,
	@Text(text = "Unload Drive") Unload_Drive,
	@Text(text = "Unload Drives") Unload_Drives,
  @Text(text = "Clean Drive") Clean_Drive,
	@Text(text = "Threshold") Threshold,
	@Text(text = "Actual Value") Actual_Value,
	@Text(text = "Mark Drive Fixed") Mark_Drive_Fixed,
	@Text(text = "Validate Drive") Validate_Drive,
	@Text(text = "Show Throughput") Show_Throughput,
	@Text(text = "Release SCSI Reservation") Release_SCSI_Reservation,

	/**
	 * IndexMediaNode
	 */
	@Text(text = "Storage Policy/Copy") Storage_Policy26Copy,

	/**
	 * LDriveNode
	 */
	@Text(text = "Are you sure that you want to reset the replacement values for drive {0}?")
							treenode_LDriveNode_key30,
	/**
	 * With "Drive1" it reads "Are you sure that you want to reset the cleaning values for drive
	 * Drive1?".
	 */
	@Text(text = "Are you sure that you want to reset the cleaning values for drive {0}?")
							treenode_LDriveNode_key31,
	/**
	 * The text has two lines. The parenthesised note on the second line is part of the same
	 * string.
	 */
	@Text(text = "Are you sure you want to reset drive {0}? \n"
							+ "(Note: Reset cannot be run if the drive is actively running a job.)")
							treenode_LDriveNode_key32,
	@Text(text = "Are you sure that you want to unload drive {0}") Are_you_sure_that_you_want_to_unload_drive_10012,
	@Text(text = "This operation is not allowed since this drive belongs to an RSM library.\n"
							+ "Please perform this operation from the Removable Storage Management Console.")
							treenode_LDriveNode_key20,
	@Text(text = "Are you sure that you want to mark {0} drive as fixed?")
							treenode_LDriveNode_key35,
	/**
	 * Seven pieces form a multi-line prompt. The numbered items start with three spaces, and the
	 * leading space in " is sent..." and " has access..." joins each item's halves into one line.
	 */
	@Text(text = "Are you sure that you want to Release SCSI Reservation for drive {0}?\n"
							+ "This may result in one of the following...\n"
							+ "   1. If MediaAgent that reserved the drive is online, SCSI Release command"
							+ " is sent to the drive from that MediaAgent.\n"
							+ "   2. If not that SCSI Target Reset / Bus Reset will be sent via alternative MediaAgent which"
							+ " has access to the Drive. \n"
							+ "Please select yes/no to continue.")
							treenode_LDriveNode_key40,
	/**
	 * The parentheses belong to the text, which suits appending it after a drive name.
	 */
	@Text(text = "(Needs Cleaning)") _3Needs_Cleaning4,
	@Text(text = "(Drive in Maintenance)") _3Drive_in_Maintenance4,
	@Text(text = "Total Number of Hours Used") Total_Number_of_Hours_Used,
	@Text(text = "Number of Hours Used After Last Clean") Number_of_Hours_Used_After_Last_Clean,
	@Text(text = "Drive in Read Only Mode") Drive_in_Read_Only_Mode,
	/**
	 * The shown text is "Reservation Stuck", although the constant is named Stuck.
	 */
	@Text(text = "Reservation Stuck") Stuck,

	/**
	 * LDriveResourceNode
	 */
	@Text(text = "Media Mounted") Media_Mounted,
	@Text(text = "Media is being Mounted") Media_is_being_Mounted,
	@Text(text = "Media is being Unmounted") Media_is_being_Unmounted,
	@Text(text = "Media is Unusable") Media_is_Unusable,
	@Text(text = "This operation will release the reservation for Drive [{0}]. Do you want to continue?")
							treenode_LDriveResourceNode_key9,
	@Text(text = "Release Reservation") Release_Reservation,

	/**
	 * LibCartsresourceNode
	 */
	@Text(text = "Mount Status") Mount_Status,
	@Text(text = "Cache Mounted") Cache_Mounted,


	/**
	 * LibrariesNode
	 */

	@Text(text = "Manufacturer") Manufacturer,
	@Text( text="Model") Model,
	/**
	 * Two lines, with "do you want to continue?" on the second. The message has no placeholder.
	 */
	@Text(text = "This will logically mark all of the media in all of the libraries as exported,\n"
							+ "do you want to continue?")
							treenode_LibrariesNode_key6,
	@Text(text = "Media By Location") Media_By_Location,
	@Text(text = "Media By Groups") Media_By_Groups,

	@Text( text = "Logical View") Logical_View,
	
	/**
	 * LIstorageNode
	 */
	@Text(text = "Close Door") Close_Door,
	@Text(text = "Open Door") Open_Door,
	@Text(text= "New Media Group") New_Media_Group,
	@Text(text = "Spare Media Group") Spare_Media_Group,
	@Text(text = "Cleaning Media Group") Cleaning_Media_Group,
	@Text(text = "Foreign Media Group") Foreign_Media_Group,
	@Text(text = "Catalog Media Group") Catalog_Media_Group,
	@Text(text = "Foreign Media") Foreign_Media,
	@Text(text = "Retired Media") Retired_Media,
	@Text(text = "Default Scratch") Default_Scratch,
	@Text(text = "Read-Only Media Group") Read15Only_Media_Group,
	@Text(text = "Update Barcodes") Update_Barcodes,
	@Text(text = "Import Media") Import_Media,
	@Text(text = "Mark For Recatalog") Mark_For_Recatalog,
	@Text(text = "View Catalog Contents") View_Catalog_Contents,
    @Text(text = "Import Cleaning Media") Import_Cleaning_Media,
    @Text(text = "Discover Cleaning Media") Discover_Cleaning_Media,
    @Text(text = "Full Scan") Full_Scan,
	@Text( text = "Inventory") Inventory,
	@Text(text = "Mark Library Fixed") Mark_Library_Fixed,
	@Text(text = "Set Media Location") Set_Media_Location,
	/**
	 * "Master DrivePool" is spelled without a space, unlike the separate Master_Drive_Pool entry
	 * ("Master Drive Pool"). The two are independent constants.
	 */
	@Text(text= "Master DrivePool") Master_DrivePool,
	@Text( text = "Tape Library") Tape_Library,
	@Text( text = "Optical Library") Optical_Library,
	@Text( text = "Standalone Tape Library") Standalone_Tape_Library,
	@Text( text = "Standalone Optical Library") Standalone_Optical_Library,
	@Text( text ="New Tracking Policy") New_Tracking_Policy,



	//General text for LibraryNode		
	@Text(text = "This operation is not allowed since this is an RSM library.\n")
							treenode_LibraryNode_key22,
	@Text(text = "Please perform this operation using the Removable Storage Management Console.")
							treenode_LibraryNode_key23,
	@Text(text = "There are no media in the library to export.")
							There_are_no_media_in_the_library_to_export6,
	@Text(text = "No Media Found")
							No_Media_Found,

	/**
	 * {0} is used twice, naming the library in the first and last lines. "Lib1" fills both.
	 */
	@Text(text = "Reset Library will reset all the drives in the library {0}. \n"
							+ "Reset cannot be run if any drive is actively running a job. \n"
							+ "Are you sure that you want to reset library {0}?")
							treenode_LibraryNode_key60,
	@Text(text = "Reset Library will reset all the drives in the library")
							treenode_LibraryNode_key27,
		@Text(text = "Are you sure that you want to mark {0} library as fixed?")
							treenode_LibraryNode_key56,
	@Text(text = "This will logically mark all of the media in this library as exported,\n"
							+ "do you want to continue?")
							treenode_LibraryNode_key37,

	/**
	 * The five lines end with a note whose {0, number, integer} gets the free-slot count. The
	 * value 3 gives "(Note: There are currently 3 free slots in the library)".
	 */
	@Text(text = "Insert the new media into the library through either the mail slot or the door. \n"
							+ "If you are unfamiliar with the media importing procedure for your library, \n"
							+ "see the units operation manual.  After all media have been moved into the slots \n"
							+ "and the library finishes its initialization without errors, click OK to continue. \n"
							+ "(Note: There are currently {0, number, integer} free slots in the library)")
							treenode_LibraryNode_key61,
	/**
	 * The same free-slot note as treenode_LibraryNode_key61, after a shorter two-line instruction.
	 * Integer rounding applies to the count in the same way.
	 */
	@Text(text = "After all the media have been moved into the slots and the library finishes its \n"
						    + "initialization without errors, click OK to continue.  \n"
							+ "(Note: There are currently {0, number, integer} free slots in the library)")
							treenode_LibraryNode_key72,
	@Text(text = "Do you want to do quick inventory on the media?")
							Do_you_want_to_do_quick_inventory_on_the_media9,
	@Text(text = "Confirm Dialog")
							Confirm_Dialog,

							/**
							 * No placeholder. The sentence is shown as a single line.
							 */
							@Text(text = "The media will be discovered, since the Auto-Discover option has been enabled for this library.")
							treenode_LibraryNode_key46,
	@Text(text = "Click Continue to proceed with the Import operation or click Cancel to abort.")
							treenode_LibraryNode_key74,
	/**
	 * Two sentences split by a standalone "\n" literal that the compiler joins in.
	 */
	@Text(text = "After the new media has been inserted into the library through either the mail slot or the door, click Continue."
							+ "\n"
							+ "If you are unfamiliar with the media importing procedure for your library, see the units operation manual.")
							treenode_LibraryNode_key75,
	@Text(text = "Please update the inventory for {0}")
							Please_update_the_inventory_for_10012,
	@Text(text = "Library Under Maintenance")
							Library_Under_Maintenance,
	/**
	 * The first line ends with an embedded \n, and the question follows on the second line.
	 */
	@Text(text = "This operation will change the barcodes of all media in this library.  This may cause problems with your media.\n"
		+ "Do you want to continue?")
		treenode_LibraryNode_key77,
		@Text(text = "There are no media in the library or exported media to set the location.")
		treenode_LibraryNode_key84,
	@Text(text = "As auto discover option is enabled, all medias will\n" + "be discovered automatically.")
							treenode_LibraryNode_key48,
	@Text(text = "The library is not ready for a discover media operation. Check the library to ensure \n"
							+ "that it is not examining its inventory and is not busy with any other operation.")
							treenode_LibraryNode_key58,
	@Text(text = "There are no new media to discover.")
							There_are_no_new_media_to_discover6,
	@Text(text = "Mark Media Exported Operation was successful")
							Mark_Media_Exported_Operation_was_successful,
	@Text(text = "(Shared)") _3Shared4,

	/**
	 * The text ends with an opening bracket and holds no placeholder. Any library name and closing
	 * bracket come from text outside this constant.
	 */
	@Text(text = "Are you sure you want to delete this Library [")
							Are_you_sure_you_want_to_delete_this_Library_11,
	/**
	 * Ends with "[" just like Are_you_sure_you_want_to_delete_this_Library_11.
	 */
	@Text(text = "Are you sure you want to deconfigure this Library [")
							Are_you_sure_you_want_to_deconfigure_this_Library,
	@Text(text = "Resource View") Resource_View,
	@Text(text = "Operation Phase") Operation_Phase,
	@Text( text = "Drive No.") Drive_No6,
	//MagneticLibraryNode
	@Text(text = "Migrate Disk Library") Migrate_Magnetic_Library,

	
	/**
	 * IMountPathNode
	 */
	@Text(text = "Free Space") Free_Space,
	@Text(text = "Capacity") Capacity,
	@Text(text = "MountPaths") MountPaths,
	@Text(text = "New Mount Path Name") New_Mount_Path_Name,
	@Text(text = "Please enter the Mount Path") Please_enter_the_Mount_Path,
	@Text(text = "Please enter a valid Mount Path") Please_enter_a_valid_Mount_Path,


	/**
	 * MagneticLibraryNode
	 */
	@Text(text = "This operation migrates the disk library to another MediaAgent.")
							treenode_MagneticLibraryNode_key12,
	@Text(text = "There are no other MediaAgents available to archive this library.")
							treenode_MagneticLibraryNode_key13,
	@Text(text = "Select the MediaAgent to migrate to:") Select_the_MediaAgent_to_migrate_to7,
	@Text(text = "Current MediaAgent:") Current_MediaAgent7,

		
	// -------------------
	/**
	 * MasterDrivePoolNode
	 */
	@Text(text = "Master Drive Pool") Master_Drive_Pool,
	// -------------------
	@Text(text = "Return to source") Return_to_source,
	@Text(text = "Reached Destination") Reached_Destination,
	@Text(text = "Picked up") Picked_up,
	@Text(text = "Roll Back") Roll_Back,



	/**
	 * mediaAgentNode
	 */
	@Text(text = "Install Update Job Options") Install_Update_Job_Options,
	@Text(text = "MediaAgent Under Maintenance") MediaAgent_Under_Maintenance,
	@Text(text = "The source Index Cache directory is not available. Do you want to just update the database and registry?\n"
							+ "Please note that If you select yes, you will need to manually move the index cache data to the new location.")
							treenode_MediaAgentNode_key6,
	@Text(text = "Operation of Moving Index Cache Directory failed. Do you want to just update the database and registry?\n"
							+ "Please note that If you select yes, you will need to manually move the index cache data to the new location.")
							treenode_MediaAgentNode_key7,
	@Text(text = "Remote Client could Not be contacted to update Registry entry. \n"
							+ " Do you want to update Database anyway?")
							dialog_MAgentDetailDialog_key40,

	/**
	 * Media MA
	 */
	@Text(text = "Up to date") Up_to_date,
	@Text(text = "OS Version") OS_Version,
	@Text(text = "Platform") Platform,
	@Text(text = "Product Version") Software_Version,
	@Text(text = "Identifier") Identifier,


	/**
	 * mediaNode
	 */
	@Text(text = "View Aged Contents") View_Aged_Contents,
	@Text(text = "Mark Media Full") Mark_Media_Full,
	@Text(text = "Mark Media Bad") Mark_Media_Bad,
	@Text(text = "Discover As Cleaning Media") Discover_As_Cleaning_Media,
	@Text(text = "Media Can Be Exported") Media_Can_Be_Exported,
	@Text(text = "Mark Appendable") Mark_Appendable,
	@Text(text = "Update Barcode") Update_Barcode,
    @Text(text = "Unload Media") Unload_Media,
	@Text(text = "Prevent Export") Prevent_Export,
	@Text(text = "Allow Export") Allow_Export,
	@Text(text = "Set Scratch") Set_Scratch,
	@Text(text = "Prevent Reuse") Prevent_Reuse,
	@Text(text = "Allow Reuse") Allow_Reuse,
	@Text(text = "Mark Media Good") Mark_Media_Good,
	@Text(text = "Mark Media Erasable") Mark_Media_Erasable,
	@Text(text = "Mark Media Reusable") Mark_Media_Reusable,

	/**
	 * From STATUS through SIDE_COUNT, most entries declare English text identical to the
	 * constant's name, uppercase with underscores. The exceptions are MEDIA_TYPE_1, which reads
	 * "Media Type", and the two REASON items.
	 */
	@Text(text = "STATUS") STATUS,
	@Text(text = "MEDIA_FORMAT") MEDIA_FORMAT,
	@Text(text = "SPACE_LEFT") SPACE_LEFT,
	@Text(text = "REUSE_COUNT") REUSE_COUNT,
	@Text(text = "FIRST_WRITE") FIRST_WRITE,
	@Text(text = "LAST_WRITE") LAST_WRITE,
	@Text(text = "LAST_READ") LAST_READ,
	@Text(text = "MEDIA_VOLUME") MEDIA_VOLUME,
	@Text(text = "READ_COUNT") READ_COUNT,
	@Text(text = "WRITE_COUNT") WRITE_COUNT,
	@Text(text = "SIDE_NAME") SIDE_NAME,
	@Text(text = "MEDIA_MOUNTS") MEDIA_MOUNTS,
	@Text(text = "SOFT_ERRORS") SOFT_ERRORS,
	@Text(text = "HARD_ERRORS") HARD_ERRORS,
	@Text(text = "LOGICAL_BYTES") LOGICAL_BYTES,

	@Text(text = "PHYSICAL_BYTES") PHYSICAL_BYTES,
	@Text(text = "LIBRARY_INFO") LIBRARY_INFO,
	@Text(text = "TOTAL_CHUNK_SIZE") TOTAL_CHUNK_SIZE,
	@Text(text = "SCRATCH_POOL_INFO") SCRATCH_POOL_INFO,
	@Text(text ="STORAGE_POLICY") STORAGE_POLICY,
	@Text(text ="STORAGE_POLICY_COPY") STORAGE_POLICY_COPY,

	@Text(text="CREATION_TIME")	CREATION_TIME,
	@Text(text ="LAST_EXPORT_TIME") LAST_EXPORT_TIME,
	@Text(text ="MEDIA_TYPE") MEDIA_TYPE,
	/**
	 * Unlike MEDIA_TYPE just above, whose text is "MEDIA_TYPE", this entry holds the readable
	 * label "Media Type".
	 */
	@Text(text ="Media Type") MEDIA_TYPE_1,
	@Text(text ="DEPRECATED_FLAG") DEPRECATED_FLAG,
	@Text(text ="SIDE_COUNT") SIDE_COUNT,
	/**
	 * The text uses spaces where the constant name uses underscores.
	 */
	@Text(text = "MEDIA BAD REASON STRING ITEM") MEDIA_BAD_REASON_STRING_ITEM,
	@Text(text = "VOLUME FULL REASON ITEM") VOLUME_FULL_REASON_ITEM,

	@Text(text = "Media In Library") Media_In_Library,
	@Text(text = "Unidentified Media") Unidentified_Media,
	@Text(text = "Media is prevented from export") Media_is_prevented_from_export,
	@Text(text = "Media is prevented from export as it's recalled for restore") treenode_MediaNode_key72,
	@Text(text = "Running out of virtual mail slots.") Running_out_of_virtual_mail_slots6,
	@Text(text = "Yes (Media will not be used for Data Protection/Auxiliary Copy Jobs)") treenode_MediaNode_key55,
	@Text(text = "(E)") _3E4,
	/**
	 * "S1" gives "At Shelf [S1]".
	 */
	@Text(text = "At Shelf [{0}]") At_Shelf_111001213,

	@Text(text = "Reassign Container") Reassign_Container,

	@Text(text = "Remove Media") Remove_Media,
	/**
	 * The split after "from the" is rejoined with the leading space of " Removable", so the second
	 * line reads "Please perform this operation from the Removable Storage Management Console.".
	 */
	@Text(text = "This operation is not allowed since this media belongs to an RSM library.\n" + "Please perform this operation from the"
							+ " Removable Storage Management Console.")
	treenode_MediaNode_key1,

	//Export operations

	@Text(text = "This operation is not allowed as the media is prevented from export.") treenode_MediaNode_key41,
	@Text(text = "Export is not allowed for this media because it is recalled for restore.") treenode_MediaNode_key73,
	@Text(text = "Please enter outside storage location.")Please_enter_outside_storage_location6,

	//Move operation
	@Text(text ="Media in a StandAlone Library cannot be moved.")Media_in_a_StandAlone_Library_cannot_be_moved6,
	@Text(text = "This media cannot be moved as it is not a Spare Media.") treenode_MediaNode_key11,
	/**
	 * Two lines. The break falls after "Pools", in the middle of the sentence.
	 */
	@Text(text = "There are no other Scratch Pools or Cleaning Media Pools \n" + "in this library to move this media to.")
							treenode_MediaNode_key30,


	//Delete operations
	@Text(text = "Delete Content Warning !!") Delete_Content_Warning_1818,

	@Text(text = "This Media has been manually retained. Are you sure you want to continue?")
					treenode_MediaNode_key71,
	@Text(text = "This Media is recalled for restore. Are you sure you want to continue?")
					treenode_MediaNode_key74,

	/**
	 * The message is five lines. The two consequences are indented by three spaces and a dash, and
	 * no argument is read.
	 */
	@Text(text = "Deleting the contents of this media will result in the following:\n"
							+ "   - You will not be able to recover previously stored data.\n"
							+ "   - The media will be moved to the specified Scratch or Overwrite Protect Media Pool.\n"
							+ "We strongly recommend that you do not use this option.\n" + "Are you sure you want to continue?")
							dialog_DeleteMediaContentDialog_key3,
	/**
	 * {0} is the media name and {1} the word to type, in the same two-line layout as the other
	 * permanent-removal prompts.
	 */
	@Text(text = "This operation will permanently remove the data in Media [ {0} ].\n"
							+ "To confirm this action, type \"{1}\" below.")
							treenode_MediaNode_key42,

	//strings for ConfigMedia Wizard
	@Text(text = "Cannot Delete Contents") Cannot_Delete_Contents,
	@Text(text = "There is no library associated with this media.  Please import this media into a \n"
							+ "configured library associated to a Storage Policy and try this operation again.")
							treenode_MediaNode_key45,
	@Text(text = "Export media before deleting") Export_media_before_deleting,
	@Text(text = "This operation will remove the media completely.\n")
							This_operation_will_remove_the_media_completely6_,
	@Text(text = "Are you sure you want to do this?") Are_you_sure_you_want_to_do_this9,

	@Text(text = "This operation will delete all the aged data on this media and you will lose the history on this media.\n")
							treenode_MediaNode_key47,
	
	@Text(text = "Discover Inventory") Discover_Inventory,


	//strings for ConfigureMedia wizard
	@Text(text = "Confirm Mark Media Good") Confirm_Mark_Media_Good,
	@Text(text = "Are you sure you want to mark the media good?") Are_you_sure_you_want_to_mark_the_media_good9,
	@Text(text = "Are you sure you want to mark the media bad?") Are_you_sure_you_want_to_mark_the_media_bad9,
	@Text(text = "Confirm Mark Media Bad") Confirm_Mark_Media_Bad,
	@Text(text = "Confirm Mark Media Full") Confirm_Mark_Media_Full,
	@Text(text = "Are you sure you want to mark the media full?") Are_you_sure_you_want_to_mark_the_media_full9,


	@Text(text = "Unable to mark the media appendable.  The \"Mark Media Appendable\" option should be enabled at the Library Properties.")
							treenode_MediaNode_key48,
	@Text(text = "Are you sure you want to mark the media appendable?") treenode_MediaNode_key31,
	@Text(text = "Confirm Mark Media Appendable") Confirm_Mark_Media_Appendable,
	/**
	 * The second line begins with a tab and six spaces, and these indent the question when shown.
	 */
	@Text(text = "Once Erased, this media cannot be used for Disaster Recovery \n"
							+ "\t      Are you sure you want to continue?") treenode_MediaNode_key36,
	@Text(text = "Erase Media Warning !!") Erase_Media_Warning_1818,
	@Text(text = "Are you sure you want to reuse the media?") Are_you_sure_you_want_to_reuse_the_media9,
	@Text(text = "Confirm Mark Reuse Media") Confirm_Mark_Reuse_Media,


	//Actions for MediaNode
	//Default Actions
	@Text(text = "This will unload the media from Drive [{0}]. Do you want to continue?") treenode_MediaNode_key50,
	@Text(text = "This operation will prevent this media from being exported.\n" + "Do you want to continue?") treenode_MediaNode_key51,
	@Text(text = "This operation will allow this media to be exported.\n" + "Do you want to continue?") treenode_MediaNode_key52,
	@Text(text = "Never") Never,
	/**
	 * Same text as treenode_MediaNode_key27. Both end with \n, so a following message begins on a
	 * new line.
	 */
	@Text(text = "To export the media, click OK, then remove the media from the library using either the mail slot or the door.\n")
							treenode_MediaNode_key25,
	/**
	 * Same text as treenode_MediaNode_key29, apostrophe included. With no placeholder, the
	 * apostrophe is not affected by MessageFormat quoting.
	 */
	@Text(text = "If you are unfamiliar with the media export procedure for your library, see the unit's operation manual.")
							treenode_MediaNode_key26,
	@Text(text = "To export the media, click OK, then remove the media from the library using either the mail slot or the door.\n")
							treenode_MediaNode_key27,
	@Text(text = "Please put physical label marked with media name on the exported media for the further identification.\n")
							treenode_MediaNode_key28,
	@Text(text = "If you are unfamiliar with the media export procedure for your library, see the unit's operation manual.")
							treenode_MediaNode_key29,
	// Print strings
	@Text( text = ", Side B:") _5_Side_B7,
	/**
	 * This and the neighbouring print strings are fragments that include their own leading
	 * punctuation and spaces, such as ";   " here. They are meant to follow a value directly and
	 * add no trailing space.
	 */
	@Text( text = ";   Soft Errors: Side A:") _27___Soft_Errors7_Side_A7,
	@Text( text="Hard Errors: Side A:") Hard_Errors7_Side_A7,
	@Text( text=", Soft Errors:") _5_Soft_Errors7,
	@Text( text="Hard Errors:") Hard_Errors7,

	@Text(text = "No containers") No_containers,
	@Text(text = "There are no containers to reassign the selected media.") mediamanagement_vaulttracker_dialog_ViewMediaForMovementPolicyDialog_key5,
	@Text(text = "Container Selection") Container_Selection,
	@Text(text = "Please select new container:") Please_select_new_container7,
	@Text(text = "The selected media will be moved to container [{0}]. Do you want to continue?") mediamanagement_vaulttracker_dialog_ViewMediaForMovementPolicyDialog_key9,
	@Text(text = "Reassign Container?") Reassign_Container9,
	@Text(text = "Reset Container?") Reset_Container9,
	@Text(text = "This will reset the container on the selected media.  Do you want to continue?") mediamanagement_vaulttracker_dialog_ViewMediaForMovementPolicyDialog_key11,
	/**
	 * Three lines, each ended by a \n except the last. There is no placeholder.
	 */
	@Text(text = "This operation will be performed only to jobs contained in this media.\n"
							+ "Later you may not be able to restore data from the dependent jobs.\n" + "Do you want to continue?")
							treenode_MediaNode_key63,

	@Text(text = "This operation will be performed only to jobs contained in this media.\n"
							+ "Existing data will be deleted for jobs contained in this media.") treenode_MediaNode_key68,
	/**
	 * The middle line explains that the media is recycled after refresh. The question is on the
	 * third line.
	 */
	@Text(text = "This operation will pick this media for Refresh.\n"
							+ "This media will be recycled by Data Aging after Media Refresh operation is completed.\n" + "Do you want to continue?")
							treenode_MediaNode_key64,
	@Text(text = "This operation will unpick and prevent this media for Refresh.\n" + "Do you want to continue?") treenode_MediaNode_key65,
	@Text(text = "This operation will prevent this media for Refresh.\n"
							+ "This media will not be picked for Refresh based on criteria on the copy properties.\n" + "Do you want to continue?")
							treenode_MediaNode_key66,
	/**
	 * Opposite to treenode_MediaNode_key66. The three-line shape is the same, with the middle line
	 * changed.
	 */
	@Text(text = "This operation will allow this media for Refresh.\n"
							+ "But this media may be picked for Refresh based on criteria on the copy properties.\n"
							+ "Do you want to continue?")
							treenode_MediaNode_key67,

	@Text(text = "Prevent Jobs Warning") Prevent_Jobs_Warning,
	@Text(text = "Allow Jobs Warning") Allow_Jobs_Warning,
	@Text(text = "Re-Copy Jobs Warning") Re15Copy_Jobs_Warning,

	@Text(text = "Are you sure you want to continue to recall the media(s)") dialog_MediaRecalldialog_key7,

	/**
	 * MountPathNode
	 */
	@Text(text = "After deleting the contents of this mount path, you will not be able to recover previously stored data.\n"
							+ "To free up the space from the mount path, you will need to run the Data Aging operation.\n" + "Do you want to continue?")
							treenode_MountPathNode_key3,
	/**
	 * Differs from treenode_MountPathNode_key3 only in "have to" instead of "will need to". Each
	 * can be edited without affecting the other.
	 */
	@Text(text = "After deleting the contents of this mount path, you will not be able to recover previously stored data.\n"
							+ "To free up the space from the mount path, you have to run the Data Aging operation.\n"
							+ "Do you want to continue?")
							treenode_MountPathNode_key4,
	@Text(text = "This operation will permanently remove the data in MountPath [ {0} ].\n"
							+ "To confirm this action, type \"{1}\" below.")
							treenode_MountPathNode_key5,
	@Text(text = "VaultTracker Policies") VaultTracker_Policies,
	@Text(text = "View media") View_media,
	/**
	 * Same argument order as treenode_DeviceNode_key50: the new name, the source name, then the
	 * id. A numeric id gets locale grouping unless it is passed as a String.
	 */
	@Text(text = "Name for Cloned VaultTracker Policy entered: {0}, clone from {1} (id={2})") treenode_MovementPolicyNode_key4,
	@Text(text = "Clone VaultTracker Policy {0}") Clone_VaultTracker_Policy_10012,

	// -------------------

	/**
	 * MultiSelectNode
	 */
	@Text(text ="MultiSelectNode") MultiSelectNode,
	@Text(text = "Delete Actions") Delete_Actions,
	@Text(text = "Move operation cannot be completed because the following are not Spare Media:") treenode_MultiSelectActionNode_key2,
	@Text( text="Media selected are not in the Library for performing the Erase Media Operation") treenode_MultiSelectActionNode_key4,
	@Text( text="Media selected are not in the library for performing the reuse media in foreign CommCell operation") treenode_MultiSelectActionNode_key5,

	/**
	 * My ReportsNode
	 */  
	@Text( text = "My Reports") My_Reports,
	/**
	 * The constant name differs from its text, which is "General". Only the text is displayed.
	 */
	@Text(text = "General") Galaxy_My_Reports,
	@Text( text="All reports") All_reports,
	@Text( text="Data on Media and Aging Forecast") Data_on_Media_and_Aging_Forecast,
	@Text( text="Data Retention and Compliance") Data_Retention_and_Compliance,
	@Text( text="Media Information") Media_Information,
	@Text( text="CommCell Readiness") CommCell_Readiness,
	@Text( text="Tracking") Tracking,
	@Text( text="Audit Trail") GUI_Audit_Trail,
	@Text( text="Jobs on Media") Jobs_on_Media,
	@Text( text="CommCell Growth") CommCell_Growth,
	@Text( text="Data Retention Forecast and Compliance") Data_Retention_Forecast_and_Compliance,
	@Text(text = "New Report") New_Report,
	@Text(text = "Deleted Report") Deleted_Report,
	@Text(text = "Report deleted successfully.") Report_deleted_successfully6,
	@Text(text = "Report saved successfully.") Report_saved_successfully6,
	@Text(text = "Saved Report") Saved_Report,


	/**
	* NasApplicationTypeNode
	*/
	@Text(text = "By creating an additional backup set, you will lose the ability of doing\n"
							+ "incremental and differential backups in all backup sets (including scheduled backups)\n"
							+ "Do you still want to proceed?")
							treenode_NasApplicationNode_key1,
	@Text(text = "If you create an additional backup set, you will not be able to run backup operations (including scheduled backups) in any of the non-default backup sets. \nDo you still want to proceed?")
							treenode_NasApplicationNode_key2,

	/**
	* NasBackupSetNode
	*/
	@Text(text = "You cannot do it because the other defined subclient(s) will not work correctly.")
							treenode_NasBackupSetNode_key5,
	/**
	 * The \" escapes put double quotes around each placeholder. "Vol1" and "SC2" give: You cannot
	 * delete "Vol1" because subclient "SC2" will not work correctly.
	 */
	@Text( text = "You cannot delete \"{0}\" because subclient \"{1}\" will not work correctly.")
							treenode_NasBackupSetNode_key18,
	@Text(text = "You cannot do it because \"{0}\" is defined in another subclient.") treenode_NasBackupSetNode_key19,
	@Text(text = "Since full paths cannot be filtered, if you add this content all occurrences of \"{0}\" will be filtered during backup. \nDo you still want to add this content?")
							treenode_NasBackupSetNode_key23,
	@Text(text = "The entire volume \"{0}\" will be excluded when backing up this subclient.\n" + "Do you still want to add this content?")
							treenode_NasBackupSetNode_key28,
	@Text(text = "You cannot add path \"{0}\" because subclient \"{1}\" contains a child path.")
							treenode_NasBackupSetNode_key24,
	@Text(text = "The path \"{0}\" will be filtered automatically (no filter entry required) when backing up this subclient.\n"
							+ "Do you still want to add this content?")
							treenode_NasBackupSetNode_key20,
	/**
	 * Three arguments. {0} is the content path, {1} the subclient, and {2} the name that will be
	 * filtered everywhere.
	 */
	@Text(text = "Content path \"{0}\" will be filtered automatically (no filter entry required) from subclient \"{1}\""
							+ " during backup. \n"
							+ "Since full paths cannot be filtered, all occurrences of \"{2}\" will be filtered"
							+ " when backing up the parent path on this volume.\n"
							+ "Do you still want to add this content?")
							treenode_NasBackupSetNode_key21,
	/**
	 * Four arguments, {0} to {3}. Each pair of "\n" literals creates a blank line before the
	 * snapshot note and another before the question.
	 */
	@Text(text = "Content path \"{0}\" will be filtered automatically (no filter entry required) from subclient \"{1}\" during tape backup or snapshot move to tape.\n"
							+ "Since full paths cannot be filtered, all occurrences of \"{2}\" will be filtered when backing up the parent path on this volume."
							+ "\n" + "\n" + "This content path will not be filtered from subclient \"{3}\" when cataloging a snapshot." + "\n" + "\n"
							+ "Do you still want to add this content?")
							treenode_NasBackupSetNode_key22,
	@Text(text = "The entire volume \"{0}\" will be excluded when backing up subclient \"{1}\".\n" + "Do you still want to add this content?")
							treenode_NasBackupSetNode_key27,
	@Text(text = "You cannot add path \"{0}\" because subclient \"{1}\" contains a parent path.") treenode_NasBackupSetNode_key25,
	/**
	 * {0} is the path and {1} the subclient. The message has three lines and ends with the
	 * question.
	 */
	@Text(text = "The path \"{0}\" will need to be filtered from subclient \"{1}\" for the subclient to work correctly.\n"
							+ "This path will be filtered during backup even if no filter is added.\n" + "Do you still want to add this content?")
							treenode_NasBackupSetNode_key26,

	/**
	* NDSBackupSetNode
	*/
	@Text(text = "Do you want to backup all of the subclients\n" + "of this backup set?")
							treenode_NDSBackupSetNode_key1,
	@Text(text = "You have chosen to restore the contents of the entire tree.\nAre you sure you want to do this?")
							treenode_NDSBackupSetNode_key3,

	/**
	* ShelfLibraryNode
	*/
	@Text(text = "Add Shelf") Add_Shelf,
	@Text(text = "Shelf Name") Shelf_Name,


	/**
	* NotesDBApplicationNode
	*/
	@Text(text = "To add additional partitions on Unix computers, re-run the iDataAgent install program again and choose \"")
							treenode_NotesDBApplicationNode_key9,
	/**
	 * Opens with the text that closes the double quote left open at the end of
	 * treenode_NotesDBApplicationNode_key9. Shown alone, its quote mark has no partner.
	 */
	@Text(text = "(Add New Partitions Only)\". For more details, see the online help or administrators guide.")
							treenode_NotesDBApplicationNode_key10,
	@Text(text = "Adding partitions on Unix computers") Adding_partitions_on_Unix_computers,
	@Text(text = "No new partitions were found.") No_new_partitions_were_found6,
	@Text(text = "Add new partition") Add_new_partition,
	@Text(text = "Partitions") Partitions,
	/**
	 * NotesDBInstanceNode
	 */
	@Text(text = "This will back up all the subclients of this partition except the \n"
							+ "transaction logs subclient. Are you sure you want to do this?")
							treenode_NotesDBInstanceNode_key11,
	@Text(text = "Full Partition Restore") Full_Partition_Restore,
	/**
	 * The text ends with a newline, so a following sentence starts on its own line.
	 */
	@Text(text = "This is the last partition for this iDataAgent.\n")
							This_is_the_last_partition_for_this_iDataAgent6_,
	@Text(text = "Error deleting partition") Error_deleting_partition,
	@Text(text = "Please uninstall the iDataAgent to delete this partition.")
							treenode_NotesDBInstanceNode_key6,
	@Text(text = "The Lotus Notes Database iDataAgent only supports restore to the source computer.\n")
							treenode_NotesDBInstanceNode_key8,
	@Text(text = "Unable to Restore") Unable_to_Restore,
	@Text(text = "The iDataAgent on the source computer has been uninstalled.")
							treenode_NotesDBInstanceNode_key9,

	/**
	* NotesDocRootNode
	*/	
	@Text(text = "ID") Id,
	@Text(text = "Documents") Documents,
	@Text(text = "Date") Date,
	@Text(text = "Who") Who,

	/**
	 * The shown text keeps the underscore, exactly as written.
	 */
	@Text(text = "Deleted_Document") Deleted_Document,
	@Text(text = "Document") Document,
	@Text(text = "SSSSLS") SSSSLS,

	@Text(text = "Searching for matching files...") Searching_for_matching_files666,
	@Text(text = "Searching for matching documents...") Searching_for_matching_documents666,
	@Text(text = "Loading documents...") Loading_documents666,
	@Text(text = "Find: documents named {0}")
							Find7_documents_named_10012,
	@Text(text = "{0} document(s) found") _10012_document3s4_found,

	/**
	 * NotesDocType
	 */
	@Text(text = "Do you want to archive the Default Migration Set and\n"
							+ "all of its subclients?")
							treenode_NotesDocInstanceNode_key6,
	@Text(text = "Create New Archive Set") Create_New_Archive_Set,
	@Text(text = "Do you want to back up all of the subclients of this backup set?")
							treenode_NotesDocInstanceNode_key1,
	@Text(text = "Please uninstall the iDataAgent to delete this partition.")
							treenode_NotesDocInstanceNode_key3,

	/**
	 * OApplicationNode
	 */
	@Text(text = "On Demand Instance") On_Demand_Instance,
	@Text(text = "New On Demand Instance") New_On_Demand_Instance,
	@Text(text = "Discover Instance") Discover_Instance,
	/**
	 * The text ends with a space after the question mark, and Db_Discover_Instance_message does
	 * the same.
	 */
	@Text(text = "Oracle instances will be discovered. Do you want to continue? ") Discover_Instance_message,
	@Text(text = "Database instances will be discovered. Do you want to continue? ") Db_Discover_Instance_message,
	@Text(text = "New Instance (ORACLE SID)") New_Instance_3ORACLE_SID4,
	@Text(text = "Instance (ORACLE SID)") Instance_3ORACLE_SID4,
	@Text(text = "Are you sure you want to create On Demand Oracle Instance?")
							treenode_OApplicationNode_key4,
	@Text(text = "Create On Demand Instance") Create_On_Demand_Instance,


	/**
	* OlapImportTreenode
	*/
	@Text(text = "Datafile") Datafile,
	@Text(text = "Datafile:") Datafile7,
	@Text(text = "Please select Tablespace/Datafile to be restored.") Please_select_Tablespace26Datafile_to_be_restored6,
	@Text(text = "Tablespace") Tablespace,
	@Text(text = "Tablespace:") Tablespace7,
	@Text(text = "PDB:") PDBColon,
	@Text(text = "Loading tablespaces...") Loading_tablespaces666,
	@Text(text = "Other Reports") Other_Reports,
	@Text(text = "Username") Username,
	@Text(text = "Reports") Reports,
	@Text(text = "Drives") Drives,
	@Text(text = "New Instance") New_Instance,
	@Text(text = "Edit...") Edit666,
	@Text(text = "View...") View666,
	/**
	 * With "Weekly", it reads "Are you sure you want to delete Report [Weekly]?".
	 */
	@Text(text = "Are you sure you want to delete Report [{0}]?") Are_you_sure_you_want_to_delete_Report_1110012139,

	/**
	* policyPolicyTreeNOde
	*/
	@Text(text = "New Schedule Policy") New_Schedule_Policy,
	@Text(text = "Associated Objects") Associated_Objects,
	@Text(text = "Schedule Policies") Schedule_Policies,

	/**
	* Pool
	*/
	@Text(text = "Add Spare Group") Add_Spare_Group,


	/**
	* Pool
	*/
	@Text(text = "Add Media") Add_Media,
	@Text(text = "By Barcodes") By_Barcodes,
	@Text(text = "By Range") By_Range,
	@Text(text = "Group Name") Group_Name,
	/**
	 * Sits under the Pool heading but is named for the shelf library node. Grouping has no effect
	 * on use.
	 */
	@Text(text = "Please associate a media type for the default group and then try again.")
							treenode_ShelfLibraryNode_key8,


	/**
	 * Ends with an opening bracket, like the library delete prompts. The shelf name and closing
	 * bracket are not part of this text.
	 */
	@Text(text = "Are you sure you want to delete Shelf [") Are_you_sure_you_want_to_delete_Shelf_11,


	@Text(text = "Tracking History") Tracking_History,
	@Text(text = "Containers") Containers,


	@Text(text = "Customer-ID") Customer15ID,
	@Text(text = "VaultTracker") VaultTracker,
	@Text(text = "Actions") Actions,
	@Text(text = "Initiator") Initiator,
	@Text(text = "Slots") Slots,
	@Text(text = "Slot") Slot,


	/**
	* SnapDataTreeNode
	*/
	@Text(text = "This will result in LOSING the selection you have already made.\n"
							+ "Are you sure you want to do it?\n"
							+ "(Selection made and selection about to make CANNOT be recovered together.)")
							treenode_SnapDataTreeNode_key2,
	@Text(text = "Select volumes for Copyback") Select_volumes_for_Copyback,

	@Text(text = "Unable to recover volume(s) because some of them are In Use.")
							treenode_SnapDataTreeNode_key3,

	@Text(text = "Unable to queue this replica recovery job.") Unable_to_queue_this_replica_recovery_job6,

	@Text(text = "Do you want to leave the database in the loading state?")
							treenode_SnapDataTreeNode_key7,

	@Text(text = "Specify database state") Specify_database_state,
	@Text(text = "Do you want to switch the database to mounted mode? If you click NO, the database will be left in the open mode.")
							treenode_SnapDataTreeNode_key10,
	/**
	* SpareMediaGroupNode
	*/
	@Text(text = "Scratch Media Pool") Scratch_Media_Pool,
	@Text(text = "There are no media in this Scratch Pool.") There_are_no_media_in_this_Scratch_Pool6,
	@Text(text = "There are no other Scratch Pools in this library to move the media to.")
							treenode_SpareMediaGroupNode_key5,
	@Text(text = "Are you sure you want to delete Scratch Pool {0}?")
							Are_you_sure_you_want_to_delete_Scratch_Pool_100129,

	/**
	* Terminal Service Node
	*/
	@Text(text = "*Restore All Versions") _23Restore_All_Versions,
	/**
	 * The angle brackets are literal characters. With "Plan.doc" it reads "All Backup Versions of
	 * Document <Plan.doc>".
	 */
	@Text(text = "All Backup Versions of Document <{0}>")
							All_Backup_Versions_of_Document_241001225,
	@Text(text = "Created By") Created_By,
	@Text(text = "Modified Time") Modified_Time,


	/**
	* SqlApplicationNode
	*/
	@Text(text = "New SQL Instance") New_SQL_Instance,
	@Text(text = "It is not possible to add a new instance when the SQL iDataAgent is installed on the same machine \n"
							+ "as the CommServe.")
							treenode_SqlApplicationNode_key7,
	@Text(text = "Back up All Database Instances") Back_up_All_Database_Instances,

	/**
	* SqlBackupApplicationNode
	*/
	@Text(text = "SQL Backup Options for iDataAgent:") SQL_Backup_Options_for_iDataAgent7,
	@Text(text = "Database Recover") Database_Recover,
	@Text(text = "This action will recover {0} \n" + "Do you want to proceed?")
							treenode_SqlBackupSetNode_key33,
	@Text(text = "This operation will permanently remove the data in the backup set [ {0} ].\n"
							+ "To confirm this action, type \"{1}\" below.")
							treenode_SqlBackupSetNode_key34,
	/**
	 * There are two spaces before the bracket in "subclient  [". {0} is the subclient and {1} the
	 * word to type.
	 */
	@Text(text = "This operation will permanently erase all archived data pertaining to subclient  [ {0} ].\n"
					        + "To confirm this action, type \"{1}\" below.")
						treenode_SqlSubclientNode_key34,
	/**
	* SqlBackupSetNode
	*/
	@Text(text = "SQL Backup Options for Backup Set:") SQL_Backup_Options_for_Backup_Set7,



	@Text(text = "SQL Server Database") SQL_Server_Database,
	/**
	 * The lowercase texts "master" and "msdb" are kept exactly as written.
	 */
	@Text(text = "master") master,
	@Text(text = "msdb") msdb,

	/**
	* SqlBrowseBackupSetNode
	*/

	@Text(text = "You have selected restore item across iDataAgent.  This will result in losing\n"
							+ "the selection you already made.  Are you sure you want to do it?")
							treenode_SqlBrowseBackupSetNode_key6,

	/**
	* SqlBrowseInstanceNode
	*/
	@Text(text = "Logical File Name") Logical_File_Name,
	@Text(text = "Physical File Name") Physical_File_Name,
	@Text(text = "FileGroup Name") FileGroup_Name,
	@Text(text = "Recover SQL Server") Recover_SQL_Server,
	@Text(text = "New Databases") New_Databases,

	/**
	* SqlInstanceNode
	*/
	@Text(text = "This will perform a database recovery on all non-system databases of SQL Server {0}. \n"
							+ "Do you want to proceed?")
							treenode_SqlInstanceNode_key23,
	@Text(text = "SQL Backup Options for Instance:") SQL_Backup_Options_for_Instance7,
	@Text(text = "Instance Name") Instance_Name,


	@Text(text = "Select the type of File or FileGroup backup:") Select_the_type_of_File_or_FileGroup_backup7,

	@Text(text = "Are you sure you want to completely remove subclient {0}?")
							treenode_SqlSubClientNode_key10,

	/**
	 * %s is java.util.Formatter syntax, not a MessageFormat placeholder. String.format fills it,
	 * while MessageFormat leaves it unchanged in the output.
	 */
	@Text(text = "An invalid SharePoint site collection was detected. [%s]")
							treenode_SrmSPVirtServBrowseNode_key1,

	@Text(text = "Find Media") Find_Media,

	/**
	* StorageAdminsNode
	*/

	@Text(text = "Storage Resources") Storage_Resources,
	@Text(text = "Content Indexing Engines") Content_Indexing_Engines,
	@Text(text = "Search Engines") Search_Engines,
	@Text(text = "BarCode Pattern you just added is already present in the list.")
							dialog_EditBarCodePatternDialog_key5,
	@Text(text = "Barcode Pattern with the specified name already exists. Please specify a different name.")
							treenode_StorageAdminsNode_key4,
	@Text(text = "This Barcode Pattern is associated with one or more spare group pools. Do you really want to delete the Barcode Pattern?")
							treenode_StorageAdminsNode_key6,


	/**
	* SubClientNode
	*/
	@Text(text = "Sent backup request to server, waiting for response...")
							treenode_SubClientNode_key1,

	@Text(text = "This subclient cannot be deleted directly, since it has been created via Recovery Director.")
							treenode_SubClientNode_key7,

	@Text(text = "You may delete it from under Recovery Director only.")
							treenode_SubClientNode_key8,
	@Text(text = "You cannot start any jobs for this subclient directly, since it has been created via Recovery Director.")
							treenode_SubClientNode_key9,
	@Text(text = "You can schedule jobs from under Recovery Director only.")
							treenode_SubClientNode_key10,
	@Text(text = "Archive Options for Subclient:") Archive_Options_for_Subclient7,
	@Text(text = "Content Index Options for SubClient:") Content_Index_Options_for_SubClient7,

	/**
	 * An <html> text with a <p> paragraph, so Swing wraps the sentence instead of relying on \n.
	 */
	@Text(text = "<html><p>This subclient is a system state subclient. To back up system state, you need to enable system state flag on some other subclient.</p></html>")
							treenode_SubClientNode_key13,
	@Text(text = "<html><p>Default subclient is not a system state subclient. Please make sure to check system state flag on default subclient.</p></html>")
							treenode_SubClientNode_key11,
	@Text(text = "Are you sure you want to completely remove subclient {0}?")
							treenode_SubClientNode_key6,
	/**
	 * Same argument order as treenode_BackupSetNode_key26: the count first, then the name. Here
	 * the name is a subclient.
	 */
	@Text(text = "{0} 3DFS Network Shares associated with subclient {1}"
							+ " will be deleted. Do you want to continue?")
							treenode_SubClientNode_key14,
	@Text(text = "Empty") Empty,


	@Text(text = "You cannot do it because {0} is already defined subclient {1}.")
							treenode_TimeFinderSetSubClientNode_key6,



	/**
	 * The double quotes around {0} are escaped. A path "C:\tmp" gives "C:\tmp" in quotes followed
	 * by " is an invalid exclude paths from content.".
	 */
	@Text(text = "\"{0}\" is an invalid exclude paths from content.")
							_1100121_is_an_invalid_exclude_paths_from_content6,
	@Text(text = "Invalid exception from excluded path.")
							Invalid_exception_from_excluded_path6,
	@Text(text = "\"{0}\" is an invalid exception from excluded path.")
							_1100121_is_an_invalid_exception_from_excluded_path6,
	@Text(text = "You need to disassociate from the parent node") You_need_to_disassociate_from_the_parent_node,
	
  @Text(text = "New System State Subclient") New_System_State_Subclient,
	@Text(text = "System Component Restore") System_Component_Restore,
	
  @Text(text = "Event Logs") Event_Logs,
	@Text(text = "RSM Database") RSM_Database,
	@Text(text = "Terminal Services Licensing Database") Terminal_Services_Licensing_Database,
	@Text(text = "Quota Information") Quota_Information,
	@Text(text = "Content Indexing Catalogs") Content_Indexing_Catalogs,
	@Text(text = "WMI Database") WMI_Database,
	@Text(text = "Machine Name") Machine_Name,
	@Text(text = "Export All") Export_All,
	@Text(text = "Deleted_Directory") Deleted_Directory,
	@Text(text = "Symbolic Link") Symbolic_Link,
	@Text(text = "Are you sure you want to delete this User Group?") Are_you_sure_you_want_to_delete_this_User_Group9,

	// UbadminTree Node
	@Text(text = "Action Error") Action_Error,
	@Text(text = "(User Group)") _3User_Group4,
	/**
	 * The displayed text is "(Domain)", although the constant name mentions organizations too.
	 */
	@Text(text = "(Domain)") DOMAINS_AND_ORGANIZATION,
	@Text(text = "(Client Group)") _3Client_Group4,
	@Text(text = "(Client)") _3Client4,
	@Text(text = "(iDataAgent)") _3iDataAgent4,
	@Text(text = "(Instance)") _3Instance4,
	@Text(text = "(CommCell)") _3CommCell4,
	@Text(text = "(Storage Policy)") _3StoragePolicy4,
	@Text(text = "(User)") _3User4,
	@Text(text = "CommCell User Groups") CommCell_User_Groups,
	@Text(text = "(Backup Set)") _3Backup_Set4,
	@Text(text = "(Subclient)") _3Subclient4,
	@Text(text = "Are you sure you want to delete this User?") Are_you_sure_you_want_to_delete_this_User9,

	@Text(text = "CommCell Users") CommCell_Users,
	@Text(text = "Full Name") Full_Name,
	@Text(text = "E-Mail") E15Mail,


	@Text(text = "Pager") Pager,
	@Text(text = "version") version,
	@Text(text = "Error while launching dialog") Error_while_launching_dialog,
	@Text(text = "You can't delete the last instance.") You_can2t_delete_the_last_instance6,
	@Text(text = "Can't Delete") Can2t_Delete,
	/**
	 * {0} is the instance name, which appears once.
	 */
	@Text(text = "Are you sure you want to delete {0} and all of its backup sets?") treenode_W2KSqlInstanceNode_key13,
	@Text(text = "Your subclient configuration is no longer supported. Please change your subclient configuration so that\n"
							+ "all Stores within a Storage Group are associated to the same subclient. If a subclient exists without\n"
							+ "contents after the changes have been made, it will be deleted.") treenode_W2KXdbApplicationNode_key1,
	/**
	 * {0} is the current default subclient and {1} the new one. The \n puts "from {0} to {1}" on a
	 * second line.
	 */
	@Text(text = "Do you want to change the default subclient \n" + "from {0} to {1}") treenode_XdbSubClientNode_key17,
	@Text(text = "Archive Set Name") Archive_Set_Name,
	@Text(text = "Archive All SubClients") Archive_All_SubClients,
	@Text(text = "Browse All SubClients") Browse_All_SubClients,
	@Text(text = "Do you want to Archive all subclients?") Do_you_want_to_Archive_all_subclients9,
	@Text(text = "Do you want to back up all of the subclients of this backup set?") treenode_XmbApplicationNode_key9,
	@Text(text = "Do you want to Finish the Registration for this Agent?") treenode_XmbApplicationNode_key23,
	@Text(text = "Retrieve History") Retrieve_History,
	@Text(text = "Find: Message in <{0}>") Find7_Message_in_241001225,
	@Text(text = "Last Provisioned Backup") Last_Provisioned_Backup,
	@Text(text = "Loading subclient contents.") Loading_subclient_contents6,
	@Text(text = "Restore All Subclients") Restore_All_Subclients,
	@Text(text = "Do you want to erase all stubs that are selected for deletion in Outlook by end users?") treenode_XmbBackupSetNode_key65,
	@Text(text = "Do you want to restore all of the subclients of {0}") treenode_XmbBackupSetNode_key47,
	@Text(text = "Restore all mailbox of {0}") Restore_all_mailbox_of_10012,
	@Text(text = "Sending Request to Server...") Sending_Request_to_Server666,
	@Text(text = "This operation will permanently remove the data in backup set [ {0} ].\n"
							+ "To confirm this action, type \"{1}\" below.")
							treenode_XmbBackupSetNode_key61,
	@Text(text = "Do you want to back up all of the subclients\n"
							+ "of this backup set?")
							treenode_XmbBackupSetNode_key35,
	@Text(text = "Archiving Options for All Subclients") Archiving_Options_for_All_Subclients,
	@Text(text = "Archive Options for {0}") Archive_Options_for_10012,
	@Text(text = "Received") Received,
	@Text(text = "Select either Metadata or Mailbox. Both cannot be selected at the same time") selectMetaDataOrMailBox,


	@Text(text = "Prevent Media Refresh Warning") Prevent_Media_Refresh_Warning,
	@Text(text = "Allow Media Refresh Warning") Allow_Media_Refresh_Warning,
	@Text(text = "Pick Media for Refresh Warning") Pick_Media_Refresh_Warning,
	@Text(text = "Unpick Media for Refresh Warning") Unpick_Media_Refresh_Warning,
	/**
	 * This holds only the lead-in of a confirmation. The bracketed name and the word to type are
	 * in treenode_backupsetNodeConfirmDelete2, whose {0} and {1} are filled separately.
	 */
	@Text(text = "This operation will permanently remove the data in backup set") treenode_backupsetNodeConfirmDelete1,
	/**
	 * Starts with the bracketed name and has no lead-in of its own.
	 */
	@Text(text = "[ {0} ].\n"
							+ "To confirm this action, type \"{1}\" below.")
							treenode_backupsetNodeConfirmDelete2,
	@Text(text = "Cannot Clone this Storage Policy")Cannot_Clone_this_Storage_Policy,
	@Text(text = "Instance") Instance1,
	@Text(text = "Tablespaces") Tablespaces,
	@Text(text = "Logs") Logs,
	@Text(text = "Data") Data,
	@Text(text = "Job Id") Job_Id,
	@Text(text = "Storage Area") SA,
	@Text(text = "Database") DB,
	@Text(text = "Full Text Index") FTI,
	@Text(text = "Detail File Name ") Detail_File_Name,
	@Text(text = "Backup Device") Backup_Device,
	@Text(text = "Sequence Range") Seq_Range,

	JobHistory,


	createNewUnityServer,
	/**
	 * Three constants share this line. Layout does not matter to the compiler, and they take
	 * consecutive ordinals.
	 */
	@Text(text = "Cloud Name :") cloudName,	@Text(text = "Query URL (CI Analytics):") Query_URL_CI_Analystics,	newUnityServer,
	unityServers,	serverName,
	@Text(text = "Documentum File Restore") DocViewBrowse,
	//Generic String
	@Text(text = "Do you want to continue?") DO_YOU_WANT_TO_CONTINUE,

	@Text(text = "Prefetch") Pre_Fetch,
	
	//transfer ownership of client groups

	@Text(text="Transfer Client Groups")	transferClientGRoups,
	/**
	 * The question mark follows a space, and the text is shown as written.
	 */
	@Text(text="The ownership transfer to another user failed. You want to continue with deleting the current user ?")
	ownershipTransferredToAnotherUserFailed, 
  ShowFolderSizes,
	/**
	 * The constant named ReconstructDedupeDatabase shows "Recover", while
	 * ReconstructDedupeDatabase1 shows "Reconstruct". Pick by the text you need, not by the name.
	 */
	@Text(text="Recover Deduplication Database")
	ReconstructDedupeDatabase,
	@Text(text="Reconstruct Deduplication Database")
	ReconstructDedupeDatabase1,
	@Text(text="Recover Deduplication Database Job Options")
	ReConstruct_Dedup_DB_Title,
	@Text(text="Advanced Recover Deduplication Database Job Options")
	Adv_Reconstruct_Dedup_DB_Title,
	@Text(text="New On Demand Backup Set for Database")
	New_On_Demand_Backup_Set_for_database,
	@Text(text="Export Firewall Certificate")
	Export_Firewall_Certificate,
	@Text(text="Reconstruct entire DDB without using a previous recovery backup")
	Reconstruct_Entire_DDB,
	/**
	 * An HTML text using <BR> for its line break, so \n is not used here.
	 */
	@Text(text="<HTML> Warning: This operation may take a significant amount of time <BR> as it will read the entire contents on disk and reconstruct the deduplication DB from scratch </HTML>")
	Reconstruct_Entire_DDB_Warning,
 // public folders strings
	@Text(text="Public Folders")
	Public_Folders,
	// Workflow strings
	@Text(text="Delete") 	Delete_Workflow,
	@Text(text="Export") 	Export_Workflow,
	@Text(text="Export v10") 	Export_Workflow_v10,
	@Text(text="New") 	New_Workflow,
	@Text(text="Workflow") 	Workflow,
	@Text(text="Business Logic Workflow") BusinessFilters,
	@Text(text="Import Definitions") Import_Definitions,
	@Text(text="Export Definitions") Export_Definitions,
	@Text(text="Deploy") 	Deploy_Workflow,
	@Text(text="Remove Deployment") 	UnDeploy_Workflow,
	@Text(text="Take Ownership") 	TakeOwnership,
	@Text(text="Execute") 	Execute_Workflow,
	@Text(text="Debug") 	Debug_Workflow,
	@Text(text="Edit") 	Edit_Workflow,
	@Text(text="Open") 	Open_Interaction,
	/**
	 * Same "Delete" text as Delete_Workflow. It is a separate constant, so the two labels can
	 * change independently.
	 */
	@Text(text="Delete") 	Delete_Interaction,
	@Text(text="Edit Window") Edit_Workflow_Window,
	@Text(text="Workflow Processes") Workflow_Process,
	@Text(text="Version History") Version_History,
	@Text(text="Clone") 	Clone_Workflow,
	@Text(text="Library could not be deleted") Error_Deleting_Library,

	//Refresh Datacenters
	@Text(text="Completed refreshing datacenters.") Completed_Refreshing_Datacenters,
	/**
	 * The text ends with " - ", so a detail appended after it follows the dash directly. The other
	 * refresh error texts below share this ending.
	 */
	@Text(text="Error refreshing datacenters - ") Error_Refreshing_Datacenters,

	//Refresh Amazon Instances
	@Text(text="Completed refreshing Amazon Instances.") Completed_Refreshing_Amazon_Instances,
	@Text(text="Error refreshing Amazon Instances - ") Error_Refreshing_Amazon_Instances,

	//Refresh Oracle Cloud
	@Text(text = "Completed refreshing Oracle Cloud.") Completed_Refreshing_Oracle_Cloud,
	@Text(text = "Error refreshing Oracle Cloud - ") Error_Refreshing_Oracle_Cloud,

	//Refresh Docker Hosts
	@Text(text = "Completed refreshing Docker Hosts.") Completed_Refreshing_Docker_Hosts,	
	@Text(text = "Error refreshing Docker Hosts - ") Error_Refreshing_Docker_Hosts,

	//Workflow Failed to load messages
	@Text(text="Workflows could not be loaded.") Workflow_Load_Failure_Message,
	@Text(text="Interactions could not be loaded.") Interactions_Load_Failure_Message,
	@Text(text="Import Agentless Clients") Import_Clients,
	//Easy Backup of VM
	@Text(text = "You need to install Virtual Server agent in at least one client before using EZ Backup") Please_install_Virtual_Server_agent_atleast_in_one_client,

	//For SEC SILO Copy Creation
	@Text(text = "Create Secondary Silo Copy") Create_SEC_SILO_Copy,
	@Text(text = "Create New Silo Copy") Create_New_SILO_Copy,
	/**
	 * No placeholder. The copy is not named in the message.
	 */
	@Text(text = "New Silo Copy cannot be created since you already have backups run to this copy") treenode_CopyNode_key23,

	//*** Storage Operations - Arrays and Pool Operation ******
	@Text(text = "Array Replica") Array_Replica,
	@Text(text = "Selective Replica") Selective_Replica,


	//delete pool
	@Text(text="Are you sure you want to delete the Storage Pool: {0}?"
			+ "\n") treenode_StoragePool_key1,
	/**
	 * {0} is the storage pool and {1} the word to type. The text spans two lines.
	 */
	@Text(text=
			"This operation will permanently remove the data in storage pool [ {0} ].It will also remove the storage if the storage is not associated to any other storage pool or storage policy .\n"
					+ "To confirm this action, type \"{1}\" below.")
					treenode_StoragePool_key_2,
	//MA Node  
	@Text(text="MediaAgent Properties") MA_Properties,
	@Text(text="File Extension") fileExtension,
	@Text(text="Content Library") extensionGroups,
	@Text(text="There are no users in this user group") add_Users_to_Group,

	
	@Text(text = "DDB Verification Jobs") DdbVerificationJobs,
	/**
	 * {0} is the word to type. As in
	 * Deleting_this_entity_will_result_in_pruning_Reference_Copy_jobs, there is a space before the
	 * comma and a double space after "type".
	 */
	@Text(text = "Setting the option to prune deleted items from the archive will result in pruning archived data. \n"
							+ "To confirm this action , type  \"{0}\" below.")
	Archive_Retention_Change_Confirmation,

	@Text(text="Synchronize All DDBs")	synchronizeAllDDBs,
	@Text(text="Deduplication DB (DDB) Synchronization is required to mark the DDBs online. \nSome data might be left behind on the disk library as part of this operation.\nDo you want to continue?")	synchronizeAllDDBsMsg,
	/**
	 * With "SP1" it reads "Auxiliary Copy Job History For Storage Policy : SP1".
	 */
	@Text(text="Auxiliary Copy Job History For Storage Policy : {0}")	AuxiliaryCopyJobHistoryFor,
	AuxiliaryCopyJobs,
	@Text(text="Please perform the Allow/Prevent Reuse operation from the Media Repository->Shelf view for these media") prevenReuse_action_ErrorMsg,
	/**
	 * An <html> text. {0} receives the media list, and <BR> starts the instruction on a new line.
	 */
	@Text(text="<HTML>Few media will not be marked: {0} <BR> Please perform the Allow/Prevent Reuse operation from the Media Repository->Shelf view for these media</HTML>")
	prevenReuse_action_InfoMsg,

	//for failover and vapp node
	@Text(text="New Virtual App")	New_Virtual_App,
	@Text(text="New Failover Plan")	New_Failover_Plan,
	/**
	 * The "<" and ">" here are plain characters, because the texts do not begin with <html>.
	 */
	@Text(text="< Previous")Previous_Page,
	@Text(text="Next >")Next_Page,
	//Block Level Replication
	@Text( text = "Create New Block Replication Copy" ) Create_New_Block_Level_Replication_Copy,
	@Text( text = "Block Replication Copy" ) Block_Level_Replication_Copy,
	@Text( text = "<HTML>Deleting a subclient will stop replicating virtual machines. Stopping replication may take some time. <br>Are you sure you want to continue?</HTML>" ) treenode_Subclient_Block_Replication_Delete_Warning,
	@Text( text = "<HTML>Storage Policy must be configured for subclient {0} in order to create Replication Pairs.</HTML>" ) treenode_Subclient_Block_Replication_No_Storage_Policy_Error,
	@Text( text = "Search by JobID") Job_Search,
	//OCUM Feature
	@Text(text ="If deletion of secondary file server volumes is enabled, by setting MM configuration parameter Delete NetApp secondary vault/mirror volumes for aged members to 1, \nplease make sure that the snapvault/snapmirror relationships on this copy are not used by any other non-OCUM based storage policy.\n\n" ) ocum_secondary_copy_delete_warning,
	@Text(text = "Receiving response from the server...") Receiving_server_response,
	@Text(text = "Firewall Topologies") Firewall_Topologies,
	@Text(text = "New Topology") New_Topology,
	@Text(text = "Topology Type") Topology_Type,
	@Text(text = "Display Type") Topology_Display_Type,
	@Text(text = "Deduplication Engines") Deduplication_Engines,
	@Text(text = "Interactions") Workflow_Interactions,

	@Text(text = "Selective Vault/Replica") Selective_Vault_or_Replica,
	@Text(text = "Vault/Replica") Vault_or_Replica,
	@Text(text = "Mirror") Mirror,
	@Text(text = "Default Mirror") Default_Mirror,
	@Text(text = "Default Selective Vault/Replica") Default_Selective_Vault_or_Replica,
	@Text(text = "Backup Subclient") BACKUP_SUBCLIENT,
	@Text(text = "Default Vault/Replica") Default_Vault_or_Replica,
	/**
	 * An <html> text with <BR> before the question, and no argument.
	 */
	@Text( text="<HTML>Deleting a VSA application-aware backup job also removes any associated application data, making application data unrecoverable.<BR>Do you wish to delete this job?</HTML>") vsaAppawareDeletJobWarning,
	@Text( text="Any MediaAgent") anyMediaAgent,
	@Text( text="MediaAgents") MediaAgents,
	
	/**
	 * _END_ is the constant passed to CVResourceBundle.getBundle in the static block. It is marked
	 * localise=false and carries no display text.
	 */
	@Text(localise=false) _END_,
	
	NumberOfClients,
	/**
	 * The lone semicolon ends the constant list. It is required because fields and a method
	 * follow, and Java accepts the trailing comma before it.
	 */
	;


	/**
	 * Static, so one bundle serves every constant. It is assigned only in the static block below.
	 */
	@Text(localise = false) static ResourceBundle rb;
	/**
	 * Per-constant cache for getI18n. Null means it has not been looked up yet, or the lookup
	 * returned null. It is neither final nor volatile.
	 */
	@Text(localise = false) String str = null;

	static {
		// Runs once during class initialization, after every constant above exists, so _END_ is
		// fully built when passed. If getBundle throws here, class initialization fails, and later
		// uses of the enum raise NoClassDefFoundError.
		rb = CVResourceBundle.getBundle( _END_ );

	}

	/**
	 * Returns the looked-up text without filling placeholders. Callers that need arguments must
	 * format the result themselves.
	 */
	public String getI18n()
	{
		// Without locking, two threads that both see null can each call EnumUtil.getI18n and each
		// store an answer, and the later store wins. A null answer leaves str null, so the lookup
		// is repeated on the next call.
		if (str == null) {
			// Hands the shared bundle and this constant to EnumUtil. The returned value is stored
			// exactly as received.
			str = EnumUtil.getI18n( rb, this );

		}
		// After the first non-null lookup, this constant keeps returning the cached string. A
		// bundle change made later in the same run is not seen by it.
		return str;
	}

}
