/*
 * Localised texts of the name management dialog. Each constant's Text annotation gives its default
 * English text, and getI18n resolves it once through EnumUtil with the bundle obtained for the
 * non-localised _END_ constant, keeping the result in the constant.
 */
package telnerex.features.namechange;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum NamechangeStringBank implements I18nAware {

	@Text(text = "Add selected")
	Add_selected,

	@Text(text = "Add all")
	Add_all,

	@Text(text = "Remove selected")
	Remove_selected,

	@Text(text = "Remove all")
	Remove_all,

	@Text(text = "Available:")
	Available7,

	@Text(text = "Selected:")
	Selected7,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Update Domain Name")
	Update_Domain_Name,

	@Text(text = "Update CommServe Host Name")
	Update_CommServe_Host_Name,

	@Text(text = "Update Client Host Names")
	Update_Client_Host_Names,

	@Text(text = "Name Management")
	Name_Management,

	@Text(text = "Old Name")
	Old_Name,

	@Text(text = "New Name")
	New_Name,

	@Text(text = "Please enter the old and the new name.")
	Enter_Old_And_New_Name,

	@Text(text = "Please select the clients to update.")
	Select_Clients,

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
		// Unsynchronised per-constant cache: a null result is looked up again on the next call,
		// and concurrent first calls may each do the lookup.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
