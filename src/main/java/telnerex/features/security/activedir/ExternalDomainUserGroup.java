package telnerex.features.security.activedir;

/**
 * A user group of an external domain, as the domain cache lists it.
 */
public class ExternalDomainUserGroup {
	private final ExternalDomain domain;
	private final int id;
	private final String name;

	public ExternalDomainUserGroup(ExternalDomain domain, int id, String name) {
		this.domain = domain;
		this.id = id;
		this.name = name;
	}

	public ExternalDomain getDomain() {
		return domain;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * A domain without a name gives "\name", and a null domain gives "null\name".
	 */
	public String toString() {
		return domain + "\\" + name;
	}
}
