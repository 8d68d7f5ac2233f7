/*
 * Subclient tree node for Documentum that opens DocumentumSubClientPropertyDialog for its
 * properties and reports its parent instance's backup set id.
 */
package telnerex.treenode;

import telnerex.cte.component.dock.IContext;
import telnerex.dialog.DocumentumSubClientPropertyDialog;
import telnerex.net.CvEntity;

import javax.swing.JDialog;

public class DocumentumSubClientNode extends SubClientNode {
	private int backupSetId;

	public DocumentumSubClientNode(IContext context, String nameVal, int Id, int backupSetId) {
		super(context, nameVal, Id);
		this.backupSetId = backupSetId;
	}

	public DocumentumSubClientNode(IContext context, String nameVal, int id, CommNetTreeNode treeNode, String instance) {
		super(context, nameVal, id, treeNode, instance);
	}

	protected JDialog createPropertyDialog(boolean page) {
		return new DocumentumSubClientPropertyDialog(this, page);
	}

	/**
	 * Reads the id from the parent, cast to InstanceNode, not from the field. The field is used
	 * only by getEntiry.
	 */
	public int getBackupSetId() {
		return ((InstanceNode) getParentNode()).getBackupSetId();
	}

	/**
	 * Fills the backup set id only when it is zero or negative. With the five-argument constructor
	 * the field stays 0.
	 */
	public CvEntity getEntiry() {
		if (super.getEntity().getBackupsetId() <= 0)
			super.getEntity().setBackupsetId(backupSetId);
		return super.getEntity();
	}

	protected String getBrowseBackupDataString() {
		return super.getBrowseBackupDataString();
	}
}
