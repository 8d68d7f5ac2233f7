/*
 * Enum of language names, each with default text given in @Text. getI18n resolves a constant
 * through the shared bundle once and caches the result per constant.
 */
package telnerex.i18n;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;

import java.util.ResourceBundle;

@Externalise
public enum I18nStringBank implements I18nAware {
    @Text(text = "Chinese (Simplified)")
    SimplifiedChinese,
    @Text(text = "Chinese (Traditional)")
    TraditionalChinese,
    @Text(text = "French (France)")
    French_France,
    @Text(text = "Spanish (Spain)")
    Spanish_Spain,
    @Text(text = "Spanish (Mexico)")
    Spanish_Mexico,
    @Text(localise = false)
    _END_;
    
    /**
     * CVResourceBundle.getBundle uses only the enum's class name, so any constant would serve
     * here. If no bundle by that name exists, it falls back to the default bundle.
     */
    @Text(localise = false)
    static ResourceBundle rb = CVResourceBundle.getBundle(_END_);
    
    @Text(localise = false)
    String str = null;

    @Override
    public String getI18n() {
        if (str == null)
            str = EnumUtil.getI18n(rb, this);
        return str;
    }
}
