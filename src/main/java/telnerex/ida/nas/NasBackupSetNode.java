package telnerex.ida.nas;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.SubClientNode;

/**
 * A NAS backup set: a file level one, or an image level one (then the volumes are browsed).
 */
public class NasBackupSetNode extends BackupSetNode {

	public NasBackupSetNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	/** A backup set of the agent given (a new one: its client and agent are the agent's). */
	public NasBackupSetNode(IContext context, String name, int id, CommNetTreeNode agent) {
		super(context, name, id, agent);
	}

	@Override
	protected SubClientNode newSubClientNode(String name, int id) {
		return new NasSubClientNode(getContext(), name, id);
	}

	/**
	 * Set independently of getImageBackupSet.
	 */
	private boolean volumeBrowse;

	/** The backup set backs up images of volumes. */
	public boolean getImageBackupSet() {
		// Judged by the display name only, ignoring case. "Image Level" and "MyImages" both count;
		// a null name counts as not image.
		String n = toString() == null ? "" : toString().toLowerCase();
		return n.contains("image");
	}

	public boolean isVolumeBrowse() {
		return volumeBrowse;
	}

	public void setVolumeBrowse(boolean volumeBrowse) {
		this.volumeBrowse = volumeBrowse;
	}
}
