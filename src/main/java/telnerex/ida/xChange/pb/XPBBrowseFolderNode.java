package telnerex.ida.xChange.pb;

import telnerex.cte.component.dock.IContext;

/**
 * A public folder offered as subclient content when the client is browsed.
 */
public class XPBBrowseFolderNode extends telnerex.treenode.DummyDirNode {

	/**
	 * Whether the folder starts checked; it is fixed for the life of the node.
	 */
	private final boolean selected;

	public XPBBrowseFolderNode(IContext context, boolean selected, String name) {
		super(context, name, name);
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}
}
