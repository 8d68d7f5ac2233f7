package telnerex.table;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum TableStringBank implements I18nAware {

	@Text(text = " (Snap)")
	_3Snap4,

	@Text(text = "Severity")
	Severity,

	@Text(text = "Event ID")
	Event_ID,

	@Text(text = "Job ID")
	Job_ID,

	@Text(text = "Date")
	Date,

	@Text(text = "Program")
	Program,

	@Text(text = "Computer")
	Computer,

	@Text(text = "Event Code")
	Event_Code,

	@Text(text = "Description")
	Description,

	@Text(text = "CommCell")
	CommCell,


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
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
