/*
 * Browse node for one archived database table. The constructor sets five column headings and
 * builds the row of properties from the browse item's archive metadata. The popup menu gains a
 * details entry, which menuAction routes to a dialog showing the table's archive query.
 * restoreAction builds restore arguments for one application type only.
 */
package telnerex.treenode;

import telnerex.components.StringBank;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.component.PropertyDialog;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.ida.IdaStringBank;
import telnerex.ida.common.browse.ArchiveQueryDetailsPanel;
import telnerex.ida.sql.CVSqlRstTask;
import telnerex.msgs.IdxMetadata.OracleArchiveData;
import telnerex.net.BrowseItem;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class DBArchiveTabelBrowseNode extends BrowseFileNode {
    /**
     * Kept so the details dialog can be built from the same browse item that supplied the
     * properties.
     */
    private BrowseItem bItem;
    public DBArchiveTabelBrowseNode(IContext context, BrowseItem bItem, boolean virgin) {
       super(context, bItem.getName());
       this.bItem = bItem;
       columnNames.removeAllElements();
       columnNames.addElement(StringBank.STATUS.getI18n());
       columnNames.addElement(StringBank.MODIFIED.getI18n());
       columnNames.addElement(StringBank.VERSION.getI18n());
       columnNames.addElement(StringBank.SIZE.getI18n());
       columnNames.addElement(StringBank.BACKUP_TIME.getI18n());
       init(bItem);
    }

    public String[] getPopupStrings() {
       List<String> popups = new ArrayList<String>();
       String[] arr = super.getPopupStrings();
       for(String myPop : arr ){
          popups.add(myPop);
       }
       // The empty entry sits between the inherited items and the details item added after it.
       popups.add("");
       popups.add(IdaStringBank.ViewDetails.getI18n());
       return popups.toArray(new String[popups.size()]);
    }
    
    private void init(BrowseItem bItem){
    	String data = bItem.getBrowseMetaData().getOracle().getArchiveData();
    	OracleArchiveData oraArchData = new OracleArchiveData();
    	// An empty metadata string skips decoding. A decode failure is printed and caught. In both
    	// cases the fresh OracleArchiveData stays in place, and the query and row-count values
    	// below come from it.
    	if(data.length() > 0 ){
    		try{
    			oraArchData = (OracleArchiveData)XMLDecoder.decode(data);
    		}catch(Exception e){
    			e.printStackTrace();
    		}
    	}
    	// Four values are appended in this order: name, modification time formatted by hour,
    	// archive query, and row count.
    	properties.add(bItem.getName());
    	properties.add(TimeChooser.formatUnixTimeInHour(bItem.getModificationTime()));
    	properties.add(oraArchData.getArchiveQuery());
    	properties.add(oraArchData.getNumRows());    	    	
    }

    public void addSourcePaths(Vector srcPathsVec) {
       // Only a tri-state of 2 adds this node's source path; every other state adds nothing.
       if (getTriState() == 2)
          srcPathsVec.addElement(getSourcePath());
    }

    @Override
    public RestoreOptionsArgument restoreAction() {
       // A node whose tri-state is 0 goes through toggleRestoreCheck before the paths are
       // gathered.
       if (triState == 0)
          toggleRestoreCheck();

       Vector srcPathsVec = new Vector();
       addSourcePaths(srcPathsVec);
       Vector destPathsVec = new Vector();
       // Arguments are built only when the parent's id is 81; for any other parent id the method
       // returns null.
       if (getAppTypeId() == 81) {
          CVSqlRstTask rTask = getRestoreTask();
          RestoreOptionsArgument restoreOptionsArgument = new RestoreOptionsArgument();
          restoreOptionsArgument.setSqlRestoreTask(rTask);
          restoreOptionsArgument.setRestoreOptionsItem(getRestoreOptionsItem());
          restoreOptionsArgument.setSrcPaths(rTask.getSrcPaths());
          restoreOptionsArgument.setAppTypeId(getAppTypeId());
          return restoreOptionsArgument;
       }
       return null;
    }
    
    /**
     * Creates a new task that carries this node's restore options item; restoreAction also sets
     * that same item on the argument.
     */
    private CVSqlRstTask getRestoreTask() {
    	   CVSqlRstTask runTask = new CVSqlRstTask();
    	   runTask.setRestoreOptionsItem(getRestoreOptionsItem());
    	   return runTask;
    	}
    
    public void menuAction(String command) {
    	// The details entry is handled here and returns. Every other command goes to the inherited
    	// menu handling.
    	if(command.equals(IdaStringBank.ViewDetails.getI18n())){
    		viewArchiveNodeDetails();
    		return;
    	}
       super.menuAction(command);
    }
    private void viewArchiveNodeDetails(){
    	ArchiveQueryDetailsPanel panel = new ArchiveQueryDetailsPanel(bItem);
    	String arg[] = new String[]{bItem.getName()};
    	// The table name fills placeholder {0} of the localized title pattern; for a table named
    	// ORDERS, {0} becomes ORDERS.
    	String format = MessageFormat.format(IdaStringBank.ArchiveQueryForTable.getI18n(), arg);
    	PropertyDialog.showInDialog(
			BaseFrame.getInstance(), 
	    	panel,
	    	format,
			"english-en-us-main-nt-NO_TOCHEADINGS.txt-SqlArchiveNodeDetailsPanel"
		);	
    	// Clears the panel's components after showInDialog returns.
    	panel.removeAll();
    	panel = null;
    }
}
