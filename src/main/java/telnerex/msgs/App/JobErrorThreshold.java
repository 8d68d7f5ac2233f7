/*
 * Holds one threshold for job errors: count, percentage and skip count values, each with its own
 * enable flag, plus a JobDecision, an ApplyRuleOn choice and an overall isEnabled flag. All fields
 * are plain, with ints starting at 0, booleans at false and the two enums at null; no getter
 * creates a default.
 */
package telnerex.msgs.App;

/**
 * Message class JobErrorThreshold of the App subsystem.
 */
public class JobErrorThreshold {

	private boolean isCountEnabled;
	private boolean isPercentageEnabled;
	private JobDecision jobDecision;
	private ApplyRuleOn applyRuleOn;
	private int count;
	private int percentage;
	private int skipcount;
	private boolean isskipCountEnabled;
	private boolean isEnabled;

	/** Implemented by the panels that bind the properties of this class by name. */
	public interface Fields {
	}

	/**
	 * Leaves every field at its Java default, so a new threshold has all flags false and both
	 * enums null.
	 */
	public JobErrorThreshold() {
	}

	/** A copy of other: its values, with lists of its own (the list elements are shared). */
	public JobErrorThreshold(JobErrorThreshold other) {
		// Copies all nine fields; the two enum references are shared, which needs no deeper copy
		// because each enum constant is a single instance.
		this.isCountEnabled = other.isCountEnabled;
		this.isPercentageEnabled = other.isPercentageEnabled;
		this.jobDecision = other.jobDecision;
		this.applyRuleOn = other.applyRuleOn;
		this.count = other.count;
		this.percentage = other.percentage;
		this.skipcount = other.skipcount;
		this.isskipCountEnabled = other.isskipCountEnabled;
		this.isEnabled = other.isEnabled;
	}

	public boolean getIsCountEnabled() {
		return isCountEnabled;
	}

	public void setIsCountEnabled(boolean isCountEnabled) {
		this.isCountEnabled = isCountEnabled;
	}

	public boolean getIsPercentageEnabled() {
		return isPercentageEnabled;
	}

	public void setIsPercentageEnabled(boolean isPercentageEnabled) {
		this.isPercentageEnabled = isPercentageEnabled;
	}

	public JobDecision getJobDecision() {
		return jobDecision;
	}

	public void setJobDecision(JobDecision jobDecision) {
		this.jobDecision = jobDecision;
	}

	public ApplyRuleOn getApplyRuleOn() {
		return applyRuleOn;
	}

	public void setApplyRuleOn(ApplyRuleOn applyRuleOn) {
		this.applyRuleOn = applyRuleOn;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getPercentage() {
		return percentage;
	}

	public void setPercentage(int percentage) {
		// No range check is made, so any int, negative ones included, is stored as given.
		this.percentage = percentage;
	}

	public int getSkipcount() {
		return skipcount;
	}

	public void setSkipcount(int skipcount) {
		this.skipcount = skipcount;
	}

	public boolean getIsskipCountEnabled() {
		return isskipCountEnabled;
	}

	public void setIsskipCountEnabled(boolean isskipCountEnabled) {
		this.isskipCountEnabled = isskipCountEnabled;
	}

	public boolean getIsEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}
}
