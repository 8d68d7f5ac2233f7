package telnerex.msgs.App;

/**
 * Message class SetSMTPInfo of the App subsystem.
 */
public class SetSMTPInfo {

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
