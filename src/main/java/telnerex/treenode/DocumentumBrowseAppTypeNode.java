package telnerex.treenode;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.common.browse.AgentBrowseNode;

/**
 * The Documentum agent of a client in the browse tree. Documentum has no backup set level of
 * its own: each instance (docbase) is shown as a {@link DocumentumBrowseInstanceNode}, whose id
 * is the backup set id of the instance, with the docbase's storage areas, full text index and
 * database under it.
 */
public class DocumentumBrowseAppTypeNode extends AgentBrowseNode {
	private static final long serialVersionUID = 1L;

	private final boolean unixClient;

	/**
	 * @param appNode the Documentum application node of the client
	 * @param unixClient the client runs a Unix OS (the docbase is then listed by name; on
	 *            Windows by cabinet name)
	 */
	public DocumentumBrowseAppTypeNode(CommNetTreeNode appNode, boolean unixClient) {
		super(appNode);
		this.unixClient = unixClient;
		// unixClient is assigned before populateFromSource is called from this constructor;
		// anything that call reads from it would otherwise see false.
		populateFromSource();
	}

	public boolean isUnixClient() {
		return unixClient;
	}

	@Override
	protected CommNetBrowseTreeNode newChildBrowseNode(CommNetTreeNode child) {
		// Only instance children get a browse node; other children return null. The second
		// argument is 0 on a Unix client and 1 on Windows.
		if (child instanceof InstanceNode)
			return new DocumentumBrowseInstanceNode((InstanceNode) child, unixClient ? 0 : 1);
		return null;
	}
}
