/*
 * Request message with id 106 carrying a domain name, a service type, a user name and a password
 * as raw bytes.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class RegisterExternalDomainReq of the App subsystem.
 */
@Id(106)
@TagId(1)
public class RegisterExternalDomainReq {

	private String domainName;
	/**
	 * A boxed Integer, so it stays null until set, and unboxing it to int before then throws
	 * NullPointerException.
	 */
	private Integer serviceType;
	private String userName;
	private byte[] password;

	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	public Integer getServiceType() {
		return serviceType;
	}

	public void setServiceType(Integer serviceType) {
		this.serviceType = serviceType;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public byte[] getPassword() {
		return password;
	}

	public void setPassword(byte[] password) {
		this.password = password;
	}
}
