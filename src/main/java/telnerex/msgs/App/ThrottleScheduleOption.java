/*
 * Carries one throttle schedule entry: day and start and end time integers, send and receive rates
 * both as absolute values and as percentages, and an isAbsolute flag. No accessor checks or
 * relates one field to another, so an end time before the start time or a percentage above 100 is
 * stored as given, and every field reads 0 or false until set.
 */
package telnerex.msgs.App;

/**
 * Message class ThrottleScheduleOption of the App subsystem.
 */
public class ThrottleScheduleOption {

	private int days;
	private int startTime;
	private int endTime;
	private long sendRate;
	private long recvRate;
	private boolean isAbsolute;
	private long sendRatePercent;
	private long recvRatePercent;

	public int getDays() {
		return days;
	}

	public void setDays(int days) {
		this.days = days;
	}

	public int getStartTime() {
		return startTime;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	public int getEndTime() {
		return endTime;
	}

	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}

	public long getSendRate() {
		return sendRate;
	}

	public void setSendRate(long sendRate) {
		this.sendRate = sendRate;
	}

	public long getRecvRate() {
		return recvRate;
	}

	public void setRecvRate(long recvRate) {
		this.recvRate = recvRate;
	}

	public boolean getIsAbsolute() {
		return isAbsolute;
	}

	public void setIsAbsolute(boolean isAbsolute) {
		this.isAbsolute = isAbsolute;
	}

	public long getSendRatePercent() {
		return sendRatePercent;
	}

	public void setSendRatePercent(long sendRatePercent) {
		this.sendRatePercent = sendRatePercent;
	}

	public long getRecvRatePercent() {
		return recvRatePercent;
	}

	public void setRecvRatePercent(long recvRatePercent) {
		this.recvRatePercent = recvRatePercent;
	}
}
