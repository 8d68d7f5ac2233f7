/*
 * Represents one mailbox as a pageable browse tree node: it fills its table row from an
 * XmbMailboxName and turns server browse items into folder child nodes. Instance, app type and
 * backup set ids are read from ancestor nodes found at fixed depths of the tree path. getAppTypeId
 * then picks the source path prefix, the popup labels, the restore option bits and the function
 * code used while browsing. Restore-like menu actions go to xmbRestoreAction and all others go to
 * the superclass.
 */
package telnerex.treenode;

import telnerex.bizdata.ClientsUtil;
import telnerex.components.BackedupDataElement;
import telnerex.components.SlashStringPath;
import telnerex.components.SortedDateTime;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.decorator.Capacity;
import telnerex.databrowse.PagedBrowseNode;
import telnerex.features.supersearch.Util;
import telnerex.ida.common.subclient.referencecopy.ReferenceCopyBrowseXmbArchiverSubClientNode;
import telnerex.ida.common.subclient.referencecopy.ReferenceCopyBrowseXmbSubClientNode;
import telnerex.ida.xChange.XmbMailboxName;
import telnerex.ida.xChange.mailbox.XmbArchiverBrowseAppTypeNode;
import telnerex.ida.xChange.mailbox.XmbBackedupDataElement;
import telnerex.ida.xChange.mailbox.XmbBrowseAppTypeNode;
import telnerex.msgs.App.CCAccountType;
import telnerex.net.BrowseItem;
import telnerex.net.GUIMessage;
import telnerex.net.RestoreOptionsItem;

import java.util.Observer;

import javax.swing.tree.TreeNode;

public class BrowseMailBoxNode extends PagedBrowseNode implements Observer {
    private static String defaultString = StringBank.EXPLORE.getI18n();
    /**
     * Account provider for cloud-connector mailboxes; null until setProvider is called, and read
     * only by getSourcePath.
     */
    CCAccountType provider;

    public BrowseMailBoxNode(IContext context) {
        super(context);
    }

    /**
     * Headers are a leading "..." column, then name, type, an optional modified column and size.
     * Cloud-connector mailboxes get no modified column, and addTableData likewise leaves out the
     * date value for them.
     */
    public BrowseMailBoxNode(IContext context, XmbMailboxName browseItem, long size, String subValue, int dateTime) {
        super(context, browseItem.toString(), true);
        setUserObject(browseItem);
        columnNames.addElement( "..." );
        columnNames.addElement(StringBank.NAME.getI18n());
        columnNames.addElement(StringBank.TYPE.getI18n());

        if(!GUIMessage.isCloudConnectorMailAppType(browseItem.getAppTypeId()))
        	columnNames.addElement(StringBank.MODIFIED.getI18n());
 
        columnNames.addElement(StringBank.SIZE.getI18n());
        addTableData(browseItem,size,dateTime);
    }
    
    /**
     * Cloud-connector rows hold display name, email address and size. Other rows hold display
     * name, alias, the modification time wrapped in SortedDateTime, and size wrapped in Capacity.
     */
    private void addTableData(XmbMailboxName browseItem, long size, int dateTime)
    {
        if(GUIMessage.isCloudConnectorMailAppType(browseItem.getAppTypeId()))
        {
    	    properties.addElement(browseItem.getDisplayName());    // Displayname
            properties.addElement(browseItem.getEmailAddress());  // Login name
            properties.addElement(new Capacity(size));            // Size
        }
        else
        {
            properties.addElement(browseItem.getDisplayName()); // Displayname
            properties.addElement(browseItem.getAliasName());   // Alias name
            properties.addElement(new SortedDateTime(dateTime)); 
            properties.addElement(new Capacity(size));            // Size
        }
    }
	
    /**
     * Four fixed widths, whether or not the modified column is present.
     */
    public int[] getColumnSizeMap() {
        return new int[]{ 20, 190, 110, 250 };
    }
    
    public int getNoOfMaxColumns(){
        return 1;
    }
    
    /**
     * Non-cloud mailboxes use the "\MB\" prefix. Cloud-connector mailboxes use "\Gmail\" unless
     * provider is YAHOO, which gives "\Yahoo\" followed by the mailbox path name. A null or other
     * provider keeps the Gmail prefix.
     */
    public String getSourcePath() {
        String path = "\\MB\\";
        if(GUIMessage.isCloudConnectorMailAppType(getAppTypeId()))
        {
            String strTemp = "\\Gmail";
            if (provider != null)
            {
            	switch (provider)
            	{
	    		case GMAIL:
	    			strTemp = "\\Gmail";
	    			break;

	    		case YAHOO:
	    			strTemp = "\\Yahoo";
	    			break;

				default:
					break;
            	}
            }

            path = strTemp + "\\";
        }
        return path+((XmbMailboxName)getUserObject()).getPathName();
    }

    public String getDisplaySourcePath(){
        return ((XmbMailboxName)getUserObject()).getDisplayName();
    }

    /**
     * Five restore, retrieve and recover labels, compared by their localized text, all run
     * xmbRestoreAction.
     */
    public void menuAction(String menuAction) {
        if (menuAction.equals(StringBank.RESTORE.getI18n()) ||
                menuAction.equals(StringBank.RESTORE_CURRENT_SELECTED.getI18n()) ||
                menuAction.equals(StringBank.RETRIEVE_CURRENT_SELECTED.getI18n()) ||
                menuAction.equals(StringBank.RETRIEVE.getI18n()) ||
                menuAction.equals(TreenodeStringBank.Recover_Current_Selected.getI18n()))
            xmbRestoreAction();
        else
            super.menuAction(menuAction);
    }

    /**
     * Checks fixed path depths in order: an archiver app-type node at depth 1, a reference-copy
     * subclient at depth 5 or 6, then an archiver reference-copy subclient at depth 5. Otherwise
     * the node at depth 1 is cast to XmbBrowseAppTypeNode. The length checks keep the deeper
     * lookups inside the path.
     */
    public int getInstanceId() {
        int clientId = 0;
        TreeNode[] path = getPath();
        if (path[1] instanceof XmbArchiverBrowseAppTypeNode) 
	    {
	    	XmbArchiverBrowseAppTypeNode xchangeBrowseInstance = (XmbArchiverBrowseAppTypeNode)path[1];	     	
	    	clientId = xchangeBrowseInstance.getInstanceId();
	    }
	    else
	    if (path.length > 5 && path[5] instanceof ReferenceCopyBrowseXmbSubClientNode ) 
	    {
	    	ReferenceCopyBrowseXmbSubClientNode n = (ReferenceCopyBrowseXmbSubClientNode) path[5];
	    	clientId = n.getInstanceId();
	    }
	    else
	    if (path.length > 6 && path[6] instanceof ReferenceCopyBrowseXmbSubClientNode ) 
	    {
	    	ReferenceCopyBrowseXmbSubClientNode n = (ReferenceCopyBrowseXmbSubClientNode) path[6];
	    	clientId = n.getInstanceId();
	    }
	    else
        if (path.length > 5 && path[5] instanceof ReferenceCopyBrowseXmbArchiverSubClientNode )
        {
        	ReferenceCopyBrowseXmbArchiverSubClientNode n = (ReferenceCopyBrowseXmbArchiverSubClientNode) path[5];
	    	clientId = n.getInstanceId();
		}	
        else
        {
	    	XmbBrowseAppTypeNode xchangeBrowseInstance = (XmbBrowseAppTypeNode) path[1];
	    	clientId = xchangeBrowseInstance.getInstanceId();
	    }
	    return clientId; 
    }
	
	/**
	 * Uses the same depth search as getInstanceId but without the depth-1 archiver check, falling
	 * back to the id of the node at depth 1. Each call rebuilds the path.
	 */
	public int getAppTypeId() 
	{
		int app = 0;
        TreeNode[] path = getPath();
	    if ( path.length > 5 && (path[5] instanceof ReferenceCopyBrowseXmbSubClientNode) ) 
	    {
	    	ReferenceCopyBrowseXmbSubClientNode n = (ReferenceCopyBrowseXmbSubClientNode) path[5];
	    	app = n.getAppTypeId();
	    }
	    else
	    if ( path.length > 6 && (path[6] instanceof ReferenceCopyBrowseXmbSubClientNode) ) 
	    {
	    	ReferenceCopyBrowseXmbSubClientNode n = (ReferenceCopyBrowseXmbSubClientNode) path[6];
	    	app = n.getAppTypeId();
	    }
        else
        if ( path.length > 5 && (path[5] instanceof ReferenceCopyBrowseXmbArchiverSubClientNode) ) 
        {
           	ReferenceCopyBrowseXmbArchiverSubClientNode n = (ReferenceCopyBrowseXmbArchiverSubClientNode) path[5];
	    	app = n.getAppTypeId();
	    }
        else
        {
            CommNetTreeNode appTypeNode = (CommNetTreeNode) path[1];
            app = appTypeNode.getId();
        }
	    return app;
	}

    /**
     * Archiver types read the backup set from an archiver reference-copy node at depth 5, or else
     * from depth 1. Other types read it from a reference-copy subclient at depth 5 or 6, or else
     * from depth 2.
     */
    public int getBackupSetId() {
        int backupSetId = 0;
        TreeNode[] path = getPath();
        if (GUIMessage.isArchiver(getAppTypeId())) 
        {
        	if (path.length > 5 && (path[5] instanceof ReferenceCopyBrowseXmbArchiverSubClientNode) ) 
			{
			   	ReferenceCopyBrowseXmbArchiverSubClientNode n = (ReferenceCopyBrowseXmbArchiverSubClientNode) path[5];
			   	backupSetId = n.getBackupSetId();
			}
			else
			{
				XmbArchiverBrowseAppTypeNode archiverSC = (XmbArchiverBrowseAppTypeNode) path[1];
            	backupSetId = archiverSC.getBackupSetId();
			}
		} 
		else
        {
	        if ( path.length > 5 && (path[5] instanceof ReferenceCopyBrowseXmbSubClientNode) ) 
			{
				ReferenceCopyBrowseXmbSubClientNode n = (ReferenceCopyBrowseXmbSubClientNode) path[5];
				backupSetId = n.getBackupSetId();
			} 
			else
			if ( path.length > 6 && (path[6] instanceof ReferenceCopyBrowseXmbSubClientNode) ) 
			{
				ReferenceCopyBrowseXmbSubClientNode n = (ReferenceCopyBrowseXmbSubClientNode) path[6];
				backupSetId = n.getBackupSetId();
			}
			else
			{
	            CommNetTreeNode n = (CommNetTreeNode) path[2];
	            backupSetId = n.getBackupSetId();
	   		}
        }
		return backupSetId;
    }

    /**
     * Returns null under an EZ-operation root. Otherwise the array has five entries: an empty
     * first entry, current-selected and all-selected actions, Find, and the Util.isCIFindMenu
     * entry. The wording is retrieve for DMA archivers, recover for other DMA types and restore
     * otherwise.
     */
    public String[] getPopupStrings() {
	TreeNode root = getRoot();
	if (root instanceof CommNetTreeNode && ((CommNetTreeNode)root).isEZOperation()) return null;

        if ( GUIMessage.isDMA(getAppTypeId() )) {
            if( GUIMessage.isArchiver( getAppTypeId() ) )
                if ( ClientsUtil.getInstance(getContext()).is61OrMoreRecentClient(getClientId()) )
                    return new String[] {"", StringBank.RETRIEVE_CURRENT_SELECTED.getI18n(),
                        StringBank.RETRIEVE_ALL_SELECTED.getI18n(), StringBank.FIND.getI18n(), Util.isCIFindMenu(this)};
                else
                    return new String[] {"", StringBank.RETRIEVE_CURRENT_SELECTED.getI18n(),
                        StringBank.RETRIEVE_ALL_SELECTED.getI18n(), StringBank.FIND.getI18n(), Util.isCIFindMenu(this)};
            else
            	return new String[] {"", TreenodeStringBank.Recover_Current_Selected.getI18n(),
            		StringBank.RECOVER_ALL_SELECTED_1.getI18n(), StringBank.FIND.getI18n(), Util.isCIFindMenu(this)};
            }
        else
            return new String[] {"", StringBank.RESTORE_CURRENT_SELECTED.getI18n(),
                StringBank.RESTORE_ALL_SELECTED.getI18n(), StringBank.FIND.getI18n(), Util.isCIFindMenu(this)};
    }

    public String getDefaultString() {
        return defaultString;
    }

    /**
     * Only directory items become children. Deleted ones get the deleted-folder type, and the item
     * name fills both parts of the SlashStringPath.
     */
    protected void handleItem2(BrowseItem browseItem) {
        if (browseItem.getFlags().getDirectory()) {
            String type = browseItem.getFlags().getDeleted() ?
                TreenodeStringBank.Deleted_Folder.getI18n() : StringBank.FOLDER.getI18n();
            add(new BrowseFolderNode(getContext(), new SlashStringPath(browseItem.getName(), browseItem.getName()),
			            browseItem.getSize(), type,
			            browseItem.getModificationTime(),
                                    getAppTypeId()));

        }
    }

    /**
     * Whole-mailbox element: type 1, with the mailbox named by the user object's text.
     */
    public BackedupDataElement getBackedupDataElement() {
        XmbBackedupDataElement element = new XmbBackedupDataElement(getSourcePath());
        element.setType(1);
        element.setMailbox(getUserObject().toString());
        return element;
    }
    
    /**
     * Non-archivers send 8 while sizes are being gathered and 7 otherwise.
     */
    protected int getEMFuction() 
    {
        if( GUIMessage.isArchiver( getAppTypeId() ) ) 
            return super.getEMFuction();
        else
            if( isGettingSize ) 
                return 8;
            else				
                return 7;
    }	

    /**
     * Exchange DMA types get bit 0x10 ORed into the superclass's option flags.
     */
    public RestoreOptionsItem getRestoreOptionsItem() 
	{
	    	RestoreOptionsItem restoreOptionsItem = super.getRestoreOptionsItem();
        
			if( GUIMessage.isXchangeDMA( getAppTypeId() ) )
				restoreOptionsItem.option |= 0x10L;
			
	    	return restoreOptionsItem;
	}
	
 	/**
 	 * Passing null brings back the Gmail prefix in getSourcePath.
 	 */
 	public void setProvider(CCAccountType p)
 	{
 		provider = p;
 	}
 	
}
