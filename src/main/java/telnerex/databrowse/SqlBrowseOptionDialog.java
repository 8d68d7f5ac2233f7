/*
 * Shows the browse options dialog for a SQL application, instance or backup set node, with the
 * client, media agent, deleted-item and paging controls hidden. On OK it builds a fresh
 * ClientRootNode2 for the chosen client and time range, populates it, and walks down to the
 * application type child. For an instance or backup set it also attaches a new browse node under
 * the matching child and sets its tri-state from the source node's delete mark. It then picks the
 * point-in-time bounds, opens or reuses the DataBrowser on that node, and disposes itself. The
 * advanced dialog is created once, kept, and feeds back the copy precedence used for the next OK.
 */
package telnerex.databrowse;

import telnerex.client.ClientNode;
import telnerex.frame.BaseFrame;
import telnerex.ida.sql.SqlApplicationNode;
import telnerex.ida.sql.SqlBackupSetNode;
import telnerex.ida.sql.SqlBrowseBackupSetNode;
import telnerex.ida.sql.SqlBrowseInstanceNode;
import telnerex.ida.sql.SqlInstanceNode;
import telnerex.internalFrame.DataBrowser;
import telnerex.treenode.CommNetTreeNode;

import java.awt.event.ActionEvent;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;

public class SqlBrowseOptionDialog extends BrowseOptionDialog implements BrowseOptionInterface
{
	/**
	 * Id of the application type node; the OK handler uses it to find the application type child
	 * under the new client root.
	 */
	int appTypeNodeId;
	/**
	 * An application node is its own application type, so its own id is used.
	 */
	public SqlBrowseOptionDialog(SqlApplicationNode node)
	{
		super(node.getClientNode());
		this.topBrowseNode = node;
		this.appTypeNodeId = node.getId();
                this.setAppID(appTypeNodeId);
	}
	/**
	 * An instance records the id of its parent application type, not its own id.
	 */
	public SqlBrowseOptionDialog(SqlInstanceNode node)
	{
		super(node.getClientNode());
		this.topBrowseNode = node;
		this.appTypeNodeId = node.getAppType().getId();
                this.setAppID(appTypeNodeId);
	}
        public SqlBrowseOptionDialog(SqlBackupSetNode node)
	{
		super(node.getClientNode());
		this.topBrowseNode = node;
		this.appTypeNodeId = node.getAppType().getId();
                this.setAppID(appTypeNodeId);
	}
        /**
         * Hides the controls that do not apply to SQL browsing, then re-packs so the hidden space
         * is dropped before centring on the main frame.
         */
        protected void generateGraphics(int appID,boolean isAlarm){
            super.generateGraphics(appID, isAlarm);
            mediaAgentsPanel.setVisible(false);
            clComputerLabel.setVisible(false);
            clientComputerList.setVisible(false);
            showDeletedItems.setVisible(false);
            pageLb.setVisible(false);
            pageSizeField.setVisible(false);
            pack();
            this.setLocationRelativeTo(BaseFrame.instance());
        }

	private CommNetTreeNode getChildOfId(CommNetTreeNode node, int id)
	{

        return node.getChildOfId(id);
	}
	
	/**
	 * Builds the browse tree for the selected SQL node and opens it in the data browser.
	 */
	public void okButtonActionPerformed()
	{
		// The checkbox reads "show", while the root node takes the inverse flag.
		boolean doNotShowDeletedItems = !showDeletedItems.isSelected();
		
		ClientNode client = (ClientNode) clientComputerList.getSelectedItem();
		// The "to" time value is passed to the root node as its set id and is also tested below to
		// choose the time bounds.
		int setId = getToTime();
		ClientRootNode2 clientRootNode = new ClientRootNode2(client,
			setId,getFromTime(),doNotShowDeletedItems, false); 
		// The root must be populated before getChildOfId below, since the application type and
		// instance lookups search its children.
		clientRootNode.populateClientRootNode2();
        clientRootNode.setCopyPrecedence(copyPrecedence);
		CommNetTreeNode appTypeNode = clientRootNode;
	
		if(topBrowseNode != null)
		{
			if(topBrowseNode instanceof SqlBackupSetNode)
			{
				// we have to call directly into backup set
				appTypeNode = getChildOfId(appTypeNode,appTypeNodeId);
				CommNetTreeNode instanceNode = getChildOfId(appTypeNode,topBrowseNode.getInstanceId());
                                SqlBrowseBackupSetNode backup = new SqlBrowseBackupSetNode(getContext(),topBrowseNode.getIdNameItem());
				((CommNetBrowseTreeNode) instanceNode).add(backup);
				((ClientRootNode2) instanceNode.getRoot()).setCurrentScopeNode(backup);
				// if this instance node is marked for delete,
				// ask the backup set node to be marked for delete
				appTypeNode = backup;
				// A backup set whose source is marked for delete starts with state byte 2;
				// otherwise it starts in MODE_NORMAL, which also clears any state cascaded from
				// the parent.
				if(topBrowseNode.isMarkedForDelete())
				{
					backup.setTriState((byte) 2);
				}
				else
				{
					backup.setTriState(TriStateNode.MODE_NORMAL);
				}
				// Populates only after the tri-state is set, so the state set here reaches
				// children that already exist, and add passes MODE_DELETE on to later ones.
				backup.populate();
			}
			else if(topBrowseNode instanceof SqlInstanceNode)
			{
				// Instance path: the instance child is looked up by the source node's own id, and
				// the new browse instance node is attached under it.
				appTypeNode = getChildOfId(appTypeNode,appTypeNodeId);
				CommNetTreeNode intance = getChildOfId(appTypeNode,topBrowseNode.getId());
                                SqlBrowseInstanceNode instanceNode = new SqlBrowseInstanceNode(getContext(),((SqlInstanceNode)topBrowseNode).getIdNameItem(), appTypeNodeId);
				intance.add(instanceNode);   
				// if this instance node is marked for delete,
				// ask whole node to be marked for delete
				appTypeNode = instanceNode;
				if(topBrowseNode.isMarkedForDelete())
				{
					instanceNode.setTriState((byte) 2);
				}
				else
				{
					instanceNode.setTriState(TriStateNode.MODE_NORMAL);
				}
				instanceNode.populate();
			}
			else
			{
				// Application node: the browse starts at the application type child itself.
				appTypeNode = getChildOfId(appTypeNode,appTypeNodeId);
			}
		}
		SimpleTimeZone timeZone = timeZonePanel.getSelectedTimeZone();
        GregorianCalendar toTime = null;
        GregorianCalendar fromTime = null;
        
		// Both values 0 means "latest": to is now and there is no from bound. A from of 0 with a
		// non-zero to gives only the chosen to time, and a non-zero from gives a range from
		// gFromTime to the chosen time.
		if(getFromTime() == 0 && setId == 0)
		{
            toTime = new GregorianCalendar();
		}
		else if(getFromTime() == 0)
		{
            toTime = timeZoneList.getTime();
		}
        else{
            toTime = timeZoneList.getTime();
            fromTime = gFromTime;
        }
		// One DataBrowser is kept per dialog; a later OK re-roots it instead of opening a second
		// window.
		if(dataBrowser != null)
		{
			dataBrowser.setRoot(appTypeNode,toTime,fromTime,timeZone);
		}
		else
		{
			dataBrowser = new DataBrowser(appTypeNode,toTime,fromTime,timeZone);
		}
		String dialogTitle = getTitleString(appTypeNode,toTime,fromTime,timeZone);
		dataBrowser.setTitle(dialogTitle);
		
		// A browser scoped to a single backup set cannot start a new browse.
		if (appTypeNode instanceof SqlBrowseBackupSetNode) {
			dataBrowser.setEnableNewBrowse(false);
		}
		dataBrowser.setVisible(true);
                // Runs after the browser is shown; a marked-for-delete backup set is limited to
                // full database restore.
                if(topBrowseNode.isMarkedForDelete() &&  appTypeNode instanceof SqlBrowseBackupSetNode)
                {
                    SqlBrowseBackupSetNode backupNode = (SqlBrowseBackupSetNode) appTypeNode;
                    backupNode.setFullDatabaseFFGRestoreOnly(true);
                }
		this.setVisible(false);
    		this.dispose();
	}

    public void okButtonActionPerformed(ActionEvent e)
    {
    	okButtonActionPerformed();
    }

   /**
    * The advanced dialog is built once and not disposed on close, so its state survives between
    * opens; time, time zone and copy precedence are reloaded into it each time.
    */
   protected void advancedAction(){
     if(advancedDialog == null){
        advancedDialog = new BrowseOptionAdvancedDialog2(getContext(), this, applicationType, 
        		copyPrecedence, this);
        advancedDialog.setTimeZonePanel(timeZonePanel);
        // Sparse copy is turned off only for backup set browsing.
        if(topBrowseNode instanceof SqlBackupSetNode){
            advancedDialog.SetEnableSparceCopy(false);
        }
        advancedDialog.setDisposeOnClose(false);
     }
     advancedDialog.setTime(getToTime(),fromTime);
     advancedDialog.setTimeZoneString(timeZonePanel.getSelectedTimeZoneItem().toString());
     advancedDialog.setCopyPrecedence(copyPrecedence);
     advancedDialog.setVisible(true);
     // On cancel the earlier copy precedence is kept.
     if(advancedDialog.isCancelled())
          return;
     copyPrecedence = advancedDialog.getCopyPrecedence();
    }
}
