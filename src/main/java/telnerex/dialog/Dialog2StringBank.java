/*
 * Second bank of localised dialog texts. Each constant's @Text holds its English default. getI18n
 * resolves the text once from the bundle opened for _END_ and caches it in that constant.
 */
package telnerex.dialog;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum Dialog2StringBank implements I18nAware {

	@Text(text = "lower value")
	lowerValue,

	/**
	 * When formatted with MessageFormat, {0} is the argument and the escaped double quotes stay
	 * plain text, since MessageFormat only treats single quotes specially.
	 */
	@Text(text = "Deleted items will be kept for less than two years. Type \"{0}\" to continue.")
	DeletdItemRetentionValidationConfirmMessage,

	@Text(text = "Manage DFS Share")
	MANAGE_3DFS_SHARE,

	@Text(text = "Failed to Share Info")
	Failed_to_Share_Info,

	@Text(text = "Refresh Azure Stack Datacenters")
	RefreshAzurStackDatacenters,

	@Text(text = "from user group")
	from_user_group,

	@Text(text = "FTP")
	FTP,

	@Text(text = "SFTP")
	SFTP,

	@Text(text = "Server Type")
	ServerType,

	@Text(text = "Location cannot be empty")
	Location_cannot_be_empty,

	@Text(text = "SFTP error msg")
	SFTP_error_msg,

	@Text(text = "FTP error msg")
	FTP_error_msg,

	@Text(text = "User Name cannot be empty")
	User_Name_cannot_be_empty,

	@Text(text = "Password cannot be empty")
	Password_cannot_be_empty,

	@Text(text = "Confirm Password cannot be empty")
	Confirm_Password_cannot_be_empty,

	@Text(text = "Upload backup metadata to the cloud")
	dialog_ExportSettingsPanel_Label1,

	@Text(text = "Upload backup metadata to a cloud library")
	dialog_ExportSettingsPanel_Label2,

	@Text(text = "Please enter the cloud user name.")
	dialog_ExportSettingsPanel_key1,

	@Text(text = "Please select a cloud library.")
	dialog_ExportSettingsPanel_key2,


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
		// The first call per constant fills the cache, and later calls return it without another
		// bundle lookup.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
