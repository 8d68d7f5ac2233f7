/*
 * Carries a host name, a credentials object, a configured flag held as a number and a status
 * message. The credentials and the number are created on demand.
 */
package telnerex.msgs.App;

/**
 * Message class SCOMSetupDetails of the App subsystem.
 */
public class SCOMSetupDetails {

	private String hostname;
	private Credentils credentils;
	private Integer isSCOMConfigured;
	private String statusMsg;

	public String getHostname() {
		return hostname;
	}

	public void setHostname(String hostname) {
		this.hostname = hostname;
	}

	public Credentils getCredentils() {
		return getCredentils(true);
	}

	public Credentils getCredentils(boolean create) {
		if (credentils == null && create) {
			credentils = new Credentils();
		}
		return credentils;
	}

	public void setCredentils(Credentils credentils) {
		this.credentils = credentils;
	}

	/**
	 * Reports 0 while the value is unset but, unlike the overload below, leaves the field null.
	 */
	public int getIsSCOMConfigured() {
		return isSCOMConfigured != null ? isSCOMConfigured : 0;
	}

	/**
	 * With create true this stores 0, so a later call with false returns 0 rather than null.
	 */
	public Integer getIsSCOMConfigured(boolean create) {
		if (isSCOMConfigured == null && create) {
			isSCOMConfigured = 0;
		}
		return isSCOMConfigured;
	}

	public void setIsSCOMConfigured(int isSCOMConfigured) {
		this.isSCOMConfigured = isSCOMConfigured;
	}

	public String getStatusMsg() {
		return statusMsg;
	}

	public void setStatusMsg(String statusMsg) {
		this.statusMsg = statusMsg;
	}
}
