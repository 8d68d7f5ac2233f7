/*
 * Localised texts of the data agent pages: restore options, archiving, distributed cluster and
 * file system kinds, network share and file server options, and a cluster browse window. Each
 * constant holds its text in @Text, and getI18n translates it through the bundle named by _END_,
 * caching the result in the constant's own i18n field so that a found text is looked up only once.
 */
package telnerex.ida;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum IdaStringBank implements I18nAware {

	/**
	 * Labels of backed-up site, database and search content, followed by the options of their
	 * restore.
	 */
	@Text(text = "Only Backup Files On After")
	Only_Backup_Files_On_After,

	@Text(text = "Site Databases")
	Site_Databases,

	@Text(text = "Site Index")
	Site_Index,

	@Text(text = "Site Content Databases")
	Site_Content_Databases,

	@Text(text = "Teamsite Databases")
	Teamsite_Databases,

	@Text(text = "Site Collection")
	Site_Collection,

	@Text(text = "Single Signon Database")
	Single_Signon_Database,

	@Text(text = "SharePoint Search")
	SharePoint_Search,

	@Text(text = "Config DB")
	Config_DB,

	@Text(text = "Windows SharePoint Services Web App")
	Windows_SharePoint_Services_Web_App,

	@Text(text = "Shared Service Provider DB")
	Shared_Service_Provider_DB,

	@Text(text = "Search Shared DB")
	Search_Shared_DB,

	@Text(text = "Search Index Server")
	Search_Index_Server,

	@Text(text = "WSS Search IndexServer")
	WSS_Search_IndexServer,

	@Text(text = "WSS Search DB")
	WSS_Search_DB,

	@Text(text = "Overwrite All Site Collections")
	Overwrite_All_Site_Collections,

	/**
	 * Several constant names end in digits (Job_Details7, Overwrite7, Restore_all_versions6);
	 * callers refer to them by these exact names, so renaming one means changing its callers.
	 */
	@Text(text = "Job Details:")
	Job_Details7,

	/**
	 * Destination choices of a restore, with the prompt to pick a client and the text for when
	 * none is available.
	 */
	@Text(text = "Restore to original client")
	Restore_to_original_client,

	@Text(text = "Restore to a different client")
	Restore_to_a_different_client,

	@Text(text = "Select a client")
	Select_a_client,

	@Text(text = "There is no client to restore to.")
	ida_sharepointV2_SharePointV2RestoreOptionDialog_key13,

	@Text(text = "Restore SQL DB to")
	Restore_SQL_DB_to,

	@Text(text = "Overwrite:")
	Overwrite7,

	@Text(text = "Restore the Documents in Created State")
	Restore_the_Documents_in_Created_State,

	@Text(text = "Restore the Documents in Checked In State")
	Restore_the_Documents_in_Checked_In_State,

	@Text(text = "Restore the Documents in Published State")
	Restore_the_Documents_in_Published_State,

	@Text(text = "Restore State")
	Restore_State,

	@Text(text = "Are you sure destination folder exists?")
	Are_you_sure_destination_folder_exists9,

	@Text(text = "Browsing for destination path...")
	Browsing_for_destination_path666,

	@Text(text = "Skip")
	Skip,

	@Text(text = "Append")
	Append,

	@Text(text = "When Document exists")
	When_Document_exists,

	@Text(text = "Restore all versions.")
	Restore_all_versions6,

	@Text(text = "Do not restore all versions.")
	Do_not_restore_all_versions6,

	@Text(text = "When document exists:")
	When_document_exists7,

	@Text(text = "View Details")
	ViewDetails,

	/**
	 * This text, Manage_PIT_View_Error and Cassandra_Browse_Title each carry a {0} slot, so they
	 * are patterns that need one argument filled in before display, not finished text.
	 */
	@Text(text = "Archive Query for Table {0}")
	ArchiveQueryForTable,

	@Text(text = "Migrate to Cloud")
	MIGRATE_TO_CLOUD,

	@Text(text = "User {0} does not have the rights to manage point-in-time views.")
	Manage_PIT_View_Error,

	@Text(text = "Table Name")
	TableName,

	@Text(text = "Archived Date")
	ArchivedDate,

	@Text(text = "Archive Criteria")
	ArchiveCriteria,

	@Text(text = "No. of Rows")
	NoOfRows,

	/**
	 * Names of distributed client kinds and cluster file systems.
	 */
	@Text(text = "Distributed Client")
	Distributed_Client,

	@Text(text = "Haddop")
	Haddop,

	@Text(text = "Greenplum")
	Greenplum,

	@Text(text = "CASSANDRA")
	CASSANDRA,

	@Text(text = "GPFS")
	GPFS,

	@Text(text = "UXFS")
	UXFS,

	@Text(text = "WINFS")
	WINFS,

	@Text(text = "GLUSTERFS")
	GLUSTERFS,

	@Text(text = "LUSTREFS")
	LUSTREFS,

	@Text(text = "Mongo DB")
	Mongo_DB,

	/**
	 * Network share and hybrid file storage texts: protocol and squashing options, allowed network
	 * clients, and two messages asking for a file server and for at least one allowed client.
	 */
	@Text(text = "NAS Network Share")
	NAS_NETWORK_SHARE,

	@Text(text = "Network Share")
	NETWORK_SHARE,

	@Text(text = "Nutanix Files")
	NUTANIX_FILES,

	@Text(text = "UID GID Valid Values")
	UID_GID_Valid_Values,

	@Text(text = "Protocol NFS")
	Protocol_NFS,

	@Text(text = "Protocol SMB")
	Protocol_SMB,

	@Text(text = "Protocol Options")
	Protocol_Options,

	@Text(text = "File Server")
	File_Server,

	@Text(text = "Squashing Options")
	Squashing_Options,

	@Text(text = "Allowed Network Clients")
	Allowed_Network_Clients,

	@Text(text = "Client Placeholder")
	Client_Placeholder,

	@Text(text = "Hybrid File Storage Advance Options")
	Hybrid_File_Storage_Advance_Options,

	@Text(text = "Please select a file server.")
	File_Server_Error,

	@Text(text = "Please add at least one allowed network client.")
	Allowed_Network_Clients_Error,

	@Text(text = "Create Instanceof")
	Create_Instanceof,

	/**
	 * Texts of the cluster node pages, including messages for a failed node lookup and a failed
	 * client lookup by IP address.
	 */
	@Text(text = "Data Access nodes")
	Data_Access_nodes,

	@Text(text = "Hadoop Apps")
	Hadoop_Apps,

	@Text(text = "Failed to find cluster node")
	Failed_to_find_cluster_node,

	@Text(text = "Failed to Get Clients For IPAddress")
	Failed_to_Get_Clients_For_IPAddress,

	@Text(text = "StoragePolicy info")
	StoragePolicy_info,

	@Text(text = "Please enter the Greenplum node details.")
	Greenplum_Node_Error,

	/**
	 * Browse window texts: grouping by data center or by keyspace, the title with the cluster name
	 * in {0}, and a note on simple-strategy keyspaces.
	 */
	@Text(text = "Group By Datacenter")
	Group_By_Datacenter,

	@Text(text = "Group By Keyspaces")
	Group_By_Keyspaces,

	@Text(text = "Browse Cassandra Cluster {0}")
	Cassandra_Browse_Title,

	@Text(text = "Note: keyspaces with the simple strategy are shown for every data center.")
	Simple_Strategy_NOTE,

	@Text(text = "Cluster Name")
	Cluster_Name,

	@Text(text = "Keyspace")
	Keyspace,

	@Text(text = "Cassandra Content Confilict")
	Cassandra_Content_Confilict,

	@Text(text = "Enter Document Type")
	Enter_Document_Type,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Java Home")
	Java_Home,

	/**
	 * Java_Home and the texts down to SPLUNK are ordinary localised texts; only _END_ is marked
	 * localise=false.
	 */
	@Text(text = "Configuration File")
	Configuration_File,

	@Text(text = "Instance Name")
	Instance_Name,

	@Text(text = "Master Node")
	Master_Node,

	@Text(text = "Please enter the instance name")
	Please_enter_the_instance_name,

	@Text(text = "Node")
	Node,

	@Text(text = "Client")
	Client,

	@Text(text = "Data Directory")
	Data_Directory,

	@Text(text = "HADOOP")
	HADOOP,

	@Text(text = "GREENPLUM")
	GREENPLUM,

	@Text(text = "SPLUNK")
	SPLUNK,

	/**
	 * _END_ names the bundle: rb passes it to CVResourceBundle.getBundle, and because an enum's
	 * constants exist before its static fields are initialised, it is already there at that point.
	 */
	@Text(localise = false)
	_END_;

	/** Implementation detail. */
	@Text(localise = false)
	static ResourceBundle rb = CVResourceBundle.getBundle(_END_);

	/** Cached I18n text. */
	@Text(localise = false)
	String i18n = null;

	/** @return The localised text corresponding to this instance. */
	@Override
	public String getI18n() {
		// Null means not looked up yet, so a lookup that returns null is tried again on the next
		// call.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
