/*
 * Four int thresholds with plain getters and setters. Nothing is validated or created lazily, so
 * every value reads 0 until it is set.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/** Saves the threshold values of the CommServe. */
@Id(213)
@TagId(1)
public class SetSystemThresholdsReq {
	/**
	 * No unit is given here for the log size or the retention days, unlike the two minute-based
	 * fields below.
	 */
	private int maxEventLogSize;
	private int maxEventRetentionDays;
	private int dbSpaceCheckInterval;
	private int guiTimeout;
	public int getMaxEventLogSize() { return maxEventLogSize; }
	public void setMaxEventLogSize(int maxEventLogSize) { this.maxEventLogSize = maxEventLogSize; }
	public int getMaxEventRetentionDays() { return maxEventRetentionDays; }
	public void setMaxEventRetentionDays(int maxEventRetentionDays) { this.maxEventRetentionDays = maxEventRetentionDays; }
	/** In minutes. */
	public int getDbSpaceCheckInterval() { return dbSpaceCheckInterval; }
	/**
	 * The value is stored unchecked, so zero or negative minutes pass through unchanged.
	 */
	public void setDbSpaceCheckInterval(int dbSpaceCheckInterval) { this.dbSpaceCheckInterval = dbSpaceCheckInterval; }
	/** In minutes, 0 when GUI connections do not time out. */
	public int getGuiTimeout() { return guiTimeout; }
	public void setGuiTimeout(int guiTimeout) { this.guiTimeout = guiTimeout; }
}
