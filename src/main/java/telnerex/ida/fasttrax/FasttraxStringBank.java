package telnerex.ida.fasttrax;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

/**
 * Texts of the FastTrax screens, read through getI18n.
 */
@Externalise
public enum FasttraxStringBank implements I18nAware {

	@Text(text = "No-loss restore and mount database cannot both be selected.")
	dialog_FastraxW2KXdbRestoreOptionDialog_key2,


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
		// Cached per constant after the first lookup; a null result is looked up again on the next
		// call.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
