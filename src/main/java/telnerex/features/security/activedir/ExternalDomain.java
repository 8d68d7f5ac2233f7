/*
 * Plain holder for a registered domain's id, name and name server kind.
 */
package telnerex.features.security.activedir;

/**
 * An external name server (domain) registered with the CommCell: its id, name and kind
 * (NameServerTypes).
 */
public class ExternalDomain {
	private int domainId;
	private String domainName;
	/**
	 * Defaults to the AD kind's enum value until the server or the dialog sets another.
	 */
	private Integer serviceType = Integer.valueOf(NameServerTypes.AD.getEnumValue());

	public int getDomainId() {
		return domainId;
	}

	public void setDomainId(int domainId) {
		this.domainId = domainId;
	}

	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	public Integer getServiceType() {
		return serviceType;
	}

	public void setServiceType(int serviceType) {
		this.serviceType = Integer.valueOf(serviceType);
	}

	public String toString() {
		return domainName == null ? "" : domainName;
	}
}
