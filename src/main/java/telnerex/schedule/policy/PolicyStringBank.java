package telnerex.schedule.policy;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

/**
 * Localised texts of the policy dialogs, read from the bundle that is looked up with _END_.
 */
@Externalise
public enum PolicyStringBank implements I18nAware {

	@Text(text = "All Agents")
	All_Agents,

	@Text(text = "Are you sure you want to delete this schedule?")
	Are_you_sure_you_want_to_delete_this_schedule9,

	@Text(text = "Associations")
	Associations,

	@Text(text = "New Schedule Policy")
	newSchedulePolicy,

	@Text(text = "Alert")
	Alert,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Select Associations")
	Select_Associations,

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
