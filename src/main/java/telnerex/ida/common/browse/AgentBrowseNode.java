package telnerex.ida.common.browse;

import telnerex.components.StringBank;
import telnerex.databrowse.AbstractBrowseNode;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.net.BrowseItem;
import telnerex.net.CvEntity;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.treenode.BrowseDirNode;
import telnerex.treenode.BrowseFileNode;
import telnerex.treenode.CommNetTreeNode;

import java.util.Vector;

/**
 * Top browse node standing for a node of the CommCell tree (an agent, instance or backup set of
 * a database or mail agent): it takes that node's ids, and its children stand for the node's
 * children, each made by the agent's own browse node class.
 */
public abstract class AgentBrowseNode extends AbstractBrowseNode {

	protected final CommNetTreeNode source;
	private final CvEntity entity;
	/**
	 * -1 means no id was set; the getters then fall back to the entity, or to the superclass when
	 * there is no entity.
	 */
	private int instanceId = -1;
	private int backupSetId = -1;

	protected AgentBrowseNode(CommNetTreeNode source) {
		super(source.getContext(), source.toString(), true);
		this.source = source;
		this.entity = source.getEntity();
		this.Id = source.getId();
		properties.addElement(source.toString());
		for (StringBank column : new StringBank[] { StringBank.SELECTED, StringBank.NAME, StringBank.SIZE, StringBank.TYPE, StringBank.MODIFIED,
				StringBank.BACKUP_TIME }) {
			columnNames.addElement(column.getI18n()); // the columns of the files and folders it lists
		}
	}

	public CommNetTreeNode getSourceNode() {
		return source;
	}

	/** Adds a browse node for each child of the tree node, when the agent makes one for it. */
	protected void populateFromSource() {
		// The tree node's children are loaded first, because the loop below counts and reads them.
		source.populate();
		for (int i = 0; i < source.getLogicalChildCount(); i++) {
			CommNetBrowseTreeNode child = newChildBrowseNode(source.getLogicalChildAt(i));
			if (child != null) {
				// a node of the CommCell tree (an instance, a backup set) heads its own browse chain: its ids scope a restore
				add((CommNetTreeNode) child);
			}
		}
		setVirgin(false);
	}

	/** The browse node for one child of the tree node, or null to leave it out. */
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		// This default adds no children. Agents override it to make a browse node per child.
		return null;
	}

	@Override
	protected void handleItem(BrowseItem item) {
		addBrowseItem(this, item);
	}

	/** Adds under the node a file node (a row) or a folder node (a row and a node of the tree) for an item of a browse reply. */
	public static void addBrowseItem(CommNetBrowseTreeNode node, BrowseItem item) {
		// An item without flags is taken as a folder.
		if (item.getFlags() != null && item.getFlags().getFile()) {
			node.addLogicalChildUnsorted(new BrowseFileNode(node.getContext(), item.getName(), item.getSize(), StringBank.FILE.getI18n(),
					item.getModificationTime(), item.getBackupTime()));
		} else {
			node.addUnsorted(new BrowseDirNode(node.getContext(), item.getName(), item.getSize(), StringBank.FOLDER.getI18n(),
					item.getModificationTime(), item.getBackupTime()));
		}
	}

	/** Recover all selected: the restore of the items selected below the node, where the browse's own list of restoring nodes leaves it out. */
	@Override
	public RestoreOptionsArgument restoreAllAutoAction() {
		// The superclass's restore wins; the selected paths are gathered only when it gives null.
		RestoreOptionsArgument argument = super.restoreAllAutoAction();
		if (argument != null) {
			return argument;
		}
		Vector sourcePaths = new Vector();
		Vector filterPaths = new Vector();
		getSourceFilterPaths(sourcePaths, filterPaths);
		// Nothing selected below the node gives null, so no restore is started.
		return sourcePaths.isEmpty() ? null : doNewRestore(sourcePaths, filterPaths);
	}

	@Override
	public CvEntity getEntity() {
		// The tree node may carry no entity, and then the superclass answers.
		return entity == null ? super.getEntity() : entity;
	}

	@Override
	public int getAppTypeId() {
		return entity == null ? super.getAppTypeId() : entity.getApplicationId();
	}

	/** An instance the browse is limited to, when the tree node does not name one. */
	public void setInstanceId(int instanceId) {
		this.instanceId = instanceId;
	}

	public void setBackupSetId(int backupSetId) {
		this.backupSetId = backupSetId;
	}

	@Override
	public int getInstanceId() {
		// Any set id of 0 or more overrides the entity's id.
		if (instanceId >= 0) {
			return instanceId;
		}
		return entity == null ? super.getInstanceId() : entity.getInstanceId();
	}

	@Override
	public int getBackupSetId() {
		if (backupSetId >= 0) {
			return backupSetId;
		}
		return entity == null ? super.getBackupSetId() : entity.getBackupsetId();
	}

	@Override
	public int getSubclientId() {
		return entity == null ? super.getSubclientId() : entity.getSubclientId();
	}
}
