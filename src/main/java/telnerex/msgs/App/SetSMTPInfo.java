/*
 * Holds one SMTPInfo value that the no-argument getter creates on first read. getSmtpInfo(false)
 * instead returns null while none has been set or created.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class SetSMTPInfo of the App subsystem.
 */
@Id(86)
@TagId(1)
public class SetSMTPInfo {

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
