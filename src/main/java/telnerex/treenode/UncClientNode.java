/*
 * A paged browse node for a UNC client. Each browse item received becomes an UncShareNameNode
 * child. Columns are Selected, an optional Status, Name and Type, and the status value is inserted
 * or column widths chosen according to whether the app type supports a status column. The popup
 * menu depends on whether the root is an EZ operation and whether the browse chart is enabled.
 */
package telnerex.treenode;

import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.decorator.Capacity;
import telnerex.databrowse.AbstractBrowseNode;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.databrowse.PagedBrowseNode;
import telnerex.net.BrowseItem;

import javax.swing.tree.TreeNode;

public class UncClientNode extends PagedBrowseNode {

	private static String[] popupStrings = new String[]{
		Utilities.EXPLORE,
		"",
		StringBank.RESTORE_ALL_SELECTED.getI18n()};

        public static final String UNCMACHINENAME = TreenodeStringBank.Machine_Name.getI18n();

        /**
         * Set only by the path constructors. getSourcePath dereferences it, so a node built with
         * the context-only constructor cannot give a source path.
         */
        StringPath stringPath;


	private void addColumns() {
		this.columnNames.addElement(StringBank.SELECTED.getI18n());
		if(isSupportStatusColumn(getAppTypeId()))
			this.columnNames.addElement(StringBank.STATUS.getI18n());
		this.columnNames.addElement(StringBank.NAME.getI18n());
		this.columnNames.addElement(StringBank.TYPE.getI18n());
	}

        public UncClientNode(IContext context) {
            super(context);
            addColumns();
        }

        /**
         * Adds four properties: the display string, a Capacity built from modTime, and two N/A
         * values.
         */
        public UncClientNode(IContext context, StringPath stringPath, String displayString, long modTime, String machineName,
            int configState) {
            super(context, displayString, true);
            this.stringPath = stringPath;
            addColumns();
            this.properties.addElement(displayString);
            this.properties.addElement(new Capacity(modTime));
            this.properties.addElement(StringBank.N_SLASH_A.getI18n());
            this.properties.addElement(StringBank.N_SLASH_A.getI18n());
        }

        public UncClientNode(IContext context, StringPath path, long modTime, String machineName, int configState) {
            this(context, path, path.toString(), modTime, machineName, configState);
        }

        @Override
	public int[] getColumnSizeMap()
	{
		// Gives one width per column: four with the Status column (width 0), three without,
		// matching addColumns.
		if(isSupportStatusColumn(getAppTypeId()))
			return new int[] {20, 0, 280, 280};
		else
			return new int[] {280, 280, 280};
	}

	public String getSourcePath() {
		// Yields the separator, then the path, then a trailing backslash, so a share name can be
		// appended directly by UncShareNameNode.getSourcePath.
		return getSeparator() + this.stringPath.getPath() + "\\";
	}

	@Override
	public void loadChildren() {
		super.loadChildren();
	}

	protected void handleItem(BrowseItem pi) {
		// The browse item and chart flag are set before add, so the revalidation that add triggers
		// on the child sees them.
		UncShareNameNode n = new UncShareNameNode(getContext(), pi.getName());
		n.setBrowseItem(pi);
		n.setEnableBrowseChart(isEnableBrowseChart());
		add(n);
	}

	public String[] getPopupStrings() {
            TreeNode tn = getRoot();
            // Returns null under an EZ-operation root and an empty array when the browse chart is
            // on; otherwise it returns the shared static array itself.
            if ((tn instanceof CommNetTreeNode) && ((CommNetTreeNode) tn).isEZOperation()) {
                return null;
            }
            if (isEnableBrowseChart()) {
                return new String[0];
            } else {
                return popupStrings;
            }
	}

	public String getDefaultString() {
            return Utilities.EXPLORE;
	}

	public void revalidateColumnsAndValues() {
		// Rebuilds the column names, then inserts the status value at index 1 so it lines up with
		// the Status column.
		this.columnNames.clear();
		addColumns();
		if(isSupportStatusColumn(getAppTypeId()))
			this.properties.add(1, AbstractBrowseNode.FileOrFolderStatus.getFileOrFolderStatus(getFailedIemSeverity()));
	}

	public void add(CommNetBrowseTreeNode child) {
		// After the superclass add, a share child recomputes its columns so its status column
		// follows this node's settings.
		super.add(child);
		if(child instanceof UncShareNameNode)
			((UncShareNameNode) child).revalidateColumnsAndValues();
	}

    @Override
    protected void handleItem2(BrowseItem pi) {
        handleItem(pi);
    }
}
