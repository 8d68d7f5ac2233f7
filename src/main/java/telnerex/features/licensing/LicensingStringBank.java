/*
 * Localised labels and messages of the licensing screens. Each constant carries its default
 * English text in its Text annotation, and getI18n resolves that text once through EnumUtil, using
 * the bundle obtained for the non-localised _END_ constant, then keeps the result in the constant.
 */
package telnerex.features.licensing;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum LicensingStringBank implements I18nAware {

	@Text(text = "Advanced Features Configured on CommCell:")
	Advanced_Features_Configured_on_CommCell7,

	@Text(text = "Copy Link")
	CopyLink,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "License")
	License,

	@Text(text = "License Type")
	License_Type,

	@Text(text = "Purchased")
	Purchased,

	@Text(text = "Used")
	Used,

	@Text(text = "Expiry Date")
	Expiry_Date,

	@Text(text = "Licenses")
	Licenses,

	@Text(text = "Update License")
	Update_License,

	@Text(text = "The license was updated.")
	License_Updated,

	@Text(text = "Deleting {0} also deletes the virtual clients it licenses:")
	Delete_Client_With_Virtual_Clients,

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
		// The cache is per constant and unsynchronised, and a null result is looked up again on
		// the next call.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
