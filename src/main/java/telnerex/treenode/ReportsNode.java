package telnerex.treenode;

import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.sys.image.ImageManager;

/**
 * The Reports node of the CommCell browser: the user's saved reports and the other users'
 * reports.
 */
@Singleton
public class ReportsNode extends CommNetTreeNode {

	private ReportsNode(IContext context) {
		super(context, TreenodeStringBank.Reports.getI18n(), true);
		setTreeIcon(ImageManager.getInstance().getIcon("reportViewerIcon12"));
		columnNames.add(StringBank.NAME.getI18n());
		// The node is marked loaded, so no load is asked of the server (loadFromServer does
		// nothing). Its children are made locally on the next line.
		isVirgin = false;
		loadChildren();
	}

	/** Its nodes, made here and again after a reload emptied it (F5, the CommCell's refresh). */
	public void loadChildren() {
		addUnsorted(MySavedReportsNode.instance(getContext()));
		addUnsorted(OtherReportsNode.getInstance());
	}

	public static ReportsNode instance(IContext context) {
		// There is one node per context, made through the factory, which is why the constructor is
		// private.
		return CommCellFactory.instance(context).createInstance(ReportsNode.class);
	}

	public void loadFromServer() {
	}

	/** Its one column, the name of each report node. */
	@Override
	public Object getValueAt(int row, int column) {
		return getLogicalChildAt(row).toString();
	}
}
