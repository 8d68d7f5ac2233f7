package telnerex.ida.xChange;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.BackupSetNode;

/**
 * The Exchange mailbox agent of the OnePass kind; its backup sets are the user, journal and content store mailboxes.
 */
public class ExchangeOnePassApplicationNode extends ApplicationNode {

	public ExchangeOnePassApplicationNode(IContext context, int appTypeId, String name) {
		super(context, name, appTypeId);
	}

	/**
	 * False unless the four-argument constructor sets it; the three-argument constructor leaves it
	 * false.
	 */
	private boolean onePass;

	public ExchangeOnePassApplicationNode(IContext context, int appTypeId, String name, boolean onePass) {
		this(context, appTypeId, name);
		this.onePass = onePass;
	}

	public boolean isOnePass() {
		return onePass;
	}

	/**
	 * Every backup set under this agent becomes a OnePass backup set node, so its type can be read
	 * from its name.
	 */
	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id) {
		return new ExchangeOnePassBackupSetNode(context, name, id);
	}
}
