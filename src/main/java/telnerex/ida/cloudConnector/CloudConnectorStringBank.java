/*
 * Display texts of the cloud connector dialogs and panels; getI18n resolves each one through the
 * shared bundle and caches it per constant.
 */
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

	/**
	 * Instance_Name and the client-and-instance message also exist in CommonStringBank as separate
	 * keys, so a wording change must be made in each enum.
	 */
	@Text(text = "Instance Name")
	Instance_Name,

	@Text(text = "Backupset Name")
	Backupset_Name,

	@Text(text = "Failed to load regions")
	Failed_to_load_regions,

	@Text(text = "Cloud Connector Configuration")
	Cloud_Connector_Configuration,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Please enter the client and instance names")
	Please_enter_the_client_and_instance_names,

	/**
	 * Server_Name labels the first access field of the OpenStack Swift, Oracle Service Cloud and
	 * Oracle storage factories, and User_Name labels the second, so one edit changes all three
	 * dialogs.
	 */
	@Text(text = "Server Name")
	Server_Name,

	@Text(text = "User Name")
	User_Name,

	@Text(text = "Password")
	Password,

	@Text(text = "Host URL")
	Host_URL,

	@Text(text = "Account Name")
	Account_Name,

	@Text(text = "Access Key")
	Access_Key,

	@Text(text = "Service Host")
	Service_Host,

	@Text(text = "Access Key ID")
	Access_Key_ID,

	/**
	 * Labels that a factory puts last, such as this one, Password, API_Key, Application_Key,
	 * Password_and_Security_Token and the p12 file path, are shown in a masked password field.
	 */
	@Text(text = "Secret Access Key")
	Secret_Access_Key,

	@Text(text = "Login URL")
	Login_URL,

	@Text(text = "Password and Security Token")
	Password_and_Security_Token,

	@Text(text = "Use IAM role")
	Use_IAM_role,

	@Text(text = "Please enter the access key and secret key")
	Please_enter_the_access_key_and_secret_key,

	@Text(text = "Application ID")
	Application_ID,

	@Text(text = "Application Key")
	Application_Key,

	/**
	 * Tenancy_OCID through Region label the five rows of the Oracle infrastructure account panel,
	 * in this order.
	 */
	@Text(text = "Tenancy OCID")
	Tenancy_OCID,

	@Text(text = "User OCID")
	User_OCID,

	@Text(text = "Fingerprint")
	Fingerprint,

	@Text(text = "Private Key File")
	Private_Key_File,

	@Text(text = "Region")
	Region,

	@Text(text = "Please fill in all the account fields")
	Please_fill_in_all_the_account_fields,

	@Text(text = "Service Account Email")
	Service_Account_Email,

	@Text(text = "Google Cloud p12 filepath info")
	Google_Cloud_p12_filepath_info,

	@Text(text = "API Key")
	API_Key,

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
		// Stores the first non-null lookup. A null result leaves the cache empty, so the next call
		// looks up again.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
