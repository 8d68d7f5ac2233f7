/*
 * Holds the localizable texts of the NetWare restore options as enum constants with default texts.
 * getI18n fetches a constant's text from the shared bundle once and caches it.
 */
package telnerex.ida.netwareFS;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum NetwareFSStringBank implements I18nAware {

	@Text(text = "Restore Data and Trustees")
	Restore_Data_and_Trustees,

	@Text(text = "Restore Data without Trustees")
	Restore_Data_without_Trustees,

	@Text(text = "Restore Trustees Only")
	Restore_Trustees_Only,

	@Text(text = "Overwrite Files")
	Overwrite_Files,

	@Text(text = "Overwrite if file on media is newer")
	Overwrite_if_file_on_media_is_newer,

	@Text(text = "Advanced Granular Media Prediction Option")
	Advanced_Granular_Media_Prediction_Option,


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
		// Cached per constant, so the bundle is read once unless the lookup returned null.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
