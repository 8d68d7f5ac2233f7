package telnerex.features.UserCommunicator;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum UserCommunicatorStringBank implements I18nAware {

	@Text(text = "Send Message")
	Send_Message,

	@Text(text = "The file already exists. Do you want to overwrite it?")
	File_Overwrite_Confirmation_Message,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Send")
	Send,

	/**
	 * End marker. New texts go above it.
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
		// Looked up on first use and kept in the constant. The method is not synchronized, so two
		// threads may both look it up, and the later write wins.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
