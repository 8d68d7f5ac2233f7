/*
 * Enum of the Sybase restore screen texts. Each constant's @Text gives its default wording.
 * getI18n fetches the localised form from one resource bundle shared by all constants and caches
 * it per constant.
 */
package telnerex.ida.sybase;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum SybaseStringBank implements I18nAware {

	/**
	 * Code refers to the constants, and the texts are only defaults. Changing a text leaves
	 * callers untouched, while renaming a constant breaks them.
	 */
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

	@Text(text = "Create Devices if not exist")
	Create_Devices_if_not_exist,

	@Text(text = "Step-By-Step Restore")
	Step15By15Step_Restore,

	@Text(text = "Recover Types")
	Recover_Types,

	@Text(text = "Restore Time and Time zone")
	Restore_Time_and_Time_zone,

	@Text(text = "Database List:")
	Database_List7,

	@Text(text = "You need to select at least one database chain.")
	You_need_to_select_at_least_one_database_chain6,

	@Text(text = "Sybase Restore")
	Sybase_Restore,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Database")
	Database,

	@Text(text = "Device")
	Device,

	@Text(text = "Physical Name")
	Physical_Name,

	@Text(text = "Please enter the name and physical name of each device")
	Please_enter_the_name_and_physical_name_of_each_device,

	@Text(text = "Suspect")
	Suspect,

	@Text(text = "Loading")
	Loading,

	@Text(text = "Offline")
	Offline,

	@Text(text = "Online")
	Online,

	/**
	 * This constant is also the one handed to CVResourceBundle.getBundle for rb. Its own text is
	 * not localised.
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
		// The first call does the lookup, and later calls reuse the cached text. If the lookup
		// returns null, the next call looks it up again.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
