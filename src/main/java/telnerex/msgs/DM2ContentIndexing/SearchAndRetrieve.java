/*
 * Wraps a single BrowseRequest as the search request; unlike the create-on-read getters in other
 * messages, getSearchRequest returns null until a request is set.
 */
package telnerex.msgs.DM2ContentIndexing;

import telnerex.msgs.databrowse.BrowseRequest;

/**
 * Message class SearchAndRetrieve of the DM2ContentIndexing subsystem.
 */
public class SearchAndRetrieve {

	private BrowseRequest searchRequest;

	public BrowseRequest getSearchRequest() {
		return searchRequest;
	}

	public void setSearchRequest(BrowseRequest searchRequest) {
		this.searchRequest = searchRequest;
	}
}
