/*
 * Localised texts of the log monitoring screens, among them the cloud policy dialog and the
 * monitoring policies node. Each constant's Text annotation gives its default English text.
 * getI18n resolves that text through EnumUtil with the bundle obtained for the non-localised _END_
 * constant and caches it in the constant.
 */
package telnerex.features.logMonitoring;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum LMStringBank implements I18nAware {

	@Text(text = "Confirm Delete")
	Confirm_Delete,

	@Text(text = "Client Group")
	CLIENT_GROUP,

	@Text(text = "invalid file")
	invalid_file,

	@Text(text = "Data Type")
	Data_Type,

	@Text(text = "Add at least one association.")
	empty_associations_error,

	@Text(text = "General Information")
	General_Information,

	@Text(text = "An entry with this name already exists.")
	duplicate_name_error_message,

	@Text(text = "The {0} name cannot be empty.")
	Empty_Name_Error_Message,

	@Text(text = "Decimal Places")
	Decimal_Places,

	@Text(text = "Column Name")
	column_name_1,

	@Text(text = "Column Data Type")
	column_data_type_1,

	@Text(text = "Column")
	Column,

	@Text(text = "No leading and trailing spaces allowed")
	No_leading_and_trailing_spaces_allowed_,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Upload To Cloud")
	Upload_To_Cloud,

	@Text(text = "Cloud Policy Configuration")
	Cloud_Policy_Configuration,

	@Text(text = "Upload URL")
	Upload_URL,

	@Text(text = "User Name")
	User_Name,

	@Text(text = "Password")
	Password,

	@Text(text = "Upload Interval (minutes)")
	Upload_Interval_Minutes,

	@Text(text = "Please enter the upload URL.")
	Enter_Upload_URL,

	@Text(text = "Monitoring Policies")
	Monitoring_Policies,

	@Text(text = "Description")
	Description,

	@Text(text = "Enabled")
	Enabled,

	/**
	 * _END_ is not localised and serves to obtain rb. The static rb initialiser may refer to it
	 * because enum constants are created before the enum's other static fields.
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
		// A null result leaves the cache empty, so the lookup is repeated on the next call.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
