/*
 * Localised labels for report screens and report task details: each constant carries a @Text
 * string, and getI18n resolves it through a resource bundle opened with the _END_ constant,
 * caching the result on the constant itself. Constants and fields marked localise = false are not
 * labels.
 */
package telnerex.reports;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum ReportsStringBank implements I18nAware {

	@Text(text = "Processing request please wait")
	Processing_request_please_wait,

	@Text(text = "Data as of")
	Data_as_of,

	@Text(text = "Report Generated on")
	Report_Generated_on,

	@Text(text = "QR Volume Creation,")
	QR_Volume_Creation5,

	@Text(text = "QR Volume Creation Job Summary Report")
	QR_Volume_Creation_Job_Summary_Report,

	@Text(text = "QR Creation")
	QRCreation,

	@Text(text = "QR Volume Recovery Job Summary Report")
	QR_Volume_Recovery_Job_Summary_Report,

	@Text(text = "QR Volume Recovery")
	QR_Volume_Recovery,

	@Text(text = "QR Volume Creation")
	QR_Volume_Creation,

	@Text(text = "Alternate FTP Server Details")
	Alertnate_FTP_Server_Details,

	@Text(text = "FTP Upload Settings")
	FtpUploadSettings,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Report")
	Report,

	/**
	 * Report above and this constant through Email_Recipients label the rows ReportTaskItem's
	 * details build.
	 */
	@Text(text = "Computers")
	Computers,

	@Text(text = "Client Groups")
	Client_Groups,

	@Text(text = "MediaAgents")
	MediaAgents,

	@Text(text = "Storage Policies")
	Storage_Policies,

	@Text(text = "All")
	All,

	@Text(text = "Copy Location")
	Copy_Location,

	@Text(text = "Email Recipients")
	Email_Recipients,

	@Text(text = "CommCell")
	CommCell,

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
		// The lookup runs once per constant; later calls return the cached text.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
