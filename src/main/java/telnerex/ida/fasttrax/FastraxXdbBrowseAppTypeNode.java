package telnerex.ida.fasttrax;

import telnerex.ida.xChange.db.XdbBrowseAppTypeNode;
import telnerex.treenode.CommNetTreeNode;

import java.util.Vector;

/**
 * Browse of a FastTrax Exchange database agent; a restore of databases picked in it carries their real (snapshot) content.
 */
public class FastraxXdbBrowseAppTypeNode extends XdbBrowseAppTypeNode {

	public FastraxXdbBrowseAppTypeNode(CommNetTreeNode appNode) {
		super(appNode);
	}

	/** The content restored for the paths picked: the paths themselves (the agent maps them to its snapshots). */
	public Vector getRealContent(Vector srcPaths) {
		// Returns a new Vector each call, so changing the result leaves srcPaths alone; null gives
		// an empty one.
		return srcPaths == null ? new Vector() : new Vector(srcPaths);
	}
}
