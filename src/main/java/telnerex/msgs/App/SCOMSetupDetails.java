package telnerex.msgs.App;

/**
 * Message class SCOMSetupDetails of the App subsystem.
 */
public class SCOMSetupDetails {

	private String hostname;
	private Credentils credentils;
	private IsSCOMConfigured isSCOMConfigured;
	private String statusMsg;

	public String getHostname() {
		return hostname;
	}

	public void setHostname(String hostname) {
		this.hostname = hostname;
	}

	public Credentils getCredentils() {
		return credentils;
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

	public IsSCOMConfigured getIsSCOMConfigured() {
		return isSCOMConfigured;
	}

	public IsSCOMConfigured getIsSCOMConfigured(boolean create) {
		if (isSCOMConfigured == null && create) {
			isSCOMConfigured = new IsSCOMConfigured();
		}
		return isSCOMConfigured;
	}

	public void setIsSCOMConfigured(IsSCOMConfigured isSCOMConfigured) {
		this.isSCOMConfigured = isSCOMConfigured;
	}

	public String getStatusMsg() {
		return statusMsg;
	}

	public void setStatusMsg(String statusMsg) {
		this.statusMsg = statusMsg;
	}
}
