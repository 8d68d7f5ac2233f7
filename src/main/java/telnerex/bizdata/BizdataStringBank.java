/*
 * Localisable strings of the business data layer. Each constant carries its default English text
 * in @Text. getI18n looks up the translation in the bundle fetched for the _END_ constant, then
 * caches it on that constant.
 */
package telnerex.bizdata;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum BizdataStringBank implements I18nAware {

	@Text(text = "No subclient found for the backup set")
	No_subclient_found_for_the_backup_set,

	@Text(text = "Storage policy not found")
	Storage_policy_not_found,

	@Text(text = "PostgreSQL")
	PostgreSQL,

	@Text(text = "MySql")
	MySql,

	@Text(text = "Oracle")
	Oracle,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Agent type {0}")
	Agent_type_10012,

	@Text(text = "Enter the privacy password.")
	Enter_the_privacy_password6,

	@Text(text = "The privacy password is not valid.")
	The_privacy_password_is_not_valid6,

	@Text(text = "Client")
	Client,

	/**
	 * {0} and {1} are MessageFormat placeholders that callers fill in; AppGroupHierarchy, for
	 * example, formats Agent_type_10012 with an app type id.
	 */
	@Text(text = "Enter a {0} name.")
	Enter_a_name_0,

	@Text(text = "The {0} name \"{1}\" is not valid: use letters, digits, spaces and . _ - $ only.")
	Name_0_not_valid_1,

	/**
	 * Marked as not localised; its only use here is as the key passed to
	 * CVResourceBundle.getBundle for rb.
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
		if (i18n == null) {
			// The result is cached, so the bundle is read only on the first call for each
			// constant.
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
