package telnerex.msgs.App;

/**
 * Message class JobErrorCode of the App subsystem.
 */
public class JobErrorCode {

	private boolean allErrorCodes;
	private Object fromValue;
	private Object toValue;

	public boolean getAllErrorCodes() {
		return allErrorCodes;
	}

	public void setAllErrorCodes(boolean allErrorCodes) {
		this.allErrorCodes = allErrorCodes;
	}

	public Object getFromValue() {
		return fromValue;
	}

	public void setFromValue(Object fromValue) {
		this.fromValue = fromValue;
	}

	public Object getToValue() {
		return toValue;
	}

	public void setToValue(Object toValue) {
		this.toValue = toValue;
	}
}
