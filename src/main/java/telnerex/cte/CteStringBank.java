/*
 * Lists the console's fixed interface texts as constants, each carrying its default English text
 * in its @Text annotation. getI18n looks a constant's text up in the shared bundle rb through
 * EnumUtil and keeps the result in that constant's own i18n field, so later calls return the
 * cached string. The bundle is fetched once, when the enum class initialises, by passing the _END_
 * constant to CVResourceBundle.getBundle.
 */
package telnerex.cte;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum CteStringBank implements I18nAware {

	@Text(text = "Show only selected")
	show_only_selected,

	@Text(text = "N/A")
	N_SLASH_A,

	@Text(text = "Client Time Zone")
	Client_Time_Zone,

	@Text(text = "CommServe Time Zone")
	CommServe_Time_Zone,

	@Text(text = "Select")
	Select,

	@Text(text = "Add")
	Add,

	@Text(text = "Remove")
	Remove,

	@Text(text = "Include All")
	INCLUDE_ALL_LT_1,

	@Text(text = "Exclude All")
	EXCLUDE_ALL_1,

	@Text(text = "Live Feeds")
	Live_Feeds,

	@Text(text = "Successfully saved the file")
	Successfully_saved_the_file,

	@Text(text = "Unable to save file")
	Unable_to_save_file,

	@Text(text = "Loading...")
	LOADING_DOTS,

	@Text(text = "Delete")
	Delete,

	@Text(text = "Time Zone")
	Time_Zone,

	@Text(text = "Up")
	Up,

	@Text(text = "Down")
	Down,

	@Text(text = "schedule details")
	schedule_details,

	@Text(text = "<subject>")
	SUBJECT_BEGIN,

	@Text(text = "</subject>")
	SUBJECT_END,

	@Text(text = "Use default message")
	Use_default_message,

	@Text(text = "Notification Type3s4 Selection")
	Notification_Type3s4_Selection,

	@Text(text = "Please fill in all the required fields.")
	cte_component_wizard_WizardDialog_key1,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Description:")
	Description,

	@Text(text = "No items to display")
	No_items_to_display,

	@Text(text = "Show matching rows only")
	Show_matching_rows_only,

	@Text(text = "Include all")
	Include_all,

	@Text(text = "Available")
	Available,

	@Text(text = "Selected")
	Selected,

	@Text(text = "Error")
	Error,

	@Text(text = "Information")
	Information,

	@Text(text = "Confirm")
	Confirm,

	@Text(text = "Details")
	Details,

	@Text(text = "From")
	From,

	@Text(text = "To")
	To,

	@Text(text = "AM")
	AM,

	@Text(text = "PM")
	PM,

	@Text(text = "Find")
	Find,

	@Text(text = "Tasks")
	Tasks,

	@Text(text = "Save")
	Save,

	@Text(text = "Yes")
	Yes,

	@Text(text = "Yes to All")
	Yes_to_All,

	@Text(text = "No")
	No,

	@Text(text = "User Account")
	User_Account,

	@Text(text = "Do not use a user account")
	No_User,

	@Text(text = "User Name:")
	User_Name,

	@Text(text = "Password:")
	Password,

	@Text(text = "Save Chart as Image...")
	Save_Chart,

	@Text(text = "Customize Toolbar")
	Customize_Toolbar,

	/**
	 * _END_ is marked not to be localised; it is the constant handed to CVResourceBundle.getBundle
	 * when rb is set up.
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
		// A null result from EnumUtil leaves the field null, so the lookup runs again on the next
		// call. No lock guards the field, so concurrent first calls may each do the lookup.
		if (i18n == null) {
			// rb is static and is set during class initialisation after every constant has been
			// created, so it is in place before any caller can reach this method.
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
