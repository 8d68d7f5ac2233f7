/*
 * Localised texts for the console's start. Each constant's @Text holds its default wording.
 * getI18n asks EnumUtil for the constant's text in the bundle loaded for the _END_ marker, then
 * keeps the answer in the constant's i18n field. Texts containing {0} and {1} hold places for
 * values such as the host name.
 */
package telnerex.sys;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

/**
 * Texts of the console's start: splash, login and connection.
 */
@Externalise
public enum SysStringBank implements I18nAware {

	@Text(text = "Telnerex")
	Telnerex,

	@Text(text = "Sending request to the CommServe...")
	Sending_request_to_the_CommServe,

	@Text(text = "Processing the CommServe's reply...")
	Processing_the_CommServe_reply,

	@Text(text = "Connecting to {0}...")
	Connecting_to_0,

	@Text(text = "Logging in...")
	Logging_in,

	@Text(text = "Loading the CommCell...")
	Loading_the_CommCell,

	@Text(text = "Unable to connect to the CommServe {0}:\n{1}")
	Unable_to_connect_to_0_1,

	@Text(text = "The secure connection to the CommServe could not be established.")
	The_secure_connection_failed,

	@Text(text = "The CommServe did not answer in time.")
	The_CommServe_did_not_answer,

	@Text(text = "Login failed")
	Login_failed,

	@Text(text = "The user name or password is incorrect.")
	The_user_name_or_password_is_incorrect,

	@Text(text = "CommServe")
	CommServe,

	@Text(text = "Language")
	Language,

	@Text(text = "CommServe host name:")
	CommServe_host_name,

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
		// The lookup runs on the first call only; later calls return the kept text.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
