package telnerex.ida.notes.doc;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.notes.BaseNotesDBBrowseNode;

/**
 * The documents of a Notes database in a browse (shown flat on demand).
 */
public class NotesDocBrowseDataNode extends BaseNotesDBBrowseNode {

	/**
	 * Behaves exactly as the base browse node; only the type differs.
	 */
	public NotesDocBrowseDataNode(IContext context, String name) {
		super(context, name);
	}
}
