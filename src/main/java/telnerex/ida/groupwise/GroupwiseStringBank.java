/*
 * Holds the localised texts of the GroupWise agent's restore dialogs as enum constants, each with
 * its English default in @Text. getI18n reads a constant's text from one shared resource bundle on
 * first use and keeps it in that constant.
 */
package telnerex.ida.groupwise;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum GroupwiseStringBank implements I18nAware {

	@Text(text = "Restore to same paths")
	Restore_to_same_paths,

	@Text(text = "Destination folder")
	Destination_folder,

	/**
	 * The text ends with a space, so ida_groupwise_GWIDA_key5 can follow it as a second sentence
	 * of the same warning.
	 */
	@Text(text = "Restoring to the same paths overwrites the existing items. ")
	ida_groupwise_GWIDA_key4,

	@Text(text = "Make sure the post office is not in use.")
	ida_groupwise_GWIDA_key5,

	@Text(text = "Destination path is empty")
	Destination_path_is_empty,

	@Text(text = "Please enter a valid destination path.")
	Destination_Valid_Message,

	@Text(text = "Restore to Different Path")
	Restore_to_Different_Path,

	/**
	 * The {0} in the text marks where the machine being browsed goes.
	 */
	@Text(text = "Browsing for destination folder on {0}")
	Browsing_for_destination_folder_on_10012,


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
		// A null lookup result leaves the cache empty, so the next call looks the text up again.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
