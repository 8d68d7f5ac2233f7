/*
 * Represents one mail message as a leaf browse node, keeping its table row, its send date as text
 * and an attachment flag. The row and the restore element both come from the XmbMessageName user
 * object. The element also reaches the mailbox through the parent BrowseFolderNode. Menu actions
 * restore this message or all selected ones, and the tree icon gets an attachment overlay.
 */
package telnerex.treenode;

import telnerex.components.BackedupDataElement;
import telnerex.components.SortedDateTime;
import telnerex.components.StringBank;
import telnerex.cte.component.CompoundIcon;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.decorator.Capacity;
import telnerex.cte.util.Logger;
import telnerex.databrowse.AbstractBrowseNode;
import telnerex.ida.xChange.XmbMessageName;
import telnerex.ida.xChange.mailbox.XmbBackedupDataElement;
import telnerex.net.BrowseItem;
import telnerex.net.GUIMessage;
import telnerex.net.RestoreOptionsItem;
import telnerex.sys.image.ImageManager;

import javax.swing.Icon;
import javax.swing.tree.TreeNode;

public class BrowseMessageNode extends AbstractBrowseNode {
    private static String[] popupStrings = { StringBank.RESTORE_CURRENT_SELECTED.getI18n(),
                                StringBank.RESTORE_ALL_SELECTED.getI18n()};
    
    private static String[] archivepopupStrings = { StringBank.RETRIEVE_CURRENT_SELECTED.getI18n(),
        StringBank.RETRIEVE_ALL_SELECTED.getI18n()};

    private static String defaultString = StringBank.DETAIL.getI18n();
    private String sentReceivedDate = "";
	private boolean containsAttachment;
	
    public BrowseMessageNode(IContext context, XmbMessageName messageName, long size,
                            String subValue, int sentDate, boolean itemContainsAttachment, String provider, int appTypeId) {
        super(context, messageName.toString(), false);
        setUserObject(messageName);
	    // Kept as text because getBackedupDataElement passes the date as a string.
	    this.sentReceivedDate = new SortedDateTime(sentDate).toString();

        // Cloud-connector rows have no flag value, so they start with the attachment icon; for
        // other messages the flag character is also logged.
        if(!GUIMessage.isCloudConnectorMailAppType(appTypeId)) 
        {
            properties.addElement(messageName.getFlag());
            Object[] arg = new Object [2];
            arg[0]= "Flag = ";
            arg[1] = messageName.getFlag().getChar();
            Logger.instance().println(arg);
        }

	// A transparent icon fills the cell when there is no attachment, so the column count stays the
	// same.
	Icon attachment = itemContainsAttachment ? 
		ImageManager.getInstance().getIcon("emailAttachment") : 
			ImageManager.getInstance().getIcon("transparent16");

	properties.addElement(attachment);
        properties.addElement(messageName.getSender());    // From
        properties.addElement(messageName.getRecipient());        // To
        properties.addElement(messageName.getSubject());    // Subject
	properties.addElement(provider);
        properties.addElement(new SortedDateTime(sentDate));    // Date/Time
        properties.addElement(new Capacity(size));        // Size
		
	this.containsAttachment = itemContainsAttachment;
	
    }

    /**
     * The two checks are separate ifs. Labels matching neither do nothing, since nothing is passed
     * to the superclass.
     */
    public void menuAction(String menuAction) {
        if (menuAction.equals(StringBank.RESTORE_CURRENT_SELECTED.getI18n()) ||
        		menuAction.equals(StringBank.RETRIEVE_CURRENT_SELECTED.getI18n()))
            xmbRestoreAction();
        if (menuAction.equals(StringBank.RESTORE_ALL_SELECTED.getI18n()) ||
        		menuAction.equals(StringBank.RETRIEVE_ALL_SELECTED.getI18n()))
            restoreAll();
            
    }

    /**
     * Returns null under an EZ-operation root; otherwise archivers get the shared retrieve labels
     * and all other types get the restore labels.
     */
    public String[] getPopupStrings() {
		TreeNode root = getRoot();
		if (root instanceof CommNetTreeNode && ((CommNetTreeNode)root).isEZOperation()) return null;
		if (GUIMessage.isArchiver( getAppTypeId() )) return archivepopupStrings;
		else return popupStrings;
    }

    public String getDefaultString() {
        return defaultString;
    }

    /**
     * The cast requires the parent to be a BrowseFolderNode.
     */
    private BrowseFolderNode getFolderNode() {
        return (BrowseFolderNode)getParent();
    }

    /**
     * Single-message element: type 3, with mailbox and folder taken through the parent folder,
     * plus sender, recipient, subject and date.
     */
    public BackedupDataElement getBackedupDataElement() {
        XmbBackedupDataElement element = new XmbBackedupDataElement(getSourcePath());
        element.setType(3);
        element.setMailbox(getFolderNode().getMailBoxNode().toString());
        element.setFolder(getFolderNode().getOnlyFolders(""));
        XmbMessageName msgName = (XmbMessageName) getUserObject();
        element.setMsgFrom(msgName.getSender());
        element.setMsgTo(msgName.getRecipient());
        element.setMsgSubject(msgName.getSubject());
        element.setMsgDateTime(sentReceivedDate);
        return element;
    }

    /**
     * Messages have no children, so browse items are ignored.
     */
    protected void handleItem(BrowseItem browseItem) {
        // Do nothing
    }

	/**
	 * Adds an attachment marker to the tree icon when the message has attachments.
	 */
	public Icon getTreeIcon() 
	{
		Icon treeIcon = super.getTreeIcon();
		if(containsAttachment)
		{
			return new CompoundIcon(treeIcon, ImageManager.getInstance().getIcon("emailAttachment"), 2);  
		}
		else
			return treeIcon;
	} 
	
    /**
     * For example, parent "Inbox" and subject "Hello" give "Inbox\Hello".
     */
    public String getDisplaySourcePath(){
        return parent.getDisplaySourcePath()+"\\"+ ((XmbMessageName)getUserObject()).getSubject();
    }
    public RestoreOptionsItem getRestoreOptionsItem() 
	{
	    	RestoreOptionsItem restoreOptionsItem = super.getRestoreOptionsItem();
        
			if( GUIMessage.isXchangeDMA( getAppTypeId() ) )
				restoreOptionsItem.option |= 0x10L;
			
	    	return restoreOptionsItem;
	}
}
