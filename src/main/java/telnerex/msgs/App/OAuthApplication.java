/*
 * Describes an OAuth application: app type, provider, enabled flag, app id, redirect list, creator
 * email, numeric id and secret bytes. All fields are set and read directly, with no lazy creation.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class OAuthApplication of the App subsystem.
 */
public class OAuthApplication {

	private CloudApplicationType appType;
	private CCAccountType providerId;
	/**
	 * Boxed Boolean, so it can be null as well as false; unboxing a null into a boolean throws
	 * NullPointerException.
	 */
	private Boolean isEnabled;
	private String appId;
	/**
	 * Starts empty; the setter replaces the whole list reference.
	 */
	private List<String> redirectWebconsole = new ArrayList<String>();
	private String creatorEmail;
	/**
	 * Plain int, 0 until set.
	 */
	private int id;
	/**
	 * Stored and returned as the same array reference, so callers share it.
	 */
	private byte[] appSecret;

	public CloudApplicationType getAppType() {
		return appType;
	}

	public void setAppType(CloudApplicationType appType) {
		this.appType = appType;
	}

	public CCAccountType getProviderId() {
		return providerId;
	}

	public void setProviderId(CCAccountType providerId) {
		this.providerId = providerId;
	}

	public Boolean getIsEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(Boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public List<String> getRedirectWebconsole() {
		return redirectWebconsole;
	}

	public void setRedirectWebconsole(List<String> redirectWebconsole) {
		this.redirectWebconsole = redirectWebconsole;
	}

	public String getCreatorEmail() {
		return creatorEmail;
	}

	public void setCreatorEmail(String creatorEmail) {
		this.creatorEmail = creatorEmail;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public byte[] getAppSecret() {
		return appSecret;
	}

	public void setAppSecret(byte[] appSecret) {
		this.appSecret = appSecret;
	}
}
