/*
 * Leaf node for one media container, holding its data and showing its name, location and
 * description.
 */
package telnerex.mediamanagement.vaulttracker.treenode;

import telnerex.components.MediaContainerData;
import telnerex.cte.component.dock.IContext;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;

/**
 * One media container (tape box) of VaultTracker: a leaf with its location and description.
 */
public class ContainerNode extends CommNetTreeNode {
	private final MediaContainerData data;

	public ContainerNode(IContext context, MediaContainerData data) {
		super(context, data.container.getId(), data.container.getName(), false);
		this.data = data;
		setTreeIcon(ImageManager.getInstance().getIcon("containerNodeIcon"));
		properties.add(data.container.getName());
		// A container with no location shows an empty location cell instead of failing on null.
		properties.add(data.location == null ? "" : data.location.getName());
		properties.add(data.description);
	}

	public MediaContainerData getData() {
		return data;
	}
}
