package telnerex.treenode.folders;

import telnerex.cte.component.dock.Feature;
import telnerex.cte.component.dock.IContext;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FeatureTreeNode;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tree node backed by a feature class that can be dragged into a public folder and gets a "remove
 * from folder" menu entry while it sits under one.
 */
public abstract class DraggableFeatureNode extends FeatureTreeNode implements DraggableNode {

	public DraggableFeatureNode(IContext context, String name, Class<? extends Feature> c) {
		super(context, name, c);
	}

	public Object getTransferData(DataFlavor dataFlavor) throws UnsupportedFlavorException, IOException {
		// The node itself is handed over for the custom flavor, so a drop target in the same JVM
		// receives the live node rather than a copy.
		if (dataFlavor.equals(DraggableNode.dataFlavor)) {
			return this;
		} else if (DataFlavor.stringFlavor.equals(dataFlavor)) {
			return getUserObject().toString();
		}
		// Any other flavor yields null rather than throwing UnsupportedFlavorException, although
		// the signature declares it.
		return null;
	}

	public DataFlavor[] getTransferDataFlavors() {
		return flavors;
	}

	public boolean isDataFlavorSupported(DataFlavor dataFlavor) {
		return dataFlavor.equals(DraggableNode.dataFlavor) || DataFlavor.stringFlavor.equals(dataFlavor);
	}

	/**
	 * Final so that subclasses supply their entries through getNodePopupStrings and the folder
	 * entry cannot be lost; under a folder it is appended last, e.g. {"Open"} becomes {"Open",
	 * "Remove from Folder"}.
	 */
	public final String[] getPopupStrings() {
		if (getParentNode() instanceof FoldersNode) {
			if (getNodePopupStrings() != null) {
				List<String> list = new ArrayList<String>();
				list.addAll(Arrays.asList(getNodePopupStrings()));
				list.add(REMOVE_FROM_FOLDER);
				// add remove from folder option
				return list.toArray(new String[0]);
			} else {
				// A subclass with no entries of its own still gets the single remove entry.
				return new String[] { REMOVE_FROM_FOLDER };
			}
		} else {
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
		// The remove entry is only acted on under a folder; anywhere else the string goes to the
		// subclass unchanged.
		if (getParentNode() instanceof FoldersNode) {
			if (string.equals(REMOVE_FROM_FOLDER)) {
				// The parent drops the stored entry and saves before the reload, so the reloaded
				// children no longer include this node. It is kept first, as the removal takes this
				// node's parent.
				CommNetTreeNode folder = getParentNode();
				folder.removeLogicalChild(this);
				folder.reloadChildren();
			} else {
				menuNodeAction(string);
			}
		} else {
			menuNodeAction(string);
		}

	}

	public void menuNodeAction(String string) {
		return;
	}

}
