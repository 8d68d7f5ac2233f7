/*
 * Enum of UI texts for internal frames, where each constant's @Text gives its default English
 * wording. getI18n looks up the localized text in a shared ResourceBundle through EnumUtil on the
 * first call for each constant, then returns the cached copy. _END_ is last and not localized; its
 * only job is to serve as the key that loads the bundle.
 */
package telnerex.internalFrame;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum InternalFrameStringBank implements I18nAware {

	@Text(text = "Add BookMark")
	Add_BookMark,

	@Text(text = "Organize BookMarks")
	Organize_BookMarks,

	@Text(text = "Loading data")
	Loading_data,

	/**
	 * The trailing space, like the trailing commas in the event-type texts further down, is part
	 * of the text, so code that joins these strings should not add its own separator.
	 */
	@Text(text = "Total data size ")
	Total_data_size,

	@Text(text = "No Data")
	NoData,

	@Text(text = "Others")
	Others,

	@Text(text = "Client:")
	Client_colon,

	@Text(text = "Distribution Chart")
	DistributionChart,

	@Text(text = "Distribution Table")
	DistributionTable,

	@Text(text = "Anomalous Events")
	Anomalous_Events,

	@Text(text = "All Events")
	All_Events,

	@Text(text = "Anomalous Events In Last")
	Anomalous_Events_In_Last,

	@Text(text = "Search Events...")
	Search_Events666,

	@Text(text = "Pause")
	Pause,

	@Text(text = "Playing")
	Playing,

	@Text(text = "Start EventViewer")
	Start_EventViewer,

	@Text(text = "Stop EventViewer")
	Stop_EventViewer,

	@Text(text = "Paused")
	Paused,

	@Text(text = "Play")
	Play,

	@Text(text = "Event Viewer")
	Event_Viewer,

	@Text(text = "All Types, ")
	All_Types,

	@Text(text = "Information,")
	Information5,

	@Text(text = "Minor,")
	Minor5,

	@Text(text = "Major,")
	Major5,

	@Text(text = "Critical,")
	Critical5,

	@Text(text = "Max. events shown:")
	Max6_events_shown7,

	@Text(text = "Max. days shown:")
	Max6_days_shown7,

	@Text(text = "Restore Current Selected...")
	Restore_Current_Selected666,

	/**
	 * The text holds a {0} slot, so whoever shows it must put a value in that place.
	 */
	@Text(text = "(Starting from {0})")
	_3_Starting_from_10012_4,

	@Text(text = "Tree View")
	TreeView,

	@Text(text = "About")
	About,

	@Text(text = "Flat View")
	FlatView,

	@Text(text = "Browse Pie Chart")
	Browse_Pie_Chart,

	/**
	 * The three literals are joined at compile time into one constant with two line breaks.
	 */
	@Text(text = "The data selected will be permanently removed from all the backups\n"
			+ "and will not be available for recovery.\n"
			+ "Are you sure you want to proceed?")
	treenode_ApplicationNode_key19,

	@Text(text = "Please select folder/files first.")
	Please_select_folder26files_first6,

	@Text(text = "Please select one SQL database.")
	Sql_RP_Error,

	@Text(text = "Please select one SQL database for a block level browse.")
	Sql_Blocl_Level_Browse_Node_Error,

	@Text(text = "CommCell Browser")
	CommCell_Browser,

	@Text(text = "Protect Data")
	Protect_Data,

	@Text(text = "Recover Data")
	Recover_Data,

	@Text(text = "View Data Protection History")
	View_Data_Protection_History,

	@Text(text = "Full Partition Restore")
	Full_Partition_Restore,

	@Text(text = "Browse SQL Server")
	Browse_SQL_Server,

	@Text(text = "Invalid Menu items")
	Invalid_Menu_items,


	/** Marker to indicate end of resource. Value is irrelevant */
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
		// The cache is a per-constant field, and enum constants are singletons, so every caller
		// shares it; it is not synchronized, so concurrent first calls may each do the lookup and
		// the last write wins.
		if (i18n == null) {
			// rb is ready by this point because enum constants are created before the other static
			// fields, which lets its initializer use _END_.
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
