/*
 * Holds one search outcome: a domain name, the search string and the matching user or group
 * details. The results list starts empty, and its getter returns the same list object, which the
 * setter can replace, null included.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class DiscoverResult of the App subsystem.
 */
public class DiscoverResult {

	private String domainName;
	private String searchString;
	private List<UserOrGroupDetails> results = new ArrayList<UserOrGroupDetails>();

	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	public String getSearchString() {
		return searchString;
	}

	public void setSearchString(String searchString) {
		this.searchString = searchString;
	}

	public List<UserOrGroupDetails> getResults() {
		return results;
	}

	public void setResults(List<UserOrGroupDetails> results) {
		this.results = results;
	}
}
