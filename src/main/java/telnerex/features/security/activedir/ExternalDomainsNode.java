package telnerex.features.security.activedir;

import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.features.security.SecurityStringBank;
import telnerex.frame.BaseFrame;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;

/**
 * The name servers (external domains) of the CommCell, one leaf per domain; holds the cache of
 * what the console asked of the domains.
 */
@Singleton
public class ExternalDomainsNode extends CommNetTreeNode {
	/**
	 * One cache per node. instance() hands out this node, so everyone reaching it through
	 * instance() shares the cache, GalaxyAndExternalUsersCollection included.
	 */
	private final ADCache2 cache;

	/**
	 * Private: instances are created only through instance().
	 */
	private ExternalDomainsNode(IContext context) {
		super(context, SecurityStringBank.Name_Servers.getI18n(), true);
		cache = new ADCache2(context);
		setTreeIcon(ImageManager.getInstance().getIcon("externalDomainsIcon"));
		columnNames.add(StringBank.NAME.getI18n());
	}

	public static ExternalDomainsNode instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(ExternalDomainsNode.class);
	}

	public ADCache2 getCache() {
		return cache;
	}

	/** Loads the domains again and shows one leaf per domain. */
	public void loadFromServer() {
		// The old leaves are removed first, so a reload does not duplicate domains.
		removeAll();
		cache.loadDomains(BaseFrame.instance());
		for (Object o : cache.getDomains()) {
			ExternalDomain domain = (ExternalDomain) o;
			// Each leaf is keyed by the domain id and labelled with the domain name.
			CommNetTreeNode leaf = new CommNetTreeNode(getContext(), domain.getDomainId(), domain.getDomainName(), false);
			leaf.setTreeIcon(ImageManager.getInstance().getIcon("externalDomainIcon"));
			leaf.getProperties().add(domain.getDomainName());
			// Leaves are added unsorted and sorted once after the loop.
			addUnsorted(leaf);
		}
		sortChildren();
		// The node is marked loaded before the lock is released and explorers are told to repaint.
		isVirgin = false;
		isLoading = false;
		releaseLock();
		notifyAllExplorers(-1);
	}
}
