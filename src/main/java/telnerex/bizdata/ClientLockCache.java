package telnerex.bizdata;

import telnerex.components.Utilities;
import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.msgs.Common.UserPassword;
import telnerex.net.XMLServerObject;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The privacy (client lock) password of the user. Locking or unlocking a client asks for it;
 * the CommServe checks it ({@link CheckPrivacyPasswordReq}) and, once accepted, it is
 * remembered (as a digest) for the session so the user is not asked the server again.
 */
public class ClientLockCache {

	/** Checks the user's privacy password (or, when none is set yet, accepts it as the new one). */
	@Id(205)
	@TagId(1)
	public static class CheckPrivacyPasswordReq {
		private UserPassword password;
		public UserPassword getPassword() { return password; }
		public void setPassword(UserPassword password) { this.password = password; }
	}

	/** The answer: error code 0 when the password is accepted. */
	public static class CheckPrivacyPasswordResp {
		private int errorCode;
		private String errorMessage;
		public int getErrorCode() { return errorCode; }
		public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
		public String getErrorMessage() { return errorMessage; }
		public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
	}

	/**
	 * One cache per context. Entries are never removed; clear only forgets the accepted password.
	 */
	private static final Map<IContext, ClientLockCache> INSTANCES = new HashMap<IContext, ClientLockCache>();

	private final IContext context;
	/**
	 * Digest of the last password the server accepted; null until then and after clear.
	 */
	private byte[] acceptedDigest;

	protected ClientLockCache(IContext context) {
		this.context = context;
	}

	public static synchronized ClientLockCache getInstance(IContext context) {
		ClientLockCache c = INSTANCES.get(context);
		if (c == null) {
			c = new ClientLockCache(context);
			INSTANCES.put(context, c);
		}
		return c;
	}

	public IContext getContext() { return context; }

	/**
	 * Only used to compare passwords for equality.
	 */
	private static byte[] digest(byte[] password) {
		try {
			return MessageDigest.getInstance("SHA-256").digest(password);
		} catch (Exception e) {
			return password.clone();
		}
	}

	/** Forgets the accepted password (at logout). */
	public synchronized void clear() {
		acceptedDigest = null;
	}

	/**
	 * Whether the password is the user's privacy password; an empty password or one the
	 * server refuses shows an error and is not valid.
	 */
	public synchronized boolean isClientPasswordValid(UserPassword password) {
		// A null request and an empty password are treated alike: an error message and false, with
		// no server call.
		byte[] pw = password == null ? null : password.getPassword();
		if (pw == null || pw.length == 0) {
			Utilities.showErrorMessage(BizdataStringBank.Enter_the_privacy_password6.getI18n());
			return false;
		}
		byte[] d = digest(pw);
		// Only a match with the last accepted password skips the server. Any other password goes
		// to the server even after one was accepted.
		if (acceptedDigest != null && Arrays.equals(acceptedDigest, d))
			return true;
		CheckPrivacyPasswordReq req = new CheckPrivacyPasswordReq();
		req.setPassword(password);
		try {
			Object o = XMLServerObject.getInstance(context).requestServer(req);
			// Only a CheckPrivacyPasswordResp with error code 0 counts as accepted. Any other
			// reply, null included, is a refusal.
			if (o instanceof CheckPrivacyPasswordResp && ((CheckPrivacyPasswordResp) o).getErrorCode() == 0) {
				acceptedDigest = d;
				return true;
			}
			String msg = o instanceof CheckPrivacyPasswordResp ? ((CheckPrivacyPasswordResp) o).getErrorMessage() : null;
			// The server's own message is shown when it sends a non-empty one, else the generic
			// text.
			Utilities.showErrorMessage(msg != null && msg.length() > 0 ? msg : BizdataStringBank.The_privacy_password_is_not_valid6.getI18n());
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "ClientLockCache: ", e });
			Utilities.showErrorMessage(e.getMessage());
		}
		return false;
	}
}
