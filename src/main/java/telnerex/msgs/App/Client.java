/*
 * Describes one client machine: id, name and description, operating system, client entity, time
 * zone, version, a job results directory and two port numbers. Nested objects are created lazily:
 * each no-argument getter calls its boolean overload with true, which stores a new default
 * instance when the field is null. The name and description start null, and the id and ports start
 * at 0.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.CVTimeZone;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class Client of the App subsystem.
 */
public class Client {

	private OperatingSystem osInfo;
	private ClientEntity clientEntity;
	private CVTimeZone timeZone;
	private FilePath jobResulsDir;
	private int clientId;
	private String clientName;
	private String clientDescription;
	private VersionInfo versionInfo;
	private int cvdPort;
	private int evmgrcPort;

	public OperatingSystem getOsInfo() {
		return getOsInfo(true);
	}

	public OperatingSystem getOsInfo(boolean create) {
		if (osInfo == null && create) {
			osInfo = new OperatingSystem();
		}
		return osInfo;
	}

	public void setOsInfo(OperatingSystem osInfo) {
		this.osInfo = osInfo;
	}

	public ClientEntity getClientEntity() {
		return getClientEntity(true);
	}

	public ClientEntity getClientEntity(boolean create) {
		if (clientEntity == null && create) {
			clientEntity = new ClientEntity();
		}
		return clientEntity;
	}

	public void setClientEntity(ClientEntity clientEntity) {
		this.clientEntity = clientEntity;
	}

	public CVTimeZone getTimeZone() {
		return getTimeZone(true);
	}

	public CVTimeZone getTimeZone(boolean create) {
		if (timeZone == null && create) {
			timeZone = new CVTimeZone();
		}
		return timeZone;
	}

	public void setTimeZone(CVTimeZone timeZone) {
		this.timeZone = timeZone;
	}

	public FilePath getJobResulsDir() {
		return getJobResulsDir(true);
	}

	/**
	 * As with the other nested objects, passing false returns null for an unset directory instead
	 * of allocating one.
	 */
	public FilePath getJobResulsDir(boolean create) {
		if (jobResulsDir == null && create) {
			jobResulsDir = new FilePath();
		}
		return jobResulsDir;
	}

	public void setJobResulsDir(FilePath jobResulsDir) {
		this.jobResulsDir = jobResulsDir;
	}

	/**
	 * The numeric id is kept apart from clientEntity, and nothing here keeps the two in step, so
	 * setting one does not update the other.
	 */
	public int getClientId() {
		return clientId;
	}

	public void setClientId(int clientId) {
		this.clientId = clientId;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getClientDescription() {
		return clientDescription;
	}

	public void setClientDescription(String clientDescription) {
		this.clientDescription = clientDescription;
	}

	public VersionInfo getVersionInfo() {
		return getVersionInfo(true);
	}

	public VersionInfo getVersionInfo(boolean create) {
		if (versionInfo == null && create) {
			versionInfo = new VersionInfo();
		}
		return versionInfo;
	}

	public void setVersionInfo(VersionInfo versionInfo) {
		this.versionInfo = versionInfo;
	}

	/**
	 * Ports are plain ints with 0 as the unset value. No range check is done, so any int is stored
	 * as given.
	 */
	public int getCvdPort() {
		return cvdPort;
	}

	public void setCvdPort(int cvdPort) {
		this.cvdPort = cvdPort;
	}

	public int getEvmgrcPort() {
		return evmgrcPort;
	}

	public void setEvmgrcPort(int evmgrcPort) {
		this.evmgrcPort = evmgrcPort;
	}
}
