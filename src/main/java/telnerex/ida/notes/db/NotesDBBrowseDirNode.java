package telnerex.ida.notes.db;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.notes.BaseNotesDBBrowseNode;

/**
 * A directory of Notes databases in a browse.
 */
public class NotesDBBrowseDirNode extends BaseNotesDBBrowseNode {

	public NotesDBBrowseDirNode(IContext context, String name) {
		// Only a name; it adds nothing to the base node.
		super(context, name);
	}
}
