/*
 * Enumerates the localisable browser strings, each with its default text in a @Text annotation.
 * getI18n resolves a constant's text from one shared resource bundle on first use and caches it in
 * that constant.
 */
package telnerex.browser;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

/**
 * Enumerated list of string bundle strings used by the browser classes.
 */
@Externalise
public enum BrowserStringBank implements I18nAware {
	@Text(text = "Edit Bookmark {0}")
	Edit_Bookmark_10012,
	@Text(text = "Select the new bookmark target for {0}")
	Select_the_new_bookmark_target_for_10012,
	@Text(text = "Select a target for the bookmark")
	Select_a_target_for_the_bookmark,
	@Text(text = "Change Home Location")
	Change_Home_Location,
	@Text(text = "Select new home location")
	Select_new_home_location,
	@Text(text = "ESCAPE")
	ESCAPE,
	@Text(text = "Busy")
	Busy,
	@Text(text = "More Bookmarks...")
	More_Bookmarks666,
	@Text(text = "Please enter a name for the bookmark.")
	Please_enter_a_name_for_the_bookmark6,
	@Text(text = "A bookmark with this name already exists.")
	A_bookmark_with_this_name_already_exists6,
	@Text(text = "Organize Bookmarks")
	Organize_Bookmarks,
    /**
     * Excluded from localisation; it serves as the key used to load the bundle below.
     */
    @Text(localise=false) _END_;
    /**
     * Static, so it is loaded once when the enum class initialises, and every constant reads from
     * it.
     */
    @Text(localise=false) static ResourceBundle bundle = CVResourceBundle.getBundle(_END_);
    @Text(localise=false) String i18nText = null;

	public String getI18n() {
		// The lookup runs only while the cache is null, so a null result from EnumUtil is retried
		// on the next call.
		if (i18nText == null) {
			i18nText = EnumUtil.getI18n(bundle, this);
		}
		return i18nText;
	}
}
