package telnerex.commserve;

/**
 * CommServe stand-in (not the real CommServe): one client computer of its CommCell.
 */
public class ClientData {

	private int id;

	private String name;

	private String hostName;

	private String description;

	/** The client's operating system (GUIMessage OS type id). */
	private int osType;

	private String platform;

	/** The software version, e.g. "11.0". */
	private String version;

	private int versionId;

	/** The client's kind (Client.COMM_SERVER, Client.MEDIA_AGENT... bits). */
	private long attributes;

	private String jobResultsDir;

	/** The host's replication capabilities (HostToCapabilitiesMap bits: 1 SnapVault primary, 2 secondary, 4 SnapMirror). */
	private int capabilities;

	/** The client's activity control (its Properties' Activity Control tab). */
	private java.util.List<telnerex.msgs.App.ActivityControlOptions> activityControlOptions = new java.util.ArrayList<telnerex.msgs.App.ActivityControlOptions>();

	/** A pseudo client's properties as New Client sent them (a SharePoint farm's web servers and account). */
	private telnerex.msgs.App.ClientInfo pseudoClientProperties;

	/** The instances made on the client (a SAP HANA client's, with their database user, nodes and activity control). */
	private java.util.List<telnerex.msgs.App.InstanceInformation> instances = new java.util.ArrayList<telnerex.msgs.App.InstanceInformation>();

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getOsType() {
		return osType;
	}

	public String getPlatform() {
		return platform;
	}

	public String getVersion() {
		return version;
	}

	public int getVersionId() {
		return versionId;
	}

	public long getAttributes() {
		return attributes;
	}

	public java.util.List<telnerex.msgs.App.ActivityControlOptions> getActivityControlOptions() {
		return activityControlOptions;
	}

	public int getCapabilities() {
		return capabilities;
	}

	public String getJobResultsDir() {
		return jobResultsDir;
	}

	public void setJobResultsDir(String jobResultsDir) {
		this.jobResultsDir = jobResultsDir;
	}

	// tree jobs: a new client, a client renamed or retired

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOsType(int osType) {
		this.osType = osType;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setAttributes(long attributes) {
		this.attributes = attributes;
	}

	public telnerex.msgs.App.ClientInfo getPseudoClientProperties() {
		return pseudoClientProperties;
	}

	public void setPseudoClientProperties(telnerex.msgs.App.ClientInfo pseudoClientProperties) {
		this.pseudoClientProperties = pseudoClientProperties;
	}

	public java.util.List<telnerex.msgs.App.InstanceInformation> getInstances() {
		return instances;
	}
}
