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
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
