/*
 * Enum with only the _END_ constant; its resource bundle is loaded once when the enum class
 * initializes, and getI18n looks up each constant's text through EnumUtil on first use and caches
 * it in str.
 */
package telnerex.wcsubclients;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum WcsubclientsStringBank implements I18nAware {
	@Text(localise = false)
	_END_;

	static {
		rb = CVResourceBundle.getBundle(WcsubclientsStringBank._END_);
	}
	@Text(localise = false)
	static ResourceBundle	rb;
	@Text(localise = false)
	String	str	= null;

	public String getI18n() {
		if (str == null) {
			str = EnumUtil.getI18n(rb, this);
		}
		return str;
	}
}
