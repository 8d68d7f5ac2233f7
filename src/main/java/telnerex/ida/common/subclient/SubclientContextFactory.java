/*
 * Creates an FSCContext holding the node, its entity, the subclient type and the lock flag, and
 * returns it as the ICContext for the XML subclient dialog.
 */
package telnerex.ida.common.subclient;

import telnerex.ida.common.ICContext;
import telnerex.treenode.SubClientNode;

/**
 * Builds the context the XML subclient dialog works on.
 */
public class SubclientContextFactory {

	private SubclientContextFactory() {
	}

	public static ICContext getControlContext(ICContext.ContextType type, SubClientType subClientType, SubClientNode node, boolean lockHeld) {
		FSCContext context = new FSCContext();
		context.setSourceNode(node);
		context.setEntity(node.getEntity());
		context.setSubClientType(subClientType);
		context.setLockHeld(lockHeld);
		return context;
	}
}
