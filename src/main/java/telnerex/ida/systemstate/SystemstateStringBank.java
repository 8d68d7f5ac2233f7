/*
 * Enum of texts for the system state and system database restore dialogs. Each constant carries
 * its default wording in @Text. getI18n looks it up in the bundle rb, loaded through _END_, and
 * caches the answer in the constant's i18n field.
 */
package telnerex.ida.systemstate;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum SystemstateStringBank implements I18nAware {

	@Text(text = "Restoring the system state components")
	Restoring_the_system_state_components,

	@Text(text = "No components are available for restore.")
	dialog_SystemStateDataRestoreDialog_key2,

	@Text(text = "You enter valid restore path")
	You_enter_valid_restore_path,

	@Text(text = "Please select at least one component to restore.")
	dialog_SystemStateDataRestoreDialog_key5,

	@Text(text = "Select System Databases to Restore")
	Select_System_Databases_to_Restore,

	@Text(text = "System Database Browse Options")
	System_Database_Browse_Options,

	@Text(text = "Browse from the Latest Backup")
	Browse_from_the_Latest_Backup,

	@Text(text = "Browse from a Point in Time")
	dialog_SystemDatabaseBrowseOptionDialog_key12,

	/**
	 * Holds a {0} placeholder that getI18n returns unfilled, so the caller must put the maximum
	 * copy precedence in.
	 */
	@Text(text = "The copy precedence must not be greater than {0}.")
	dialog_SystemDatabaseBrowseOptionDialog_key10,

	@Text(text = "Browse from copy precedence:")
	Browse_from_copy_precedence7,

	@Text(text = "Use Exact Index")
	Use_Exact_Index,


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
		// The text is cached after the first non-null lookup. A null result is looked up again on
		// the next call.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
