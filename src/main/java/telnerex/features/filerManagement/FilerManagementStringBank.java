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

	@Text(text = "FileServerHeaderTitle")
	FileServerHeaderTitle,

	@Text(text = "ArrayHeaderTitle")
	ArrayHeaderTitle,

	@Text(text = "Enabled")
	Enabled,

	@Text(text = "Offline Reason")
	Offline_Reason,

	@Text(text = "AdvancedReportingNotSupported")
	AdvancedReportingNotSupported,

	@Text(text = "UserAccountLabel")
	UserAccountLabel,

	@Text(text = "Notes")
	Notes,

	@Text(text = "Snap Reporting")
	Snap_Reporting,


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
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
