package telnerex.ida.xChange.pb;

import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.msgs.App.SharepointBackupSetType;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of a backup set of the public folder or SharePoint document agent; a SharePoint backup set holds databases, documents or a site collection.
 */
public class XPBBrowseBackupSetNode extends AgentBrowseNode {

	public XPBBrowseBackupSetNode(CommNetTreeNode source) {
		super(source);
	}

	/**
	 * Stays 0 until set, and 0 never counts as an agent with site collections.
	 */
	private int sharepointAgentVersion;

	public void setSharepointAgentVersion(int version) {
		this.sharepointAgentVersion = version;
	}

	public int getSharepointAgentVersion() {
		return sharepointAgentVersion;
	}

	/** What the backup set holds, from its name (agents of version 10 and later have site collections). */
	public SharepointBackupSetType getSharepointBackupsetType() {
		// Matching uses the lower-cased display name. A "site" name from an agent below version 10
		// falls through to the database or document check.
		String n = toString().toLowerCase();
		if (n.contains("site") && sharepointAgentVersion >= 10) {
			return SharepointBackupSetType.SITE_COLLECTION;
		}
		return n.contains("database") ? SharepointBackupSetType.DATABASE : SharepointBackupSetType.DOCUMENT;
	}
}
