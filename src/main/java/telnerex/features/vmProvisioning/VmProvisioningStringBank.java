/*
 * Localised texts of the VM provisioning pages. Each constant holds its text in @Text, and getI18n
 * translates it through the bundle named by _END_, caching the result in the constant's own i18n
 * field so that a found text is looked up only once.
 */
package telnerex.features.vmProvisioning;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum VmProvisioningStringBank implements I18nAware {

	@Text(text = "General")
	General,

	@Text(text = "Policy Name")
	Policy_Name,

	@Text(text = "Description")
	Description,

	@Text(text = "Data Center")
	Data_Center,

	@Text(text = "Please enter the policy name.")
	Enter_Policy_Name,

	@Text(text = "Virtual Lab Policies")
	Virtual_Lab_Policies,

	@Text(text = "Virtual Machine Policies")
	Virtual_Machine_Policies,

	@Text(text = "New VMware Lab Policy")
	New_VMware_Lab_Policy,

	@Text(text = "New Hyper-V Lab Policy")
	New_Hyper_V_Lab_Policy,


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
		// Null means not looked up yet, so a lookup that returns null is tried again on the next
		// call.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
