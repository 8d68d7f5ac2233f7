/*
 * Holds Azure credential details: environment, tenant, application and resource strings, an
 * authentication type, a certificate with its thumbprint, and endpoints. Only endpoints is created
 * on read; every other field stays null until set.
 */
package telnerex.msgs.App;

/**
 * Message class AzureCredentialInfo of the App subsystem.
 */
public class AzureCredentialInfo {

	private String environment;
	private String tenantId;
	private String applicationId;
	private String resourceName;
	/**
	 * Not created on read, so getAuthType returns null until set.
	 */
	private AzureAuthenticationType authType;
	/**
	 * certificate and certificateThumbprint are set separately; nothing here checks that they
	 * belong together.
	 */
	private String certificate;
	private String certificateThumbprint;
	private Endpoints endpoints;

	public String getEnvironment() {
		return environment;
	}

	public void setEnvironment(String environment) {
		this.environment = environment;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public AzureAuthenticationType getAuthType() {
		return authType;
	}

	public void setAuthType(AzureAuthenticationType authType) {
		this.authType = authType;
	}

	public String getCertificate() {
		return certificate;
	}

	public void setCertificate(String certificate) {
		this.certificate = certificate;
	}

	public String getCertificateThumbprint() {
		return certificateThumbprint;
	}

	public void setCertificateThumbprint(String certificateThumbprint) {
		this.certificateThumbprint = certificateThumbprint;
	}

	public Endpoints getEndpoints() {
		// Never null: the first call stores and returns a new Endpoints.
		return getEndpoints(true);
	}

	/**
	 * With create false the field is returned as is, possibly null, and nothing is created.
	 */
	public Endpoints getEndpoints(boolean create) {
		if (endpoints == null && create) {
			endpoints = new Endpoints();
		}
		return endpoints;
	}

	public void setEndpoints(Endpoints endpoints) {
		this.endpoints = endpoints;
	}
}
