/*
 * Holds the wizard texts, one constant per text, with @Text giving the default wording. getI18n
 * looks each text up in a resource bundle through EnumUtil on first use and keeps the result in
 * that constant's i18n field. The bundle is fetched once, when the enum initialises, by passing
 * the _END_ constant to CVResourceBundle.getBundle.
 */
package telnerex.wizard;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum WizardStringBank implements I18nAware {

	/**
	 * The wizard classes use these constants by name; for example, Back, Next, Finish and Cancel
	 * label Wizard's buttons, and Preview, Credential_Changes and Close label the preview dialog.
	 */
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

	@Text(text = "EZ Restore")
	EZ_Restore,

	@Text(text = "Client Details")
	Client_Details,

	@Text(text = "Client Name")
	Client_Name,

	@Text(text = "Host Name")
	Host_Name,

	@Text(text = "Enter Client And Host Name")
	Enter_Client_And_Host_Name,

	@Text(text = "Add New Client")
	Add_New_Client,

	@Text(text = "Back")
	Back,

	@Text(text = "Next")
	Next,

	@Text(text = "Finish")
	Finish,

	@Text(text = "Cancel")
	Cancel,

	@Text(text = "Select Subclient")
	Select_Subclient,

	@Text(text = "Select Backup Type")
	Select_Backup_Type,

	@Text(text = "Full")
	Full,

	@Text(text = "Incremental")
	Incremental,

	@Text(text = "Differential")
	Differential,

	@Text(text = "Synthetic Full")
	Synthetic_Full,

	@Text(text = "EZ Backup")
	EZ_Backup,

	@Text(text = "Backup Not Started")
	Backup_Not_Started,

	@Text(text = "Backup Started")
	Backup_Started,

	@Text(text = "Name")
	Name,

	@Text(text = "Description")
	Description,

	@Text(text = "Enter A Name")
	Enter_A_Name,

	@Text(text = "Storage Policy Name")
	Storage_Policy_Name,

	@Text(text = "Copy Settings From")
	Copy_Settings_From,

	@Text(text = "Duration In Days")
	Duration_In_Days,

	@Text(text = "Policy Name")
	Policy_Name,

	@Text(text = "Data Interface Pair")
	Data_Interface_Pair,

	@Text(text = "Enter Both Interfaces")
	Enter_Both_Interfaces,

	@Text(text = "Source Interface")
	Source_Interface,

	@Text(text = "Destination Interface")
	Destination_Interface,

	@Text(text = "EZ Operations")
	EZ_Operations,

	@Text(text = "Preview")
	Preview,

	@Text(text = "Credential Changes")
	Credential_Changes,

	@Text(text = "Close")
	Close,

	@Text(text = "Start Time")
	Start_Time,

	@Text(text = "One Time")
	One_Time,

	@Text(text = "Daily")
	Daily,

	@Text(text = "Weekly")
	Weekly,

	@Text(text = "Monthly")
	Monthly,

	@Text(text = "Schedule Pattern")
	Schedule_Pattern,

	/**
	 * The last constant is not localised. Its only use here is as the argument that selects the
	 * bundle for rb.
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
		// The first call does the lookup and later calls return the stored text. If a lookup
		// returns null, nothing is stored, so the next call looks it up again.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
