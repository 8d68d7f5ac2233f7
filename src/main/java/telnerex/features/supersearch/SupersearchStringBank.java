/*
 * Holds the Find feature's user interface texts as enum constants, each with its default text in
 * @Text; getI18n looks the constant up in a resource bundle loaded through the _END_ marker and
 * caches the text per constant.
 */
package telnerex.features.supersearch;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum SupersearchStringBank implements I18nAware {

	@Text(text = "Search Results")
	Search_Results,

	@Text(text = "items found")
	Items_Found,

	@Text(text = "Name")
	Name,

	@Text(text = "Path")
	Path,

	@Text(text = "Size")
	Size,

	@Text(text = "Modified Time")
	Modified_Time,

	@Text(text = "Backup Time")
	Backup_Time,

	@Text(text = "List Media")
	List_Media,

	@Text(text = "Please select the items to recover.")
	Select_Items_To_Recover,

	@Text(text = "Recover Selected")
	Recover_Selected,

	@Text(text = "Add to Selection")
	Add_To_Selection,

	@Text(text = "Remove from Selection")
	Remove_From_Selection,

	@Text(text = "Selected Items")
	Selected_Items,

	@Text(text = "File Name")
	Name_Pattern,

	@Text(text = "Look in")
	Look_In,

	@Text(text = "Job ID")
	Job_ID,

	@Text(text = "Search")
	Search,

	@Text(text = "Find")
	Find,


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
		// Once a text is found it is kept, so later calls return the cached text and do not
		// consult the bundle again.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
