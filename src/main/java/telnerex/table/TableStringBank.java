/*
 * Texts for table headers and cells. Each constant carries its default English text in a @Text
 * annotation, and getI18n returns the localised form. That form is looked up once from a resource
 * bundle and then cached on the constant itself. The bundle is obtained through CVResourceBundle
 * with the _END_ constant, which is marked not to be localised.
 */
package telnerex.table;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum TableStringBank implements I18nAware {

	@Text(text = " (Snap)")
	_3Snap4,

	@Text(text = "Severity")
	Severity,

	@Text(text = "Event ID")
	Event_ID,

	@Text(text = "Job ID")
	Job_ID,

	@Text(text = "Date")
	Date,

	@Text(text = "Program")
	Program,

	@Text(text = "Computer")
	Computer,

	@Text(text = "Event Code")
	Event_Code,

	@Text(text = "Description")
	Description,

	@Text(text = "CommCell")
	CommCell,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Media Agent")
	Media_Agent,

	/**
	 * SCSI_ID, Enabled, Alive and Active, with Media_Agent above, are the five column headers of
	 * LibControllerTablePanel, in that order.
	 */
	@Text(text = "SCSI ID")
	SCSI_ID,

	@Text(text = "Enabled")
	Enabled,

	@Text(text = "Alive")
	Alive,

	@Text(text = "Active")
	Active,

	@Text(text = "Alert")
	Alert,

	/**
	 * Schedule_Policy through Subclient, together with CommCell and Client_Group, name the levels
	 * OperationRuleTableModel reports for a rule.
	 */
	@Text(text = "Schedule Policy")
	Schedule_Policy,

	@Text(text = "Client")
	Client,

	@Text(text = "Agent")
	Agent,

	@Text(text = "Instance")
	Instance,

	@Text(text = "Backup Set")
	Backup_Set,

	@Text(text = "Subclient")
	Subclient,

	@Text(text = "Schedule Pattern")
	Schedule_Pattern,

	@Text(text = "Next Run Time")
	Next_Run_Time,

	/**
	 * Full_Backup through Cleanup are the operation names OperationRuleTableModel pairs, by
	 * position, with its operation bits.
	 */
	@Text(text = "Full Backup")
	Full_Backup,

	@Text(text = "Non Full Backup")
	Non_Full_Backup,

	@Text(text = "Synthetic Full")
	Synthetic_Full,

	@Text(text = "Restore")
	Restore,

	@Text(text = "Auxiliary Copy")
	Auxiliary_Copy,

	@Text(text = "DR Backup")
	DR_Backup,

	@Text(text = "Data Verification")
	Data_Verification,

	@Text(text = "Tape Erase")
	Tape_Erase,

	@Text(text = "Erase Backup Data")
	Erase_Backup_Data,

	@Text(text = "Erase Migrated Data")
	Erase_Migrated_Data,

	@Text(text = "Offline Content Indexing")
	Offline_Content_Indexing,

	@Text(text = "Transaction Log Backup")
	Transaction_Log_Backup,

	@Text(text = "Information Management")
	Information_Management,

	@Text(text = "Media Refresh")
	Media_Refresh,

	@Text(text = "Data Analytics")
	Data_Analytics,

	@Text(text = "Data Aging")
	Data_Aging,

	@Text(text = "Backup Copy")
	Backup_Copy,

	@Text(text = "Cleanup")
	Cleanup,

	/**
	 * Shown alone when a rule's all-operations bit is set, in place of the individual names.
	 */
	@Text(text = "All Operations")
	All_Operations,

	@Text(text = "Client Group")
	Client_Group,

	/**
	 * The last constant, excluded from localisation; it is only used to obtain the bundle below.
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
		// The first call reads the text from the bundle through EnumUtil and stores it on the
		// constant; later calls return the stored text.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
