package telnerex.features.summary;

import telnerex.cte.component.dock.Feature;
import telnerex.treenode.CommNetTreeNode;

/**
 * A feature that shows a tree node: the node that creates it hands itself over.
 */
public interface ExplorerNodeFeature extends Feature {
	/**
	 * SummaryFeature builds its table from this node, so it must be set before createFeatureUI.
	 */
	void setNode(CommNetTreeNode node);
}
