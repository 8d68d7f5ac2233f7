/*
 * Describes a cloud application instance: its type, detail objects for three vendors, a host URL
 * and credentials. The detail objects and credentials are created on the first no-argument get, so
 * merely reading them installs empty instances that later calls return again.
 */
package telnerex.msgs.App;

import telnerex.msgs.Common.UserPassword;

/**
 * Message class CloudAppsInstance of the App subsystem.
 */
public class CloudAppsInstance {

	/**
	 * The class does not tie this type to which detail object is filled; all three can be set at
	 * once or left null.
	 */
	private CloudAppsInstanceType instanceType;
	/**
	 * The field shares its type's name; in new GInstance() the name resolves as the type, as Java
	 * does for class instance creation.
	 */
	private GInstance GInstance;
	private AzureInstance azureInstance;
	private OneDriveInstance oneDriveInstance;
	private String hostURL;
	private UserPassword credentials;

	public CloudAppsInstanceType getInstanceType() {
		return instanceType;
	}

	public void setInstanceType(CloudAppsInstanceType instanceType) {
		this.instanceType = instanceType;
	}

	public GInstance getGInstance() {
		return getGInstance(true);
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
		return getAzureInstance(true);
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
		return getOneDriveInstance(true);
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

	public String getHostURL() {
		return hostURL;
	}

	public void setHostURL(String hostURL) {
		this.hostURL = hostURL;
	}

	public UserPassword getCredentials() {
		return getCredentials(true);
	}

	/**
	 * Passing false returns null when no credentials were set, without creating an empty
	 * UserPassword.
	 */
	public UserPassword getCredentials(boolean create) {
		if (credentials == null && create) {
			credentials = new UserPassword();
		}
		return credentials;
	}

	public void setCredentials(UserPassword credentials) {
		this.credentials = credentials;
	}
}
