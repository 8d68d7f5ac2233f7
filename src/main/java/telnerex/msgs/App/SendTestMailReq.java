/*
 * Carries one set of mail server settings, created empty on the first no-argument read of
 * getSmtpInfo() so its fields can be filled in place.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class SendTestMailReq of the App subsystem.
 */
@Id(76)
@TagId(1)
public class SendTestMailReq {

	private SMTPInfo smtpInfo;

	public SMTPInfo getSmtpInfo() {
		return getSmtpInfo(true);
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
