/*
 * Holds four int retention values, one for each level from critical to low. The no-argument
 * constructor leaves all four at 0, while the copy constructor takes all four from another
 * instance. After a copy each object holds its own ints, so later changes to one leave the other
 * alone.
 */
package telnerex.msgs.App;

/**
 * Message class AuditTrailInfo of the App subsystem.
 */
public class AuditTrailInfo {

	private int retentionForCritical;
	private int retentionForHigh;
	private int retentionForMedium;
	private int retentionForLow;

	/**
	 * Leaves every retention at 0 until set.
	 */
	public AuditTrailInfo() {
	}

	/** A copy of other: its values, with lists of its own (the list elements are shared). */
	public AuditTrailInfo(AuditTrailInfo other) {
		// Throws NullPointerException if other is null, since its fields are read directly.
		this.retentionForCritical = other.retentionForCritical;
		this.retentionForHigh = other.retentionForHigh;
		this.retentionForMedium = other.retentionForMedium;
		this.retentionForLow = other.retentionForLow;
	}

	public int getRetentionForCritical() {
		return retentionForCritical;
	}

	public void setRetentionForCritical(int retentionForCritical) {
		this.retentionForCritical = retentionForCritical;
	}

	public int getRetentionForHigh() {
		return retentionForHigh;
	}

	public void setRetentionForHigh(int retentionForHigh) {
		this.retentionForHigh = retentionForHigh;
	}

	public int getRetentionForMedium() {
		return retentionForMedium;
	}

	public void setRetentionForMedium(int retentionForMedium) {
		this.retentionForMedium = retentionForMedium;
	}

	public int getRetentionForLow() {
		return retentionForLow;
	}

	public void setRetentionForLow(int retentionForLow) {
		this.retentionForLow = retentionForLow;
	}
}
