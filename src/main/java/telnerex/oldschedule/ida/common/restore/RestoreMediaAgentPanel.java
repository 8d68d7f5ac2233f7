/*
 * Builds and manages the media agent selection rows of a restore options dialog by adding labeled
 * combo boxes to a container that the caller supplies. The constructor always adds the media agent
 * row. Depending on the restore entity, it also adds a proxy (mount) media agent row, a SCSI
 * server row and an alternate index server row. When asked, it adds library and drive pool rows
 * whose contents cascade from the chosen media agent through the chosen library. A default FBR
 * media agent row is created on the first request to show it. The getters turn the current
 * selections into ids or id/name items, with 0 or null standing for the "any" or blank choice.
 */
package telnerex.oldschedule.ida.common.restore;

import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.IClient;
import telnerex.client.ClientNode;
import telnerex.components.ComponentsStringBank;
import telnerex.components.PriorityAdvancedEntityPanel;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.ida.idas.vmw.VMWIDAContext;
import telnerex.ida.xChange.ExchangeOnePassBackupSetNode;
import telnerex.mediamanagement.treenode.MADrivePoolNode;
import telnerex.mediamanagement.treenode.MALibraryNode;
import telnerex.mediamanagement.treenode.MagneticLibraryNode;
import telnerex.mediamanagement.treenode.MediaAgentNode;
import telnerex.mediamanagement.treenode.MediaAgentsNode;
import telnerex.msgs.App.ClientType;
import telnerex.msgs.App.ExchangeOnePassBackupsetType;
import telnerex.msgs.App.GetOnePassMemberServersRequest;
import telnerex.msgs.App.GetOnePassMemberServersResponse;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.CvEntities.MediaAgentEntity;
import telnerex.msgs.EVGui.VirtaulServerInstanceInfo;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;
import telnerex.schedule.restore.RestoreStringBank;
import telnerex.schedule.restore.RestoreTaskUtil;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.SubClientNode;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;

public class RestoreMediaAgentPanel {

	private IContext context;
    private SComboBox mediaAgentsList;
    private SComboBox mountMAList;
	JSLabel maLabel = null; //use media agent label
    private SComboBox drivePoolsList;
    /**
     * Created eagerly, so this list is non-null even when the library rows are not shown;
     * drivePoolsList is created only in the constructor's library branch and stays null otherwise.
     */
    private SComboBox librariesList = new SComboBox(false);
    JSLabel dpLabel,libLabel,mountMaLabel;
    /**
     * Set by the constructor; setVisible toggles the library and drive pool rows only when this is
     * true.
     */
    private boolean showLibsAndDrivePools = false;
    private SComboBox scsiServerCB;
    private IContext getContext() {
        return context;
    }

    /**
     * Delegates with a null entity, so no proxy, SCSI or index server row is added.
     */
    public RestoreMediaAgentPanel(IContext context, Container parentPanel, int restoreContext, boolean showLibsAndDrivePools) {
    	this(context, parentPanel, restoreContext, showLibsAndDrivePools, null);
    }

    /**
     * Holds the default FBR media agent combo; stays null until createFBRMAList builds it for a
     * supported vendor.
     */
    private JComboBox mediaAgentsCombo;
    private CvEntity cvEntity;
    private Container parentPanel;
    public RestoreMediaAgentPanel(IContext context, Container parentPanel, int restoreContext, boolean showLibsAndDrivePools, CvEntity cvEntity) {

        this.context = context;
        this.cvEntity = cvEntity;
        this.parentPanel = parentPanel;
		//add Use media agent field
        Utils.addRow(parentPanel, maLabel = new JSLabel(StringBank.USE_MEDIA_AGENT.getI18n()), createMediaAgentList(), true);
        CommNetTreeNode node = cvEntity == null ? null : ClientsNode.instance(getContext()).getTreeNodeOfAppIdItem(cvEntity);
        boolean isBlockLevel = node instanceof SubClientNode && ((SubClientNode) node).isUseBlockLevelBackups();
        // The V2 indexing check is made only for file system applications; other entities keep
        // isV2Client false and get no proxy row.
        if(cvEntity != null && GUIMessage.isFileSystemIDA(cvEntity.getApplicationId()))
			isV2Client = GUIMessage.isV2IndexingClient(context, cvEntity.getBackupsetId(), node);
        if(isV2Client)
        	Utils.addRow(parentPanel, mountMaLabel = new JSLabel(ComponentsStringBank.Use_Proxy.getI18n()), createMountMAList(), true);
        // The SCSI server row needs both a client known to ClientsUtil and iSCSI mount support for
        // that client and application.
        if(cvEntity != null && ClientsUtil.getInstance(getContext()).getClient(cvEntity.getClientId()) != null
        		&& Utilities.isUseISCSIMountSupported(getContext(), cvEntity.getClientId(), cvEntity.getApplicationId())){
        	createScsiServerList();
        	Utils.addRow(parentPanel, new JSLabel(RestoreStringBank.Use_SCSI_Server.getI18n()), scsiServerCB, true);
        }
        
        if(cvEntity != null && isIndexServerApplicable(restoreContext,cvEntity))
        {
        	createIndexServerList();
        	// createIndexServerList leaves the combo null when the request fails or returns no
        	// index servers, so the row is then left out.
        	if(indexServerCB != null){
        		Utils.addRow(parentPanel, new JSLabel(RestoreStringBank.Alternate_Index_Server.getI18n()),
        				indexServerCB, true);
        	}
        }
        
        this.showLibsAndDrivePools = showLibsAndDrivePools;
        // The library and drive pool lists cascade: choosing a media agent reloads the libraries,
        // and choosing a library reloads the drive pools.
        if (this.showLibsAndDrivePools) {
            mediaAgentsList.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(final ActionEvent e) {
                    loadLibraries();
                }
            });
            librariesList.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(final ActionEvent e) {
                    loadDrivePools();
                }
            });
            Utils.addRow(parentPanel, libLabel = new JSLabel(CommonStringBank.Use_Library.getI18n()), librariesList, true);
            Utils.addRow(parentPanel, dpLabel = new JSLabel(CommonStringBank.Use_Drive_Pool.getI18n()), drivePoolsList = new SComboBox(false), true);

            // Gives both new lists the same preferred size as the media agent combo.
            librariesList.setPreferredSize(mediaAgentsList.getPreferredSize());
            drivePoolsList.setPreferredSize(mediaAgentsList.getPreferredSize());

            // Fills both lists once for whatever media agent is selected at construction, before
            // any user action fires the listeners.
            loadLibraries();
            loadDrivePools();
        }

    }
    
    //returns true only for Exchange OnePass user mailbox backup sets when alternate index servers are enabled
	private boolean isIndexServerApplicable(int restoreContext, CvEntity cvEntity2) {
		// Without a backup set node the entity cannot be classified, so no index server row is
		// offered.
		CommNetTreeNode treeNode = ClientsNode.instance(getContext())
				.getBackupSetNodeFromAppIdItem(cvEntity2);
		if (treeNode == null)
			return false;
		
		if (GUIMessage.isExchangeOnePassAppType(restoreContext) && treeNode instanceof ExchangeOnePassBackupSetNode) {
			return Utilities.isUseAlternateIndexServerEnabled()
					&& ((ExchangeOnePassBackupSetNode)treeNode).getBackupsetType() == ExchangeOnePassBackupsetType.USER_MAILBOXES;
		} 
		
			return false;
	}
	private SComboBox indexServerCB;
	private void createIndexServerList() {

		// Asks the server for OnePass member servers and tags the request with the logged-in user
		// and locale.
		final GetOnePassMemberServersRequest msg = new GetOnePassMemberServersRequest();
		msg.setClientType(ClientType.EXCHANGE_ONEPASS);
		msg.getProcessingInstructionInfo().setUser(
				CommCellRuntimeContext.instance(context).getUserEntity());
		msg.getProcessingInstructionInfo().setLocale(
				RuntimeContext.instance().getLoggedInLocaleInfo());

		Object resp = null;
		try {
			resp = XMLServerObject.getInstance(context).requestSPFromServer(
					msg);
			if (resp instanceof GetOnePassMemberServersResponse) {
				List<MediaAgentEntity> maList = new ArrayList<MediaAgentEntity>();
				// A blank entity goes first so that index 0 means no alternate server;
				// getIndexServer returns null for index 0.
				maList.add(new MediaAgentEntity()); 
				List<MediaAgentEntity> indexServers = ((GetOnePassMemberServersResponse) resp).getIndexServers();
				// With a null or empty server list, indexServerCB is never created and stays null.
				if(indexServers != null && indexServers.size() > 0){
					maList.addAll(indexServers);
					indexServerCB = new SComboBox(maList.toArray(), true);
				}
			}

		} catch (RemoteException ex) {
			// Failures are only logged; the combo stays null and the constructor skips the row.
			Logger.instance().println(ex);
			ex.printStackTrace();
		}
	
	}
	
    // Adds the default FBR media agent option for supported virtualization vendors
	private void createFBRMAList() {
		// Returns early when FBR media agents are not allowed; mediaAgentsCombo stays null, so a
		// later setFBRMAEntityVisible(true) tries again.
		if (!Utilities.isFBRMAAllowed())
			return;
		VSVendor vsVendor = null;
		try {
			// A failed lookup leaves vsVendor null, which matches none of the vendors below, so no
			// row is added.
			vsVendor = VMWIDAContext.getInstanceVendor(cvEntity);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		// Only the listed virtualization vendors get an FBR combo; any other vendor returns
		// without adding a row.
		if (cvEntity != null
				&& (vsVendor == VSVendor.VMW
						|| vsVendor == VSVendor.REDHAT
						|| vsVendor == VSVendor.NUTANIX
						|| vsVendor == VSVendor.AZURE
						|| vsVendor == VSVendor.AMAZON
						|| vsVendor == VSVendor.FUSIONCOMPUTE
						|| vsVendor == VSVendor.ORACLE_VM
						|| vsVendor == VSVendor.OPENSTACK
						|| vsVendor == VSVendor.XEN_SERVER
						|| vsVendor == VSVendor.AZURE_V2
						|| vsVendor == VSVendor.AZURE_STACK
						|| vsVendor == VSVendor.MICROSOFT
						|| vsVendor == VSVendor.ORACLE_CLOUD
						|| vsVendor == VSVendor.GOOGLE_CLOUD)) {
			VirtaulServerInstanceInfo vsInsInfo = null;
			if (cvEntity != null)
				try {
					// If fetching the instance properties fails, the FBR combo is still built,
					// with null instance info.
					vsInsInfo = VMWIDAContext.getInstanceProperty(cvEntity);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				mediaAgentsCombo = new PriorityAdvancedEntityPanel.FBRMACombo(vsInsInfo, getContext());
		} else 
			return;

		// Sizes the combo like the other lists, preselects its default media agent and appends it
		// as a new row below the rows already added.
		mediaAgentsCombo.setPreferredSize(new Dimension(225, 24));
		((PriorityAdvancedEntityPanel.FBRMACombo)mediaAgentsCombo).setDafultMASelected();
		
		Utils.addRow(parentPanel,
				fbrMALabel = new JSLabel(
						ComponentsStringBank.Default_FBR_MA.getI18n()),
				mediaAgentsCombo, true);
	}
	
	/**
	 * Label of the FBR row; null until that row has been created.
	 */
	JSLabel fbrMALabel;


	
	/**
	 * Returns null when the FBR row was never created.
	 */
	public MediaAgentEntity getSelectedFBRMAEntity() {
		if((mediaAgentsCombo != null) && (mediaAgentsCombo instanceof PriorityAdvancedEntityPanel.FBRMACombo))
			return ((PriorityAdvancedEntityPanel.FBRMACombo)mediaAgentsCombo).getSelectedFBRMAEntity();
		return null;
	}
	
	public void setFBRMAEntityVisible(boolean visible) {
		// The FBR row is built on the first request to show it; hiding it never creates it.
		if(visible && mediaAgentsCombo == null) createFBRMAList();
		if (mediaAgentsCombo != null) mediaAgentsCombo.setVisible(visible);
		if (fbrMALabel != null) fbrMALabel.setVisible(visible);
	}

    private  void  createScsiServerList(){
    	
    	// Called only from the constructor with a non-null cvEntity. An unknown client node leaves
    	// both OS flags false, so only the blank entry is listed.
    	ClientNode cNode = (ClientNode)ClientsNode.instance(getContext()).getChildOfId(cvEntity.getClientId());
        boolean isWindows = cNode!=null? cNode.isWindowsOS() : false;
        boolean isUnix = cNode!=null? cNode.isUnixOS() : false;
        
        List<Object> serverList = new ArrayList<Object>();
        serverList.add(" ");//adding blank value.
        MediaAgentNode selectedMa = null;
        // Stored SCSI server id from user preferences, read with the false flag, unlike the proxy
        // list; 0 or less means none is stored.
        int proxySCSISserverId = UserPreferences.instance().getProxyOriSCSIServer(false, cvEntity.getSubclientId());
        Vector allMAs = MediaAgentsNode.instance(getContext()).getAllMediaAgents();
		for(int j=0;j<allMAs.size();j++)
		{
		       // Entries in the media agent vector that are not MediaAgentNode are skipped.
		       if ((allMAs.get(j)) instanceof MediaAgentNode)
		       {
			        MediaAgentNode maNode = (MediaAgentNode)allMAs.get(j);
	               //adding OS based media Agents only.
			        if((isWindows && GUIMessage.isWindowsOS(maNode.getOSType().getId())) || (isUnix && GUIMessage.isUnixOS(maNode.getOSType().getId())))
			            serverList.add(maNode);
			        // track last stored scsi server
			        if((proxySCSISserverId > 0) && (maNode.getId() == proxySCSISserverId))
			        	selectedMa = maNode;
		        
		       }
		}
        // The blank entry at index 0 is what getScsiServer treats as no selection.
        scsiServerCB = new SComboBox(serverList.toArray(),true);
        if(selectedMa != null)
        	scsiServerCB.setSelectedItem(selectedMa);
    }

    private JComponent createMediaAgentList() {
        // Refreshes the media agent tree before reading its logical children.
        MediaAgentsNode.instance(getContext()).populate();
        Enumeration<?> enumeration = MediaAgentsNode.instance(getContext()).getLogicalChildren();
        mediaAgentsList = new SComboBox(false);
        ClientNode parentNode = cvEntity == null ? null : (ClientNode)ClientsNode.instance(getContext()).getChildOfId(cvEntity.getClientId());
        CommNetTreeNode subClientNode = cvEntity == null ? null : ClientsNode.instance(getContext()).getTreeNodeOfAppIdItem(cvEntity);
        boolean isWindows = parentNode != null ? parentNode.isWindowsOS() : false;
        boolean isUnix = parentNode != null ? parentNode.isUnixOS() : false;
        boolean isDBIDA = RestoreTaskUtil.isDbBlockLevelRestore(subClientNode);
        boolean isBlockLevel = subClientNode instanceof SubClientNode && ((SubClientNode) subClientNode).isUseBlockLevelBackups();
        //adding "ANY" Media Agent option in the beginning.

        mediaAgentsList.addItem(CommonStringBank._24ANY_MEDIAAGENT25.getI18n());
        
        // Filters are checked in order. Block-level restores that are not V2 list only media
        // agents of the client's OS family. Otherwise, DB block-level restores list only Linux
        // media agents. Everything else lists all media agents. Each filter branch ends with
        // continue, so the plain add at the bottom is skipped.
        while (enumeration.hasMoreElements()) {
        	MediaAgentNode maNode = (MediaAgentNode) enumeration.nextElement();
            if(isBlockLevel&&!isV2Client){
            	if((isWindows && GUIMessage.isWindowsOS(maNode.getOSType().getId())) || (isUnix && GUIMessage.isUnixOS(maNode.getOSType().getId())))
            		mediaAgentsList.addItem(maNode);
            	continue;
            }
            if(isDBIDA){
            	if(GUIMessage.isLinuxOS(maNode.getOSType().getId()))
            		mediaAgentsList.addItem(maNode);
                // For application id 104, this preselects the media agent whose id equals the
                // entity's client id.
                if(cvEntity.getApplicationId()==104&&cvEntity.getClientId()==maNode.getId())
                    mediaAgentsList.setSelectedItem(maNode);
            	continue;
            }
            
            mediaAgentsList.addItem(maNode);
        }

        // Fixed size of 225 by 24; the library and drive pool lists copy it.
        mediaAgentsList.setPreferredSize(new Dimension(225, 24));

        return mediaAgentsList;
    }


    /**
     * Called only when isV2Client is true, which needs a non-null cvEntity, so cvEntity is used
     * here without a null check.
     */
    private JComponent createMountMAList() {
    	MediaAgentsNode.instance(getContext()).populate();
        Enumeration<?> enumeration = MediaAgentsNode.instance(getContext()).getLogicalChildren();
        mountMAList = new SComboBox(false);
        ClientNode parentNode = (ClientNode)ClientsNode.instance(getContext()).getChildOfId(cvEntity.getClientId());
        CommNetTreeNode subClientNode = ClientsNode.instance(getContext()).getTreeNodeOfAppIdItem(cvEntity);
        boolean isWindows = parentNode.isWindowsOS();
        boolean isUnix = parentNode.isUnixOS();
        boolean isDBIDA = RestoreTaskUtil.isDbBlockLevelRestore(subClientNode);
        boolean isBlockLevel = subClientNode instanceof SubClientNode && ((SubClientNode) subClientNode).isUseBlockLevelBackups();
    	// For live browse on NAS, the OS family comes from the application id instead of from the
    	// client node.
    	if(GUIMessage.isLiveBrowseForNas(getContext(), cvEntity.getClientId(), cvEntity.getApplicationId()))
    	{
    		isWindows = GUIMessage.isWindowsFileSystemIDA(cvEntity.getApplicationId());
    		isUnix = GUIMessage.isUnixFileSystem(cvEntity.getApplicationId());
    	}

    	// Stored proxy id, read with the true flag; a match among the children becomes the initial
    	// selection after the loop.
    	int proxySCSISserverId = UserPreferences.instance().getProxyOriSCSIServer(true, cvEntity.getSubclientId());
    	MediaAgentNode selectedMa = null;
        // Block-level restores get no "any" entry, so index 0 holds a media agent when any are
        // listed.
        if(!isBlockLevel)//adding "ANY" Media Agent option in the beginning.
        	mountMAList.addItem(CommonStringBank._24ANY_MEDIAAGENT25.getI18n());
        while (enumeration.hasMoreElements()) {
        	MediaAgentNode maNode = (MediaAgentNode) enumeration.nextElement();
        	if((proxySCSISserverId > 0) && maNode.getId() == proxySCSISserverId)
        		selectedMa = maNode;
        	// File system applications list only media agents that pass the version check and
        	// match the client's OS family; this branch is checked before the DB block-level
        	// branch.
        	if (GUIMessage.isFileSystemIDA(cvEntity.getApplicationId())) {
                if(!ClientsUtil.getInstance(getContext()).is11OrMoreRecentClient(maNode.getActualId()))
                    continue;
                if((isWindows && GUIMessage.isWindowsOS(maNode.getOSType().getId())) || (isUnix && GUIMessage.isUnixOS(maNode.getOSType().getId())))
                	mountMAList.addItem(maNode);
                continue;
                }
            if(isDBIDA){
            	if(GUIMessage.isLinuxOS(maNode.getOSType().getId()))
            		mountMAList.addItem(maNode);
                if(cvEntity.getApplicationId()==104&&cvEntity.getClientId()==maNode.getId())
                    mediaAgentsList.setSelectedItem(maNode);
            	continue;
            }
        	
        	mountMAList.addItem(maNode);
        }

        mountMAList.setPreferredSize(new Dimension(225, 24));
        if(selectedMa != null)
        	mountMAList.setSelectedItem(selectedMa);

        return mountMAList;
    }

    /**
     * Rebuilds the library list from the media agent selection; index 0 is the "any" media agent
     * and -1 means nothing is selected.
     */
    private void loadLibraries() {
        librariesList.removeAllItems();

        if (mediaAgentsList.getSelectedIndex() <= 0) {
            // This placeholder string later makes loadDrivePools show its own any-drive-pool
            // placeholder.
            librariesList.addItem(CommonStringBank._24ANY_LIBRARY25.getI18n());
            librariesList.setEnabled(false);
        } else {
        	MediaAgentNode ma = (MediaAgentNode) mediaAgentsList.getSelectedItem();

            // Populates the selected agent's children before asking for its libraries.
            ma.populate();
            Vector<?> allLibraries = ma.getAllLibraries();

            if (allLibraries != null) {
                for (Iterator<?> iterator = allLibraries.iterator(); iterator.hasNext();) {
                    Object o = iterator.next();

                    // Only MALibraryNode and MagneticLibraryNode entries are offered, and the list
                    // is enabled once one is added.
                    if (o instanceof telnerex.mediamanagement.treenode.MALibraryNode) {
                        MALibraryNode lib = (MALibraryNode) o;

                        librariesList.addItem(lib);
                        librariesList.setEnabled(true);
                    } else if (o instanceof MagneticLibraryNode) {
                        MagneticLibraryNode lib = (MagneticLibraryNode) o;

                        librariesList.addItem(lib);
                        librariesList.setEnabled(true);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the drive pool list; a null or String selection means the any-library placeholder.
     */
    private void loadDrivePools() {
        drivePoolsList.removeAllItems();

        if (librariesList.getSelectedItem() == null || librariesList.getSelectedItem() instanceof String) {
            drivePoolsList.addItem(StringBank.ANY_DRIVE_POOL.getI18n());
            drivePoolsList.setEnabled(false);

        }  else {
            // Drive pools are loaded only for MALibraryNode; for a magnetic library the list stays
            // empty.
            if (librariesList.getSelectedItem() instanceof MALibraryNode) {

                MALibraryNode library = (MALibraryNode) librariesList.getSelectedItem();
                library.populate();
                Vector<?> allDrivePools = library.getAllDrivePools();

                if (allDrivePools != null) {
                    for (Iterator<?> iterator = allDrivePools.iterator(); iterator.hasNext();) {
                        Object o = iterator.next();

                        if (o instanceof MADrivePoolNode) {
                            MADrivePoolNode dp= (MADrivePoolNode) o;

                            drivePoolsList.addItem(dp);
                            drivePoolsList.setEnabled(true);
                        }
                    }
                }
            }
        }
    }


    /**
     * Index 0 is the blank entity added in createIndexServerList and yields null; otherwise
     * returns the selected agent's id and name.
     */
    public IdNameItem getIndexServer(){
    	
    	if(indexServerCB != null && indexServerCB.getSelectedIndex() != 0){
    		MediaAgentEntity selObj = (MediaAgentEntity)indexServerCB.getSelectedItem();
    		return new IdNameItem(selObj.getMediaAgentId(), selObj.getMediaAgentName());
    	}
    	return null;
    	
    }
    public IdNameItem getScsiServer(){
    	// Index 0 is the blank string entry; it and any item that is not a node yield null.
    	if(scsiServerCB != null && scsiServerCB.getSelectedIndex() != 0){
    		 MediaAgentNode ma = null;
    		if(scsiServerCB.getSelectedItem() instanceof MediaAgentNode){
    			ma = (MediaAgentNode)scsiServerCB.getSelectedItem();
    			if(ma!=null)
    				return ma.getIdNameItem();
    		}
    	}
    	return null;
    }
	/**
	 * Set once in the constructor; while it is false, getMountMa always returns the empty item and
	 * setMediaAgentForVolumeRestore works on mediaAgentsList.
	 */
	private boolean isV2Client = false;
    /**
     * Returns 0 for the "any" entry at index 0, for a missing list, or when the selection cannot
     * be read as a tree node, including no selection; otherwise returns the node's id.
     */
    public int getMediaAgent() {
        try {
        	return mediaAgentsList == null || mediaAgentsList.getSelectedIndex() == 0 ? 0 : ((CommNetTreeNode) mediaAgentsList.getSelectedItem()).getId();
        } catch (Exception e) {
            return 0;
        }
    }
    /**
     * Returns an item with id 0 and an empty name unless a V2 client's proxy row is visible and a
     * real media agent is selected; the name comes from the node's toString.
     */
    public IdNameItem getMountMa() {
    	
    	IdNameItem usedMA = new IdNameItem(0,"");
    	if(!isV2Client)	return usedMA;
    	
    	if (mountMAList == null || !mountMAList.isVisible())
    		return usedMA;
        try {
        	return mountMAList == null || mountMAList.getSelectedItem() == null || mountMAList.getSelectedItem().equals(CommonStringBank._24ANY_MEDIAAGENT25.getI18n()) ?
        			usedMA : (new IdNameItem(((CommNetTreeNode) mountMAList.getSelectedItem()).getId(), ((CommNetTreeNode) mountMAList.getSelectedItem()).toString()));
        } catch (Exception e) {
            return usedMA;
        }
    }

    /**
     * The any-drive-pool placeholder is a String, so it maps to 0.
     */
    public int getDrivePool() {
        if (drivePoolsList != null && drivePoolsList.getSelectedItem() instanceof CommNetTreeNode) {
            return ((CommNetTreeNode) drivePoolsList.getSelectedItem()).getId();
        } else {
            return 0;
        }
    }

    /**
     * Selects the first drive pool with the given id; an unknown id leaves the selection
     * unchanged.
     */
    public void setDrivePool(int id) {
        int i, count;

        if (drivePoolsList == null) {
            return;
        }

        for (i = 0, count = drivePoolsList.getItemCount(); i < count; i++) {
            if ((drivePoolsList.getItemAt(i) instanceof CommNetTreeNode)
                && ((CommNetTreeNode) drivePoolsList.getItemAt(i)).getId() == id) {
                drivePoolsList.setSelectedIndex(i);

                break;
            }
        }
    }
    /**
     * As in getDrivePool, the any-library placeholder string maps to 0.
     */
    public int getLibrary() {
        if (librariesList != null && librariesList.getSelectedItem() instanceof CommNetTreeNode) {
            return ((CommNetTreeNode) librariesList.getSelectedItem()).getId();
        } else {
            return 0;
        }
    }

    /**
     * Selects the first library with the given id; an unknown id changes nothing.
     */
    public void setLibrary(int id) {
        int i, count;

        if (librariesList == null) {
            return;
        }

        for (i = 0, count = librariesList.getItemCount(); i < count; i++) {
            if ((librariesList.getItemAt(i) instanceof CommNetTreeNode)
                && ((CommNetTreeNode) librariesList.getItemAt(i)).getId() == id) {
                librariesList.setSelectedIndex(i);

                break;
            }
        }
    }
    /**
     * Index 0 holds the "any" string, so the search starts at 1 and id 0 selects that entry.
     */
    public void setMediaAgent(int id) {
        int i, count;

        if (mediaAgentsList == null) {
            return;
        }

        if (id != 0) {
            for (i = 1, count = mediaAgentsList.getItemCount(); i < count; i++) {
                if (((CommNetTreeNode) mediaAgentsList.getItemAt(i)).getId() == id) {
                    mediaAgentsList.setSelectedIndex(i);

                    break;
                }
            }
        } else {
            mediaAgentsList.setSelectedIndex(0);
        }
    }

    /**
     * Covers only the media agent, library and drive pool rows; the proxy and FBR rows have their
     * own toggles, and the SCSI and index server rows have none.
     */
    public void setVisible(boolean visibility) {
        if (mediaAgentsList != null) {
            mediaAgentsList.setVisible(visibility);
            maLabel.setVisible(visibility);
        }

        if (showLibsAndDrivePools) {
            if (librariesList != null) {
                librariesList.setVisible(visibility);
                if (libLabel != null)
                    libLabel.setVisible(visibility);
            }
            if (drivePoolsList != null) {
                drivePoolsList.setVisible(visibility);
                if (dpLabel != null)
                    dpLabel.setVisible(visibility);
            }
        }
    }

    /**
     * Acts on the same rows as setVisible, but whatever showLibsAndDrivePools is; loadLibraries
     * and loadDrivePools can later enable their lists again.
     */
    public void setEnabled(boolean enabled) {
        if (drivePoolsList != null) {
            drivePoolsList.setEnabled(enabled);
        }
		if (dpLabel != null)
			dpLabel.setEnabled(enabled);
        if (mediaAgentsList != null) {
            mediaAgentsList.setEnabled(enabled);
            maLabel.setEnabled(enabled);
        }
        if (librariesList != null) {
            librariesList.setEnabled(enabled);
        }
        if (libLabel != null)
            libLabel.setEnabled(enabled);
    }
	//Volume level restore
	public void setMediaAgentForVolumeRestore(boolean volRestore) {
		// Works on the proxy list for V2 clients and on the media agent list otherwise; its model
		// must be a SortedComboBoxModel.
		SComboBox combo = (isV2Client)?mountMAList:mediaAgentsList;
		SortedComboBoxModel model = (SortedComboBoxModel) combo.getModel();
		if(volRestore) {
			// keep the user's stored proxy / SCSI server choice
			if(UserPreferences.instance().getProxyOriSCSIServer(true, cvEntity.getSubclientId()) > 0)
				return;
			
			int index = 0, defaultIndex = 0;
			IClient client = ClientsUtil.getInstance(getContext())
					.getClient(cvEntity.getClientId());
			if(client == null)
				return;
			
			// i counts the original entries while index tracks the current position, since each
			// removal shifts later entries down. The first entry is kept whatever it is. Other
			// entries stay only if they are media agents with the client's OS, and the one whose
			// id equals the client id becomes the default. Example: [any, A same OS, B other OS, C
			// same OS with the client's id] becomes [any, A, C] with defaultIndex 2.
			for(int i = 0, count = model.getSize(); i < count; ) {
				Object object = model.getElementAt(index);
				
				if(object instanceof MediaAgentNode && GUIMessage.isSourceandDestinationOSSame(((MediaAgentNode)object).getOSType().getId(),client.getOsType())) {
					if(((MediaAgentNode) object).getId() == client.getId())
						defaultIndex = index;
					++index;
				} else {
					if(i == 0)
						++index;
					else
						model.removeElementAt(index);
				}
				
				++i;
			}
			// With no matching agent, defaultIndex stays 0 and the first entry is selected.
			if(defaultIndex < model.getSize())
				combo.setSelectedIndex(defaultIndex);
		} else {
			// Restores the full unfiltered list with "any" first and selected; stored preferences
			// and the earlier filters are not applied.
			MediaAgentsNode.instance(getContext()).populate();
	        Enumeration<?> enumeration = MediaAgentsNode.instance(getContext()).getLogicalChildren();
	        model.removeAllElements();
	        combo.addItem(CommonStringBank._24ANY_MEDIAAGENT25.getI18n());
	        while (enumeration.hasMoreElements()) {
	            combo.addItem(enumeration.nextElement());
	        }
	        combo.setSelectedIndex(0);
		}
    }

	// This function displays a "Use proxy" panel for v2 clients
	public void showMountMaPanel(boolean show) {
		// Both exist only for V2 clients, so for other entities this does nothing.
		if (mountMaLabel != null && mountMAList != null) {
			mountMaLabel.setVisible(show);
			mountMAList.setVisible(show);
		}
	}
}
