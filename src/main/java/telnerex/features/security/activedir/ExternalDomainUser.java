package telnerex.features.security.activedir;

import java.util.ArrayList;
import java.util.List;

/**
 * A CommCell user that comes from an external domain: login, mail, description, its domain and
 * the external and CommCell groups it belongs to.
 */
public class ExternalDomainUser {
	/**
	 * The display name is fixed at construction and is what toString shows. userName is the login
	 * and is kept separately.
	 */
	private final String name;
	private String userName;
	private String email;
	private String description;
	private ExternalDomain domain;
	/**
	 * The group lists start empty. The setters store the given list itself, not a copy, and may
	 * set it to null.
	 */
	private List externalGroups = new ArrayList();
	private List localGroups = new ArrayList();

	public ExternalDomainUser(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public ExternalDomain getDomain() {
		return domain;
	}

	public void setDomain(ExternalDomain domain) {
		this.domain = domain;
	}

	/** The external (domain) groups of the user, ExternalDomainUserGroup items. */
	public List getExternalGroups() {
		return externalGroups;
	}

	public void setExternalGroups(List externalGroups) {
		this.externalGroups = externalGroups;
	}

	/** The CommCell user groups of the user. */
	public List getLocalGroups() {
		return localGroups;
	}

	public void setLocalGroups(List localGroups) {
		this.localGroups = localGroups;
	}

	/**
	 * This may be null, because the constructor does not check the name.
	 */
	public String toString() {
		return name;
	}
}
