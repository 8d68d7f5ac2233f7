package telnerex.ida.activeDirectory;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum ActiveDirectoryStringBank implements I18nAware {

	@Text(text = "Restore Job details:")
	Restore_Job_details7,

	@Text(text = "Client is uninstalled.")
	Client_is_uninstalled6,

	@Text(text = "Can't Perform Restore")
	Can2t_Perform_Restore,

	@Text(text = "iDataAgent is uninstalled.")
	iDataAgent_is_uninstalled6,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Port number")
	Port_number,

	/**
	 * Not localised; rb loads the bundle through this constant.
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
		// Looked up on first use and then kept for the constant.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
