package telnerex.msgs.App;

/**
 * Message class SendTestMailReq of the App subsystem.
 */
public class SendTestMailReq {

	private SMTPInfo smtpInfo;

	public SMTPInfo getSmtpInfo() {
		return smtpInfo;
	}

	public SMTPInfo getSmtpInfo(boolean create) {
		if (smtpInfo == null && create) {
			smtpInfo = new SMTPInfo();
		}
		return smtpInfo;
	}

	public void setSmtpInfo(SMTPInfo smtpInfo) {
		this.smtpInfo = smtpInfo;
	}
}
