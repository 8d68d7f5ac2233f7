/*
 * Enum of the localisable texts of the array management views. Each constant's @Text gives its
 * default text, and getI18n looks the constant up in one resource bundle fetched with _END_,
 * keeping the result on the constant.
 */
package telnerex.features.filerManagement;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum FilerManagementStringBank implements I18nAware {

	@Text(text = "User Name")
	User_Name,

	@Text(text = "Snap Vendor Name")
	Snap_Vendor_Name,

	@Text(text = "Type")
	Type,

	@Text(text = "Control Host")
	Control_Host,

	@Text(text = "Description")
	Description,

	@Text(text = "NetApp")
	NetApp,

	@Text(text = "Error Prior Deleting Array Info")
	Error_Prior_Deleting_Array_Info,

	@Text(text = "File Server")
	FileServerHeaderTitle,

	@Text(text = "Array")
	ArrayHeaderTitle,

	/**
	 * Label of the enabled check box that FilerManagementDialogXML adds to its panel.
	 */
	@Text(text = "Enabled")
	Enabled,

	@Text(text = "Offline Reason")
	Offline_Reason,

	@Text(text = "Advanced reporting is not supported for this array.")
	AdvancedReportingNotSupported,

	@Text(text = "User Account")
	UserAccountLabel,

	@Text(text = "Notes")
	Notes,

	@Text(text = "Snap Reporting")
	Snap_Reporting,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Add Array")
	Add_Array,

	@Text(text = "Edit Array")
	Edit_Array,

	@Text(text = "Password")
	Password,

	@Text(text = "Confirm Password")
	Confirm_Password,

	@Text(text = "Please enter the array name.")
	Enter_Array_Name,

	@Text(text = "Please select the snap vendor.")
	Select_Snap_Vendor,

	@Text(text = "The passwords do not match.")
	Passwords_Do_Not_Match,

	@Text(text = "Please enter the password.")
	Enter_Password,

	@Text(text = "An array with this name already exists.")
	Array_Already_Exists,

	@Text(text = "Media Agent")
	Media_Agent,

	@Text(text = "Array Control ID")
	Array_Control_Id,

	@Text(text = "Array Management")
	Array_Management,

	@Text(text = "Please select an array.")
	Select_An_Array,

	@Text(text = "Storage Pool ID")
	Storage_Pool_Id,

	@Text(text = "vCenter")
	VCenter,

	@Text(text = "Data Store")
	Data_Store,

	/**
	 * Secondary and Primary are the two values FilerInfoList.getType gives for the type column,
	 * chosen by the secondary flag of the array.
	 */
	@Text(text = "Secondary")
	Secondary,

	@Text(text = "Primary")
	Primary,

	@Text(text = "Client")
	Client,

	@Text(text = "Volume")
	Volume,

	/**
	 * _END_ has no display text of its own; it is the constant rb is fetched with.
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
		// The lookup runs on the first call for each constant, and later calls return the stored
		// text. Enum constants are single instances, so every caller in the program shares that
		// stored text.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
