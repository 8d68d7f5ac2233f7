/*
 * Enum of the localisable texts of the web server settings views. getI18n looks each constant up
 * in one resource bundle fetched with _END_ and keeps the result on the constant.
 */
package telnerex.features.iisconfig;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum IisconfigStringBank implements I18nAware {

	@Text(text = "Configure SSO URL")
	Configure_SSO_URL,

	@Text(text = "URL:")
	URL7,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Use an alternate web server")
	Use_an_alternate_web_server,

	/**
	 * These labels head the grid rows that IISSettingsPanel.layoutFor builds: one row for
	 * documentation, four for reports.
	 */
	@Text(text = "Documentation URL")
	Documentation_URL,

	@Text(text = "Web Server Name")
	Web_Server_Name,

	@Text(text = "Install Location")
	Install_Location,

	@Text(text = "User Name")
	User_Name,

	@Text(text = "Password")
	Password,

	@Text(text = "Enter the alternate web server settings")
	Enter_the_alternate_web_server_settings,

	/**
	 * Label of the check box in AlternateIISSettingsPanel.
	 */
	@Text(text = "Use an alternate web URL")
	Use_an_alternate_web_URL,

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
		// Looked up on the first call for each constant and then returned from the stored field.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
