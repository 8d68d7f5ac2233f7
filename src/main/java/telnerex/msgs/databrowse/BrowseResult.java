/*
 * Holds the outcome of one query: its id, the rows of data, the aggregate results and an advanced
 * configuration object. Both result lists start empty and have no setters, so they are filled in
 * place. getAdvConfig() creates an empty BrowseAdvConfig on its first call, while
 * getAdvConfig(false) returns null if none was set.
 */
package telnerex.msgs.databrowse;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class BrowseResult of the databrowse subsystem.
 */
public class BrowseResult {
	private String queryId;
	private List<BrowseData> dataResultSet = new ArrayList<BrowseData>();
	private BrowseAdvConfig advConfig;
	private List<AggregateResult> aggrResultSet = new ArrayList<AggregateResult>();

	public String getQueryId() {
		return queryId;
	}

	public void setQueryId(String queryId) {
		this.queryId = queryId;
	}

	public List<BrowseData> getDataResultSet() {
		return dataResultSet;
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

	public List<AggregateResult> getAggrResultSet() {
		return aggrResultSet;
	}
}
