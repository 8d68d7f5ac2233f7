package telnerex.ida.notes;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.ApplicationNode;

/**
 * A Lotus Notes agent of a client (one Notes partition): each agent makes its own backup set
 * nodes.
 */
public abstract class NotesApplicationNode extends ApplicationNode {

	private int notesInstance;

	protected NotesApplicationNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

	/**
	 * The instance is set after the base constructor runs. The three-argument form leaves it at 0.
	 */
	protected NotesApplicationNode(IContext context, int notesInstance, int appTypeId, String name) {
		this(context, name, appTypeId);
		// Note the argument order: instance, then app type, then name.
		this.notesInstance = notesInstance;
	}

	/** The Notes partition (instance) of the agent. */
	public int getInstanceId() {
		// Zero unless set by a constructor or setInstanceId.
		return notesInstance;
	}

	public void setInstanceId(int notesInstance) {
		this.notesInstance = notesInstance;
	}
}
