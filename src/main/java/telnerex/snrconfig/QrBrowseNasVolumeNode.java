/*
 * Acts as the root browse-tree node for a NAS replica volume, holding the replication, source and
 * destination volumes and showing the source volume's text. Children load lazily: loadChildren
 * sends a browse command for "/" with this node as both requester and listener, and
 * updateFromBrowse turns the returned items into directory and file nodes. restoreAllAutoAction
 * collects the selected nodes as path strings. It then either runs a RestoreAction, or shows
 * QrBrowseNasRestoreOptionsDialog and submits a ReplicationNasFileRecoveryTaskItem built from the
 * dialog's answers. The OSSV flag set through setOssv picks the dialog's recovery type and changes
 * how the in-place destination path is chosen.
 */
package telnerex.snrconfig;

import telnerex.client.ClientNode;
import telnerex.components.HostToOSMap;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.decorator.Capacity;
import telnerex.cte.util.Logger;
import telnerex.databrowse.ClientRootNode2;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.frame.BaseFrame;
import telnerex.net.BrowseItem;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.schedule.restore.RestoreAction;
import telnerex.snrconfig.net.NasReplicaBrowseCommand;
import telnerex.treenode.ClientsNode;

import java.awt.Window;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JDialog;

public class QrBrowseNasVolumeNode extends CommNetBrowseTreeNode implements NasReplicaBrowseCommand.NasReplicaBrowseListener, NasReplicaBrowseCommand.NasReplicaBrowseRequester {

    /**
     * Resolved once when the class loads and shared by every instance.
     */
    private static final String defaultString = StringBank.EXPLORE.getI18n();
	private SNRVolume replicationVol;
	private SNRVolume sourceVol;
	private SNRVolume destinationVol;
	private boolean bIsOssv;

	public static final String HEX_15_SEPARATOR = Character.toString((char)21);
	
	public QrBrowseNasVolumeNode(IContext context, SNRVolume replicationVol, SNRVolume sourceVol, SNRVolume destinationVol)
	{
		super(context, "");
		this.replicationVol = replicationVol;
		this.sourceVol = sourceVol;
		this.destinationVol = destinationVol;
		this.bIsOssv = false;
		
		// When the source volume has no associated host, the node's label stays the empty string.
		SNRHost host = sourceVol.getFirstAssociatedHost();
		String displayStr = "";
		if (host != null)
			displayStr = sourceVol.getDisplayText(host.getClientID(), true);

		setUserObject(displayStr);					
		addColumnNames();
		// Marks the node as not yet loaded; updateFromBrowse clears the mark once results arrive.
		setVirgin(true);
		HostToOSMap.reInit(replicationVol);
	}

	public void setOssv(boolean bIsOssv)
	{
		this.bIsOssv = bIsOssv;
	}
	
	public boolean isOssv()
	{
		return this.bIsOssv;
	}
	
	private void addColumnNames()
	{
		columnNames.addElement(StringBank.NAME.getI18n());
		columnNames.addElement(StringBank.SIZE.getI18n());
		columnNames.addElement(StringBank.TYPE.getI18n());
		columnNames.addElement(StringBank.MODIFIED.getI18n());		
	}
	
	public String getDefaultString()
	{
		return defaultString;
	}
	
	public boolean acrossAppTypeOrBackupSet()
	{
		// This node becomes the current scope node when none is set or the current one has
		// tri-state 0. The method always answers false.
		CommNetBrowseTreeNode checkForScopeNode = ((ClientRootNode2)getRoot()).getCurrentScopeNode();
		if (checkForScopeNode == null || checkForScopeNode.getTriState() == 0)
			((ClientRootNode2)getRoot()).setCurrentScopeNode(this);
		
		return false;
	}
	
	public RestoreOptionsArgument restoreAllAutoAction()
	{
		// Collects the selected nodes and converts them to path strings in place, so the vector
		// holds strings by the time it reaches the dialog and the task item.
		Vector sourcePathsToRestore = new Vector();
		
		addSourcePaths(sourcePathsToRestore);	

		JDialog modalDialog = (JDialog)Utilities.getModalDialogWithCurrentFocus();
		SNRVolume destinationVolume = getDestinationVolume();
		
		int appType;
		String destinationPath = "";
		// An OSSV node asks the dialog for OSSV recovery and any other node for ONTAP recovery.
		int recoveryType = bIsOssv ? QrBrowseNasRestoreOptionsDialog.RECOVERY_TYPE_OSSV : QrBrowseNasRestoreOptionsDialog.RECOVERY_TYPE_ONTAP;
		// With the newer scheduler the whole restore is handed to RestoreAction, and none of the
		// dialog or task code below runs.
		if (!UserPreferences.instance().isOldScheduler())
		{
			RestoreAction action = new  RestoreAction(this); 						
			action.actionPerformed(null);
		}
		else //Old Scheduler used
		{				
			// The dialog is built on the destination volume, so its summary fields and host lists
			// come from that volume's first associated host.
			QrBrowseNasRestoreOptionsDialog recoveryOptionsDialog 
			= new QrBrowseNasRestoreOptionsDialog(modalDialog, 
											   	  SnrconfigStringBank.Enter_Restore_Options.getI18n(), 
											   	  destinationVolume, sourcePathsToRestore, recoveryType); 
			
				
			SNRHost srcHost = sourceVol.getFirstAssociatedHost();
			String srcVolName = "";
			int srcClientId = 0;
			// With no source host, the source volume name stays empty and the source client id
			// stays 0.
			if (srcHost != null)
			{
				srcVolName 		= sourceVol.getDisplayText(srcHost.getClientID(), false); // without host label
				srcClientId 	= srcHost.getClientID();
			}
	
			// Preselects the source host as the destination, which only matters if the user
			// switches to a different location.
			recoveryOptionsDialog.setDefaultDestinationHost(srcHost);
			recoveryOptionsDialog.setVisible(true);
			
			// Null here means OK never passed validation, and in that case no task is submitted.
			QrBrowseNasRestoreOptionsDialog.InputData inData = recoveryOptionsDialog.getInputData();
			if (inData != null)
			{		
				boolean inPlaceRestore = inData.inPlaceRestore;
			
				// An in-place restore goes back to the source client; otherwise the client id of
				// the chosen destination host is used.
				int destClientId = (inPlaceRestore ? srcClientId : inData.destinationHost.getClientID());
				int replicationPolicyId = getReplicationVolume().getReplicationPolicyID().getId();
				// The application type depends only on whether the source client runs a Unix OS,
				// and it is also the child id used to find the source client's replication
				// application node.
				appType = 	(HostToOSMap.isUnixOs(getContext(), srcClientId)) 
								? 50 
								: 47;
				
				ClientNode srcClientNode 			= (ClientNode) ClientsNode.instance(getContext()).getChildOfId(srcClientId);
				ReplicationApplicationNode	srcApp	= (ReplicationApplicationNode)srcClientNode.getChildOfId(appType);
				if (srcApp.getLogicalChildCount() == 0)
					srcApp.populate(); // if never expanded
				
				int kInstanceId = srcApp.getInstanceId();
				int kBackupSetId = srcApp.getBackupSetId();
				
				int executionHostId = inData.executionHost.getClientID();	
			
				ReplicationNasFileRecoveryTaskItem recoveryTaskItem = new ReplicationNasFileRecoveryTaskItem(srcClientId, 
																											 destClientId,
																											 replicationPolicyId,
																											 appType);
				
				recoveryTaskItem.setInPlaceRestore(inPlaceRestore);
				recoveryTaskItem.setExecutionHostId(executionHostId);	
				recoveryTaskItem.setSourcePaths(sourcePathsToRestore);
				// The snapshot id is taken from the destination volume's id.
				recoveryTaskItem.setSnapId(getDestinationVolume().getID());
				recoveryTaskItem.setReplicationVolumeId(getReplicationVolume().getReplicationVolumeID());
				recoveryTaskItem.setInstanceId(kInstanceId);
				recoveryTaskItem.setBackupsetId(kBackupSetId);
				
				if (inPlaceRestore)
				{				
					Object[] params = {"Inplace NAS restore. Lun:" 
						+ (sourceVol.isNasLun() ? "true" : "false") +" OSSV:" + (bIsOssv ? "true" : "false")};
					Logger.instance().println(params);
					
					// a non-OSSV NAS LUN is restored to the source volume id,
					// anything else to the source volume name without host label
					if (!(sourceVol.isNasLun() && !bIsOssv))  
					{
						destinationPath = srcVolName;
					}
					else
					{
						destinationPath = getSourceVolume().getID();
					}				
					recoveryTaskItem.setDestinationPath(destinationPath);
				}
				else
				{
					// Uses the path typed or browsed in the dialog, already trimmed there.
					recoveryTaskItem.setDestinationPath(inData.destinationPath);
				}			
												
				recoveryTaskItem.setStartJobInSuspendedState(inData.startSuspended);												
				recoveryTaskItem.submitTask();
			}			
		}
		// Both branches end here, so callers always get null.
		return null;		
	}
	
	public void addSourcePaths(Vector destVector)
	{		
		// Tri-state 0 adds nothing. A fully selected node (state 2) that was click-selected adds
		// itself. Any other state recurses into the children so each one adds its own selections.
		if (getTriState() != 0) 
		{
			if (getTriState() == 2 && isClickSelected())
				destVector.addElement(this);
			else
			{
				for (int i = 0; i < getRowCount(); i++)
					((CommNetBrowseTreeNode)getLogicalChildAt(i)).addSourcePaths(destVector);
			}
		}
		convertToFdSourcePaths(destVector);
	}					

	/**
	 * The volume itself has no path of its own here; convertToFdSourcePaths maps it to "/"
	 * instead.
	 */
	public String getSourcePath()
	{
		return "";	
	}

	public void loadChildren()
	{
		// Browsing starts at the root "/", and the results come back to updateFromBrowse on this
		// node.
		NasReplicaBrowseCommand.sendCommand(this, "/", this);
	}
	
	public SNRVolume getReplicationVolume()
	{
		return replicationVol;
	}
	
	public SNRVolume getSourceVolume()
	{
		return sourceVol;
	}
	
	public SNRVolume getDestinationVolume()
	{
		return destinationVol;
	}
	
	/**
	 * Directories and mount points become QrBrowseNasDirNode children and files become logical
	 * QrBrowseNasFileNode children; items with none of these flags are dropped.
	 */
	public void updateFromBrowse(List items)
	{
		Iterator itemsIter = items.iterator();
		while (itemsIter.hasNext())
		{
			BrowseItem browseItem = (BrowseItem) itemsIter.next();
			if(browseItem.getFlags().getDirectory() || browseItem.getFlags().getMountPoint())
			{
				add(new QrBrowseNasDirNode(getContext(), browseItem.getName(), browseItem.getSize(), getFolderNameBasedOnFileType(browseItem), browseItem.getModificationTime()));
			}			
			else if (browseItem.getFlags().getFile())
			{
				addLogicalChild(new QrBrowseNasFileNode(getContext(), browseItem.getName(), 
								browseItem.getSize(),  StringBank.FILE.getI18n(), browseItem.getModificationTime()));
			}
		}		
		// The lock is released and the explorers refreshed before the empty check, so the no-data
		// message appears over an already updated view.
		releaseLock();
		notifyAllExplorers(-1);
		if (getRowCount() == 0)
			showNoDataMessage();
			
		setVirgin(false);
	}

	public String getSeparator()
	{
		return "/";
	}
	
	public Class getColumnClass(int columnIndex)
	{
		// Column index 2 uses the Capacity class; every other column keeps the superclass type.
		if (columnIndex ==2)
			return Capacity.class;

		return super.getColumnClass(columnIndex);
	}	

	public int[] getColumnSizeMap()
	{
		// Widths are indexed by column position 0 through 4.
		int[] map = new int[5];
		map[0] = 20; map[1] = 130; map[2] = 100; map[3] = 70; map[4] = 180;		
		return map;
	}
	
	public void showNoDataMessage()
	{
		// The message is parented to the focused modal dialog when there is one, and to the main
		// frame otherwise.
		Window w = Utilities.getModalDialogWithCurrentFocus();
		if (w == null)
			w = BaseFrame.instance();
			
		Utilities.showInfoMessage(w, SnrconfigStringBank.There_is_no_data_to_restore6.getI18n(), 
				SnrconfigStringBank.Browse_status.getI18n());	
	}	
	
	/** Replaces the selected nodes in the list with their source path strings.
	 *  The volume node itself becomes the root path "/".
	 *  
	 * @param srcList
	 */
	private void convertToFdSourcePaths(Vector srcList)
	{
		// The original vector is cleared and refilled in the same order, so the caller's own
		// vector ends up holding the path strings.
		Vector tmpList = new Vector(srcList);
		srcList.clear();
		Iterator iter = tmpList.iterator();
		while (iter.hasNext())
		{
			CommNetBrowseTreeNode node = (CommNetBrowseTreeNode)iter.next();
			
			if (node instanceof QrBrowseNasVolumeNode)
			{
				srcList.add("/");
			}
			else if (node instanceof QrBrowseNasDirNode)
			{
				QrBrowseNasDirNode dirNode = (QrBrowseNasDirNode) node;				
				srcList.add(dirNode.getFdSourcePath());
			}
			else if (node instanceof QrBrowseNasFileNode)
			{
				QrBrowseNasFileNode fileNode = (QrBrowseNasFileNode) node;				
				srcList.add(fileNode.getFdSourcePath());
			}
			else
			{						
				// Unknown node type
				srcList.add(node.getSourcePath());
			}				
		}
	}	
}
