package telnerex.ida.notes;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum NotesStringBank implements I18nAware {

	@Text(text = "Please enter a destination path.")
	ida_notes_doc_restore_NotesDocRestoreOptionPanel_key1,

	@Text(text = "Restoring selected items")
	Restoring_selected_items,

	@Text(text = "The selected items will be restored.")
	ida_notes_restore_NotesRestoreOptionsDialog_key2,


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
		// Cached after the first lookup. It is unsynchronized, so concurrent first calls may each
		// look it up.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
