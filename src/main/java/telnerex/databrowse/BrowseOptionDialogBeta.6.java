package telnerex.databrowse;

import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.commcell.CommCellAware;
import telnerex.components.Utilities;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.frame.NotesGUI;
import telnerex.ida.SDM.ServerlessBrowseAppTypeNode;
import telnerex.ida.activeDirectory.ADBrowseAppTypeNode;
import telnerex.ida.cloudConnector.CloudAppClientUtils;
import telnerex.ida.common.services.DbSubClientNode;
import telnerex.ida.db2.DB2BackupSetNode;
import telnerex.ida.db2.DB2BrowseInstanceNode;
import telnerex.ida.distributed.DistributedInstanceNode;
import telnerex.ida.fsdm.HSMBrowseApplicationNode;
import telnerex.ida.fsdm.HSMBrowseDirNode;
import telnerex.ida.fsdm.HSMBrowseDriveNode;
import telnerex.ida.fsdm.HSMSubClientNode;
import telnerex.ida.idas.vmw.VSAppAwareBrowseAppTypeNode;
import telnerex.ida.imagelevel.ImageFSBrowseAppTypeNode;
import telnerex.ida.mySql.MySqlInstanceNode;
import telnerex.ida.mySql.MySqlSubClientNode;
import telnerex.ida.nas.NasBrowseAppTypeNode;
import telnerex.ida.notes.db.NotesDBBackupSetNode;
import telnerex.ida.notes.db.NotesDBSubClientNode;
import telnerex.ida.notes.doc.NotesDocSubClientNode;
import telnerex.ida.oracle.OInstanceNode;
import telnerex.ida.oracle.OSubClientNode;
import telnerex.ida.postgresql.PostgreSQLBackupSetNode;
import telnerex.ida.postgresql.PostgreSQLInstanceNode;
import telnerex.ida.sap.HanaBackupsetNode;
import telnerex.ida.sharepointV2.SharePointV2ApplicationNode;
import telnerex.ida.sharepointV2.SharePointV2SubClientNode;
import telnerex.ida.sql.CVSqlApplicationNode;
import telnerex.ida.sql.CVSqlInstanceNode;
import telnerex.ida.sql.SqlBackupSetNode;
import telnerex.ida.sybase.SybaseIQInstanceNode;
import telnerex.ida.sybase.SybaseInstanceNode;
import telnerex.ida.timerfinder.TimeFinderW2KBrowseAppTypeNode;
import telnerex.ida.unixfs.UnixBrowseAppTypeNode;
import telnerex.ida.unixfs.UnixFsBrowseRootNode;
import telnerex.ida.xChange.db.W2KXdbSubClientNode;
import telnerex.ida.xChange.mailbox.XmbArchiverBrowseAppTypeNode;
import telnerex.ida.xChange.mailbox.XmbSubClientNode;
import telnerex.ida.xChange.pb.XPBBrowseAppTypeNode;
import telnerex.ida.xChange.pb.XPBBrowseBackupSetNode;
import telnerex.msgs.App.CloudAppsInstanceType;
import telnerex.msgs.App.DistributedClusterType;
import telnerex.msgs.TMMsg.AppTypes;
import telnerex.msgs.databrowse.SharepointBrowseType;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.schedule.common.SaveasScriptListener;
import telnerex.schedule.restore.vm.VSLiveSyncBrowseAppTypeNode;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.BrowseDirNode;
import telnerex.treenode.BrowseDriveNode;
import telnerex.treenode.ClientApplicationTypeNode;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.DocumentumSubClientNode;
import telnerex.treenode.FsBrowseBackupSetNode;
import telnerex.treenode.InstanceNode;
import telnerex.treenode.SubClientNode;
import telnerex.treenode.TTBrowseAppTypeNode;
import telnerex.treenode.VSInstanceNode;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;

public class BrowseOptionDialogBeta extends PDialog 
implements BrowseOptionInterface, CommCellAware, SaveasScriptListener {
 
    private SharepointBrowseType spBrowseType = null;
    private int sharepointAgentVersion = -1;
    
    protected CommNetTreeNode topBrowseNode;
    
    /**
     * The application type we originally requested to browse.
     */
    protected int applicationType = -1;
    
    /**
     * The real application id that was chosen.
     */
    private int appId = -1;    
    
    private ClientNode clientNode = null;
    
    private int instanceId = -1;
   
    private int backupsetId = -1;  
    
    private boolean isForJobBasedBrowse = false;
    
    /**
     * for displaying EZ backup stuff.
     */
    private boolean showEmbedded;
    
    private boolean isBackupHistoryBrowse = false;

    /** Shared browse event dispatcher. */
    private final BrowseClass browseClass = BrowseClass.getInstance();
    
    /**
     * the job id used by this UI.
     */
    private Long jobId = null;
    
    private IdNameItem commcellIdOfJob;

	private boolean enableBrowseChart = false;

    private DocumentumSubClientSelectionPanel documentumSubClientSelectionPanel;

    protected BrowseOptionAdvancedBeta advancedOptionsPanel = null;

    private BrowseTimeRangePanel trp = null;

    private boolean isRefCopyPreview = false;
 
    private boolean isCmdLineBkpRestore = false;

    private String db2BackupsetNameForCmdLineByJob = "";

    private boolean isSQLRestoreOptionsApplicable = false;
  
    private BrowseTimeChooserPanel browseTimeChooserPl;
    
    public CommNetTreeNode getRoot() {
        BaseFrame.instance().setFullBusyCursor();

        // update the browse time in the client node for end user UI.
        if (RuntimeContext.instance().isEndUserEnabled() ) {
            // In end user mode, the SQL time chooser is used only when it exists and SQL restore
            // options apply; otherwise the time range panel is used. The from time of the chooser
            // is taken from getEmptyGTime.
            SimpleTimeZone tz = (browseTimeChooserPl != null && isSQLRestoreOptionsApplicable) ? browseTimeChooserPl.getSelectedTimeZone() : trp.getSelectedTimeZone();
            GregorianCalendar toTime =null;
            // A to time or from time of 0 means unset. It is sent as null in the browse event.
            if (getToTime() != 0) {
            	toTime = (browseTimeChooserPl != null && isSQLRestoreOptionsApplicable) ?browseTimeChooserPl.getGTime() : trp.getGTime();
            }
            GregorianCalendar fromTime = null;
            if (getFromTime()!= 0) { 
            	fromTime = (browseTimeChooserPl != null && isSQLRestoreOptionsApplicable) ?browseTimeChooserPl.getEmptyGTime() : trp.getGFromTime();
            }
            
            BrowseEvent be = new BrowseEvent(this);
            be.setFromTime(fromTime);
            be.setToTime(toTime);
            be.setTZ(tz);

            // get the event fired
            browseClass.fireBrowseEvent(be);
            
            // noteslistener execs the change in the eclient GUI
            if (clientNode != null)
                NotesGUI.instance(getContext()).changeTime(clientNode.getName(), be.getFromTime(), be.getToTime());
        }

        ClientRootNode2 clientRoot = getClientRoot();
        CommNetTreeNode node = clientRoot;
        // Showing the full cycle is set only for Exchange DB app types on clients that pass
        // is11OrMoreClient, and only when the advanced option is selected.
        if ( is11OrMoreClient() && GUIMessage.isExchangeDBAppType(appId) && advancedOptionsPanel.isShowFullCycleSelected()) {
            clientRoot.setShowFullCycle(true);
        }
        if ( advancedOptionsPanel.isbrowseCopyPrecedenceOptionSelected() ) {
            clientRoot.setCopyPrecedence( advancedOptionsPanel.getCopyPrecedence() );
        }
        clientRoot.setJobId(jobId);
        // The subclient id is set on the client root for every path, including the reference copy
        // preview return below.
        clientRoot.setSubClientIdForBrowse(getSubClientIdForBrowse().getId());

        clientRoot.setCommcellIdOfJob(commcellIdOfJob);
            
        // set command line backup/restore info
        if ( ( topBrowseNode != null ) && ( GUIMessage.isDB2AppType(appId) || GUIMessage.isOracleAppType(appId) ) ) {
            // Only a node whose user object equals the literal "(command line)" counts as the
            // command line job tree. In that case the backup set and instance ids come from
            // topBrowseNode, not from this dialog's fields.
            if ( topBrowseNode.getUserObject().equals("(command line)") ) { // command line job tree
                clientRoot.setCmdLineBackupRestore(true);
                clientRoot.setBackupSetId(topBrowseNode.getBackupSetId());
                clientRoot.setInstanceIdForCommandLine(topBrowseNode.getInstanceId());
                clientRoot.setCurrentScopeNodeWith(appId, topBrowseNode.getInstanceId(), (topBrowseNode.getBackupSetId()));
                
                if ( GUIMessage.isDB2AppType(appId) ) {
                    // The DB2 backup set name is kept here so that a later job-based, command line
                    // DB2 browse can relabel the instance node with it.
                    db2BackupsetNameForCmdLineByJob = topBrowseNode.getEntity().getBackupsetName();
                }
            }
        }
        
        // don't browse for reference copy
        if (isRefCopyPreview()) {
            // A reference copy preview returns the client root itself, without any descent. The
            // job, subclient and command line settings above are still applied.
            return node;
        }
        
        if ( topBrowseNode != null ) {
            // HSM drive and directory nodes add no application level. They still fall through to
            // the type checks below.
            if ( topBrowseNode instanceof HSMBrowseDriveNode || topBrowseNode instanceof HSMBrowseDirNode ){
                //do nothing, no extra branches needed
            } else if ( topBrowseNode instanceof UnixFsBrowseRootNode
                    || topBrowseNode instanceof BrowseDirNode
                    || topBrowseNode instanceof BrowseDriveNode ) { // file system branches
                // File system tops descend to the application child, except for Documentum and
                // appId 64. Those are handled by their own branches below.
                if ( ! (GUIMessage.isDocumentumIda(appId) || appId == 64) ) {
                    node = node.getChildOfId( appId ); // iDa
                }
            }
            
            if ( topBrowseNode instanceof OInstanceNode ) {
                node = node.getChildOfId( appId );//oracle
                hideNodes(node);
            } else if (topBrowseNode instanceof HanaBackupsetNode) {
                CommNetTreeNode appNode = node.getChildOfId( appId );
                hideNodes(appNode);
                node = appNode.getChildOfId( instanceId ); // hana
            } else if (appId == 134) {
                // The application level is added only when the current node has no entity or an
                // application id of 0. This avoids descending twice when it is already at that
                // level.
                if (node.getEntity() == null || node.getEntity().getApplicationId() == 0) {
                    node = node.getChildOfId( appId ); // iDa
                }
                hideNodes(node);
                node = node.getChildOfId( instanceId ); // instance
                
                // navigate to the appropriate leaf node
                if ( CloudAppsInstanceType.SALESFORCE == CloudAppClientUtils.getCloudInstanceType( getContext(), clientNode.getId(), instanceId ) ) {
                    node = node.getChildOfId( backupsetId );
                }
            } else if ( appId == 64 ) {
                node = node.getChildOfId( appId ); // iDa
                hideNodes(node);
                CommNetTreeNode instNode = node.getChildOfId( instanceId );
                // When the instance child is missing, node stays at the application level and no
                // browse path is applied.
                if (instNode != null) {
                    instNode.subClientIdForBrowse = getSubClientIdForBrowse().getId();
                	if ( instNode instanceof DistributedInstanceNode ) {
                		// Only Hadoop distributed instances become the returned node. Other
                		// instance types leave node at the application level.
                		if( ((DistributedInstanceNode)instNode).getInstanceVendor() == DistributedClusterType.HADOOP ) {
                			node = instNode;
                		}
                	}
                	// The start browse path is applied only when the user may specify one and has
                	// entered a non-blank path.
                	if( advancedOptionsPanel.canSpecifyBrowsePath()
                            && advancedOptionsPanel.getBrowsePath()!=null && advancedOptionsPanel.getBrowsePath().trim().length()>0
                            && instNode instanceof FsBrowseBackupSetNode ) {
                		//get the browse path set by user
                		((FsBrowseBackupSetNode)instNode).setStartBrowsePath(advancedOptionsPanel.getStartBrowsePath());
                    }
                }
            } else if ( topBrowseNode instanceof ClientApplicationTypeNode ) {
                if ( topBrowseNode instanceof CVSqlApplicationNode ) {
                    node = node.getChildOfId( appId ); // iDa
                } else if (topBrowseNode instanceof SqlBackupSetNode) {
                    // For a SQL backup set, appId is reset to the originally requested application
                    // type. The node stays at the client root, and line 461 writes the same value
                    // back.
                    appId = applicationType;
                }
    			else if ( topBrowseNode instanceof SharePointV2ApplicationNode ) {
    				CvEntity ent = topBrowseNode.getEntity();
    				// The depth of the returned node depends on the client version. Clients at 8.0
    				// or later stop at the backup set under the application node. Older clients
    				// stop at the application node.
    				if (ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(ent.getClientId())) {
	    				// populate() is called before each getChildOfId in this branch, so that
	    				// the child lookup runs against loaded children.
	    				node.populate();
	                    CommNetTreeNode appNode = node.getChildOfId( ent.getApplicationId() );
	                    appNode.populate();
	    				hideNodes(appNode);
	
	    				CommNetTreeNode bsetNode = appNode.getChildOfId( ent.getBackupsetId() );
	                    node = bsetNode;
    				} else {
	    				node.populate();
	    				CommNetTreeNode appNode = node.getChildOfId( ent.getApplicationId() );
	                    node = appNode;
    				}
    			}
                else {
                    node.populate();
                    node = node.getChildOfId( appId ); // iDa
                }                
            } else if ( topBrowseNode instanceof NotesDBBackupSetNode || topBrowseNode instanceof DB2BackupSetNode ) {
                // go to the backup set under the instance
                CommNetTreeNode instNode = node.getChildOfId( appId ).getChildOfId( instanceId );
                hideNodes(instNode);
                node = instNode.getChildOfId( topBrowseNode.getId() );
                // A subclient id of 0 means no subclient was chosen, so the backup set node keeps
                // its own.
                if (getSubClientIdForBrowse().getId() != 0) {
                    node.subClientIdForBrowse = getSubClientIdForBrowse().getId();
                }
            } else if ( topBrowseNode instanceof SybaseInstanceNode ) { 
                CommNetTreeNode appNode = node.getChildOfId( appId ); // Sybase iDa
                node = appNode.getChildOfId( instanceId );
            } else if ( topBrowseNode instanceof PostgreSQLInstanceNode || topBrowseNode instanceof PostgreSQLBackupSetNode
                    || topBrowseNode instanceof DbSubClientNode
                    || topBrowseNode instanceof OSubClientNode
                    || appId == 125 || appId == 61
                    || topBrowseNode instanceof MySqlInstanceNode || topBrowseNode instanceof MySqlSubClientNode ) {
                // go to the instance node
                CommNetTreeNode appNode = node.getChildOfId( appId );
                hideNodes(appNode);
                node = appNode.getChildOfId( instanceId );
          } else if (topBrowseNode instanceof SybaseIQInstanceNode) { 
        	  CommNetTreeNode appNode = node.getChildOfId( appId ); // Sybase iDa
              node = appNode.getChildOfId( instanceId );
          } else if ( topBrowseNode instanceof W2KXdbSubClientNode ) {
              node = node.getChildOfId( appId );
          } else if (topBrowseNode instanceof InstanceNode) {
              node = node.getChildOfId( appId ); // iDa
              
              //Set the instance level subclient id for browse
              topBrowseNode.setSubClientIdForBrowse(getSubClientIdForBrowse().getId());

              // allow documentum subclient selection for 
              // subclient level browse from restore menu
              if (getSubClientIdForBrowse().getId() == 0 && clientRoot.getDocumentumSubclientId() != 0) {
            	  clientRoot.setSubClientIdForBrowse(clientRoot.getDocumentumSubclientId());
              }

          } else if ( topBrowseNode instanceof DocumentumSubClientNode ) {
                node = node.getChildOfId( appId ); // iDa

                // navigate to the appropriate leaf node
				if (documentumSubClientSelectionPanel == null /* From restore menu */) {
                    node = node.getChildOfId( ((DocumentumSubClientNode)topBrowseNode).getBackupSetId() );
                }
				else if (documentumSubClientSelectionPanel.isSubClientListSelected()) {
                    node = node.getChildOfId( ((DocumentumSubClientNode)topBrowseNode).getBackupSetId() );
				}
	
	            if (documentumSubClientSelectionPanel == null /* From restore menu */) {
	            	if (getSubClientIdForBrowse().getId() != 0)
	                    //only subclient selected
	                	node.subClientIdForBrowse = getSubClientIdForBrowse().getId();
				} else if (getSubClientIdForBrowse().getId() != 0 &&
						documentumSubClientSelectionPanel.isSubClientListSelected()) {
	                //only subclient selected
	                node.subClientIdForBrowse = getSubClientIdForBrowse().getId();
				}
			} else if ( (appId == 600) || (appId == 603) || (appId == 605) ) {
				// These app ids go straight to the backup set named by topBrowseNode and always
				// enable the browse chart.
				node = node.getChildOfId( appId ).getChildOfId(topBrowseNode.getBackupSetId());
                node.setEnableBrowseChart(true);
			} else if ( topBrowseNode instanceof NotesDocSubClientNode ) {
				node = node.getChildOfId( appId ).getChildOfId( instanceId ).getChildOfId(topBrowseNode.getBackupSetId());
                hideNodes(node);
				node.subClientIdForBrowse = getSubClientIdForBrowse().getId();
            } else if ( topBrowseNode instanceof NotesDBSubClientNode && instanceId > 0) {
                node = node.getChildOfId( appId ).getChildOfId( instanceId );
                hideNodes(node);
                if (getSubClientIdForBrowse().getId() != 0) {
                    //only subclient selected
                    node.subClientIdForBrowse = getSubClientIdForBrowse().getId();
                	
                    // When backup sets are supported, the backup set child must exist here.
                    // getChildOfId's result is dereferenced without a null check.
                    if (Utilities.isBackupsetSupported(appId) )
                    	//Browsing notesdb at subclient level
                    	node.getChildOfId( ((NotesDBSubClientNode)topBrowseNode).getBackupSetId() ).setSubClientIdForBrowse(getSubClientIdForBrowse().getId());
                    }
            } else if ( topBrowseNode instanceof CVSqlInstanceNode ||
                    ( instanceId > 0 && Utilities.isInstanceSupported( getContext(), appId, clientRoot.getClientNode().getEntity().getClientId() ) ) ) {

            	// browse for a specific instance
                clientRoot.setActualRefTime(getToTime());

                boolean getInstOnly = false;
                // An HSM application node with appId 58 already holds instances, so the lookup is
                // by instance id. getInstOnly then stops the second instance lookup below.
                if ( instanceId > 0 && node instanceof HSMBrowseApplicationNode && 58 == appId) {
                	node = node.getChildOfId( instanceId ); // hsm instance level node
                	getInstOnly = true;
                }
                else {
                    node = node.getChildOfId( appId ); // iDa class level nodes
                }
                
				if ( appId == 134 ) {
					hideNodes(node);
				}
				
            	// Documentum descends by backup set id instead of instance id.
            	if (GUIMessage.isDocumentumIda(appId) )
            		node = node.getChildOfId( backupsetId );
            	else if (getInstOnly == false)
            		node = node.getChildOfId( instanceId );
                
                if (node != null) {
                	// Nodes are hidden unless allowNodes permits them. The exception is a VS
                	// instance top node with appId 106.
                	if (allowNodes(topBrowseNode) == false && (!(topBrowseNode instanceof VSInstanceNode) || appId != 106)) {
                		hideNodes( node );
                	}
                }

                // delete all nodes that are not pertinent to correct list in right hand panel
                if ( GUIMessage.isDB2AppType(appId) && isCmdLineBkpRestore && isForJobBasedBrowse  && (node instanceof DB2BrowseInstanceNode) ) {
                    ((DB2BrowseInstanceNode)node).setUserObject(db2BackupsetNameForCmdLineByJob);
                    // For a job-based command line DB2 restore, the instance is relabelled with
                    // the backup set name and its children are cleared. This leaves only the job's
                    // entries in the list.
                    node.removeAll();
                }
                
                // A backup set id of -1 means none was chosen. A missing child leaves node at the
                // instance.
                if ( Utilities.isBackupsetSupported(appId) && getBackupsetId() != -1 ) {
                    if (node.getChildOfId( getBackupsetId() ) != null) {
                        node = node.getChildOfId( getBackupsetId() );
                    }
                }
                
                if (getSubClientIdForBrowse().getId() != 0 && node != null) {
                    //only subclient selected
                    node.subClientIdForBrowse = getSubClientIdForBrowse().getId();
                }
			
            } else if (topBrowseNode instanceof CommNetBrowserRootNode) {
                    node = topBrowseNode;
            }
            else {
                int bs = topBrowseNode.getId();

                // For subclient tops and backup history browses, the parent's id is used as the
                // backup set id. Line 401 replaces it with the parent's actual id for SharePoint
                // V2 subclients.
                if ( topBrowseNode instanceof SubClientNode || this.isBackupHistoryBrowse) {
                    bs = ((CommNetTreeNode)topBrowseNode.getParent()).getId();
                }
                // for SharePoint V2 use the parent's actual id
                if (topBrowseNode instanceof SharePointV2SubClientNode) {
                	bs = ((CommNetTreeNode)topBrowseNode.getParent()).getActualId();
                }
                if (topBrowseNode instanceof XmbSubClientNode)
                    bs = ((CommNetTreeNode)topBrowseNode.getParent()).getId();
                if (topBrowseNode instanceof HSMSubClientNode)
                    bs = ((CommNetTreeNode)topBrowseNode.getParent()).getId();

                CommNetTreeNode appNode = node.getChildOfId( appId ); // iDa classes
                // Exchange archiver and XPB agents look up the backup set only when it is
                // supported and bs is not -1. Only the XPB application node has its siblings
                // hidden.
                if (appNode instanceof XmbArchiverBrowseAppTypeNode || appNode instanceof XPBBrowseAppTypeNode ) {
                    node = node.getChildOfId( appId ); // iDa class
                    if ( Utilities.isBackupsetSupported(appId)
                            && bs != -1) {
                        if (node.getChildOfId( bs ) != null)
                            node = node.getChildOfId( bs );
                    }
                    if (appNode instanceof XPBBrowseAppTypeNode) {
                        hideNodes(appNode);
                    }
                } 
                // hide the other nodes of the agent and go to the selected one
                else if (appNode instanceof NasBrowseAppTypeNode
                        || appNode instanceof TTBrowseAppTypeNode ||
                        appNode instanceof VSLiveSyncBrowseAppTypeNode ||
                        appNode instanceof VSAppAwareBrowseAppTypeNode || appNode instanceof UnixBrowseAppTypeNode || appNode instanceof ADBrowseAppTypeNode) {                    
                    hideNodes(appNode);
                    node = appNode.getChildOfId( bs ); // iDa instances
                }
                else if(AppTypes.APPGRP_ProxyHostImageLevelIDA.isIdExists(appId)
                		|| AppTypes.APPGRP_ProxyHostOnlyAppType.isIdExists(appId)
                		|| (AppTypes.APPGRP_ImageIDA.isIdExists(appId) && ((appNode instanceof ImageFSBrowseAppTypeNode) 
                               || (appNode instanceof ServerlessBrowseAppTypeNode) || (appNode instanceof TimeFinderW2KBrowseAppTypeNode)))) {
                    node = node.getChildOfId( appId ); // iDa instances                 
                }else {
                    // A missing application node leaves node at the client root.
                    if (appNode != null) {
                        node = appNode.getChildOfId( bs ); // iDa instances
                    }
                }
                
                // set file system browse options
                if ( ( AppTypes.APPGRP_UnixFileSystem.isIdExists(appId) || GUIMessage.isW2KFileSystemAppType(appId) || GUIMessage.isNasAppType(appId) ) && enableBrowseChart ){
                    // node may be null here if the lookup failed. The chart is enabled only when
                    // the browse chart option is on.
                    node.setEnableBrowseChart(true);
                }
                // Here any id of 0 or more is copied, including 0. Other branches copy only
                // non-zero ids.
                if (node != null && getSubClientIdForBrowse().getId() > -1) {
                    //only subclient selected
                    node.subClientIdForBrowse = getSubClientIdForBrowse().getId();
                }
                if(advancedOptionsPanel.canSpecifyBrowsePath() 
            			&& advancedOptionsPanel.getBrowsePath()!=null && advancedOptionsPanel.getBrowsePath().trim().length()>0) {
                	//set, if user selected to see the browse path
            		for(int index=0;index< appNode.getLogicalChildCount();index++) {
            			CommNetTreeNode tmp = appNode.getLogicalChildAt(index);            			
            			if(tmp instanceof FsBrowseBackupSetNode){
            				//set the start browse path
            				((FsBrowseBackupSetNode)tmp).setStartBrowsePath(advancedOptionsPanel.getStartBrowsePath());
            			}
            		}
            	}                
            }
        }                
        clientRoot.setActualRefTime(getToTime());
        // applicationType is updated with the appId that was actually browsed, so later calls
        // start from it.
        applicationType = appId;
         // The busy cursor is reset only on normal return. An exception or the reference copy
         // return skips it.
         BaseFrame.instance().resetFullBusyCursor();
         
         if ( node != null )
             node.setEZOperation(showEmbedded);
         
         if ( advancedOptionsPanel.isbrowseCopyPrecedenceOptionSelected() ) {
         }

         // The SharePoint agent version is passed on only to an XPB backup set node, and only for
         // an offline mining browse.
         if (node instanceof XPBBrowseBackupSetNode){
        	 if( spBrowseType != null && spBrowseType == SharepointBrowseType.OfflineMining ){
        	    ((XPBBrowseBackupSetNode)node).setSharepointAgentVersion(sharepointAgentVersion);		 
        	 }
         }
         return node;
    }
}
