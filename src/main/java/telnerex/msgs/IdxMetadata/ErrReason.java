package telnerex.msgs.IdxMetadata;

/**
 * Message class ErrReason of the IdxMetadata subsystem.
 */
public class ErrReason {
	private Integer errCode;

	/**
	 * An unset code reads as 0, the same as an explicit code 0.
	 */
	public int getErrCode() {
		return errCode != null ? errCode : 0;
	}

	public void setErrCode(int errCode) {
		this.errCode = errCode;
	}
}
