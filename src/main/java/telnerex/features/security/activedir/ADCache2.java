/*
 * Holds the CommCell's external domains and, per domain name, what was discovered or registered
 * there, plus per-id external users. Each load method queries the server and replaces its map
 * entry, which the matching getter then returns (an empty list when nothing is loaded). The
 * exception is loadAllGroupsOfDomain, which skips the query when groups are already known and no
 * refresh is asked. loadDomains is the odd one: it asks the GUI server and blocks on this object's
 * monitor until update, the observer callback, signals that the reply ended. All maps are read and
 * written under the same lock, so loads and getters can run on different threads.
 */
package telnerex.features.security.activedir;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Logger;
import telnerex.features.security.SecurityUtils;
import telnerex.msgs.App.DiscoverExternalUsersAndGroupsReq;
import telnerex.msgs.App.DiscoverExternalUsersAndGroupsResp;
import telnerex.msgs.App.DiscoverResult;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.SearchList;
import telnerex.msgs.App.UserInfo;
import telnerex.msgs.App.UserOrGroupDetails;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.ExternalGroupEntity;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.ObserverEx;
import telnerex.net.XMLServerObject;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.Component;
import java.awt.Cursor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * The external domains (name servers) of the CommCell and what the console asked of them: the
 * groups and users of a domain (discovered through the server), the domain groups registered as
 * CommCell external groups, and the groups of external users. Each load asks the server and
 * keeps the answer until the next load.
 */
public class ADCache2 implements ObserverEx {
	/** Pattern that discovers every user and group of a domain. */
	public static final String ALL = "*";

	private final IContext context;
	/**
	 * Replaced only once a domain reply is complete, so getters never see a half-filled list.
	 */
	private final List<ExternalDomain> domains = new ArrayList<ExternalDomain>();
	/**
	 * Keyed by domain name, so two domain objects with the same name share entries.
	 */
	private final Map<String, List<UserOrGroupDetails>> usersAndGroups = new HashMap<String, List<UserOrGroupDetails>>();
	private final Map<String, List<ExternalDomainUserGroup>> allGroups = new HashMap<String, List<ExternalDomainUserGroup>>();
	private final Map<String, List<ExternalDomainUserGroup>> registeredGroups = new HashMap<String, List<ExternalDomainUserGroup>>();
	private final Map<Integer, ExternalDomainUser> externalUsers = new HashMap<Integer, ExternalDomainUser>();
	/**
	 * Filled by update while loadDomains waits; it is copied into domains when the wait ends.
	 */
	private List<ExternalDomain> loading;
	/**
	 * The wait condition of loadDomains, set by update when the reply ends.
	 */
	private boolean domainsReceived;
	/**
	 * Holds the text of a failed reply, shown once loading finishes.
	 */
	private String domainsError;

	public ADCache2(IContext context) {
		this.context = context;
	}

	public IContext getContext() {
		return context;
	}

	// ---- domains ----

	/** Asks the server for its domains and waits for them (busy cursor on the parent). */
	public void loadDomains(Component parent) {
		busy(parent, true);
		try {
			// The request is sent while holding the lock. wait() releases the lock, so update can
			// add items; the loop guards against spurious wakeups.
			synchronized (this) {
				loading = new ArrayList<ExternalDomain>();
				domainsReceived = false;
				domainsError = null;
				CommCellRuntimeContext.instance(context).getGUIServer().getDomainList(this);
				while (!domainsReceived) {
					try {
						wait();
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
						// On interrupt the previous domain list is kept, and no error is shown;
						// the finally block still restores the cursor.
						return;
					}
				}
				domains.clear();
				domains.addAll(loading);
			}
		} finally {
			busy(parent, false);
		}
		// The error is shown after the busy cursor is reset.
		if (domainsError != null)
			Utilities.showErrorMessage(domainsError);
	}

	public void update(Observable o, Object arg) {
		GUIMessageIterator it = (GUIMessageIterator) arg;
		// A type 9 message carries domain items and response items; a type 8 message only ends the
		// wait.
		if (it.getType() == 9) {
			try {
				while (it.next()) {
					if (it.getItemType() == GUIMessageConstants.EXTERNAL_DOMAIN_ITEM) {
						IdIdNameItem item = it.getIdIdNameItem();
						ExternalDomain domain = new ExternalDomain();
						domain.setDomainId(item.getFirstId());
						domain.setServiceType(item.getSecondId());
						domain.setDomainName(item.getName());
						synchronized (this) {
							loading.add(domain);
						}
					} else if (it.getItemType() == GUIMessageConstants.RESPONSE_ITEM) {
						// A response id of 0 marks failure; its text is kept as the error to show.
						boolean failed = it.getResponseID() == 0;
						String text = it.getString();
						synchronized (this) {
							if (failed)
								domainsError = text;
						}
					} else {
						// Items of other kinds are skipped by their size, so the iterator stays
						// aligned on the next item.
						it.skip(it.getItemSize());
					}
				}
			} catch (Exception e) {
				// A parse failure is only logged; the domains read so far are kept.
				Logger.instance().println(new Object[] { "Domain list: ", e });
			}
			// a RESPONSE_RETURN (an error reply) is the last message of its reply
			if (it.getSubType() == GUIMessageConstants.RESPONSE_RETURN) {
				synchronized (this) {
					domainsReceived = true;
					notifyAll();
				}
			}
		} else if (it.getType() == 8) {
			synchronized (this) {
				domainsReceived = true;
				notifyAll();
			}
		}
	}

	/**
	 * Returns a copy, so callers may change it without touching the cache.
	 */
	public synchronized List getDomains() {
		return new ArrayList<ExternalDomain>(domains);
	}

	/** The domain of this name (case ignored), or null. */
	public synchronized ExternalDomain getDomain(String name) {
		for (ExternalDomain domain : domains) {
			if (domain.getDomainName() != null && domain.getDomainName().equalsIgnoreCase(name))
				return domain;
		}
		return null;
	}

	// ---- users and groups of a domain ----

	private List<UserOrGroupDetails> discover(ExternalDomain domain) {
		// The search uses the ALL pattern for the domain, so every user and group is requested. An
		// error reply or exception is shown to the user, and an empty list is returned.
		DiscoverExternalUsersAndGroupsReq req = new DiscoverExternalUsersAndGroupsReq();
		SearchList search = new SearchList();
		search.setDomainName(domain.getDomainName());
		search.getUsersAndGroups().add(ALL);
		req.getSearchList().add(search);
		List<UserOrGroupDetails> found = new ArrayList<UserOrGroupDetails>();
		try {
			Object resp = XMLServerObject.getInstance(context).requestServer(req);
			if (resp instanceof GenericResp)
				Utilities.showErrorMessage(((GenericResp) resp).getErrorMessage());
			else if (resp instanceof DiscoverExternalUsersAndGroupsResp) {
				for (DiscoverResult result : ((DiscoverExternalUsersAndGroupsResp) resp).getDiscoverResults())
					found.addAll(result.getResults());
			}
		} catch (Exception e) {
			Utilities.showErrorMessage(e.getMessage());
		}
		return found;
	}

	private static boolean isGroup(GenericEntity entity) {
		// Both CommCell group and external group entity types count as groups; null is not a
		// group.
		return entity != null && (entity.get_type_() == EntityType.USERGROUP_ENTITY || entity.get_type_() == EntityType.EXTERNAL_GROUP_ENTITY);
	}

	private static String groupName(GenericEntity entity) {
		// Prefers the external group name and falls back to the CommCell group name.
		return entity.getExternalGroupName() != null ? entity.getExternalGroupName() : entity.getUserGroupName();
	}

	public void loadAllUsersAndGroupsOfDomain(ExternalDomain domain) {
		List<UserOrGroupDetails> found = discover(domain);
		synchronized (this) {
			usersAndGroups.put(domain.getDomainName(), found);
		}
	}

	/**
	 * Returns the cached list itself, not a copy, so changes made by the caller reach the cache.
	 */
	public synchronized List<UserOrGroupDetails> getAllUsersAndGroupsOfDomain(ExternalDomain domain) {
		List<UserOrGroupDetails> list = usersAndGroups.get(domain.getDomainName());
		return list == null ? new ArrayList<UserOrGroupDetails>() : list;
	}

	public void loadAllGroupsOfDomain(ExternalDomain domain, Component parent) {
		loadAllGroupsOfDomain(domain, parent, false);
	}

	/** Discovers the groups of the domain; without refresh, groups already known are kept. */
	public void loadAllGroupsOfDomain(ExternalDomain domain, Component parent, boolean refresh) {
		// Without refresh, a domain already loaded returns at once, even when its stored list is
		// empty.
		synchronized (this) {
			if (!refresh && allGroups.containsKey(domain.getDomainName()))
				return;
		}
		busy(parent, true);
		try {
			List<ExternalDomainUserGroup> groups = new ArrayList<ExternalDomainUserGroup>();
			for (UserOrGroupDetails details : discover(domain)) {
				GenericEntity entity = details.getAssociatedUserOrUserGroup();
				if (isGroup(entity))
					groups.add(new ExternalDomainUserGroup(domain, entity.getUserGroupId(), groupName(entity)));
			}
			synchronized (this) {
				allGroups.put(domain.getDomainName(), groups);
			}
		} finally {
			busy(parent, false);
		}
	}

	/**
	 * Returns the cached list itself, or a fresh empty list when the domain was never loaded.
	 */
	public synchronized List getAllGroupsOfDomain(ExternalDomain domain) {
		List<ExternalDomainUserGroup> list = allGroups.get(domain.getDomainName());
		return list == null ? new ArrayList<ExternalDomainUserGroup>() : list;
	}

	/** The domain's groups that are CommCell external groups (those the server gives an id). */
	public void loadRegisteredGroupsOfDomain(ExternalDomain domain, Component parent) {
		// Always rediscovers, so registered groups reflect the server's current state.
		loadAllGroupsOfDomain(domain, parent, true);
		List<ExternalDomainUserGroup> registered = new ArrayList<ExternalDomainUserGroup>();
		for (Object o : getAllGroupsOfDomain(domain)) {
			// Only groups with a positive id count as registered. For example, discovered ids [0,
			// 12, 0] keep only the group with id 12.
			if (((ExternalDomainUserGroup) o).getId() > 0)
				registered.add((ExternalDomainUserGroup) o);
		}
		synchronized (this) {
			registeredGroups.put(domain.getDomainName(), registered);
		}
	}

	public synchronized List<ExternalDomainUserGroup> getRegisteredGroupsOfDomain(ExternalDomain domain) {
		// A null domain gives an empty list instead of a lookup.
		List<ExternalDomainUserGroup> list = domain == null ? null : registeredGroups.get(domain.getDomainName());
		return list == null ? new ArrayList<ExternalDomainUserGroup>() : list;
	}

	// ---- external users ----

	/** Loads the groups (external and CommCell) of the CommCell user of this id. */
	public void loadExternalUser(int userId, ExternalDomain domain, Component parent) {
		busy(parent, true);
		try {
			// Only the id and type are set; the server fills in the rest of the properties.
			UserEntity entity = new UserEntity();
			entity.setUserId(userId);
			entity.set_type_(EntityType.USER_ENTITY);
			UserInfo info = SecurityUtils.getUserProperties(context, entity, ListPropertyLevels.AllProperties);
			// When the server returns nothing, the previous entry for this id stays cached.
			if (info == null)
				return;
			ExternalDomainUser user = new ExternalDomainUser(info.getUserName());
			user.setDomain(domain);
			List<ExternalDomainUserGroup> external = new ArrayList<ExternalDomainUserGroup>();
			for (ExternalGroupEntity group : info.getAssociatedExternalUserGroups())
				external.add(new ExternalDomainUserGroup(domain, group.getUserGroupId(), group.getName()));
			user.setExternalGroups(external);
			// The CommCell groups are copied into a new list, so the cached user doesn't share the
			// UserInfo list.
			user.setLocalGroups(new ArrayList(info.getAssociatedUserGroups()));
			synchronized (this) {
				externalUsers.put(userId, user);
			}
		} finally {
			busy(parent, false);
		}
	}

	/**
	 * Null until loadExternalUser has succeeded for this id.
	 */
	public synchronized ExternalDomainUser getExternalUser(int userId) {
		return externalUsers.get(userId);
	}

	/**
	 * A null parent means no cursor change.
	 */
	private static void busy(Component parent, boolean busy) {
		if (parent != null)
			parent.setCursor(Cursor.getPredefinedCursor(busy ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
	}
}
