/*
 * Fills an agent's tree node with its instances, read from a server message stream.
 * handleInstanceReturn reads one item after another and keeps each field in a local until a 2052
 * item arrives. It then asks the subclass, through newInstanceNode, for the node and adds it. A
 * message of type 8 finishes the work: it sorts the children, releases the lock and resets the
 * cursor and progress bar.
 */
package telnerex.ida.common;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.frame.BaseFrame;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * An agent whose children are instances (databases and the like). The server lists the instances
 * as items: 2011 id and name, 7501 deleted state, 2407 description, 8519 default flag (of an
 * instance shown as a backup set), 2052 closing one instance; each agent makes its own instance
 * node from them.
 */
public abstract class InstanceAgentNode extends ApplicationNode {

	protected InstanceAgentNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

	protected InstanceAgentNode(IContext context, String name) {
		super(context, name);
	}

	/** The node of one instance of this agent. */
	protected abstract CommNetTreeNode newInstanceNode(int id, String name);

	@Override
	protected void handleInstanceReturn(GUIMessageIterator it) {
		switch (it.getType()) {
		// The children are sorted before explorers are notified, so the explorers see the final
		// order.
		case 8:
			releaseLock();
			sortChildren();
			notifyAllExplorers(-1);
			BaseFrame.instance().resetCursor();
			RuntimeContext.instance().getStatusBar().setProgress(0);
			break;
		case 9:
			try {
				IdNameItem idName = null;
				boolean markedForDelete = false;
				String description = "";
				int defaultFlag = 0;
				while (it.next()) {
					int type = it.getItemType();
					if (type == GUIMessageConstants.INSTANCE_ITEM) {
						idName = it.getIdNameItem();
					} else if (type == GUIMessageConstants.CONTROL_STATE_ITEM) {
						markedForDelete = it.readInt() != 0;
					} else if (type == 2407) {
						description = it.getUTFString();
					} else if (type == GUIMessageConstants.DEFAULT_FLAG_ITEM) {
						defaultFlag = it.readInt();
					} else if (type == 2052 && idName != null) {
						it.discard();
						CommNetTreeNode instance = newInstanceNode(idName.getId(), idName.getName());
						instance.setMarkedForDelete(markedForDelete);
						instance.setDescription(description);
						if (instance instanceof BackupSetNode)
							((BackupSetNode) instance).setDefaultFlag(defaultFlag);
						add(instance);
						// The fields are reset so one instance's deleted state, description or
						// default flag never carries over into the next instance.
						idName = null;
						markedForDelete = false;
						description = "";
						defaultFlag = 0;
					} else {
						it.discard();
					}
				}
			} catch (Exception e) {
				Logger.instance().println(new Object[] { getClass().getName(), ": ", e });
			}
			break;
		default:
			break;
		}
	}
}
