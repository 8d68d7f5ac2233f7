package telnerex.features;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum FeatureStringBank implements I18nAware {

	@Text(text = "VirtualLabPolicy")
	VirtualLabPolicy,

	@Text(text = "Select from existing clients")
	Select_from_existing_clients,

	@Text(text = "Select from existing ClientGroups")
	Select_from_existing_ClientGroups,

	@Text(text = "HostName cannot be empty")
	HostName_cannot_be_empty,

	@Text(text = "Host already exists")
	Host_already_exists,

	@Text(text = "Enter User Name")
	Enter_User_Name,

	@Text(text = "PasswordShouldContainAtleast8Characters")
	PasswordShouldContainAtleast8Characters,

	@Text(text = "IMPORT FILE")
	IMPORT_FILE,

	@Text(text = "TEXT FILE")
	TEXT_FILE,

	@Text(text = "SELECT FILE")
	SELECT_FILE,

	@Text(text = "SAVE AS SCRIPT")
	SAVE_AS_SCRIPT,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Filter")
	Filter,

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
