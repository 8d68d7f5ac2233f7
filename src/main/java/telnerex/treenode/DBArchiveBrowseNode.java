/*
 * Browse node for archived database tables under a backup set. It wraps a client tree node and,
 * when that node is a CVSqlInstanceNode, takes the backup set id and entity from it. It replaces
 * the table's column headings with its own. Each browse item handed to handleItem becomes a
 * DBArchiveTabelBrowseNode logical child.
 */
package telnerex.treenode;

import telnerex.components.StringBank;
import telnerex.cte.component.tree.CommNetBrowseBaseNode;
import telnerex.ida.IdaStringBank;
import telnerex.ida.sql.CVSqlInstanceNode;
import telnerex.net.BrowseItem;
import telnerex.net.CvEntity;

import javax.swing.Icon;

public class DBArchiveBrowseNode extends FsBrowseBackupSetNode {
	/**
	 * Stays 0 unless the client node passed to the constructor is a CVSqlInstanceNode.
	 */
	private int backupSetId = 0;
	private String separator = "\\";
	private String [] popupStrings = {StringBank.EXPLORE.getI18n(), "", StringBank.RESTORE_ALL_SELECTED.getI18n()};
	/**
	 * Null unless it was set from a CVSqlInstanceNode; while it is null, getEntity falls back to
	 * the inherited entity.
	 */
	private CvEntity appIdItem;
	
	public DBArchiveBrowseNode(CommNetTreeNode clientNode) {
		super(clientNode);
		//The backup set Id of this node is determined in the following method.
		setValues(clientNode);
		// Runs after the superclass constructor, so the five headings added here replace whatever
		// columns are already in the list.
		resetColumnNames();
	}
	
	private void setValues(CommNetTreeNode node){
		if( node instanceof CVSqlInstanceNode){
			 backupSetId = ((CVSqlInstanceNode)node).getInstanceObject().getAppIdItem().getBackupsetId();
			 appIdItem = ((CVSqlInstanceNode)node).getInstanceObject().getAppIdItem();
		}
	}
					
	/**
	 * Reads the parent's id, so the node must already be attached under a CommNetTreeNode parent
	 * when this is called.
	 */
	public int getAppTypeId() {
		return ((telnerex.treenode.CommNetTreeNode) getParent()).getId();
	}

	public int getInstanceId() {
		return Id;
	}
	
	public int getBackupSetId() {
		return backupSetId;
	}

	public String getSeparator() {
		return separator;
	}
	
	private void resetColumnNames(){
		columnNames.clear();
		columnNames.add(StringBank.SELECTED.getI18n());
		columnNames.add(IdaStringBank.TableName.getI18n());
		columnNames.add( IdaStringBank.ArchivedDate.getI18n());
		columnNames.add(IdaStringBank.ArchiveCriteria.getI18n());
		columnNames.add(IdaStringBank.NoOfRows.getI18n());
	}

	public Icon getTreeIcon() {
		return CommNetBrowseBaseNode.FULL_DISABLED_ICON;
	}

	public String getSourcePath() {
		return getSeparator();
	}
	public String []getPopupStrings() {
		return popupStrings;
	}
	
	protected void handleItem(BrowseItem bItem)
	{
		DBArchiveTabelBrowseNode node = new DBArchiveTabelBrowseNode(getContext(), bItem, true);
		addLogicalChild(node);
	}
	
	public CvEntity getEntity(){
		if( appIdItem == null )
			return super.getEntity();
		else
			return appIdItem;
	}
	
}
