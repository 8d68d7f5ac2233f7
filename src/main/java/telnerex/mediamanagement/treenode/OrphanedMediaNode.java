package telnerex.mediamanagement.treenode;

import telnerex.cte.component.dock.IContext;
import telnerex.mediamanagement.MediamanagementStringBank;
import telnerex.sys.image.ImageManager;

/**
 * The media that belong to no library (orphaned media): the media-only children of library 0.
 */
public class OrphanedMediaNode extends MediaGroupNode {

	/**
	 * Id 0 is the library of no library. The name is a localised label, not a name from the
	 * server.
	 */
	public OrphanedMediaNode(IContext context) {
		super(context, MediamanagementStringBank.Media_Not_in_Library.getI18n(), 0, false, false, false);
		setTreeIcon(ImageManager.getInstance().getIcon("orphanedMediaIcon"));
	}
}
