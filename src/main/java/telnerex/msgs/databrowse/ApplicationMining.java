/*
 * Carries an application-mining browse request and response side by side, with an app type, an
 * agent version and a request flag. The request and response objects are built lazily by their
 * no-argument getters, and the numeric and flag getters turn unset into 0 or false.
 */
package telnerex.msgs.databrowse;

/**
 * Message class ApplicationMining of the databrowse subsystem.
 */
public class ApplicationMining {
	private ApplicationMiningBrowseResp browseResp;
	private Integer appType;
	private Integer agentVersion;
	/**
	 * Boxed so an unset flag stays null inside the object; getIsApplicationMiningReq still reports
	 * that as false.
	 */
	private Boolean isApplicationMiningReq;
	private ApplicationMiningBrowseReq browseReq;

	public ApplicationMiningBrowseResp getBrowseResp() {
		return getBrowseResp(true);
	}

	public ApplicationMiningBrowseResp getBrowseResp(boolean create) {
		if (create && browseResp == null) {
			browseResp = new ApplicationMiningBrowseResp();
		}
		return browseResp;
	}

	public void setBrowseResp(ApplicationMiningBrowseResp browseResp) {
		this.browseResp = browseResp;
	}

	public int getAppType() {
		return appType != null ? appType : 0;
	}

	public void setAppType(int appType) {
		this.appType = appType;
	}

	public int getAgentVersion() {
		return agentVersion != null ? agentVersion : 0;
	}

	public void setAgentVersion(int agentVersion) {
		this.agentVersion = agentVersion;
	}

	public boolean getIsApplicationMiningReq() {
		return isApplicationMiningReq != null ? isApplicationMiningReq : false;
	}

	public void setIsApplicationMiningReq(boolean isApplicationMiningReq) {
		this.isApplicationMiningReq = isApplicationMiningReq;
	}

	public ApplicationMiningBrowseReq getBrowseReq() {
		return getBrowseReq(true);
	}

	/**
	 * Pass false to learn whether a request was attached without creating one.
	 */
	public ApplicationMiningBrowseReq getBrowseReq(boolean create) {
		if (create && browseReq == null) {
			browseReq = new ApplicationMiningBrowseReq();
		}
		return browseReq;
	}

	public void setBrowseReq(ApplicationMiningBrowseReq browseReq) {
		this.browseReq = browseReq;
	}
}
