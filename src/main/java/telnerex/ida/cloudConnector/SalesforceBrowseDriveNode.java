package telnerex.ida.cloudConnector;

import telnerex.cte.component.dock.IContext;
import telnerex.net.BrowseItem;
import telnerex.treenode.BrowseDriveNode;

/**
 * Top level of a Salesforce backup (Files or Objects), shown by its display name.
 */
public class SalesforceBrowseDriveNode extends BrowseDriveNode {

	public SalesforceBrowseDriveNode(IContext context, BrowseItem item, String displayName) {
		// The path argument is empty. The node takes its name from the item and is shown under
		// displayName.
		super(context, item.getName(), item.getSize(), "", item.getBackupTime(), item.getModificationTime());
		setDisplayName(displayName);
		setBrowseItem(item);
	}
}
