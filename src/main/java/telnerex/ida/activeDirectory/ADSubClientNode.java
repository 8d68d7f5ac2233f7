package telnerex.ida.activeDirectory;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.SubClientNode;

/**
 * An Active Directory subclient (its content is AD objects).
 */
public class ADSubClientNode extends SubClientNode {

	/**
	 * Adds nothing to SubClientNode; only the type marks the subclient as Active Directory.
	 */
	public ADSubClientNode(IContext context, String name, int id) {
		super(context, name, id);
	}

}
