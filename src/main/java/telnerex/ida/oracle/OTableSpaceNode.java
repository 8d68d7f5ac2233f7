package telnerex.ida.oracle;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.CommNetTreeNode;

import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A tablespace of the restore browse tree; its children hold its datafiles (ODataFile).
 */
public class OTableSpaceNode extends CommNetTreeNode {

	private final List<String> dataFiles;
	private final String separator;

	public OTableSpaceNode(IContext context, String name, List<String> dataFiles, String separator) {
		super(context, name, true);
		this.dataFiles = dataFiles;
		this.separator = separator;
	}

	/** Adds a child per datafile, once. */
	@Override
	public void populate() {
		// Any existing child means this has run already. The config panel calls it on every list
		// fill, so datafiles are never added twice.
		if (getChildCount() > 0) {
			return;
		}
		for (String file : dataFiles) {
			add(new DefaultMutableTreeNode(new ODataFile(file, separator), false));
		}
	}

	public String getSeparator() {
		return separator;
	}
}
