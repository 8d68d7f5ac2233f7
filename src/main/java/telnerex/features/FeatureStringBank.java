/*
 * Holds the localisable texts of the features package, one constant per text, with the default
 * English in each @Text annotation. getI18n looks each text up in the bundle that CVResourceBundle
 * loads for this enum and keeps it per constant after the first call.
 */
package telnerex.features;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum FeatureStringBank implements I18nAware {

	@Text(text = "Virtual Lab Policy")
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

	@Text(text = "The password must contain at least 8 characters.")
	PasswordShouldContainAtleast8Characters,

	@Text(text = "Import File")
	IMPORT_FILE,

	@Text(text = "Text Files")
	TEXT_FILE,

	@Text(text = "Select File")
	SELECT_FILE,

	@Text(text = "Save As Script")
	SAVE_AS_SCRIPT,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Filter")
	Filter,

	/**
	 * Last constant, not localised; it is the key used to load the bundle below.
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
		// Looked up once per constant; each later call returns the cached string.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
