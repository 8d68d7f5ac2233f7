/*
 * Subclient tree node for Notes documents; it passes the context, name and id unchanged to
 * SubClientNode.
 */
package telnerex.ida.notes.doc;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.SubClientNode;

/**
 * A Lotus Notes document subclient.
 */
public class NotesDocSubClientNode extends SubClientNode {

	public NotesDocSubClientNode(IContext context, String name, int id) {
		super(context, name, id);
	}

}
