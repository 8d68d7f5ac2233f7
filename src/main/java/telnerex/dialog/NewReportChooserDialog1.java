package telnerex.dialog;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.CommNetTreeNode;

/**
 * New Report with the current scheduler, opened from a node of the reports tree (or from none);
 * the node saved reports go under is refreshed once a report was created.
 */
public class NewReportChooserDialog1 extends NewReportChooserDialog {
	private static final long serialVersionUID = 1L;

	private final CommNetTreeNode parentNode;

	public NewReportChooserDialog1(IContext context, CommNetTreeNode parentNode) {
		super(context);
		this.parentNode = parentNode;
	}

	@Override
	public void okButtonActionPerformed(java.awt.event.ActionEvent e) {
		super.okButtonActionPerformed(e);
		// The refresh runs only when a report was chosen; with a null parentNode (opened from no
		// node) it is skipped.
		if (parentNode != null && isOkButtonClicked()) {
			parentNode.gumRefresh();
		}
	}
}
