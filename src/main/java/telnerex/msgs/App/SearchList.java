/*
 * Pairs a domain name with a list of user and group names. The list is created with the object and
 * has no setter, so callers add to the returned list.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class SearchList of the App subsystem.
 */
public class SearchList {

	private String domainName;
	private List<String> usersAndGroups = new ArrayList<String>();

	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	public List<String> getUsersAndGroups() {
		return usersAndGroups;
	}
}
