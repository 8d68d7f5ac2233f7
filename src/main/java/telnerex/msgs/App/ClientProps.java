/*
 * Holds settings of one client: a plain boolean flag, a boxed virtual-client flag, and two nested
 * objects created on first access. The no-argument getters for the nested objects call their
 * create variant with true, so a plain read installs a default instance; pass false to test
 * whether one was ever set.
 */
package telnerex.msgs.App;

/**
 * Message class ClientProps of the App subsystem.
 */
public class ClientProps {

	private boolean snapBackupMAInstalled;
	/**
	 * Boxed so that unset (null) differs from false; the setter takes a primitive, so the field
	 * cannot go back to null through it.
	 */
	private Boolean isVirtualClient;
	private SpWebServerProperties spWebServerProperties;
	private EntityActivityControl clientActivityControl;

	/** Implemented by the panels that bind the properties of this class by name. */
	public interface Fields {
	}

	public boolean getSnapBackupMAInstalled() {
		return snapBackupMAInstalled;
	}

	public void setSnapBackupMAInstalled(boolean snapBackupMAInstalled) {
		this.snapBackupMAInstalled = snapBackupMAInstalled;
	}

	/**
	 * Reports null as false without storing it, whereas getIsVirtualClient(true) writes false into
	 * the field.
	 */
	public boolean getIsVirtualClient() {
		return isVirtualClient != null ? isVirtualClient : false;
	}

	public Boolean getIsVirtualClient(boolean create) {
		if (isVirtualClient == null && create) {
			isVirtualClient = false;
		}
		return isVirtualClient;
	}

	public void setIsVirtualClient(boolean isVirtualClient) {
		this.isVirtualClient = isVirtualClient;
	}

	public SpWebServerProperties getSpWebServerProperties() {
		return getSpWebServerProperties(true);
	}

	public SpWebServerProperties getSpWebServerProperties(boolean create) {
		if (spWebServerProperties == null && create) {
			spWebServerProperties = new SpWebServerProperties();
		}
		return spWebServerProperties;
	}

	public void setSpWebServerProperties(SpWebServerProperties spWebServerProperties) {
		this.spWebServerProperties = spWebServerProperties;
	}

	public EntityActivityControl getClientActivityControl() {
		return getClientActivityControl(true);
	}

	public EntityActivityControl getClientActivityControl(boolean create) {
		if (clientActivityControl == null && create) {
			clientActivityControl = new EntityActivityControl();
		}
		return clientActivityControl;
	}

	public void setClientActivityControl(EntityActivityControl clientActivityControl) {
		this.clientActivityControl = clientActivityControl;
	}
}
