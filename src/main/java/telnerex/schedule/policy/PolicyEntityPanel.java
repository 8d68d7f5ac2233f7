package telnerex.schedule.policy;

import telnerex.bizdata.appgroup.IGroupContext;
import telnerex.cte.component.tree.Entity;
import telnerex.cte.component.tree.EntityImpl;
import telnerex.cte.component.tree.EntityTree;
import telnerex.cte.component.tree.EntityTreeNode;
import telnerex.msgs.TMMsg.TaskInfo;

import java.awt.BorderLayout;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The associations of a policy: a tree of the entities it can apply to; populateData writes the
 * selection (and the exclusions under it) into the task's associations.
 */
public class PolicyEntityPanel extends JPanel implements SelfBinder {

	private static final long serialVersionUID = 1L;

	private final TaskInfo taskInfo;
	private final PolicyEntityTreeFilter filter;
	/**
	 * init replaces rootEntity and rootNode, and getRootEntity returns the current ones.
	 */
	private Entity rootEntity;
	private EntityTreeNode rootNode;
	private EntityTree tree;

	public PolicyEntityPanel(TaskInfo taskInfo, IGroupContext groupContext, PolicyEntityTreeFilter filter) {
		super(new BorderLayout());
		this.taskInfo = taskInfo;
		this.filter = filter;
		init();
	}

	/** Builds the tree again (after the policy type changed, for example). */
	public void init() {
		// Removes the old tree first, so a rebuild does not add a second scroll pane.
		removeAll();
		rootEntity = new EntityImpl(filter.createHierarchy());
		rootNode = new EntityTreeNode(rootEntity, filter, false);
		tree = new EntityTree(rootNode, false);
		add(new JScrollPane(tree), BorderLayout.CENTER);
		revalidate();
	}

	public void populateData() {
		// Brings the nodes' check state into the entities before they are read.
		rootNode.updateEntityState();
		// Associations are replaced, not merged. The exclusions follow them in the same list.
		taskInfo.getAssociations().clear();
		taskInfo.getAssociations().addAll(PolicyUtils.getAssociation(rootEntity));
		taskInfo.getAssociations().addAll(PolicyUtils.getExclusions(rootEntity));
	}

	public boolean isDataSet() {
		// Meant to be called after populateData. With nothing selected, the message shows and
		// false is returned.
		if (taskInfo.getAssociations().isEmpty()) {
			JOptionPane.showMessageDialog(this, PolicyStringBank.Select_Associations.getI18n());
			return false;
		}
		return true;
	}

	/** Shows the tree from its top, with the first level open. */
	public void setDefaultTab() {
		// Row 0 is the root.
		tree.expandRow(0);
		tree.setSelectionRow(0);
		tree.scrollRowToVisible(0);
	}

	/** Tells the tree to show new agent types and gives the agent type panel the entity tree. */
	public AgentTypeSelectionListener getListener() {
		return new AgentTypeSelectionListener() {
			/** Rebuilds the tree from the task's associations (which the caller may have cleared). */
			public void update() {
				// rootEntity is replaced, so an entity returned by getRootEntity before this is no
				// longer the one shown.
				init();
			}

			public Entity getRootEntity() {
				return rootEntity;
			}
		};
	}

}
