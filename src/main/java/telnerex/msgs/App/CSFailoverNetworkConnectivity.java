/*
 * Describes how a failover proxy is reached: a connectivity option, a proxy entity, a numeric
 * mode, a manual-configuration flag and DNS update details. The proxy entity and DNS details are
 * created lazily by their no-argument getters. The option and mode are not, and each treats an
 * unset value differently.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class CSFailoverNetworkConnectivity of the App subsystem.
 */
public class CSFailoverNetworkConnectivity {

	private NetworkConnectivityOption proxyConnectivityOption;
	private boolean externalGrpManualConfig;
	private GenericEntity proxyEntity;
	private Integer connectivityMode;
	private DnsUpdateInfo dnsUpdateInfo;

	/**
	 * Does not create a default: returns null until the option is set or
	 * getProxyConnectivityOption(true) is called.
	 */
	public NetworkConnectivityOption getProxyConnectivityOption() {
		return proxyConnectivityOption;
	}

	public NetworkConnectivityOption getProxyConnectivityOption(boolean create) {
		if (proxyConnectivityOption == null && create) {
			// The default is whichever constant NetworkConnectivityOption declares first, so
			// reordering that enum changes it.
			proxyConnectivityOption = NetworkConnectivityOption.values()[0];
		}
		return proxyConnectivityOption;
	}

	public void setProxyConnectivityOption(NetworkConnectivityOption proxyConnectivityOption) {
		this.proxyConnectivityOption = proxyConnectivityOption;
	}

	public boolean getExternalGrpManualConfig() {
		return externalGrpManualConfig;
	}

	public void setExternalGrpManualConfig(boolean externalGrpManualConfig) {
		this.externalGrpManualConfig = externalGrpManualConfig;
	}

	public GenericEntity getProxyEntity() {
		return getProxyEntity(true);
	}

	public GenericEntity getProxyEntity(boolean create) {
		if (proxyEntity == null && create) {
			proxyEntity = new GenericEntity();
		}
		return proxyEntity;
	}

	public void setProxyEntity(GenericEntity proxyEntity) {
		this.proxyEntity = proxyEntity;
	}

	public int getConnectivityMode() {
		// An unset mode reads as 0 without being stored, so getConnectivityMode(false) still
		// returns null afterwards.
		return connectivityMode != null ? connectivityMode : 0;
	}

	public Integer getConnectivityMode(boolean create) {
		if (connectivityMode == null && create) {
			connectivityMode = 0;
		}
		return connectivityMode;
	}

	/**
	 * Takes an int, so once set the mode can no longer be put back to null through this class.
	 */
	public void setConnectivityMode(int connectivityMode) {
		this.connectivityMode = connectivityMode;
	}

	public DnsUpdateInfo getDnsUpdateInfo() {
		return getDnsUpdateInfo(true);
	}

	public DnsUpdateInfo getDnsUpdateInfo(boolean create) {
		if (dnsUpdateInfo == null && create) {
			dnsUpdateInfo = new DnsUpdateInfo();
		}
		return dnsUpdateInfo;
	}

	public void setDnsUpdateInfo(DnsUpdateInfo dnsUpdateInfo) {
		this.dnsUpdateInfo = dnsUpdateInfo;
	}
}
