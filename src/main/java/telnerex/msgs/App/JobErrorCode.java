/*
 * Stores an allErrorCodes flag, a fromValue/toValue pair of ints and a skipReportingError flag;
 * the class itself does not check that fromValue is at most toValue, so a pair such as 10 and 5 is
 * kept as given.
 */
package telnerex.msgs.App;

/**
 * Message class JobErrorCode of the App subsystem.
 */
public class JobErrorCode {

	private boolean allErrorCodes;
	private int fromValue;
	private int toValue;
	private boolean skipReportingError;

	public boolean getAllErrorCodes() {
		return allErrorCodes;
	}

	public void setAllErrorCodes(boolean allErrorCodes) {
		this.allErrorCodes = allErrorCodes;
	}

	public int getFromValue() {
		return fromValue;
	}

	public void setFromValue(int fromValue) {
		this.fromValue = fromValue;
	}

	public int getToValue() {
		return toValue;
	}

	public void setToValue(int toValue) {
		this.toValue = toValue;
	}

	public boolean getSkipReportingError() {
		return skipReportingError;
	}

	public void setSkipReportingError(boolean skipReportingError) {
		this.skipReportingError = skipReportingError;
	}
}
