package telnerex.msgs.App;

/**
 * Message class AuditTrailInfo of the App subsystem.
 */
public class AuditTrailInfo {

	private int retentionForCritical;
	private boolean retentionForHigh;
	private boolean retentionForMedium;
	private boolean retentionForLow;

	public AuditTrailInfo() {
	}

	/** A copy of other: its values, with lists of its own (the list elements are shared). */
	public AuditTrailInfo(AuditTrailInfo other) {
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

	public boolean getRetentionForHigh() {
		return retentionForHigh;
	}

	public void setRetentionForHigh(boolean retentionForHigh) {
		this.retentionForHigh = retentionForHigh;
	}

	public boolean getRetentionForMedium() {
		return retentionForMedium;
	}

	public void setRetentionForMedium(boolean retentionForMedium) {
		this.retentionForMedium = retentionForMedium;
	}

	public boolean getRetentionForLow() {
		return retentionForLow;
	}

	public void setRetentionForLow(boolean retentionForLow) {
		this.retentionForLow = retentionForLow;
	}
}
