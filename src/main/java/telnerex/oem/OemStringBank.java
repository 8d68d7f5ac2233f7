package telnerex.oem;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

/**
 * Texts of the OEM editions: OEM_NAME_n is the product name of the edition with effective OEM
 * type n.
 */
@Externalise
public enum OemStringBank implements I18nAware {

	@Text(text = "Telnerex")
	OEM_NAME_0,

	@Text(text = "Telnerex")
	OEM_NAME_1,

	@Text(text = "Telnerex")
	OEM_NAME_2,

	@Text(text = "Telnerex")
	OEM_NAME_3,

	@Text(text = "Telnerex")
	OEM_NAME_14,

	@Text(text = "Telnerex")
	OEM_NAME_100,

	@Text(text = "Telnerex")
	OEM_NAME_104,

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
		// Looked up on the first call and kept in the constant; later calls return that same text.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
