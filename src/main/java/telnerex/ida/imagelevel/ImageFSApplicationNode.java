package telnerex.ida.imagelevel;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;

import java.util.Vector;

/**
 * The image level file system agent of a client: volume images; it keeps the size of its change cache.
 */
public class ImageFSApplicationNode extends ApplicationNode {

	public ImageFSApplicationNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id) {
		return new BackupSetNode(context, name, id);
	}

	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id, CommNetTreeNode defaultAppNode) {
		return new BackupSetNode(context, name, id, defaultAppNode);
	}

	/**
	 * Splits "name (FRN)" (a file of an image browse with its file reference number) into the
	 * name and the number, added to the vector; false when the path has no number.
	 */
	public static boolean splitIntoNameAndFRN(String path, Vector result) {
		// "report.txt (1234)" adds "report.txt" then "1234". The last "(" is used, so "a (b) (12)"
		// gives "a (b)" and "12". Nothing is added when false is returned.
		if (path == null) {
			return false;
		}
		int open = path.lastIndexOf('(');
		if (open < 0 || !path.endsWith(")")) {
			return false;
		}
		String frn = path.substring(open + 1, path.length() - 1).trim();
		// isDigit also accepts non-ASCII Unicode digits.
		if (frn.isEmpty() || !frn.chars().allMatch(Character::isDigit)) {
			return false;
		}
		result.add(path.substring(0, open).trim());
		result.add(frn);
		return true;
	}

	/**
	 * 0 until set.
	 */
	private int maxCacheSize;

	public int getMaxCacheSize() {
		return maxCacheSize;
	}

	public void setMaxCacheSize(int maxCacheSize) {
		this.maxCacheSize = maxCacheSize;
	}
}
