package telnerex.treenode;
import telnerex.bizdata.subclient.SubClientDataHelper;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.FeatureDocument;
import telnerex.cte.component.dock.Feature;
import telnerex.cte.component.dock.IFeatureFactory;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.PipelineObserverNew;
import telnerex.features.summary.SummaryFeature;
import telnerex.frame.BaseFrame;
import telnerex.ida.IDataStoragePolicyName;
import telnerex.ida.common.subclient.ISnapEngineInfo;
import telnerex.msgs.App.BackupConfigurationNodes;
import telnerex.msgs.App.CloudAppsInstanceType;
import telnerex.msgs.App.DFSSubclientProp;
import telnerex.msgs.App.DistributedClusterType;
import telnerex.msgs.App.RDSSubclient;
import telnerex.msgs.App.SCPIdaType;
import telnerex.msgs.App.SubClientInfo;
import telnerex.msgs.CvEntities.SubClientEntity;
import telnerex.net.ObserverEx;
import javax.swing.SwingUtilities;

public class SubClientNode extends CommNetTreeNode implements ObserverEx, PipelineObserverNew, IFeatureFactory, ISnapEngineInfo, IDataStoragePolicyName
{
    private DFSSubclientProp distributedSubclientProp = null;
    private DistributedClusterType type = DistributedClusterType.UNKNOWN;
    protected SCPIdaType policyType = null;
    private boolean hasSubclientPolicy = false;
    private String targetReleaseForBackupData;
    private String syncQue;
    private int activeWaitTime;
    private boolean backupSaveFileData;
    private boolean backupSpooledFileData;
    private boolean backupQueueData;
    private boolean backupPrivateAuthority;
    // Cloud Apps
    private CloudAppsInstanceType cloudAppsInstanceType;
   
    private boolean isOndemandSubclient = false;
    private boolean isSnapImageCopy = false;
    private String imageCopyDir = new String();
    private boolean isOutOfPlaceRestoreEnabledForVSA = false;
    private boolean includeRawDeviceMaps = false;
    private boolean includeIndependentDisks = false;
    private boolean isGPFSSnapEnabled = false;
    private boolean isArchiverNativeSnapEnabled = false;
    
    private RDSSubclient rdsScInfo = new RDSSubclient();
    private boolean isNSAutoMountEnabled = false;
    
    private BackupConfigurationNodes backupConfigNodes; 
    private boolean isManualDDBSubclient = false;
    
    private boolean isArchivingRuleTabAsDefault;
    private boolean isFileArchivingSupported;
    private boolean isArchivingDefaultSubclient;
    
    private boolean isAllowMultipleDataReaders;
    
    protected String dataStoragePolicy = UTF8String.emptyString;
    private boolean isOnePassEnabled = false;

    /**
     * row selected in the summary view before a rename; -1 when none
     */
    private int currentSelectedRow = -1;
    
    public static interface SubclientCreationListener
    {
        public void subclientCreated(SubClientNode newNode);
    }
	public void setTargetReleaseForBackupData(String targetReleaseForBackupData)
    {
        this.targetReleaseForBackupData = targetReleaseForBackupData;
    }

	public String getTargetReleaseForBackupData()
    {
        return targetReleaseForBackupData;
    }

	public void setSyncQue(String syncQue)
    {
        this.syncQue = syncQue;
    }

	public String getSyncQue()
    {
        return syncQue;
    }

	public void setActiveWaitTime(int activeWaitTime)
    {
        this.activeWaitTime = activeWaitTime;
    }

	public int getActiveWaitTime()
    {
        return activeWaitTime;
    }

	public void setBackupSaveFileData(boolean backupSaveFileData)
    {
        this.backupSaveFileData = backupSaveFileData;
    }

	public boolean getBackupSaveFileData()
    {
        return backupSaveFileData;
    }

	public void setBackupSpooledFileData(boolean backupSpooledFileData)
    {
        this.backupSpooledFileData = backupSpooledFileData;
    }

	public boolean getBackupSpooledFileData()
    {
        return backupSpooledFileData;
    }

	public void setBackupQueueData(boolean backupQueueData)
    {
        this.backupQueueData = backupQueueData;
    }

	public boolean getBackupQueueData()
    {
        return backupQueueData;
    }

	public void setBackupPrivateAuthority(boolean backupPrivateAuthority)
    {
        this.backupPrivateAuthority = backupPrivateAuthority;
    }

	public boolean getBackupPrivateAuthority()
    {
        return backupPrivateAuthority;
    }
	
    public DFSSubclientProp getDistributedSubclientProp()
    {
    	return distributedSubclientProp;
    }

    public void setDistributedSubclientProp( DFSSubclientProp distributedSubclientProp )
    {
    	this.distributedSubclientProp = distributedSubclientProp;
    }
    
    public DistributedClusterType getType()
	{
		return type;
	}

	public void setType(DistributedClusterType type)
	{
		this.type = type;
	}
	
	//Cloud Apps
	public CloudAppsInstanceType getCloudAppsInstanceType() 
	{
		if(cloudAppsInstanceType == null)
		{
			return CloudAppsInstanceType.UNKNOWN;
		}
		return cloudAppsInstanceType;
	}
	
	public void setCloudAppsInstanceType(
			CloudAppsInstanceType cloudAppsInstanceType)
	{
		this.cloudAppsInstanceType = cloudAppsInstanceType;
	}
	
	public boolean isOndemandSubclient()
    {
        return isOndemandSubclient;
    }

    public void setOndemandSubclient(boolean isOndemandSubclient)
    {
        this.isOndemandSubclient = isOndemandSubclient;
    }
    
    public void setSnapImageCopy(boolean isSnapImageCopy)
    {
        this.isSnapImageCopy = isSnapImageCopy;
    }
    
    public void setImageCopyDir(String imageCopyDir)
    {
        this.imageCopyDir = imageCopyDir;
    }
    
    public boolean isSnapImageCopy()
    {
        return isSnapImageCopy;
    }
    
    public String getImageCopyDir()
    {
        return imageCopyDir;
    }
    
    public void setOutOfPlaceRestoreEnabledForVSA(boolean isOutOfPlaceRestoreEnabledForVSA)
    {
        this.isOutOfPlaceRestoreEnabledForVSA = isOutOfPlaceRestoreEnabledForVSA;
    }
    
    /**
     * Reads the flag written by setOutOfPlaceRestoreEnabledForVSA.
     */
    public boolean isOuttOfPlaceRestoreEnabledForVSA()
    {
        return isOutOfPlaceRestoreEnabledForVSA;
    }
    
    public boolean isOnePassFunctionalityEnabled()
    {
        return isOnePassEnabled;
    }

    public void setOnePassFunctionalityEnabled(boolean isOnePassEnabled)
    {
        this.isOnePassEnabled = isOnePassEnabled;
    }
    
    public void setIncludeIndependentDisks(boolean includeIndependentDisks)
    {
        this.includeIndependentDisks = includeIndependentDisks;
    }
    
    public void setIncludeRawDeviceMaps(boolean includeRawDeviceMaps)
    {
        this.includeRawDeviceMaps = includeRawDeviceMaps;
    }    
    
    public boolean isGPFSSnapEnabled()
    {
        return isGPFSSnapEnabled;
    }

    public void setGPFSSnapEnabled(boolean isGPFSSnapEnabled)
    {
        this.isGPFSSnapEnabled = isGPFSSnapEnabled;
    }
    
    public boolean isArchiverNativeSnapEnabled()
    {
        return isArchiverNativeSnapEnabled;
    }

    public void setArchiverNativeSnapEnabled(boolean isArchiverNativeSnapEnabled)
    {
        this.isArchiverNativeSnapEnabled = isArchiverNativeSnapEnabled;
    }
    
    public RDSSubclient getRdsScInfo()
    {
        return rdsScInfo;
    }

    public void setRdsScInfo(RDSSubclient rdsScInfo)
    {
        this.rdsScInfo = rdsScInfo;
    }
    
    public SCPIdaType getPolicyType()
    {
        return policyType;
    }

    public void setPolicyType(SCPIdaType policyType)
    {
        this.policyType = policyType;
    }
    
    public BackupConfigurationNodes getBackupConfigNodes()
    {
        return backupConfigNodes;
    }

    public void setBackupConfigNodes(BackupConfigurationNodes backupConfigNodes)
    {
        this.backupConfigNodes = backupConfigNodes;
    }
    
    /**
     * Reports auto-mount only for NAS turbo backup sets; for any other node it is false whatever
     * was stored.
     */
    public boolean isNSAutoMountEnabled()
    {
        if (!SubClientDataHelper.isNasTurboBackupset(this))
        {
            return false;
        }
        
        return isNSAutoMountEnabled;
    }

    /**
     * Ignored unless this is a NAS turbo backup set, so the stored flag can only change for those
     * nodes.
     */
    public void setNSAutoMountEnabled(boolean isNSAutoMountEnabled)
    {
        if (SubClientDataHelper.isNasTurboBackupset(this))
        {
            this.isNSAutoMountEnabled = isNSAutoMountEnabled;
        }     
    }
    
	/**
	 * Applies new properties only when refreshing and the node sits under a BackupSetNode. A
	 * rename (case-insensitive compare against the current name) rebuilds the node; any other
	 * change updates this node's values and summary columns in place.
	 */
	public void updateProperties( SubClientInfo properties, boolean refresh )
	{
		if ( refresh && getParent() instanceof BackupSetNode )
		{
			SubClientEntity subClientEntity = properties.getSubClientEntity();
			String oldName = subClientEntity.getSubclientName();
			boolean nameChanged = false;
			CommNetTreeNode oldNode = null;
			
			if ( idNameItem != null && idNameItem.getName() != null && !idNameItem.getName().equalsIgnoreCase( oldName ) )
			{
				nameChanged = true;
			}
			
			BackupSetNode parent = (BackupSetNode) getParent();
			
			if ( parent != null )
			{
				currentSelectedRow = -1;

				if ( nameChanged )
				{
				    // Records the selected summary row before the node is removed, since removal
				    // can change the active view's selection; refreshAfterPropertyChanges reuses
				    // this row instead of reading the selection again.
				    currentSelectedRow = getSelectedRow();
					/* when name changes, we need to find the old node, save the node, and remove it, 
					 * then create a new node which contains new information
					 */

					oldNode = parent.getLogicalChild( idNameItem );								
					// Falls back to removing this node when the parent has no logical child for
					// the old id/name, so a stale entry is never left behind.
					parent.removeLogicalChild( oldNode != null ? oldNode : this, false );
				}
				else
				{
					parent.setValue( this, properties );
					setPropertiesVector();
				}
				
				// A replacement node is created only when the old node was found. If removal fell
				// back to this node, no new child is added here.
				if ( nameChanged && oldNode != null )
				{
					// Uses the subclient id as text when the new name is null or blank, so the
					// tree label is never empty; for example, id 42 with name "  " is labeled
					// "42".
					SubClientNode newNode = parent.newSubClientNode(( subClientEntity.getSubclientName() != null && subClientEntity.getSubclientName().trim().length() != 0 ) ? subClientEntity.getSubclientName() : "" + subClientEntity.getSubclientId(), subClientEntity.getSubclientId() );
					
					parent.setValue( newNode, properties );
					parent.addLogicalChild( newNode );
					// Sorting after the add keeps the renamed subclient in order among its
					// siblings.
					parent.sortChildren();
				}
							
				// Passes the name read from the new entity so the row can be found again by its
				// value after the rename.
				refreshAfterPropertyChanges( oldName );			
			}
			
		}
	}
	
	/**
	 * Refreshes every explorer under the parent, then restores the summary-view selection. A row
	 * saved before a rename (currentSelectedRow != -1) takes precedence over the live selection.
	 */
	public void refreshAfterPropertyChanges(final String subclientName)
	{
	     FeatureDocument activeDocument = ( FeatureDocument ) (Object) BaseFrame.getInstance().getWorkspace().getActiveDocument();
        //find the selected row in the browse panel
       
         int selectedRow = -1;
         SummaryFeature sF = null;
         
         if( activeDocument != null )
         {
             Feature activeFeature = activeDocument.getFeature();
             
             if( activeFeature instanceof SummaryFeature )
             {
                 sF = ( SummaryFeature )activeFeature;
                 if(currentSelectedRow == -1)
                 { 
                     selectedRow = sF.getSelectedRow();
                     
                 }else
                     selectedRow = currentSelectedRow;
               
             }
         }
		// refresh all explorers
		( (CommNetTreeNode) getParent() ).notifyAllExplorers( -1 );
        ( (CommNetTreeNode) getParent() ).notifyAllExplorers( -7 );
		
		//refresh selected row
		if(sF != null && selectedRow != -1)
		{
    		final SummaryFeature selectedFeature = sF;
    		final int selectedRow1 = selectedRow;
    		// invoke later to make selection after update explorer
    		SwingUtilities.invokeLater(new Runnable(){
    		    public void run()
    		    {  
    		        //select the previously selected row for the subclient...
    		        if(selectedFeature != null )          
                    {
    		            selectedFeature.selectRow(selectedRow1, subclientName, StringBank.SUBCLIENT_NAME.getI18n()); //select the renamed row...	
                    }
    		        // Cleared only inside the deferred task, so a saved row stays in effect until
    		        // it has been used.
    		        currentSelectedRow = -1;//reset	          
                }
    		});
		}		
	}
	
	/**
	 * Returns the selected row of the active summary view, or -1 when there is no active document
	 * or it shows another feature.
	 */
	private int getSelectedRow()
    {
        FeatureDocument activeDocument = (FeatureDocument) (Object) BaseFrame.getInstance().getWorkspace().getActiveDocument();
        // find the selected row in the browse panel
        int selectedRow = -1;
        if (activeDocument != null)
        {
            Feature activeFeature = activeDocument.getFeature();

            if (activeFeature instanceof SummaryFeature)
            {
                SummaryFeature sf = (SummaryFeature) activeFeature;
                selectedRow = sf.getSelectedRow();
            }
        }  
        return selectedRow;
    }
    
        /**
         * Overwrites the summary-view columns in place: slot 1 becomes the storage policy name and
         * slot 2 the description. Each slot is removed then re-inserted at the same index, so the
         * vector must already hold at least three elements or remove throws.
         */
        public void setPropertiesVector()
        {
            properties.remove(1);
            properties.insertElementAt(dataStoragePolicy, 1);
            properties.remove(2);
            properties.insertElementAt(description, 2);
        }

        public boolean getIsManualDDBSubclient()
        {
            return isManualDDBSubclient;
        }

        public void setIsManualDDBSubclient(boolean isManualDDBSubclient)
        {
            this.isManualDDBSubclient = isManualDDBSubclient;
        }

        /**
         * Any call also marks this as the archiving default subclient, even when the argument is
         * false, and nothing shown resets that flag.
         */
        public void setIsArchivingRuleTabAsDefault(boolean isArchivingRuleTabAsDefault)
        {
            this.isArchivingRuleTabAsDefault = isArchivingRuleTabAsDefault;
            this.isArchivingDefaultSubclient = true;
        }
        
        public boolean isArchivingRuleTabAsDefault()
        {
            return isArchivingRuleTabAsDefault;
        }
        
        public boolean isFileArchivingSupported()
        {
            return isFileArchivingSupported;
        }
        
        /**
         * Always true, so the description is always passed through getFormattedDescription.
         */
        public boolean isFormattedDescription()
        {
            return true;
        }
        
        public String getFormattedDescription()
        {
            return getFormattedDescription(description);
        }

        public void setFileArchivingSupported(boolean isFileArchivingSupported)
        {
            this.isFileArchivingSupported = isFileArchivingSupported;
        }
        
        public boolean isArchivingDefaultSubclient()
        {
            return isArchivingDefaultSubclient;
        }
        
        public void setHasSubclientPolicy(boolean hasSubclientPolicy)
        {
            this.hasSubclientPolicy = hasSubclientPolicy;
        }

        public boolean hasSubclientPolicy()
        {
            return hasSubclientPolicy;
        }

        public void setAllowMultipleDataReaders(boolean isAllowMultipleDataReaders)
        {
            this.isAllowMultipleDataReaders = isAllowMultipleDataReaders;
        }
        
        /**
         * This getter can change state. When automatic data-reader count applies to this client
         * and app, it sets the stored flag to true permanently, and a later false from the setter
         * is overridden on the next call.
         */
        public boolean isAllowMultipleReaders()
        {
           
            int appType = getAppId();
            
            if(Utilities.isNumberOfDataReadersAutoIsApplicable(getContext(), getClientId(), appType, getType(), getClientNode()))
            {
                isAllowMultipleDataReaders = true;
            }
           
            return isAllowMultipleDataReaders;
        }
}
