/*
 * A key for each piece of media management text, with the default English of each in its @Text
 * annotation. getI18n() looks a constant up in the resource bundle rb through EnumUtil the first
 * time it is asked and keeps the result in that constant's i18n field. Every later call returns
 * the kept text. The last three members (_END_, rb and i18n) are marked localise = false and are
 * not texts to show; _END_ only serves to load the bundle.
 */
package telnerex.mediamanagement;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum MediamanagementStringBank implements I18nAware {

	@Text(text = "List of copies for browse")
	List_of_copies_for_browse,

	@Text(text = "Volume View")
	Volume_View,

	@Text(text = "Disk View")
	Disk_View,

	@Text(text = "VaultTracker")
	VaultTracker,

	@Text(text = "Loading Associated Entities")
	Loading_Associated_Entities,

	@Text(text = "Cloud Vendor Type")
	Cloud_Vendor_Type,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Storage Policies")
	Storage_Policies,

	@Text(text = "Libraries")
	Libraries,

	@Text(text = "Tape Library")
	Tape_Library,

	@Text(text = "Optical Library")
	Optical_Library,

	@Text(text = "Disk Library")
	Disk_Library,

	@Text(text = "Cloud Library")
	Cloud_Library,

	@Text(text = "Stand Alone Drive")
	Stand_Alone_Drive,

	@Text(text = "Full Scan")
	Full_Scan,

	@Text(text = "New Media Only")
	New_Media_Only,

	@Text(text = "Host Name")
	Host_Name,

	@Text(text = "No export location is configured")
	No_export_location_is_configured,

	@Text(text = "Export Location")
	Export_Location,

	@Text(text = "Export Media")
	Export_Media,

	@Text(text = "Media Not in Library")
	Media_Not_in_Library,

	@Text(text = "RP Stores")
	RP_Stores,

	@Text(text = "Index Server Pools")
	Index_Server_Pools,

	@Text(text = "Location Type")
	Location_Type,

	@Text(text = "In Transit")
	In_Transit,

	@Text(text = "Stationary")
	Stationary,

	@Text(text = "Shelf Management")
	Shelf_Management,

	@Text(text = "Number of Media")
	Number_of_Media,

	@Text(text = "Last Updated")
	Last_Updated,

	@Text(text = "Destination Spare Media Group")
	Destination_Spare_Media_Group,

	@Text(text = "Select a spare media group")
	Select_a_spare_media_group,

	@Text(text = "Alternate MediaAgent")
	Alternate_MediaAgent,

	@Text(text = "Drive Pool")
	Drive_Pool,

	@Text(text = "The index must be restored from these media. Continue?")
	The_index_must_be_restored_from_these_media_Continue,

	@Text(text = "The media prediction job could not be started")
	The_media_prediction_job_could_not_be_started,

	@Text(text = "Backup Copy Options")
	Backup_Copy_Options,

	@Text(text = "The archived data of the entities to delete will be lost with them. Continue?")
	Archived_data_of_the_deleted_entities_will_be_lost,

	@Text(text = "Media Management Parameters")
	Media_Management_Parameters,

	@Text(text = "Value")
	Value,

	@Text(text = "Minimum")
	Minimum,

	@Text(text = "Maximum")
	Maximum,

	@Text(text = "Barcode Patterns")
	Barcode_Patterns,

	@Text(text = "Hardware Maintenance")
	Hardware_Maintenance,

	@Text(text = "Media Expiration")
	Media_Expiration,

	@Text(text = "Media Type")
	Media_Type,

	@Text(text = "Soft Errors")
	Soft_Errors,

	@Text(text = "Years")
	Years,

	@Text(text = "Reuse")
	Reuse,

	@Text(text = "Hard Errors")
	Hard_Errors,

	@Text(text = "Short Length Durability")
	Short_Length_Durability,

	@Text(text = "Drive Cleaning")
	Drive_Cleaning,

	@Text(text = "Library Cleaning")
	Library_Cleaning,

	@Text(text = "Snapshots of Job")
	Snapshots_of_Job,

	@Text(text = "Library Controllers")
	Library_Controllers,

	@Text(text = "Content Indexing Options")
	Content_Indexing_Options,

	@Text(text = "Advanced")
	Advanced,

	@Text(text = "Power off VMs that were idle for")
	Power_Off_Idle_VMs,

	@Text(text = "Power on VMs when a job needs them")
	Power_On_VMs_For_Jobs,

	@Text(text = "Minutes")
	Idle_Minutes,

	@Text(text = "Please enter the idle time in minutes.")
	Enter_Idle_Minutes,

	@Text(text = "Library Controller")
	Library_Controller,

	@Text(text = "SCSI Address")
	SCSI_Address,

	@Text(text = "Active")
	Active,

	@Text(text = "Enabled")
	Enabled,

	@Text(text = "Online")
	Online,

	@Text(text = "Barcode")
	Barcode,

	@Text(text = "Library")
	Library,

	@Text(text = "Media Group")
	Media_Group,

	@Text(text = "Location")
	Location,

	@Text(text = "Status")
	Status,

	@Text(text = "Storage Policy")
	Storage_Policy,

	@Text(text = "Find Media")
	Find_Media,

	@Text(text = "Find")
	Find,

	@Text(text = "Please enter a barcode or a barcode pattern.")
	Enter_Barcode,

	@Text(text = "No media match the barcode.")
	No_Media_Found,

	@Text(text = "Share Client Configuration")
	Share_Client_Configuration,

	@Text(text = "User Name")
	User_Name,

	@Text(text = "Password")
	Password,

	@Text(text = "Please enter the host name.")
	Enter_Host_Name,

	/**
	 * _END_ is the constant handed to CVResourceBundle.getBundle when rb is loaded. Java creates
	 * all enum constants before it initialises static fields, so _END_ already exists when rb's
	 * initialiser runs.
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
		// The first call looks the text up and later calls reuse it. Because the cache is per
		// constant and lives as long as the class, a change of locale after the first lookup does
		// not change the text returned.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
