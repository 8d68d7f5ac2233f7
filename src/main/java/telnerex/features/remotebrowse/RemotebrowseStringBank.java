/*
 * Localised UI strings of the offline browse feature. Each constant carries its English text in
 * @Text, and getI18n resolves it through a resource bundle that is loaded once for the enum, then
 * caches the result in the constant.
 */
package telnerex.features.remotebrowse;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum RemotebrowseStringBank implements I18nAware {

	@Text(text = "Offline Browse")
	Offline_Browse,

	@Text(text = "Office 365 Migration")
	Office365_Migration,

	@Text(text = "File Path:")
	File_Path7,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Failed to open the offline browse session")
	Failed_to_open_the_offline_browse_session,

	@Text(text = "Browse from a dump file")
	Browse_from_a_dump_file,

	@Text(text = "Configuration Database:")
	Configuration_Database7,

	@Text(text = "SQL Instance:")
	SQL_Instance7,

	@Text(text = "User Name:")
	User_Name7,

	@Text(text = "Password:")
	Password7,

	@Text(text = "Enter the configuration database and the SQL instance.")
	Enter_the_configuration_database_and_the_SQL_instance6,

	@Text(text = "Enter the path of the dump file.")
	Enter_the_path_of_the_dump_file6,

	/**
	 * Not shown to users (localise = false); it is the constant passed to
	 * CVResourceBundle.getBundle to load this enum's bundle.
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
		// Only the first call looks the text up; later calls return the cached string.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
