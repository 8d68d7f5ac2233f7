package telnerex.mediamanagement.vaulttracker.treenode;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;

/**
 * One export location of VaultTracker (a leaf under Locations); its security associations are
 * those of entity 8464.
 */
public class LocationNode extends CommNetTreeNode {
	private final IdIdNameItem location;

	public LocationNode(IContext context, IdIdNameItem location) {
		// The node's id is the location's first id. The second id only feeds the type column.
		super(context, location.getFirstId(), location.getName(), false);
		this.location = location;
		setTreeIcon(ImageManager.getInstance().getIcon("locationNodeIcon"));
		properties.add(location.getName());
		properties.add(LocationsNode.getLocationTypeName(location.getSecondId()));
	}

	/** Id, type flags (second id) and name of the location. */
	public IdIdNameItem getLocation() {
		return location;
	}
}
