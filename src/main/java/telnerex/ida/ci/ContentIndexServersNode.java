package telnerex.ida.ci;

import telnerex.components.StringBank;
import telnerex.msgs.EVGui.CIEngineType;
import telnerex.treenode.CommNetTreeNode;

/**
 * A content indexing server of a cloud (content index engine): its roles (ADMIN, SEARCH, INDEX...), version and engine.
 */
public class ContentIndexServersNode extends CommNetTreeNode {

	private final String serverType;
	private final int cloudId;
	private final String version;
	private final CIEngineType engineType;
	private final boolean multiNode;

	public ContentIndexServersNode(int id, String name, String serverType, int cloudId, String version, CIEngineType engineType, boolean multiNode) {
		super(null, id, name, false);
		// Null becomes "", so getServerType never returns null.
		this.serverType = serverType == null ? "" : serverType;
		this.cloudId = cloudId;
		this.version = version;
		this.engineType = engineType;
		this.multiNode = multiNode;
		// One column, the name, whose value is the server's name.
		columnNames.add(StringBank.NAME.getI18n());
		properties.add(name);
	}

	/** The roles of the server, e.g. "ADMIN SEARCH". */
	public String getServerType() {
		return serverType;
	}

	public int getCloudId() {
		return cloudId;
	}

	public String getVersion() {
		return version;
	}

	public CIEngineType getEngineType() {
		return engineType;
	}

	public boolean isMultiNode() {
		return multiNode;
	}
}
