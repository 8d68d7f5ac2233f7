/*
 * Holds the localizable texts of the MySQL restore screens as enum constants, each with its
 * default text. getI18n looks up a constant's text in the shared bundle on first use and caches it
 * on that constant.
 */
package telnerex.ida.mySql;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum MySqlStringBank implements I18nAware {

	@Text(text = "Note: tables are shown for the latest backup only.")
	MYSQL_TABLE_NOTE,

	@Text(text = "MySql Restore")
	MySql_Restore,

	@Text(text = "Destination Server:")
	Destination_Server7,

	@Text(text = "Source Server:")
	Source_Server7,

	@Text(text = "Server State:")
	Server_State7,

	@Text(text = "Database Restore:")
	Database_Restore7,

	@Text(text = "Unconditional overwrite")
	ida_sybase_SybaseRestoreOptionPanel_key12,

	@Text(text = "Restore Time and Time zone")
	Restore_Time_and_Time_zone,

	@Text(text = "Database List:")
	Database_List7,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Data")
	Data,

	@Text(text = "Log")
	Log,

	@Text(text = "Staging location")
	Staging_location,

	@Text(text = "Please select data or log")
	Please_select_data_or_log,

	/**
	 * Passed to the bundle lookup below; it is not localised itself.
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
		// The lookup runs once per constant. If it returned null, it is retried on the next call.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
