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
		add(UsersNode.instance(context));
		add(UserGroupsNode.instance(context));
		add(RolesNode.getInstance(context));
		if (LicenseType.instance(context).isActiveDirectoryIntegrationLicensed())
			add(ExternalDomainsNode.instance(context));
		isVirgin = false;
	}

	public static SecurityNode instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(SecurityNode.class);
	}
}
