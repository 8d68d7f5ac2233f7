package telnerex.cte.net;

import java.rmi.RemoteException;

/**
 * A failure the CommServe reported for a request: its error code and message.
 */
public class CVRemoteExecption extends RemoteException {

	private static final long serialVersionUID = 1L;

	/**
	 * The CommServe's error code; the message goes to RemoteException.
	 */
	private final int errorId;

	public CVRemoteExecption(int errorId, String message) {
		super(message);
		this.errorId = errorId;
	}

	public int getErrorId() {
		return errorId;
	}
}
