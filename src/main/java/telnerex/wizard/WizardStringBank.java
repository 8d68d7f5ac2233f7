package telnerex.wizard;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum WizardStringBank implements I18nAware {

	@Text(text = "Please enter Client name")
	Please_enter_Client_name,

	@Text(text = "Please enter Host name")
	Please_enter_Host_name,

	@Text(text = "Select Client")
	Select_Client,

	@Text(text = "Media Agent")
	Media_Agent,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Job Type")
	Job_Type,

	@Text(text = "Source Client")
	Source_Client,

	@Text(text = "Agent")
	Agent,

	@Text(text = "Instance")
	Instance,

	@Text(text = "Backup Set")
	Backup_Set,

	@Text(text = "Destination Client")
	Destination_Client,

	@Text(text = "Destination Path")
	Destination_Path,

	@Text(text = "Source Path")
	Source_Path,

	@Text(text = "Client Group")
	Client_Group,

	@Text(text = "Client")
	Client,

	@Text(text = "Subclient")
	Subclient,

	@Text(text = "Input File")
	Input_File,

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
