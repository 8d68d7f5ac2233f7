/*
 * Holds power settings as plain values: whether idle machines are powered off, after how many idle
 * minutes, and whether machines are powered on for jobs.
 */
package telnerex.msgs.App;

/**
 * Message class VMPowerManagement of the App subsystem.
 */
public class VMPowerManagement {

	private boolean powerOffIdleVMs;
	/**
	 * Stored without a range check, so zero or negative values pass through unchanged.
	 */
	private int idleMinutes;
	private boolean powerOnForJobs;

	public boolean getPowerOffIdleVMs() {
		return powerOffIdleVMs;
	}

	public void setPowerOffIdleVMs(boolean powerOffIdleVMs) {
		this.powerOffIdleVMs = powerOffIdleVMs;
	}

	public int getIdleMinutes() {
		return idleMinutes;
	}

	public void setIdleMinutes(int idleMinutes) {
		this.idleMinutes = idleMinutes;
	}

	public boolean getPowerOnForJobs() {
		return powerOnForJobs;
	}

	public void setPowerOnForJobs(boolean powerOnForJobs) {
		this.powerOnForJobs = powerOnForJobs;
	}
}
