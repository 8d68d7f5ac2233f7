package telnerex.schedule.restore;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum RestoreStringBank implements I18nAware {

	@Text(text = "Client Time Zone Colon")
	Client_Time_Zone_Colon,

	@Text(text = "SQL Restore In Place")
	SQL_Restore_In_Place,

	@Text(text = "SQL Restore In Place Desc")
	SQL_Restore_In_Place_Desc,

	@Text(text = "SQL Restore Out Place")
	SQL_Restore_Out_Place,

	@Text(text = "SQL Restore Out Place Desc")
	SQL_Restore_Out_Place_Desc,

	@Text(text = "SQL Restore To Disk")
	SQL_Restore_To_Disk,

	@Text(text = "SQL Restore To Disk Desc")
	SQL_Restore_To_Disk_Desc,

	@Text(text = "SQL Advanced Restore")
	SQL_Advanced_Restore,

	@Text(text = "SQL Advanced Restore Desc")
	SQL_Advanced_Restore_Desc,

	@Text(text = "SQL Instance Recovery")
	SQL_Instance_Recovery,

	@Text(text = "SQL Instance Recovery Desc")
	SQL_Instance_Recovery_Desc,

	@Text(text = "Backup Time Colon")
	Backup_Time_Colon,

	@Text(text = "As Of Colon")
	As_Of_Colon,

	@Text(text = "Use SCSI Server")
	Use_SCSI_Server,

	@Text(text = "Alternate Index Server")
	Alternate_Index_Server,

	@Text(text = "Compute Servers")
	Compute_Servers,

	@Text(text = "VSA Restore Restore VM")
	VSA_Restore_Restore_VM,

	@Text(text = "Create CA Cloud")
	Create_CA_Cloud,

	@Text(text = "Create Solr Client")
	Create_Solr_Client,

	@Text(text = "New CA Cloud")
	New_CA_Cloud,

	@Text(text = "New Solr Client")
	New_Solr_Client,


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
