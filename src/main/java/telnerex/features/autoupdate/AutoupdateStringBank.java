package telnerex.features.autoupdate;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

/**
 * Texts of the console's update check.
 */
@Externalise
public enum AutoupdateStringBank implements I18nAware {

	/**
	 * Texts of the update check. localise = false members are kept out of translation.
	 */
	@Text(text = "Console updates will no longer be shown at startup. Use Check for Updates in the Help menu to look for them.")
	PatchInstallWarning,

	@Text(text = "This console is up to date.")
	Console_is_up_to_date,

	/**
	 * {0} is the CommServe's version. Because it goes through MessageFormat, a single quote in a
	 * translation must be doubled.
	 */
	@Text(text = "Version {0} of the console is available on the CommServe. Install it from the CommServe to update this console.")
	Newer_console_version_0,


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
		// Looked up once, then cached in the constant.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
