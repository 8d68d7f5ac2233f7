/*
 * Browse options: a single view name, a list of view names, a copy precedence and the advanced
 * config tree. Only advConfig is lazy; the list starts empty, has no setter and is changed through
 * the returned reference.
 */
package telnerex.msgs.databrowse;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class BrowseAdvancedOptions of the databrowse subsystem.
 */
public class BrowseAdvancedOptions {
	private String browseViewName;
	private List<String> browseViewNameList = new ArrayList<String>();
	private Integer copyPrecedence;
	private BrowseAdvConfig advConfig;

	public String getBrowseViewName() {
		return browseViewName;
	}

	public void setBrowseViewName(String browseViewName) {
		this.browseViewName = browseViewName;
	}

	public List<String> getBrowseViewNameList() {
		return browseViewNameList;
	}

	/**
	 * Unset reads as 0, the same as an explicit precedence of 0.
	 */
	public int getCopyPrecedence() {
		return copyPrecedence != null ? copyPrecedence : 0;
	}

	public void setCopyPrecedence(int copyPrecedence) {
		this.copyPrecedence = copyPrecedence;
	}

	public BrowseAdvConfig getAdvConfig() {
		return getAdvConfig(true);
	}

	public BrowseAdvConfig getAdvConfig(boolean create) {
		if (create && advConfig == null) {
			advConfig = new BrowseAdvConfig();
		}
		return advConfig;
	}

	public void setAdvConfig(BrowseAdvConfig advConfig) {
		this.advConfig = advConfig;
	}
}
