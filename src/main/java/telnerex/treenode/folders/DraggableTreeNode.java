package telnerex.treenode.folders;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.CommNetTreeNode;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Same drag and popup behaviour as the feature-based node, for nodes built on the plain tree node
 * constructors.
 */
public abstract class DraggableTreeNode extends CommNetTreeNode implements DraggableNode {

	public DraggableTreeNode() {
		super();
	}

	public DraggableTreeNode(IContext context, int type, String name, boolean populate) {
		super(context, type, name, populate);
	}

	public DraggableTreeNode(IContext context, Object object) {
		super(context, object);
	}

	public DraggableTreeNode(IContext context, String name, boolean populate) {
		super(context, name, populate);
	}

	public DraggableTreeNode(IContext context, String name) {
		super(context, name);
	}

	public DraggableTreeNode(IContext context) {
		super(context);
	}

	/**
	 * Returns the live node for the custom flavor and the user object's text for the string
	 * flavor; other flavors give null.
	 */
	public Object getTransferData(DataFlavor dataFlavor) throws UnsupportedFlavorException, IOException {
		if (dataFlavor.equals(DraggableNode.dataFlavor)) {
			return this;
		}
		else if (DataFlavor.stringFlavor.equals(dataFlavor)) {
			return getUserObject().toString();
		}
		return null;
	}

	public DataFlavor[] getTransferDataFlavors() {
		return flavors;
	}

	public boolean isDataFlavorSupported(DataFlavor df) {
		return df.equals(dataFlavor) || DataFlavor.stringFlavor.equals(df);
	}

		/**
		 * Final so the remove entry is always appended after the subclass entries whenever the
		 * parent is a folder.
		 */
		public final String[] getPopupStrings() {
			if (getParentNode() instanceof FoldersNode) {
				if (getNodePopupStrings() != null) {
					List list=new ArrayList(Arrays.asList(getNodePopupStrings()));
					list.add(REMOVE_FROM_FOLDER);
					// add remove from folder option
					return (String []) list.toArray(new String[0]);  
				}
				else {
					return new String[] { REMOVE_FROM_FOLDER };
				}
			}
			else {
				return getNodePopupStrings();
			}
		}

	/**
	 * subclass calls its own menu options here
	 */
	public String[] getNodePopupStrings() {
		return null;
	}

	/**
	 * don't override this method. If either a menu option handled by the
	 * superclass (remove from folder option) or the node options are
	 * clicked, and they are not handled, then the two corresponding methods
	 * are called
	 */
	public final void menuAction(String string) {

		// Under a folder the remove entry is acted on here; only other strings reach menuNodeAction.
		if (getParentNode() instanceof FoldersNode) {
			if (!string.equals(REMOVE_FROM_FOLDER)) {
				menuNodeAction(string);
			}
			else {
				// The folder drops the stored entry and saves before the reload; it is kept first, as
				// the removal takes this node's parent.
				CommNetTreeNode folder = getParentNode();
				folder.removeLogicalChild(this);
				folder.reloadChildren();
			}
		}
		else {
			menuNodeAction(string);
		}

	}

	public void menuNodeAction(String string) {
	}

}
