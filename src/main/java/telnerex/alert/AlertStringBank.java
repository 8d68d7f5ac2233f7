/*
 * Localised texts of the alert screens: each constant's @Text gives its default text, and getI18n
 * returns the translation read from the bundle that CVResourceBundle finds through _END_, keeping
 * it per constant after the first lookup.
 */
package telnerex.alert;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum AlertStringBank implements I18nAware {

	@Text(text = "Creator")
	Creator,

	@Text(text = "Alert Recipients")
	AlertRecipient,


	@Text(text = "Event Viewer")
	Event_Viewer,

	@Text(text = "Snap To Tape")
	Snap_To_Tape,

	@Text(text = "SRM Data Collection")
	SRM_Data_Collection,

	@Text(text = "SRM Report")
	SRM_Report,

	@Text(text = "Compliance")
	Compliance,

	@Text(text = "CommServe Failover")
	CommServe_Failover,

	@Text(text = "Information")
	Information,

	@Text(text = "Minor")
	Minor,

	@Text(text = "Major")
	Major,

	@Text(text = "Critical")
	Critical,

	@Text(text = "Job Management")
	Job_Management,

	@Text(text = "Alert Type")
	Alert_Type,

	@Text(text = "Severity")
	Severity,

	@Text(text = "Please enter an alert name")
	Please_enter_an_alert_name,

	/**
	 * Title of the live feed popup, which follows it with the count of new alerts in brackets.
	 */
	@Text(text = "Console Alerts")
	Console_Alerts,

	@Text(text = "Do you want to delete the alert")
	Delete_the_alert,

	@Text(text = "Event Code")
	Event_Code,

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
		// The text is looked up once per constant and then served from i18n; a lookup that yields
		// null is repeated on the next call, since null also means not yet read.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
