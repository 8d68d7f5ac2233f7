package telnerex.cte.component.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * A level of an entity hierarchy: the entity type, the bean properties of its id and name, and
 * the levels under it.
 */
public class NodeType {
	private final String idDef;
	private final String nodeName;
	private final int nodeType;
	private int flag;
	/**
	 * The order of adding is the order loadChildren goes through the levels.
	 */
	private final List<NodeType> childNodeTypes = new ArrayList<NodeType>();

	/** @param idDef The id property (null for a grouping level); nodeName its name property or label. */
	public NodeType(String idDef, String nodeName, int nodeType) {
		this.idDef = idDef;
		this.nodeName = nodeName;
		this.nodeType = nodeType;
	}

	/** A level known only by its type and flags (such as the root). */
	public NodeType(int nodeType, int flag) {
		// No id or name property, so toString shows the type number.
		this(null, null, nodeType);
		this.flag = flag;
	}

	public int getNodeType() {
		return nodeType;
	}

	public String getIdDef() {
		return idDef;
	}

	public String getNodeName() {
		return nodeName;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void addChild(NodeType child) {
		childNodeTypes.add(child);
	}

	public List<NodeType> getChildNodeTypes() {
		return childNodeTypes;
	}

	@Override
	public String toString() {
		// A level without a name shows its type number.
		return nodeName != null ? nodeName : Integer.toString(nodeType);
	}
}
