/*
 * Top of the advanced browse configuration tree: it holds a by-job selection, an extended config
 * with FBR and live-browse settings, an advanced config request with additional flags, and
 * application-mining data. Every child is created lazily by its no-argument getter, so walking
 * down with those getters always yields non-null objects and builds any missing branch on the way.
 * Code that only needs to test what the sender filled in should use the boolean overloads with
 * false, which return null for absent branches and change nothing.
 */
package telnerex.msgs.databrowse;

/**
 * Message class BrowseAdvConfig of the databrowse subsystem.
 */
public class BrowseAdvConfig {
	private BrowseAdvancedConfigBrowseByJob browseAdvancedConfigBrowseByJob;
	private BrowseExtendedConfig extendedConfig;
	private BrowseAdvancedConfigReq browseAdvancedConfigReq;
	private ApplicationMining applicationMining;

	public BrowseAdvancedConfigBrowseByJob getBrowseAdvancedConfigBrowseByJob() {
		return getBrowseAdvancedConfigBrowseByJob(true);
	}

	/**
	 * True is what the no-argument getter passes; after such a call the field stays set even if
	 * the caller never writes to it.
	 */
	public BrowseAdvancedConfigBrowseByJob getBrowseAdvancedConfigBrowseByJob(boolean create) {
		if (create && browseAdvancedConfigBrowseByJob == null) {
			browseAdvancedConfigBrowseByJob = new BrowseAdvancedConfigBrowseByJob();
		}
		return browseAdvancedConfigBrowseByJob;
	}

	public void setBrowseAdvancedConfigBrowseByJob(BrowseAdvancedConfigBrowseByJob browseAdvancedConfigBrowseByJob) {
		this.browseAdvancedConfigBrowseByJob = browseAdvancedConfigBrowseByJob;
	}

	public BrowseExtendedConfig getExtendedConfig() {
		return getExtendedConfig(true);
	}

	public BrowseExtendedConfig getExtendedConfig(boolean create) {
		if (create && extendedConfig == null) {
			extendedConfig = new BrowseExtendedConfig();
		}
		return extendedConfig;
	}

	public void setExtendedConfig(BrowseExtendedConfig extendedConfig) {
		this.extendedConfig = extendedConfig;
	}

	public BrowseAdvancedConfigReq getBrowseAdvancedConfigReq() {
		return getBrowseAdvancedConfigReq(true);
	}

	public BrowseAdvancedConfigReq getBrowseAdvancedConfigReq(boolean create) {
		if (create && browseAdvancedConfigReq == null) {
			browseAdvancedConfigReq = new BrowseAdvancedConfigReq();
		}
		return browseAdvancedConfigReq;
	}

	public void setBrowseAdvancedConfigReq(BrowseAdvancedConfigReq browseAdvancedConfigReq) {
		this.browseAdvancedConfigReq = browseAdvancedConfigReq;
	}

	public ApplicationMining getApplicationMining() {
		return getApplicationMining(true);
	}

	public ApplicationMining getApplicationMining(boolean create) {
		if (create && applicationMining == null) {
			applicationMining = new ApplicationMining();
		}
		return applicationMining;
	}

	public void setApplicationMining(ApplicationMining applicationMining) {
		this.applicationMining = applicationMining;
	}
}
