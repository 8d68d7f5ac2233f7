package telnerex.msgs.App;

/**
 * Message class CloudAppsInstance of the App subsystem.
 */
public class CloudAppsInstance {

	private CloudAppsInstanceType instanceType;
	private GInstance GInstance;
	private AzureInstance azureInstance;
	private OneDriveInstance oneDriveInstance;

	public CloudAppsInstanceType getInstanceType() {
		return instanceType;
	}

	public void setInstanceType(CloudAppsInstanceType instanceType) {
		this.instanceType = instanceType;
	}

	public GInstance getGInstance() {
		return GInstance;
	}

	public GInstance getGInstance(boolean create) {
		if (GInstance == null && create) {
			GInstance = new GInstance();
		}
		return GInstance;
	}

	public void setGInstance(GInstance GInstance) {
		this.GInstance = GInstance;
	}

	public AzureInstance getAzureInstance() {
		return azureInstance;
	}

	public AzureInstance getAzureInstance(boolean create) {
		if (azureInstance == null && create) {
			azureInstance = new AzureInstance();
		}
		return azureInstance;
	}

	public void setAzureInstance(AzureInstance azureInstance) {
		this.azureInstance = azureInstance;
	}

	public OneDriveInstance getOneDriveInstance() {
		return oneDriveInstance;
	}

	public OneDriveInstance getOneDriveInstance(boolean create) {
		if (oneDriveInstance == null && create) {
			oneDriveInstance = new OneDriveInstance();
		}
		return oneDriveInstance;
	}

	public void setOneDriveInstance(OneDriveInstance oneDriveInstance) {
		this.oneDriveInstance = oneDriveInstance;
	}
}
