package telnerex.schedule.admin;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.schedule.CVTask;
import telnerex.schedule.common.TaskDialog;
import telnerex.treenode.CommNetTreeNode;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * An administration job started from a tree node (or the CommCell): an admin task of one operation
 * for the node's entity, shown in its task dialog and sent on OK.
 */
public abstract class AdminTaskAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	protected final IContext context;
	protected final CommNetTreeNode node;
	private final TaskOperationType operation;

	protected AdminTaskAction(IContext context, CommNetTreeNode node, TaskOperationType operation, String name) {
		super(name);
		// A null context falls back to the node's, so a null context needs a non-null node.
		this.context = context != null ? context : node.getContext();
		this.node = node;
		this.operation = operation;
	}

	/** The entity of the task: the node's (none for the whole CommCell). */
	protected GenericEntity getEntity() {
		// With no node the task has no entity and covers the whole CommCell.
		return node == null ? null : node.getEntity().getCopy();
	}

	public CVTask createTask() {
		CVTask task = AdminTaskUtil.createAdminTask(context, getEntity(), operation);
		// The action's name becomes the sub task name, so the job carries the menu text.
		task.getJob().getSubTask().setSubTaskName((String) getValue(NAME));
		return task;
	}

	public void actionPerformed(ActionEvent e) {
		CVTask task = createTask();
		// Only OK submits the task; the submit result is not used here.
		if (TaskDialog.showDialog(task) == TaskDialog.OK) {
			AdminTaskUtil.submitTask(task);
		}
	}

}
