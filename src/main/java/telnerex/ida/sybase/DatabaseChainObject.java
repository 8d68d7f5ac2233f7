package telnerex.ida.sybase;

import telnerex.cte.component.calender.TimeChooser;
import telnerex.net.IdNameItem;

/**
 * A point a Sybase database can be restored to: a backup (log) and its time.
 */
public class DatabaseChainObject {

	public IdNameItem m_logId = new IdNameItem(0, "");
	public int m_unixTime;

	@Override
	public String toString() {
		// With no log name the text is the time followed by a space.
		return TimeChooser.formatUnixTime(m_unixTime) + " " + (m_logId.getName() == null ? "" : m_logId.getName());
	}

	@Override
	public boolean equals(Object o) {
		// Equal when the log id and the time match; the log name is ignored.
		return o instanceof DatabaseChainObject && ((DatabaseChainObject) o).m_logId.getId() == m_logId.getId()
				&& ((DatabaseChainObject) o).m_unixTime == m_unixTime;
	}

	@Override
	public int hashCode() {
		// Uses only the fields that equals compares, so equal objects hash alike; log id 2 at time
		// 100 gives 2*31+100 = 162.
		return m_logId.getId() * 31 + m_unixTime;
	}
}
