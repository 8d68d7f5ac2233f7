/*
 * Pairs one filter condition with a LogicalOperator connector. getCriteria() creates an empty
 * FilteredBrowseCriteriaValue on its first call, while the connector stays null until it is set.
 */
package telnerex.msgs.databrowse;

/**
 * Message class Criteria of the databrowse subsystem.
 */
public class Criteria {
	private FilteredBrowseCriteriaValue criteria;
	private LogicalOperator connector;

	public FilteredBrowseCriteriaValue getCriteria() {
		return getCriteria(true);
	}

	public FilteredBrowseCriteriaValue getCriteria(boolean create) {
		if (create && criteria == null) {
			criteria = new FilteredBrowseCriteriaValue();
		}
		return criteria;
	}

	public void setCriteria(FilteredBrowseCriteriaValue criteria) {
		this.criteria = criteria;
	}

	public LogicalOperator getConnector() {
		return connector;
	}

	public void setConnector(LogicalOperator connector) {
		this.connector = connector;
	}
}
