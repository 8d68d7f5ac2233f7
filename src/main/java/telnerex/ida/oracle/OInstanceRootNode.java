package telnerex.ida.oracle;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.CommNetTreeNode;

/**
 * Root of the restore browse tree of an Oracle instance; its children are the tablespaces.
 */
public class OInstanceRootNode extends CommNetTreeNode {

	private final String separator;

	public OInstanceRootNode(IContext context, String name, String separator) {
		super(context, name, true);
		this.separator = separator;
	}

	/**
	 * Tablespace and datafile entries of this tree use the separator given here.
	 */
	@Override
	public String getSeparator() {
		return separator;
	}
}
