package telnerex.ida.ci;

import telnerex.commcell.CommCellFactory;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.CommonStringBank;
import telnerex.treenode.CommNetTreeNode;

/**
 * The content indexing node of the storage resources: its children are the content indexing clouds (engines).
 */
public class ContentIndexingNode extends CommNetTreeNode {

	public ContentIndexingNode(IContext context) {
		super(context, CommonStringBank.Content_Indexing.getI18n(), true);
	}

	/**
	 * Obtained through the context's CommCell factory rather than constructed directly.
	 */
	public static ContentIndexingNode instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(ContentIndexingNode.class);
	}
}
