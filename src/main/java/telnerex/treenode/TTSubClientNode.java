/*
 * Subclient tree node with per-agent behaviour. For app id 106 it builds a VMW property dialog,
 * and for other agents the TT one. The application node is found by walking a different number of
 * parent levels for each app type. getSubclientProperties builds a GetSubclientListReq for this
 * one subclient and sends it through XMLServerObject. From the SubClientInfo whose id matches Id,
 * it copies backup times, storage, compression, pre/post commands and flags into the node's
 * setters. It also adds storage-policy DeviceNodes under the content tree. Its finally block
 * always resets the loading state, progress and views.
 */
package telnerex.treenode;

import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.ida.common.subclient.GetDoNotBackupSubclient;
import telnerex.ida.idas.vmw.VMWSubclientPropertyDialog;
import telnerex.ida.wfs.TTSubClientPropertyDialog;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.msgs.App.FSDataRulesMigratorInfo;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.GetSubclientListReq;
import telnerex.msgs.App.ListOptions;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.PrePostSelection;
import telnerex.msgs.App.SnapCopyInfo;
import telnerex.msgs.App.StorageDevice;
import telnerex.msgs.App.SubClientCommonProp;
import telnerex.msgs.App.SubClientInfo;
import telnerex.msgs.App.SubclientList;
import telnerex.msgs.App.WindowsSubclientProp;
import telnerex.msgs.CvEntities.StoragePolicyEntity;
import telnerex.msgs.CvEntities.SubClientEntity;
import telnerex.msgs.Ida.RulesInformation;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

public class TTSubClientNode extends SubClientNode 
{
	public TTSubClientNode(IContext context, String name, int id)
	{
		super(context, name, id, null, null);
		// Only this constructor turns on the extended summary. The five-argument one leaves the
		// inherited value.
		isExtendedSummary = true;
	}
	    
	public TTSubClientNode(IContext context, String name, int id, CommNetTreeNode parent, String glId) {
		super(context, name, id, parent, glId);		
	}

	@Override
	protected JDialog createPropertyDialog(boolean read_only) {
		if(getAppId() == 106){
			if(getParentNode() != null){
				// The timestamp is refreshed from GetDoNotBackupSubclient only under three
				// conditions. This must be the default subclient, it must be the parent's single
				// logical child, and the client must not be a virtual-server discovered client.
				if(getParentNode().getLogicalChildCount() == 1 && isDefault()) {
					if (! Utilities.isVirtualServerDiscoveredClient( getContext(), getClientId() ))
		            {
						GetDoNotBackupSubclient msg =new GetDoNotBackupSubclient(this.getEntity());
		            	setTimeStamp(msg.getTimeStamp());
		            	setTimeStamp(msg.getTimeStamp());
		            }
				}
			}
			// The node stays locked while the parent backup set loads this subclient's properties
			// and the dialog is constructed. The dialog therefore sees the loaded properties.
			synchronized(this){
				if(getParent()!=null&& getParent() instanceof BackupSetNode) {
					BackupSetNode bsNode = (BackupSetNode)getParent();
					bsNode.loadSelectedSubClientProperty(getIdNameItem());
				}
				return new VMWSubclientPropertyDialog(this, read_only);
			}
		}
		return new TTSubClientPropertyDialog( this, read_only );
	}
	
	@Override
	public CommNetTreeNode getApplicationNode()	{
		// App type 106 returns the great-grandparent and app type 134 defers to the parent class.
		// Any other type returns the grandparent, or null when this node has no parent.
		if(getAppTypeId() == 106)
			return (CommNetTreeNode)((CommNetTreeNode)getParent().getParent()).getParent();
		else if (getAppTypeId() == 134) {  //multiple instances of cloud agent
			return super.getApplicationNode();
		} else {
			return (getParent() != null) ? (CommNetTreeNode)getParent().getParent() : null;
		}
	}
	
	/** 
	  * gets the default options to be set.
	  */
	@Override
	public int getDefaultOption()
	{
	    // Example: if the parent returns 0x1, the result is 0x401. For the default subclient it is
	    // 0x1401.
	    int default_option = (super.getDefaultOption() | 0x400 ); 
	    if(isDefault()) default_option |= 0x1000;
		return default_option; 
	}
	
	
	private void getSubclientProperties()	{

		// Progress starts at 1 here and is set back to 0 in the finally block on every exit path.
		RuntimeContext.instance().getStatusBar().setProgress( 1 );
		GetSubclientListReq request = new GetSubclientListReq();
		
		ListOptions listOption = new ListOptions();
		listOption.setPropertyLevel(ListPropertyLevels.AllProperties);
		listOption.setAllEntities(true);
		request.setFilteroptions(listOption);
		
		// The request carries exactly one entity, identified by client, app type, default
		// instance, backup set, CommCell id and this node's Id.
		List<SubClientEntity> subclientList = new ArrayList<SubClientEntity>();
		SubClientEntity subClientEntity = new SubClientEntity();
		subClientEntity.setClientId(getClientId());
		subClientEntity.setClientName(getClientName());
		subClientEntity.setApplicationId(getAppTypeId());
		subClientEntity.setInstanceId(getDefaultInstanceId());
		subClientEntity.setBackupsetId(getBackupSetId());
		subClientEntity.setCommCellId(CommCellRuntimeContext.instance(getContext()).getCommCell().getId());
	    subClientEntity.setSubclientId(Id);
	    subclientList.add(subClientEntity);
		request.setSubclientEntity(subclientList);
		SubclientList subclientPropertyResponse = null;
		
		try {
			Object serverResponse = XMLServerObject.getInstance(getContext()).requestServer(request);
			if ((serverResponse != null) && (serverResponse instanceof SubclientList)) {
				subclientPropertyResponse = (SubclientList) serverResponse;
			} else if (serverResponse instanceof GenericResp) {
				GenericResp resp = (GenericResp) serverResponse;
				if (resp != null
						&& resp.getErrorCode() != 0) {
					Utilities
					.showErrorMessage(resp.getErrorMessage());
					// Returning here after a non-zero error code still runs the finally block, so
					// the loading flags and progress are reset.
					return;
				}
			}
			// The loop copies properties only from the first entry whose subclient id equals Id,
			// and the break stops it there.
			for (Iterator iterator = subclientPropertyResponse.getSubclientInfo().iterator(); iterator.hasNext();) {
				// The content tree obtained here is handed back through setContent. The same
				// object then receives the policy nodes added below.
				DefaultMutableTreeNode tree = getContent();
				SubClientInfo subClientInfo = (SubClientInfo) (iterator.next());
				if (subClientInfo.getSubClientEntity().getSubclientId() == Id) {
					SubClientCommonProp commonProp = subClientInfo.getCommonProperties();
					setFullBackupTime(commonProp.getLastFullBackupTime().getId1()); 
					setIncrBackupTime(commonProp.getLastIncrementalBackupTime().getId1());
					setDiffBackupTime(commonProp.getLastDifferentialBackupTime().getId1());
					setSyntheticFullTime (commonProp.getLastSyntheticFullBackupTime().getId1());
					
					// Windows-specific properties may be absent. In that case the OCS settings are
					// left untouched, and the system-state and deleted-files flags further down
					// become 0.
					WindowsSubclientProp windowsSpecificProp =  subClientInfo.getWindowsSubclientProp(false);
					if (windowsSpecificProp != null) {
                        setOcsUserName(windowsSpecificProp.getOcsUserCredential().getUserName());
                        setOcsEnabled(windowsSpecificProp.getEnableOCSBackup());
                    }
					setDescription(commonProp.getDescription());
                    setBufferSize(commonProp.getReadBuffersize());
					
                    // The turbo flag is set only when data-rules migrator info is present.
                    FSDataRulesMigratorInfo fsDataRulesInfo = subClientInfo.getFsDataRulesMigrator(false);
                    if (fsDataRulesInfo != null) {
                        setTurboSubClient(fsDataRulesInfo.getIsTurboSubclient());
                    }
                    
					SnapCopyInfo snapCopyInfo = commonProp.getSnapCopyInfo();
					setSnapToTapeProxyIdName(new IdNameItem(snapCopyInfo.getSnapToTapeProxyToUse().getClientId(),snapCopyInfo.getSnapToTapeProxyToUse().getClientName()));
					setSnapToTapeProxyEnabled(snapCopyInfo.getSnapToTapeProxyToUseSource());
					
					setContent(tree);
					StorageDevice storageDevice = commonProp.getStorageDevice();
					StoragePolicyEntity policyEntity = storageDevice.getDataBackupStoragePolicy();
					IdNameItem item = new IdNameItem(policyEntity.getStoragePolicyId(),policyEntity.getStoragePolicyName());
					DeviceNode device_node = new DeviceNode(getContext(), item);
					// The content tree must have at least two children. Index 0 receives the
					// data-backup storage policy node and index 1 the log-backup one.
					DefaultMutableTreeNode data_MUTreenode = (DefaultMutableTreeNode) tree.getChildAt(0);
					data_MUTreenode.add(device_node);
					setDataStoragePolicyName(policyEntity.getStoragePolicyName());
					setSubClientTimeZone(new IdNameItem(commonProp.getTimeZone().getTimeZoneID(),commonProp.getTimeZone().getTimeZoneName()));
					policyEntity = storageDevice.getLogBackupStoragePolicy();
					item = new IdNameItem(policyEntity.getStoragePolicyId(),policyEntity.getStoragePolicyName());
					device_node = new DeviceNode(getContext(), item);
					DefaultMutableTreeNode log_MUTreenode = (DefaultMutableTreeNode) tree.getChildAt(1);
					log_MUTreenode.add(device_node);
					setIndexStoragePolicyName(policyEntity.getStoragePolicyName());
					PrePostSelection prepostProcess = commonProp.getPrepostProcess();
					setPreBackup(prepostProcess.getPreBackupCommand());
					setPostBackup(prepostProcess.getPostBackupCommand());
					setPreSnap(prepostProcess.getPreSNAPCommand());
					setPostSnap(prepostProcess.getPostSNAPCommand());
					prepostProcess.getPrepostUserName();
					setCompressionWhere(storageDevice.getSoftwareCompression().getEnumValue());
					setSingleInstancingWhere(commonProp.getSoftwareCompressionDestination());
					StorageDevice storage = commonProp.getStorageDevice();
					setNetworkAgents(storage.getNetworkAgents());
					setNetworkThrottle(storage.getThrottleNetworkBandwidth());
					setCompressionWhere(storage.getSoftwareCompression().getEnumValue());
					setActivityControll((int)commonProp.getActivityitem());
					if (commonProp.getEncryptionFlag() != null) {
					    setEncryptionType(commonProp.getEncryptionFlag().getEnumValue());
					}
					// Booleans are stored as 1 or 0, and a missing Windows property block counts
					// as false.
					setBackupSystemState(((windowsSpecificProp != null) && windowsSpecificProp.getBackupSystemState()) ? 1 : 0);
					setBkpDeletedFilesForWorkStationBackups(((windowsSpecificProp != null) && windowsSpecificProp.getBackupWorkstationDeletedFiles()) ? 1 : 0);
					setGlobalFilterStateItem((commonProp.getUseCSSettingForGlobalFilters()) ? 1 : 0 );
					setTimeStamp((int)commonProp.getBackupsetModifiedTimeStamp());
					this.propertiesFlags = commonProp.getSubClientPropertiesFlag();
					
					if (GUIMessage.isFileSystemIDA(getAppTypeId()))
                    {
                        // The do-not-create-stub flag is true exactly when bit 0x800 is set in the
                        // subclient flags.
                        boolean doNotCreateStubFlag  = ((commonProp.getSubClientPropertiesFlag() & 0x800L)
                                == 0x800L);
                        
                        // move the rules related flags out of the subclient flags into the rules information
                        long extractedFlags =  this.propertiesFlags & 0x2000000400050a00L;
                        // extractedFlags contains only bits already set in propertiesFlags, so XOR
                        // clears exactly those bits. Example: 0xA01 masked gives 0xA00, which
                        // leaves 0x001.
                        this.propertiesFlags = this.propertiesFlags ^ extractedFlags;
                        RulesInformation _rulesInfo = new RulesInformation ();
                        _rulesInfo.setDoNotCreateStub (doNotCreateStubFlag);
                        _rulesInfo.setPropertiesFlags (extractedFlags);
                        setRulesInfo (_rulesInfo);
                    }
                    // This receives the unmodified flags from commonProp, not the stripped
                    // propertiesFlags field.
                    setSubClientPropertiesFlags(commonProp.getSubClientPropertiesFlag());
                    break;
				}
			}
		} catch (RemoteException e) {
			// Only RemoteException is caught and logged. Other exceptions propagate after the
			// finally block has run.
			Logger.instance().println(e.getMessage());
		} finally {
			// Whether the load succeeds, returns early or throws, the node is marked as no longer
			// loading and as loaded. It is then sorted and its explorers are notified.
			isLoading = false;
			isVirgin = false;
			sortChildren();
			notifyAllExplorers( -1 );
			RuntimeContext.instance().getStatusBar().setProgress(0);
			// The row-insert event is queued onto the Swing event thread instead of being fired
			// directly from this method.
			SwingUtilities.invokeLater(
			new Runnable() {
				@Override
				public void run() {
					fireTableRowsInserted(0, getRowCount());
				} 
			} 
			);
		}
	}
    
    protected DefaultMutableTreeNode newDefaultMutableTreeNode( String name, int attributes )
    {
    	StringPath path = StringPath.getStringPath( getAppTypeId(), name, false );
    	// Example: attributes 15 marks a symbolic link only, 18 marks both wildcard and local
    	// content, and 1 marks neither. Every other value is a wildcard.
    	if ( attributes == 15 )
    		path.setSymbolicLink( true );
    	else if ( attributes != 1 )
    		path.setWildCard( true );
    	if ( attributes == 18 )
    		path.setLocalContent( true );  	
    	return new DefaultMutableTreeNode( path );
    }
}
