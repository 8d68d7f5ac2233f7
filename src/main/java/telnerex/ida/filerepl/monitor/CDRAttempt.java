/*
 * A mutable holder for one attempt's values, with one getter and one setter per field and no
 * checks. Times, throughput and abort reason are ints; amounts and file counts are longs.
 */
package telnerex.ida.filerepl.monitor;

import telnerex.ida.filerepl.StateSubState;

/**
 * One attempt of a replication pair (the monitor shows them): its state, times and amounts.
 */
public class CDRAttempt {

	private int attempt;

	public int getAttempt() {
		return attempt;
	}

	public void setAttempt(int attempt) {
		this.attempt = attempt;
	}

	/**
	 * Null until set. The holder keeps the reference it is given, so later changes to that
	 * StateSubState show here.
	 */
	private StateSubState state;

	public StateSubState getState() {
		return state;
	}

	public void setState(StateSubState state) {
		this.state = state;
	}

	/**
	 * Start, end and elapsed times are plain ints; nothing here relates them, so elapsed is not
	 * derived from start and end.
	 */
	private int startTime;

	public int getStartTime() {
		return startTime;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	private int endTime;

	public int getEndTime() {
		return endTime;
	}

	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}

	private int elapsedTime;

	public int getElapsedTime() {
		return elapsedTime;
	}

	public void setElapsedTime(int elapsedTime) {
		this.elapsedTime = elapsedTime;
	}

	private int throughput;

	public int getThroughput() {
		return throughput;
	}

	public void setThroughput(int throughput) {
		this.throughput = throughput;
	}

	private int abortReason;

	public int getAbortReason() {
		return abortReason;
	}

	public void setAbortReason(int abortReason) {
		this.abortReason = abortReason;
	}

	/**
	 * Starts empty, but the setter stores null if given it.
	 */
	private String failureReason = "";

	public String getFailureReason() {
		return failureReason;
	}

	public void setFailureReason(String failureReason) {
		this.failureReason = failureReason;
	}

	/**
	 * The two data amounts are longs, so they can go past the int range that the times use.
	 */
	private long dataTransferred;

	public long getDataTransferred() {
		return dataTransferred;
	}

	public void setDataTransferred(long dataTransferred) {
		this.dataTransferred = dataTransferred;
	}

	private long dataToTransfer;

	public long getDataToTransfer() {
		return dataToTransfer;
	}

	public void setDataToTransfer(long dataToTransfer) {
		this.dataToTransfer = dataToTransfer;
	}

	/**
	 * Two file counts are kept independently; nothing ties this one to filesTransferred below.
	 */
	private long numberOfFilesTransferred;

	public long getNumberOfFilesTransferred() {
		return numberOfFilesTransferred;
	}

	public void setNumberOfFilesTransferred(long numberOfFilesTransferred) {
		this.numberOfFilesTransferred = numberOfFilesTransferred;
	}

	private long filesTransferred;

	public long getFilesTransferred() {
		return filesTransferred;
	}

	public void setFilesTransferred(long filesTransferred) {
		this.filesTransferred = filesTransferred;
	}
}
