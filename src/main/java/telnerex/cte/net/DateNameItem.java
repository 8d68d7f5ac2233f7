package telnerex.cte.net;

import telnerex.cte.component.table.filter.FilterColumnType;

import java.io.Serializable;

/**
 * A point in time (UTC seconds) with the text it is shown as.
 */
public abstract class DateNameItem extends FilterColumnType implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Seconds since the epoch, UTC. Only subclasses set it and the text, as there are no setters.
	 */
	protected long utcTime;

	protected String dateString;

	public long getUtcTime() {
		return utcTime;
	}

	public String getDateString() {
		return dateString;
	}

	@Override
	public String toString() {
		// Null text shows as empty.
		return dateString == null ? "" : dateString;
	}
}
