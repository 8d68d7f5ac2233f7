package telnerex.features.security.activedir;

import telnerex.commcell.CommCellFactory;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.features.security.SecurityStringBank;
import telnerex.sys.LicenseType;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.RolesNode;
import telnerex.treenode.UserGroupsNode;
import telnerex.treenode.UsersNode;

/**
 * The Security node of the CommCell: users, user groups, roles and, with directory integration,
 * the name servers.
 */
@Singleton
public class SecurityNode extends CommNetTreeNode {

	private SecurityNode(IContext context) {
		super(context, SecurityStringBank.Security.getI18n(), true);
		setTreeIcon(ImageManager.getInstance().getIcon("securityNodeIcon"));
		// The children are built right away, and the node is then marked as loaded.
		loadChildren();
		isVirgin = false;
	}

	/** Its nodes, made here and again after a reload emptied it (F5, the CommCell's refresh). */
	public void loadChildren() {
		add(UsersNode.instance(getContext()));
		add(UserGroupsNode.instance(getContext()));
		add(RolesNode.getInstance(getContext()));
		// The Name Servers node is added only when directory integration is licensed.
		if (LicenseType.instance(getContext()).isActiveDirectoryIntegrationLicensed())
			add(ExternalDomainsNode.instance(getContext()));
	}

	public static SecurityNode instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(SecurityNode.class);
	}
}
