/*
 * Localised labels of the administration actions: each constant's @Text gives its default text.
 * getI18n looks the text up in a bundle obtained through the _END_ marker and caches it per
 * constant.
 */
package telnerex.schedule.admin;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum AdminStringBank implements I18nAware {

	@Text(text = "Send Log Files")
	Send_Log_Files,

	@Text(text = "Content Indexing")
	Content_Indexing,

	@Text(text = "Erase Data")
	Erase_Data,

	@Text(text = "Erase Data By Browsing")
	Erase_Data_By_Browsing,

	@Text(text = "DR Backup")
	DR_Backup,

	@Text(text = "Download Software")
	Download_Software,

	@Text(text = "Auxiliary Copy")
	Auxiliary_Copy,

	@Text(text = "Data Aging")
	Data_Aging,

	@Text(text = "Media Refreshing")
	Media_Refreshing,

	@Text(text = "Discover PSTs")
	Discover_PSTs,

	@Text(text = "CommCell Merge")
	CommCell_Merge,

	@Text(text = "CCM Import From Folder")
	CCM_Import_From_Folder,

	@Text(text = "CCM Import From CommCell")
	CCM_Import_From_CommCell,

	@Text(text = "Monitor CommCell")
	Monitor_CommCell,

	@Text(text = "Share CommCell")
	Share_CommCell,

	@Text(text = "CCM Export")
	CCM_Export,

	@Text(text = "External Data Processor")
	External_Data_Processor,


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
		// The lookup runs on the first call and its result is kept in this constant's field. If
		// the lookup returns null, nothing is cached and every later call looks it up again.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
