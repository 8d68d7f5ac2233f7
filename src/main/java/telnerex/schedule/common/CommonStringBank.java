package telnerex.schedule.common;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

/**
 * Localised texts of the common task dialogs, read from the bundle that is looked up with _END_.
 */
@Externalise
public enum CommonStringBank implements I18nAware {

	@Text(text = "Save as Script")
	SAVE_AS_SCRIPT,

	@Text(text = "Please Enter the File name")
	Please_Enter_the_File_name,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "File Name")
	File_Name,

	@Text(text = "Browse")
	Browse,

	@Text(text = "Clear Alert")
	Clear_Alert,

	@Text(text = "Alert")
	Alert,

	@Text(text = "No Alert")
	No_Alert,

	/**
	 * _END_ is not localised itself. It is the constant the bundle rb is looked up with.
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
		// The text is looked up once per constant and then reused.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
