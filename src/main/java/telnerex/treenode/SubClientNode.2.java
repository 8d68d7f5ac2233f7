package telnerex.treenode;
import telnerex.bizdata.subclient.SubClientDataHelper;
import telnerex.client.ClientNode;
import telnerex.client.ClientStringBank;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.dock.IFeatureFactory;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.PipelineObserverNew;
import telnerex.features.security.SecurityUtils;
import telnerex.ida.IDataStoragePolicyName;
import telnerex.ida.common.ICContext;
import telnerex.ida.common.subclient.ISnapEngineInfo;
import telnerex.ida.common.subclient.SubClientPropertyDialog;
import telnerex.ida.common.subclient.SubClientPropertyDialogXml;
import telnerex.ida.common.subclient.SubClientType;
import telnerex.ida.common.subclient.SubclientContextFactory;
import telnerex.ida.informix.InfSubClientData;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.msgs.App.DistributedClusterType;
import telnerex.msgs.App.ListOperationType;
import telnerex.msgs.App.SecurityAssociationForEntity;
import telnerex.msgs.App.SecurityAssociationForEntityList;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;
import java.io.IOException;
import java.util.List;
import java.util.Observable;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * Tree node for a subclient.
 */
public class SubClientNode
    extends CommNetTreeNode
    implements ObserverEx, PipelineObserverNew, IFeatureFactory, ISnapEngineInfo, IDataStoragePolicyName
{
	protected long propertiesFlags = 0;

    protected int m_defaultFlag = 0;
    protected String CIEngineName;
    private Boolean isVssSelected = null;

    private DeviceNode deviceNode;

    protected String preIfind = UTF8String.emptyString;
    protected String postIfind = UTF8String.emptyString;

    protected String preBackup = UTF8String.emptyString;
    protected String postBackup = UTF8String.emptyString;

    protected String preSnap = UTF8String.emptyString;
    protected String postSnap = UTF8String.emptyString;

    int lastFullBackupTime = -1;
    int lastIncrBackupTime = -1;
    int lastDiffBackupTime = -1;
    int lastSynFullTime = -1;

    protected DefaultMutableTreeNode content;

    Vector pipelineVector;

    protected String dataStoragePolicy = UTF8String.emptyString;

    protected String indexStoragePolicy = UTF8String.emptyString;

    Object[] m_securityAssociations;
    List<SecurityAssociationForEntity> securityAssociationsNew;

    public String ntUser = UTF8String.emptyString;
    public String password = UTF8String.emptyString;

    protected CommNetTreeNode parentNode;

   	private Integer optionType;

	public void setOptionType(Integer capability) {
		this.optionType = capability;
	}

	public Integer getOptionType() {
		return optionType;
	}


	public boolean getOfflineArchive() {
        return isOfflineArchive();
    }

    public boolean isVssSelected() {
        if (isVssSelected != null) {
            isVssSelected.booleanValue();
        }
	    // Bit 3 of propertiesFlags, mask 8.
	    return (propertiesFlags & 8L) == 8L;
	}

    public void setIsVssSelected(Boolean isVssSelected) {
        this.isVssSelected = isVssSelected;
    }

    public boolean isAllowMultiStreamsforSnapBackupFlagSet() {
	    // Mask 0x1000000000000 is bit 48 of propertiesFlags, so the constant needs the long
	    // suffix.
	    return (propertiesFlags & 0x1000000000000L) == 0x1000000000000L;
    }

    int m_compressionWhere = 2;
    int m_networkAgents = 2;

    /**
     *  Creates a subclient node without a parent override or a content path.
     *  @param  context  The context of this node.
     *  @param  nodeName  This node's name.
     *  @param  instanceId  This node's Id.
     */
    public SubClientNode(IContext context, String nodeName, int instanceId) {
		  // No parentNode override and no content path, so the regular properties are built and no
		  // path is added.
		  this(context, nodeName, instanceId, null, null);
	}
    public void setUserPassword(String ntUser, String password){
    	this.ntUser = ntUser;
    	this.password = password;
    }

    private int subclientId;
    private SubclientCreationListener subclientCreationListener;
    private boolean isNonRefCopyClientRCSC;
    
    public interface SubclientCreationListener{
    	/**
    	 * called when the subclient is created on the server to notify its id is now set.
    	 * @param subClientNode
    	 */
    	public void subclientCreated(SubClientNode subClientNode);
    }
	
    /**
     *  If parentNode is not null and its parent has Id 93, this node shows CI related
     *  properties; if parentNode is not null otherwise, the properties are left unchanged.
     *
     *  If parentNode is null, this displays regular subclient properties. In both cases
     *  the given content path is set in the Content node.  (Only one path is supported.)
     */
    public SubClientNode(IContext context, String nodeName, int instanceId,
                            CommNetTreeNode parentNode, String contentPath) {
		  super(context, nodeName, true);
        this.parentNode = parentNode;
		  allPopulate = false;
		  // Id is set before the properties vector is built and before setOneContent runs.
		  Id = instanceId;
		  
		  // We have all the data we need (only the name) in this object.
		  isVirgin = false;
		  isLoading = false;

		  // When parentNode is set and its parent's id is not 93, the properties vector is left as
		  // the superclass built it.
		  if (parentNode != null) {
				if (((CommNetTreeNode)parentNode.getParent()).getId() == 93) {
					 updateCIPropertiesVector();
				}
        } else {
            updatePropertiesVector();
        }

        // Runs after the properties are built; a null or empty path leaves the content node
        // without a path entry.
        setOneContent(contentPath);
    }
    
    public SubClientNode(IContext context, InfSubClientData subClientData, CommNetTreeNode parentNode, String contentPath) {
    	  super(context, subClientData.getSubClientId().getName(), true);
    	  this.parentNode = parentNode;
		  allPopulate = false;
		  setActivityControll(subClientData.getActivityControll());
		  Id = subClientData.getSubClientId().getId();
		  
		  // We have all the data we need (only the name) in this object.
		  isVirgin = false;
		  isLoading = false;
		  setSubClientData(subClientData);
		  updatePropertiesVector();
		  setOneContent(contentPath);
    }
    
	public void setSubClientData(InfSubClientData subClientData) {}
    
    /**
     * Builds six entries. The backup-time setters replace entries 1 to 4 by index, so this vector
     * must already have at least that many entries.
     */
    protected void updatePropertiesVector() {
        properties.clear();
        properties.addElement(toString());              // Name
        properties.addElement(dataStoragePolicy);       
        properties.addElement(description);             // Description
        properties.addElement(indexStoragePolicy);
        properties.addElement(UTF8String.emptyString);
        properties.addElement(UTF8String.emptyString);
    }

    /**
     * Builds five entries, still enough for the backup-time setters, which write indexes 1 to 4.
     */
    protected void updateCIPropertiesVector() {
        properties.clear();
        properties.addElement(toString());              // Name
        properties.addElement(CIEngineName);
        properties.addElement(UTF8String.emptyString);
        properties.addElement(UTF8String.emptyString);
        properties.addElement(UTF8String.emptyString);
    }


    public void setCompressionWhere(int compressionWhere) {
        m_compressionWhere = compressionWhere;
    }

    public int getCompressionWhere() {
        return m_compressionWhere;
    }

    public void setNetworkAgents(int networkAgents) {
         m_networkAgents = networkAgents;
    }

    public int getNetworkAgents() {
        return m_networkAgents;
    }

    /**
     * Both notifications are sent so that explorers redraw the table from the rebuilt properties.
     */
    public void refreshTableView() {
        updatePropertiesVector();
        // Notify the explorers so the table is redrawn.
        notifyAllExplorers(-1);
        notifyAllExplorers(-7);
    }

    // Rebuilds the CI-related subclient's properties and refreshes the table.
    public void refreshCITableView() {
        updateCIPropertiesVector();
        // Notify the explorers so the table is redrawn.
        notifyAllExplorers(-1);
        notifyAllExplorers(-7);
    }

    public void setDataStoragePolicyName(String dataStoragePolicyName) {
        // The table is rebuilt and explorers are notified only when the name actually changes.
        if (!dataStoragePolicy.equals(dataStoragePolicyName)) {
            dataStoragePolicy = dataStoragePolicyName;
            refreshTableView();
        }
    }

    public void setIndexStoragePolicyName(String indexStoragePolicyName) {
        // This rebuilds the properties without notifying explorers, unlike
        // setDataStoragePolicyName.
        indexStoragePolicy = indexStoragePolicyName;
        updatePropertiesVector();
    }

    public String getDataStoragePolicyName() {
        return dataStoragePolicy;
    }

    public String getIndexStoragePolicyName() {
        return indexStoragePolicy;
    }

    /**
     *  Sets the pipeline vector for this subclient.
     */
    public void setPipelineVector(Vector vector) {
        pipelineVector = vector;
        Object[] s = { "PipelineVector.size=", pipelineVector.size() };
        Logger.instance().println(s);
    }
    
    public void setSecurtiyAssociations(Object[] associations) {
    	m_securityAssociations = associations;
    }
    
	public void setSecurtiyAssociationsNew(
			List<SecurityAssociationForEntity> associations) {
		this.securityAssociationsNew = associations;
	}
    
    /**
     * Writes out the pipeline vector to the CommServer.
     */
    public void sendPipelineInfo(int instanceId, int backupSetId, int subClientId) {
        sendPipelineInfo(instanceId, backupSetId, subClientId, true);
    }
    /**
     * Pipeline data is sent only while pipelineVector is set, and security associations only while
     * m_serverResponse is true. Both are cleared afterwards, so a second call sends nothing until
     * they are set again.
     */
    public void sendPipelineInfo(int instanceId, int backupSetId, int subClientId, boolean notify) {
    	if(pipelineVector != null)
    		CommCellRuntimeContext.instance(getContext()).getGUIServer().setPipelineConfig(
    			instanceId, backupSetId, subClientId, pipelineVector, null);
    	
    	// Nulling here makes a repeated call skip setPipelineConfig until setPipelineVector is
    	// called again.
    	pipelineVector = null;	// Pipeline information is only sent once when it is changed.
		if(Utilities.isNewSecurityEnabled()) {
			if(securityAssociationsNew != null && m_serverResponse) {
				// The new-style associations are written on a shared pool thread. The field is
				// cleared inside the job, not here, so it stays set until the job has run.
				ThreadPoolManager.runJobInSharedInstance(new Runnable() {
					@Override
					public void run() {
						SecurityAssociationForEntityList input = new SecurityAssociationForEntityList();
						input.setAssociations(securityAssociationsNew);
						input.setAssociationsOperationType(ListOperationType.OVERWRITE);
						SecurityUtils.setSecurityAssociationsForEntity(
								 getContext(), getEntity(), input);
						securityAssociationsNew = null;
				}});
			}
		} else {
			if(m_securityAssociations != null && m_serverResponse)// Only send if there is server response
				CommCellRuntimeContext.instance(getContext()).getGUIServer().setAssociations(
					2009,
					getClientId(),
					2230,
					getAppId(),
					2012,
					backupSetId,
					2013,
					subClientId,
					m_securityAssociations,
					null
				);
		}
		// m_serverResponse is reset to true, so a failure reported by the server suppresses
		// sending for this one call only.
		m_securityAssociations = null;	// Security needs to be sent only once.
		m_serverResponse = true;
		// With notify false, the new-subclient warning is skipped; the pipeline and security sends
		// above still happen.
		if(!notify){
			return;
		}

		// The new-subclient warning is raised only for a parent with a positive id that has no
		// child with this subclient id yet, so a subclient already in the tree is never reported
		// as new.
		if(((CommNetTreeNode)getParent()).getId() > 0  && ((CommNetTreeNode)getParent()).getChildOfId(subClientId) == null){
			ClientsNode.instance(getContext()).setNewSubclientWarning(new CvEntity(getContext(),getClientId(),getAppId(),instanceId,backupSetId,subClientId));
		}
	}

    protected void setOneContent(String contentPath) {
        // content is replaced by the node from BackupSetNode.getContentNode before the path check,
        // so even an empty path resets it.
        content = BackupSetNode.getContentNode();
    	if(contentPath == null || contentPath.length() == 0) {
    		return;
    	}
        ((DefaultMutableTreeNode)content.getChildAt(2)).add(
            new DefaultMutableTreeNode(StringPath.getStringPath(getAppId(), contentPath, true)));
        
    }

    //  CommNetTreeNode class methods.
    @Override
    public TreeNode getParent() {
        if (parentNode != null) {
            return parentNode;
        } else {
            return super.getParent();
        }

    }
    
    public void resetParent() {
        parentNode = null;
    }

    public String getName() {
        return this.toString();
    }

    public void setContent(DefaultMutableTreeNode newContent) {
        content = newContent;
        content.setUserObject(toString());
    }

    public DefaultMutableTreeNode getContent() {
        return content;
    }

    /**
     *  Sets the device node for this subclient node. 
     */
    public void setDeviceNode(DeviceNode deviceNode) {
        this.deviceNode = deviceNode;
    }

    public void setFullBackupTime(int lastFullBackupTime) {
        this.lastFullBackupTime = lastFullBackupTime;
        String fullBackupTime = telnerex.cte.component.calender.TimeChooser.formatUnixTime(lastFullBackupTime);
        // replace the entry at its index
        properties.remove(1);
        properties.insertElementAt(fullBackupTime, 1);
    }

    public int getFullBackupTime() {
        return lastFullBackupTime;
    }

    public void setIncrBackupTime(int lastIncrBackupTime) {
        this.lastIncrBackupTime = lastIncrBackupTime;
        String incBackupTime = telnerex.cte.component.calender.TimeChooser.formatUnixTime(lastIncrBackupTime);
        properties.remove(2);
        properties.insertElementAt(incBackupTime, 2);
    }

    public int getIncrBackupTime() {
        return lastIncrBackupTime;
    }

    public void setDiffBackupTime(int lastDiffBackupTime) {
        this.lastDiffBackupTime = lastDiffBackupTime;
        String diffBackupTime = telnerex.cte.component.calender.TimeChooser.formatUnixTime(lastDiffBackupTime);
        properties.remove(3);
        properties.insertElementAt(diffBackupTime, 3);
    }

    public void setSyntheticFullTime(int lastSyntheticFullBackupTime) {
        this.lastSynFullTime = lastSyntheticFullBackupTime;
        String synTime = telnerex.cte.component.calender.TimeChooser.formatUnixTime(lastSyntheticFullBackupTime);
        properties.remove(4);
        properties.insertElementAt(synTime, 4);
    }

    public boolean isDefault() {
        return (m_defaultFlag != 0);
    }

    public int getDiffBackupTime() {
        return lastDiffBackupTime;
    }

    public int getSyntheticFullTime() {
        return lastSynFullTime;
    }

    public void setPreIfind(String preIfind) {
        this.preIfind = preIfind;
    }

    public void setPostIfind(String postIfind) {
        this.postIfind = postIfind;
    }

    public void setPreBackup(String preBackup) {
        this.preBackup = preBackup;
    }

    public void setPostBackup(String postBackup) {
        this.postBackup = postBackup;
    }

    public void setPreSnap(String preSnap) {

        this.preSnap = preSnap;
    }

    public void setPostSnap(String postSnap) {

        this.postSnap = postSnap;
    }

    public IdNameItem getDataArchiveGroup() {
        // An explicitly set device node wins over the content tree. If the content tree has no
        // such child, the result is id -1 with an empty name.
        if (deviceNode != null) {
            return deviceNode.getIdNameItem();
        } else {
            try {
                return ((CommNetTreeNode) content.getChildAt(0).getChildAt(0)).getIdNameItem();
            } catch (Exception e) {
                return new IdNameItem(-1, "");
            }
        }
    }

    public IdNameItem getIndexArchiveGroup() {
        try {
            // A missing content node or child yields id -1 with an empty name instead of an
            // exception.
            return ((CommNetTreeNode) content.getChildAt(1).getChildAt(0)).getIdNameItem();
        } catch (Exception e) {
            return new IdNameItem(-1, "");
        }
    }

    public void setDataArchiveGroup(IdNameItem deviceId) {
        DeviceNode deviceNode = new DeviceNode(getContext(), deviceId);
        try {
            ((DefaultMutableTreeNode) content.getChildAt(0)).removeAllChildren();
        } catch (Exception e) {
            // no children to remove
        }
        ((DefaultMutableTreeNode) content.getChildAt(0)).add(deviceNode);
        // A second node is built because a Swing tree node can have only one parent; adding the
        // same node under child 1 would move it out of child 0.
        DeviceNode deviceNode2 = new DeviceNode(getContext(), deviceId);
        try {
            ((DefaultMutableTreeNode) content.getChildAt(1)).removeAllChildren();
        } catch (Exception e) {
            // no children to remove
        }
        ((DefaultMutableTreeNode) content.getChildAt(1)).add(deviceNode2);
    }

    public void setIndexArchiveGroup(IdNameItem deviceId) {
        ;
    }

    public String getPreIfind() {
        return preIfind;
    }

    public String getPostIfind() {
        return postIfind;
    }

    public String getPreBackup() {
        return preBackup;
    }

    public String getPostBackup() {
        return postBackup;
    }

    public String getPreSnap() {
        return preSnap;
    }

    public String getPostSnap() {
        return postSnap;
    }

    int m_instanceId = 0;
    boolean m_serverResponse = true;// Default to success

    @Override
    public synchronized void update(Observable obs, Object arg) {
        GUIMessageIterator iter = (GUIMessageIterator) arg;
        if (iter.getSubType() == 1009) {
            switch (iter.getType()) {
                case 8: {
                    this.notify();
                    RuntimeContext.instance().getStatusBar().setProgress(0);
                    break;
                }
                case 9: {
                    try {
                        int i = 0;
                        int noOfItems = iter.getNoOfItems();
                        Object[] s = {"Number of items=" + noOfItems};
                        Logger.instance().println(s);
                        while(iter.next()) {
                            int type = iter.getItemType();
                            int size = iter.getItemSize();

                            //Item in this message if are instances.
                            if (type == 2011) {
                                IdNameItem instanceItem = iter.getIdNameItem();
                                m_instanceId =  instanceItem.getId();
                                Object[] s1 = { "INSTANCE_ITEM Id = " + instanceItem.getId() + " Name = " + instanceItem.getName() };
                                Logger.instance().println(s1);
                            } else if (type == 2052) {
                                 // The end item is discarded in this branch; only the instance
                                 // item is kept, in m_instanceId.
                                 iter.discard();
                            }

                            // Progress is the share of items already processed. For example, item
                            // index 3 of 4 gives 300 / 4 = 75 percent.
                            int  percentage = (i*100) / noOfItems;
                            RuntimeContext.instance().getStatusBar().setProgress(percentage);
                            i++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
        else
            switch (iter.getType()) {
                case 8: {
                    this.notifyAll();
                    break;
                }
                case 9: {
                    try {
                        int noOfItems = iter.getNoOfItems();
                        Object[] s = {"Number of Items = " + noOfItems};
                        Logger.instance().println(s);
                        IdNameItem instanceItem = null;
                        IdNameItem backupsetItem = null;
                        IdNameItem subClientItem = null;

                        boolean noSchedulesAssociated = false;

                        while (iter.next()) {
                            int type = iter.getItemType();
                            int size = iter.getItemSize();
                            Object[] s1 = { "Type = " + type + " Size = " + size};
                            Logger.instance().println(s1);

                            // END_ITEM uses the instance, backup set and subclient items read
                            // earlier in the same message, so those items must arrive before it.
                            // The warning is suppressed when the schedule item reported a nonzero
                            // value.
                            if (type == 2052) {
                                Object[] s4 = {"END_ITEM"};
                                Logger.instance().println(s4);

                                // Add securities.
                                sendPipelineInfo(instanceItem.getId(), 
                                	backupsetItem.getId(), subClientItem.getId(), !noSchedulesAssociated);
                            } else if (type == 15999) {
                            	// Any nonzero value counts as true; the flag only turns off the
                            	// new-subclient warning passed to sendPipelineInfo.
                            	noSchedulesAssociated = iter.readInt() != 0x0;
                            	Object[] s4 = {"SUBCLIENT_SCHEDULED_ITEM id = "+noSchedulesAssociated};
                            	Logger.instance().println(s4);
                            } else if (type == 2013) {
                            	// setSubclientId also notifies the creation listener, so a
                            	// listener sees the id as soon as this item is read, before
                            	// END_ITEM is processed.
                            	subClientItem = iter.getIdNameItem();
                            	setSubclientId(subClientItem.getId());
                            	this.setResponse(true);
                            	Object[] s4 = {  "SUB_CLIENT_ITEM id = " + subClientItem.getId() + ", name = " + subClientItem.getName()};
                                Logger.instance().println(s4);
                            } else if (type == 2012) {
                                backupsetItem = iter.getIdNameItem();
                                Object[] s4 = { "BACKUP_SET_ITEM id = " + backupsetItem.getId() + ", name = " + backupsetItem.getName()};
                                Logger.instance().println(s4);
                            } else if (type == 2011) {
                                instanceItem = iter.getIdNameItem();
                                Object[] s4 = { "INSTANCE_ITEM id = " + instanceItem.getId() + ", name = " + instanceItem.getName()};
                                Logger.instance().println(s4);
                            } else if (type == 2051) {
                            	final IdNameItem responseId = iter.getIdNameItem();
								Object[] s4 = { "RESPONSE_ITEM id = " + responseId.getId() + " Name = " + responseId.getName() };
								Logger.instance().println(s4);
								
								// Ids 0, 587204568 and 7 all mark the response as failed and clear
								// m_serverResponse, so sendPipelineInfo skips the security
								// associations. They differ only in the kind of message box shown.
								// Any other id counts as success.
								if(responseId.getId() == 0) {
									m_serverResponse = false;
									setResponse(false);
									// invokeLater queues the message box on the Swing event
									// thread.
									SwingUtilities.invokeLater(new Runnable(){
										public void run() {
											Utilities.showErrorMessage(responseId.getName());
										}
									});
								} else if(responseId.getId() == 587204568) {
									m_serverResponse = false;
									setResponse(false);
									SwingUtilities.invokeLater(new Runnable(){
										public void run() {
											Utilities.showInfoMessage(responseId.getName());
										}
									});
								} else if(responseId.getId() == 7) {
									m_serverResponse = false;
									setResponse(false);
									SwingUtilities.invokeLater(new Runnable(){
										public void run() {
											Utilities.showWarningMessage(responseId.getName());
										}
									});
								} else {
									setResponse(true);
								}
								
								// Update table
								SwingUtilities.invokeLater(new Runnable(){
									public void run() {
										gumRefresh();
									}
								});
                            } else {
                                // Unknown items are skipped by their declared size, which keeps
                                // the iterator aligned on the next item.
                                iter.skip(size);
                                Object[] s5 = { "Unreconized type = " + type};
                                Logger.instance().println(s5);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
    }

	public void addSubclientCreationListener(
			SubclientCreationListener subclientCreationListener) {
		// Only one listener is held; adding replaces any previous listener.
		this.subclientCreationListener = subclientCreationListener;
		
	}
	
	public void removeSubclientCreationListener(SubclientCreationListener subclientCreationListener) {
		// Removal is by identity, so passing a different listener leaves the current one in place.
		if(this.subclientCreationListener == subclientCreationListener) {
			this.subclientCreationListener = null;
		}
	}
	
	

	/** 
	 * @param subclientId the subclientId to set
	 */
	private void setSubclientId(int subclientId) {
		this.subclientId = subclientId;
		if(this.subclientCreationListener != null) {
			this.subclientCreationListener.subclientCreated(this);
		}
	}
	
	protected JDialog createPropertyDialog(boolean isLockHeld){
		return new SubClientPropertyDialog(SubClientNode.this, isLockHeld);
	}

	public void defaultPropertyAction(){
		propertyAction();
	}

	protected void propertyAction() {
		boolean isLockHeld = false;
		ClientsNode clientsNode = ClientsNode.instance(getContext());

		ClientNode clientNode = clientsNode.getClientForId(getEntity().getClientId());
		// A subclient marked for delete whose client lacks the CommCell package opens its dialog
		// without taking the lock.
		if (this.isMarkedForDelete() && clientNode != null && clientNode.isCommCellPackageAbsent()){
			boolean enableSubclientNewProtocol = SubClientDataHelper
					.isEnableSubclientNewProtocol(getContext(), getClientId(), getAppTypeId());
			if (enableSubclientNewProtocol){
				SubClientPropertyDialogXml.showDialog(
						SubclientContextFactory.getControlContext(ICContext.ContextType.FileSystem, SubClientType.REGULAR, this, isLockHeld));
			}else{
				createPropertyDialog(false).setVisible(true);
			}
		} else {
			// The lock key is built from the ids of the great-grandparent, grandparent and parent
			// nodes, which depends on the node's depth in the tree.
			if (getLock(2009, ((CommNetTreeNode)getParent().getParent().getParent()).getId(),
                    2230, ((CommNetTreeNode)getParent().getParent()).getId(),
                    2012, ((CommNetTreeNode)getParent()).getId())) {
				isLockHeld = true;
			} else {
				isLockHeld = false;
				// A return value of 2 aborts. Otherwise the dialog still opens, with isLockHeld
				// false.
				if (Utilities.showOKCancelMessage(getLockErrorMessage(),
	                StringBank.WARNING.getI18n(),
	                    1) == 2) {
					return;
				}
			}
			if (getType() != null && getType() == DistributedClusterType.SPLUNK) {
				Utilities.showInfoMessage(ClientStringBank.Splunk_Warning.getI18n());
				return;
			}
			if (isNonRefCopyClientRCSC() || !SubClientDataHelper.isEnableSubclientNewProtocol(getContext(), getClientId(),
					getAppTypeId())) {
				createPropertyDialog(isLockHeld).setVisible(true);
			} else {
				SubClientPropertyDialogXml.showDialog(SubclientContextFactory.getControlContext(ICContext.ContextType.FileSystem, SubClientType.REGULAR,
 this, isLockHeld));
			}
		}
        // The lock is released only if this method acquired it.
        if (isLockHeld) {
            cancelLock(0);
        }
	}
}
