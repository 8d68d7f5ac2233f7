package telnerex.features.complience;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

/**
 * Texts of the compliance features. localise = false members are kept out of translation.
 */
@Externalise
public enum ComplienceStringBank implements I18nAware {

	@Text(text = "View Schedules")
	View_Schedules,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Compliance Policies")
	Compliance_Policies,

	@Text(text = "Content Director Policy")
	Content_Director_Policy,

	/**
	 * Shown when Delete is chosen with no row selected.
	 */
	@Text(text = "Please select an item.")
	Select_An_Item,

	@Text(text = "Tags")
	Tags,

	@Text(text = "Legal Holds")
	Legal_Holds,

	@Text(text = "Records Management")
	Records_Management,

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
		// Looked up once, then cached in the constant.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
