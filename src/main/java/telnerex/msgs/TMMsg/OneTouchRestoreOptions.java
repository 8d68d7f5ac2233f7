/*
 * Three restore flags, each boxed so it may be unset. Every getter turns unset into false, and the
 * setters take primitives, so a flag cannot be cleared back to unset here.
 */
package telnerex.msgs.TMMsg;

/**
 * Message class OneTouchRestoreOptions of the TMMsg subsystem.
 */
public class OneTouchRestoreOptions {
	private Boolean recoverAllVolumeGroups;
	private Boolean preserveExistingVolumeGroups;
	private Boolean automaticClientReboot;

	/**
	 * A fresh instance reads false here and in both other getters until the setters are called.
	 */
	public boolean getRecoverAllVolumeGroups() {
		return recoverAllVolumeGroups != null ? recoverAllVolumeGroups : false;
	}

	public void setRecoverAllVolumeGroups(boolean recoverAllVolumeGroups) {
		this.recoverAllVolumeGroups = recoverAllVolumeGroups;
	}

	public boolean getPreserveExistingVolumeGroups() {
		return preserveExistingVolumeGroups != null ? preserveExistingVolumeGroups : false;
	}

	public void setPreserveExistingVolumeGroups(boolean preserveExistingVolumeGroups) {
		this.preserveExistingVolumeGroups = preserveExistingVolumeGroups;
	}

	public boolean getAutomaticClientReboot() {
		return automaticClientReboot != null ? automaticClientReboot : false;
	}

	public void setAutomaticClientReboot(boolean automaticClientReboot) {
		this.automaticClientReboot = automaticClientReboot;
	}
}
