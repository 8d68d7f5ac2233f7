/*
 * Gathers login names. It first adds each CommCell user, then loads the domains through the cache
 * shared with the name servers node and adds each domain's named user or group as DOMAIN\name. All
 * loading runs in the constructor, so the list keeps what was read when it was made.
 */
package telnerex.features.security.activedir;

import telnerex.cte.component.dock.IContext;
import telnerex.features.security.SecurityUtils;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.UserInfo;

import java.awt.Component;
import java.util.ArrayList;

/**
 * The login names of the CommCell users and of the users of the external domains' groups
 * (DOMAIN\name), gathered once on creation.
 */
public class GalaxyAndExternalUsersCollection extends ArrayList<String> {

	public GalaxyAndExternalUsersCollection(IContext context, Component parent) {
		for (Object o : SecurityUtils.getUsersList(context, null)) {
			UserInfo user = (UserInfo) o;
			// Uses the user entity's name when the user info carries no name of its own.
			add(user.getUserName() != null ? user.getUserName() : user.getUserEntity().getUserName());
		}
		ADCache2 cache = ExternalDomainsNode.instance(context).getCache();
		// A null parent falls back to the main frame as the parent of the load.
		cache.loadDomains(parent == null ? BaseFrame.instance() : parent);
		for (Object d : cache.getDomains()) {
			ExternalDomain domain = (ExternalDomain) d;
			cache.loadAllUsersAndGroupsOfDomain(domain);
			for (telnerex.msgs.App.UserOrGroupDetails details : cache.getAllUsersAndGroupsOfDomain(domain)) {
				// Entries without an associated user or group, or without a name, are skipped
				// rather than added as DOMAIN\null.
				if (details.getAssociatedUserOrUserGroup() != null && details.getAssociatedUserOrUserGroup().getUserName() != null)
					add(domain.getDomainName() + "\\" + details.getAssociatedUserOrUserGroup().getUserName());
			}
		}
	}
}
