/*
 * Groups four optional nested settings objects: HadoopConfig, CassandraConfig, GpConfig and
 * CloudInfo. Each no-argument getter delegates to its create variant with true, so reading any of
 * them installs an empty instance that stays for later calls.
 */
package telnerex.msgs.App;

/**
 * Message class ClusterConfig of the App subsystem.
 */
public class ClusterConfig {

	private HadoopConfig hadoopConfig;
	private CassandraConfig cassandraConfig;
	private GpConfig gpConfig;
	private CloudInfo cloudInfo;

	public HadoopConfig getHadoopConfig() {
		return getHadoopConfig(true);
	}

	/**
	 * With create false this returns null when nothing was set and leaves the object unchanged, so
	 * it is the form to use for checking presence.
	 */
	public HadoopConfig getHadoopConfig(boolean create) {
		if (hadoopConfig == null && create) {
			hadoopConfig = new HadoopConfig();
		}
		return hadoopConfig;
	}

	public void setHadoopConfig(HadoopConfig hadoopConfig) {
		this.hadoopConfig = hadoopConfig;
	}

	public CassandraConfig getCassandraConfig() {
		return getCassandraConfig(true);
	}

	public CassandraConfig getCassandraConfig(boolean create) {
		if (cassandraConfig == null && create) {
			cassandraConfig = new CassandraConfig();
		}
		return cassandraConfig;
	}

	public void setCassandraConfig(CassandraConfig cassandraConfig) {
		this.cassandraConfig = cassandraConfig;
	}

	public GpConfig getGpConfig() {
		return getGpConfig(true);
	}

	public GpConfig getGpConfig(boolean create) {
		if (gpConfig == null && create) {
			gpConfig = new GpConfig();
		}
		return gpConfig;
	}

	public void setGpConfig(GpConfig gpConfig) {
		this.gpConfig = gpConfig;
	}

	public CloudInfo getCloudInfo() {
		return getCloudInfo(true);
	}

	public CloudInfo getCloudInfo(boolean create) {
		if (cloudInfo == null && create) {
			cloudInfo = new CloudInfo();
		}
		return cloudInfo;
	}

	public void setCloudInfo(CloudInfo cloudInfo) {
		this.cloudInfo = cloudInfo;
	}
}
