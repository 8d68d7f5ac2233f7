/*
 * The root tree node of the configuration policies folder, with a single Name column and the
 * subclient policy icon. Callers obtain it through getInstance, which asks the context's CommCell
 * factory to create the node.
 */
package telnerex.ida.common;

import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeRootNode;

/**
 * The Configuration Policies folder under Policies, one per CommCell.
 */
public class ConfigurationPoliciesNode extends CommNetTreeRootNode {

	public ConfigurationPoliciesNode(IContext context) {
		super(context, CommonStringBank.Configuration_Policies.getI18n());
		this.columnNames.add(StringBank.NAME.getI18n());
		setTreeIcon(ImageManager.getInstance().getIcon("subClientPolicyIcon"));
	}

	public static ConfigurationPoliciesNode getInstance(IContext context) {
		return CommCellFactory.instance(context).createInstance(ConfigurationPoliciesNode.class);
	}
}
