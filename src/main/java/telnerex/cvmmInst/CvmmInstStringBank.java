/*
 * Dialog texts of the instance screens, each with a default English text in @Text. getI18n looks a
 * constant up once, using the bundle loaded through _END_, and keeps the result in that constant's
 * i18n field. The bundle key is the enum's simple name plus the constant; for example,
 * Add_File_Server uses key "CvmmInstStringBank.Add_File_Server" and falls back to "Add File
 * Server".
 */
package telnerex.cvmmInst;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum CvmmInstStringBank implements I18nAware {

	@Text(text = "The secret access key entries do not match.")
	THE_SECURITY_ENTRIES,

	@Text(text = "Role ARN")
	ARN_ROLE,

	@Text(text = "Authentication")
	Authentication,

	@Text(text = "Enter Role ARN")
	Enter_Role_ARN,

	@Text(text = "Access Key ID")
	AmazonUser,

	@Text(text = "Secret Access Key")
	AmazonPassword,

	@Text(text = "Microsoft User Name")
	MicrosoftUser,

	@Text(text = "Microsoft Password")
	MicrosoftPassword,

	@Text(text = "EMC ATMOSUser")
	EMC_ATMOSUser,

	@Text(text = "EMC ATMOSPassword")
	EMC_ATMOSPassword,

	@Text(text = "Username")
	Username,

	@Text(text = "RACKSPACE Password")
	RACKSPACE_Password,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Add NDMP Server")
	Add_NDMP_Server,

	@Text(text = "Update NDMP Server")
	Update_NDMP_Server,

	@Text(text = "Add File Server")
	Add_File_Server,

	@Text(text = "Enter the client name and the host name")
	Enter_the_client_name_and_the_host_name,

	@Text(text = "Add Network Share Client")
	Add_Network_Share_Client,

	@Text(text = "Add Network Share Host")
	Add_Network_Share_Host,

	/**
	 * _END_ has to stay a constant, because enum constants are created before the static rb field,
	 * so _END_ already exists when it is passed to CVResourceBundle.getBundle.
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
		// Only the first call does the lookup; the text is not read again from the bundle after
		// that.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
