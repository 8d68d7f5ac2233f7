/*
 * Pairs an aggregation kind, SUM (0) or COUNT (1), with the FilteredBrowseField it applies to;
 * neither field is created lazily, so both getters can return null.
 */
package telnerex.msgs.databrowse;

/**
 * Message class AggrParam of the databrowse subsystem.
 */
public class AggrParam {
	private AggrType aggrType;
	private FilteredBrowseField field;

	public AggrType getAggrType() {
		return aggrType;
	}

	public void setAggrType(AggrType aggrType) {
		this.aggrType = aggrType;
	}

	public FilteredBrowseField getField() {
		return field;
	}

	public void setField(FilteredBrowseField field) {
		this.field = field;
	}
}
