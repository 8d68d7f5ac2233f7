/*
 * A modeless chooser with two buttons. Each button closes the dialog and runs a CCMMergeAction on
 * the context's root node: the folder button passes false and the CommCell button passes true,
 * which selects the job name. The constructor only builds and packs the dialog, so the caller must
 * make it visible.
 */
package telnerex.schedule.admin.ccm;

import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.schedule.admin.AdminStringBank;
import telnerex.treenode.CommNetBrowserRootNode;

import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * The CommCell merge tool of the control panel: imports CommCell migration data from a folder or
 * from another CommCell into this one.
 */
public class CommcellControlPanelMerge extends JDialog {

	private static final long serialVersionUID = 1L;

	public CommcellControlPanelMerge(final IContext context) {
		// The main frame is the owner only once it has been created; otherwise the dialog has no
		// owner.
		super(BaseFrame.isCreated() ? (Window) BaseFrame.instance() : null, AdminStringBank.CommCell_Merge.getI18n(), ModalityType.MODELESS);
		JPanel panel = new JPanel(new GridLayout(0, 1, 5, 5));
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		JButton fromFolder = new JButton(AdminStringBank.CCM_Import_From_Folder.getI18n());
		JButton fromCommCell = new JButton(AdminStringBank.CCM_Import_From_CommCell.getI18n());
		// The chooser is disposed first so it is gone before the merge task dialog opens.
		fromFolder.addActionListener(e -> {
			dispose();
			new CCMMergeAction(CommNetBrowserRootNode.instance(context), false).actionPerformed(e);
		});
		fromCommCell.addActionListener(e -> {
			dispose();
			new CCMMergeAction(CommNetBrowserRootNode.instance(context), true).actionPerformed(e);
		});
		panel.add(fromFolder);
		panel.add(fromCommCell);
		getContentPane().add(panel);
		pack();
	}

}
