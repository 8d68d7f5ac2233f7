package telnerex.msgs.App;

import telnerex.msgs.Common.VSVendor;

/**
 * Message class VirtualServerInstance of the App subsystem.
 */
public class VirtualServerInstance {

	private AzureResourceManager azureResourceManager;
	private VSVendor vsInstanceType;
	private GoogleCloud googleCloud;

	public AzureResourceManager getAzureResourceManager() {
		return azureResourceManager;
	}

	public AzureResourceManager getAzureResourceManager(boolean create) {
		if (azureResourceManager == null && create) {
			azureResourceManager = new AzureResourceManager();
		}
		return azureResourceManager;
	}

	public void setAzureResourceManager(AzureResourceManager azureResourceManager) {
		this.azureResourceManager = azureResourceManager;
	}

	public VSVendor getVsInstanceType() {
		return vsInstanceType;
	}

	public void setVsInstanceType(VSVendor vsInstanceType) {
		this.vsInstanceType = vsInstanceType;
	}

	public GoogleCloud getGoogleCloud() {
		return googleCloud;
	}

	public GoogleCloud getGoogleCloud(boolean create) {
		if (googleCloud == null && create) {
			googleCloud = new GoogleCloud();
		}
		return googleCloud;
	}

	public void setGoogleCloud(GoogleCloud googleCloud) {
		this.googleCloud = googleCloud;
	}
}
