package telnerex.msgs.App;

/**
 * Message class AdvancedClientProperties of the App subsystem.
 */
public class AdvancedClientProperties {

	private boolean excludeFromSLA;
	private Object rpoMinutes;
	private Object rtoMinutes;
	private Object slaCopyRedundancy;
	private Object slaCopyFallenBehindDays;

	public boolean getExcludeFromSLA() {
		return excludeFromSLA;
	}

	public void setExcludeFromSLA(boolean excludeFromSLA) {
		this.excludeFromSLA = excludeFromSLA;
	}

	public Object getRpoMinutes() {
		return rpoMinutes;
	}

	public void setRpoMinutes(Object rpoMinutes) {
		this.rpoMinutes = rpoMinutes;
	}

	public Object getRtoMinutes() {
		return rtoMinutes;
	}

	public void setRtoMinutes(Object rtoMinutes) {
		this.rtoMinutes = rtoMinutes;
	}

	public Object getSlaCopyRedundancy() {
		return slaCopyRedundancy;
	}

	public void setSlaCopyRedundancy(Object slaCopyRedundancy) {
		this.slaCopyRedundancy = slaCopyRedundancy;
	}

	public Object getSlaCopyFallenBehindDays() {
		return slaCopyFallenBehindDays;
	}

	public void setSlaCopyFallenBehindDays(Object slaCopyFallenBehindDays) {
		this.slaCopyFallenBehindDays = slaCopyFallenBehindDays;
	}
}
