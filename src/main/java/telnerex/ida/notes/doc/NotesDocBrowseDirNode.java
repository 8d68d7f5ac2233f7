package telnerex.ida.notes.doc;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.notes.BaseNotesDBBrowseNode;

/**
 * A directory of Notes databases in a document browse.
 */
public class NotesDocBrowseDirNode extends BaseNotesDBBrowseNode {

	/**
	 * Behaves exactly as the base browse node; only the type differs.
	 */
	public NotesDocBrowseDirNode(IContext context, String name) {
		super(context, name);
	}
}
