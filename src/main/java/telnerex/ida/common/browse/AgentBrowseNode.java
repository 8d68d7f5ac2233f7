package telnerex.ida.common.browse;

import telnerex.databrowse.AbstractBrowseNode;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.net.CvEntity;
import telnerex.treenode.CommNetTreeNode;

/**
 * Top browse node standing for a node of the CommCell tree (an agent, instance or backup set of
 * a database or mail agent): it takes that node's ids, and its children stand for the node's
 * children, each made by the agent's own browse node class.
 */
public abstract class AgentBrowseNode extends AbstractBrowseNode {

	protected final CommNetTreeNode source;
	private final CvEntity entity;

	protected AgentBrowseNode(CommNetTreeNode source) {
		super(source.getContext(), source.toString(), true);
		this.source = source;
		this.entity = source.getEntity();
		this.Id = source.getId();
		properties.addElement(source.toString());
	}

	public CommNetTreeNode getSourceNode() {
		return source;
	}

	/** Adds a browse node for each child of the tree node, when the agent makes one for it. */
	protected void populateFromSource() {
		source.populate();
		for (int i = 0; i < source.getLogicalChildCount(); i++) {
			CommNetBrowseTreeNode child = newChildBrowseNode(source.getLogicalChildAt(i));
			if (child != null) {
				add(child);
			}
		}
		setVirgin(false);
	}

	/** The browse node for one child of the tree node, or null to leave it out. */
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		return null;
	}

	@Override
	public CvEntity getEntity() {
		return entity == null ? super.getEntity() : entity;
	}

	@Override
	public int getAppTypeId() {
		return entity == null ? super.getAppTypeId() : entity.getApplicationId();
	}

	@Override
	public int getInstanceId() {
		return entity == null ? super.getInstanceId() : entity.getInstanceId();
	}

	@Override
	public int getBackupSetId() {
		return entity == null ? super.getBackupSetId() : entity.getBackupsetId();
	}

	@Override
	public int getSubclientId() {
		return entity == null ? super.getSubclientId() : entity.getSubclientId();
	}
}
