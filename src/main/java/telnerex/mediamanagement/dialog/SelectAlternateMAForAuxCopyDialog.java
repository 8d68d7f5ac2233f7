/*
 * Builds a dialog that lists every drive pool of every MA library of all MediaAgents. Each pool is
 * an item labelled "MediaAgent / pool" and keyed by the pool id, and the pool whose id matches the
 * given data is preselected. The constructor shows the dialog as its last step. The caller then
 * reads getAlternateMAForAuxCopyData, which holds a new object after OK and the given data
 * otherwise.
 */
package telnerex.mediamanagement.dialog;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.mediamanagement.AlternateMAForAuxCopyData;
import telnerex.mediamanagement.MediamanagementStringBank;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.mediamanagement.treenode.MALibraryNode;
import telnerex.mediamanagement.treenode.MediaAgentNode;
import telnerex.mediamanagement.treenode.MediaAgentsNode;
import telnerex.net.IdNameItem;
import telnerex.treenode.CommNetTreeNode;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Chooses the drive pool (of any MediaAgent's library) through which an auxiliary copy of a
 * storage policy reads its source; shown modally on creation, the choice is read afterwards.
 */
public class SelectAlternateMAForAuxCopyDialog extends PDialog {
	/**
	 * Starts as the caller's object and is replaced, not changed, when OK is pressed, so the
	 * caller's data is never written to.
	 */
	private AlternateMAForAuxCopyData data;
	private final JComboBox pools = new JComboBox();

	public SelectAlternateMAForAuxCopyDialog(IContext context, AlternateMAForAuxCopyData data, DeviceNode policy) {
		// A null policy gives the bare label as the title; otherwise " - " and the policy name are
		// appended.
		super(context, BaseFrame.instance(), MediamanagementStringBank.Alternate_MediaAgent.getI18n()
				+ (policy == null ? "" : " - " + policy.getName()), true);
		this.data = data;
		for (Object ma : MediaAgentsNode.instance(context).getAllMediaAgents()) {
			for (Object library : ((MediaAgentNode) ma).getAllLibraries()) {
				// Libraries that are not MALibraryNode are skipped, as only that type is asked for
				// drive pools here.
				if (!(library instanceof MALibraryNode))
					continue;
				for (Object pool : ((MALibraryNode) library).getAllDrivePools()) {
					CommNetTreeNode node = (CommNetTreeNode) pool;
					// The item id is the drive pool id, so the chosen item identifies the pool;
					// e.g. agent "ma1" with pool "dp" is labelled "ma1 / dp".
					IdNameItem item = new IdNameItem(node.getId(), ((MediaAgentNode) ma).getName() + " / " + node.toString());
					pools.addItem(item);
					// Preselects by id the pool stored in the given data; with no match the combo
					// box keeps the first item added, which an empty JComboBox selects on its
					// first addItem.
					if (data != null && data.drivePoolIdName != null && data.drivePoolIdName.getId() == node.getId())
						pools.setSelectedItem(item);
				}
			}
		}
		JPanel page = new JPanel(new BorderLayout(5, 5));
		page.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		page.add(new JLabel(MediamanagementStringBank.Drive_Pool.getI18n()), BorderLayout.WEST);
		page.add(pools, BorderLayout.CENTER);
		tabbedPane.addTab(StringBank.GENERAL.getI18n(), page);
		helpButton.setVisible(false);
		// With no drive pools at all, OK stays disabled, so an empty choice cannot be confirmed
		// through OK.
		okButton.setEnabled(pools.getItemCount() > 0);
		pack();
		setLocationRelativeTo(BaseFrame.instance());
		setVisible(true);
	}

	public void okButtonActionPerformed(ActionEvent e) {
		// A new object rather than the given one, so a cancelled dialog still returns the caller's
		// data unchanged.
		AlternateMAForAuxCopyData chosen = new AlternateMAForAuxCopyData();
		chosen.drivePoolIdName = (IdNameItem) pools.getSelectedItem();
		data = chosen;
		super.okButtonActionPerformed(e);
	}

	/** The choice made (or the data given when the dialog was cancelled). */
	public AlternateMAForAuxCopyData getAlternateMAForAuxCopyData() {
		return data;
	}
}
