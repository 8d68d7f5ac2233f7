/*
 * Plain holder of five client settings: an SLA exclusion flag, RPO and RTO minute counts, and two
 * SLA copy values. The boolean reads false and the ints 0 until set, so a reader cannot tell unset
 * from zero.
 */
package telnerex.msgs.App;

/**
 * Message class AdvancedClientProperties of the App subsystem.
 */
public class AdvancedClientProperties {

	private boolean excludeFromSLA;
	/**
	 * Minute counts are plain ints stored unchanged; no setter checks their range.
	 */
	private int rpoMinutes;
	private int rtoMinutes;
	private int slaCopyRedundancy;
	/**
	 * A day count kept as given.
	 */
	private int slaCopyFallenBehindDays;

	public boolean getExcludeFromSLA() {
		return excludeFromSLA;
	}

	public void setExcludeFromSLA(boolean excludeFromSLA) {
		this.excludeFromSLA = excludeFromSLA;
	}

	public int getRpoMinutes() {
		return rpoMinutes;
	}

	public void setRpoMinutes(int rpoMinutes) {
		this.rpoMinutes = rpoMinutes;
	}

	public int getRtoMinutes() {
		return rtoMinutes;
	}

	public void setRtoMinutes(int rtoMinutes) {
		this.rtoMinutes = rtoMinutes;
	}

	public int getSlaCopyRedundancy() {
		return slaCopyRedundancy;
	}

	public void setSlaCopyRedundancy(int slaCopyRedundancy) {
		this.slaCopyRedundancy = slaCopyRedundancy;
	}

	public int getSlaCopyFallenBehindDays() {
		return slaCopyFallenBehindDays;
	}

	public void setSlaCopyFallenBehindDays(int slaCopyFallenBehindDays) {
		this.slaCopyFallenBehindDays = slaCopyFallenBehindDays;
	}
}
