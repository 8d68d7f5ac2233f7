package telnerex.ida.recdir;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

/**
 * New texts go before _END_, through which the bundle is loaded.
 */
@Externalise
public enum RecdirStringBank implements I18nAware {

	@Text(text = "Please add content to the subclient.")
	Please_add_content_to_the_subclient6,

	@Text(text = "One or more of the volumes in this subclient are already contained in other subclients.")
	ida_recdir_RDQrSubClientConfigPanel_key18,

	@Text(text = "Create New Application Type")
	Create_New_Application_Type,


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
		// The text is looked up once per constant and cached. There is no synchronisation, so
		// concurrent first calls may each do the lookup.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
