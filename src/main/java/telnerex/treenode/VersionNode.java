/*
 * Shows one stored version of a browsed item as a tree node. Its properties row holds the job id,
 * a date, the reference id, the size and the reference time. Choosing Restore hands the reference
 * time, and sometimes a version path, to the parent node, which builds the restore options.
 */
package telnerex.treenode;

import telnerex.components.SortedDateTime;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.notes.db.NotesDBBrowseDatabaseNode;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;

import javax.swing.tree.TreeNode;

public class VersionNode extends CommNetBrowseTreeNode  {
	
	//Static Variables
	private static String popupStrings[] = {StringBank.RESTORE.getI18n(),StringBank.PREDICT_MEDIA.getI18n()};
	private static String defalutString = "";
	
	/**
	 * Reference time passed to the parent's restoreAction; it stays 0 when the node is built with
	 * the string constructor.
	 */
	int refTime = 0;
	int version = 0;

public VersionNode(IContext context, int jobId, int refId, long size, int ddt, int refTime) {		
		super(context, TreenodeStringBank.version.getI18n(),false);
		this.refTime = refTime;
		// Cleared first so the five values below are the only properties, in column order: job id,
		// ddt date, reference id, size, reference time.
		properties.removeAllElements();
		properties.addElement(new Integer(jobId));
		properties.addElement(new SortedDateTime(ddt));
		properties.addElement(new Integer(refId));
		properties.addElement(new Long(size));
		properties.addElement(new SortedDateTime(refTime));
		version = refId;
	}
	
	public VersionNode(IContext context, String jobId, String refId) {		
		super(context, TreenodeStringBank.version.getI18n(),false); 
	}
		
	public int getVersion()
	{
		return version;
	}

	public void menuAction(String action)
	{
		if(action.equals(StringBank.RESTORE.getI18n())){
			restoreAction();
		}
	}
	public RestoreOptionsArgument restoreAction()
	{
		// Parent checks run in order: a Notes database parent, then a parent of app type 128, each
		// restoring by time alone; any other parent gets a path built from separator,
		// VERSION_DILIMETER, separator and the version, e.g. "/" + delimiter + "/3" for version 3.
		if (parent instanceof NotesDBBrowseDatabaseNode)
			return ((NotesDBBrowseDatabaseNode) parent).restoreAction(refTime);
		else if (parent.getAppTypeId() == 128)
			return ((BrowseFileNode)parent).restoreAction(refTime);
		else{//append the version to the path
			String path = this.getSeparator()+BrowseFileNode.VERSION_DILIMETER+this.getSeparator()+getVersion();
			return ((BrowseFileNode)parent).restoreAction(refTime, path, true);
		}
	}
	public String [] getPopupStrings()
	{
		TreeNode ancestor = getRoot(); 
		// In EZ operation mode the method returns null rather than an empty array, so callers must
		// handle null.
		if(ancestor instanceof CommNetTreeNode
				&& ((CommNetTreeNode) ancestor).isEZOperation() ){
			return null;
		}
		return popupStrings; 
	}
	/**
	 * gets the default string
	 */
	public String getDefaultString(){
		return defalutString;
	}
	
	public int getRefTime(){
		return refTime;
	}

}
