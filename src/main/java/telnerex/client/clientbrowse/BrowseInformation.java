package telnerex.client.clientbrowse;

import telnerex.msgs.App.BrowseLevelInGUI;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.CvEntities.CredentialEntity;

import java.awt.Point;
import java.util.HashMap;
import java.util.List;

/**
 * What a client browse is for, beyond the path: the level it is opened at, the credentials and
 * NAS share options sent with the browse request, and a plugin that may answer the browse itself.
 */
public class BrowseInformation {

	/** Raised by a browse plugin that cannot answer; the message is shown to the user. */
	public static class CustomizeBrowseInformationException extends Exception {
		public CustomizeBrowseInformationException(String message) {
			super(message);
		}
	}

	/** Answers a browse in place of the server: the items under the path given in the options. */
	public interface CustomizeBrowseRequestPlugin {
		/**
		 * The map is a raw HashMap, so its keys and values are untyped here.
		 */
		public HashMap getBrowseControlOptions();

		/**
		 * Returns the items for the request's path. Throws with a user-facing message when the
		 * plugin cannot answer.
		 */
		public List requestServer(HashMap browseRequest) throws CustomizeBrowseInformationException;
	}

	/** Where the browse dialog opens; null lets it center. */
	public Point locationOnScreen;

	/**
	 * Every field stays null, false or 0 until set. The setters store what they are given without
	 * checking or copying it.
	 */
	private BrowseLevelInGUI browseLevelInGUI;
	private CredentialEntity credentials;
	private CustomizeBrowseRequestPlugin customizeBrowseRequestPlugin;
	private boolean isPFRestore;
	private boolean exDbMining;
	private boolean nsAutoMountBrowse;
	private String nsAutoMountBrowsePath;
	private int nsBrowseClientId;
	/**
	 * Starts at -1, while nsBrowseClientId starts at 0. A check for "not set" must use the
	 * matching default.
	 */
	private int nsBrowseSubclientId = -1;
	private UserPassword office365User;
	private String tenantAdminUrl;
	private boolean newMonikerSetRequired;

	public BrowseLevelInGUI getBrowseLevelInGUI() {
		return browseLevelInGUI;
	}

	public void setBrowseLevelInGUI(BrowseLevelInGUI browseLevelInGUI) {
		this.browseLevelInGUI = browseLevelInGUI;
	}

	public CredentialEntity getCredentials() {
		return credentials;
	}

	public void setCredentials(CredentialEntity credentials) {
		this.credentials = credentials;
	}

	public CustomizeBrowseRequestPlugin getCustomizeBrowseRequestPlugin() {
		return customizeBrowseRequestPlugin;
	}

	public void setCustomizeBrowseRequestPlugin(CustomizeBrowseRequestPlugin plugin) {
		this.customizeBrowseRequestPlugin = plugin;
	}

	public boolean getIsPFRestore() {
		return isPFRestore;
	}

	public void setIsPFRestore(boolean isPFRestore) {
		this.isPFRestore = isPFRestore;
	}

	public boolean isExDbMining() {
		return exDbMining;
	}

	public void setExDbMining(boolean exDbMining) {
		this.exDbMining = exDbMining;
	}

	public boolean isNSAutoMountBrowse() {
		return nsAutoMountBrowse;
	}

	public void setNSAutoMountBrowse(boolean nsAutoMountBrowse) {
		this.nsAutoMountBrowse = nsAutoMountBrowse;
	}

	public String getNsAutoMountBrowsePath() {
		return nsAutoMountBrowsePath;
	}

	public void setNsAutoMountBrowsePath(String path) {
		this.nsAutoMountBrowsePath = path;
	}

	public int getNsBrowseClientId() {
		return nsBrowseClientId;
	}

	public void setNsBrowseClientId(int clientId) {
		this.nsBrowseClientId = clientId;
	}

	public int getNsBrowseSubclientId() {
		return nsBrowseSubclientId;
	}

	public void setNsBrowseSubclientId(int subclientId) {
		this.nsBrowseSubclientId = subclientId;
	}

	public UserPassword getOffice365User() {
		return office365User;
	}

	public void setOffice365User(UserPassword office365User) {
		this.office365User = office365User;
	}

	public String getTenantAdminUrl() {
		return tenantAdminUrl;
	}

	public void setTenantAdminUrl(String tenantAdminUrl) {
		this.tenantAdminUrl = tenantAdminUrl;
	}

	public boolean isNewMonikerSetRequired() {
		return newMonikerSetRequired;
	}

	public void setNewMonikerSetRequired(boolean required) {
		this.newMonikerSetRequired = required;
	}
}
