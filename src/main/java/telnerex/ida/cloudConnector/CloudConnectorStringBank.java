package telnerex.ida.cloudConnector;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum CloudConnectorStringBank implements I18nAware {

	@Text(text = "All Regions")
	All_Regions,

	@Text(text = "AWS Region List")
	AWS_Region_List,

	@Text(text = "Google")
	Google,

	@Text(text = "Cloud Storage")
	Cloud_Storage,

	@Text(text = "Azure File")
	Azure_File,

	@Text(text = "Add Database Agent")
	Add_Database_Agent,

	@Text(text = "Instance Name")
	Instance_Name,

	@Text(text = "Backupset Name")
	Backupset_Name,

	@Text(text = "Failed to load regions")
	Failed_to_load_regions,

	@Text(text = "Cloud Connector Configuration")
	Cloud_Connector_Configuration,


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
