/*
 * Adapts the parent backup-set browse node to the agent it browses. isSalesforce() looks up the
 * cloud instance type only when the app type is 134, and its answer decides three things: whether
 * children are sorted as browse items arrive, whether Find is dropped from the popup menu, and
 * which drive-node class is created. The full system restore action opens its dialog only after a
 * yes/no confirmation. menuAction handles one restore entry itself and passes every other action
 * to the parent.
 */
package telnerex.treenode;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.TTFullSystemRestoreDialog;
import telnerex.ida.cloudConnector.CloudAppClientUtils;
import telnerex.ida.cloudConnector.SalesforceBrowseDriveNode;
import telnerex.msgs.App.CloudAppsInstanceType;
import telnerex.net.BrowseItem;
import telnerex.net.GUIMessage;

import java.util.ArrayList;

import javax.swing.JOptionPane;

public class TTFsBrowseBackupSetNode extends FsBrowseBackupSetNode 
{
	public static final String EVENTLOGS = TreenodeStringBank.Event_Logs.getI18n();
	public static final String RSM = TreenodeStringBank.RSM_Database.getI18n();
	public static final String TERMINAL = TreenodeStringBank.Terminal_Services_Licensing_Database.getI18n();
	public static final String QUOTA = TreenodeStringBank.Quota_Information.getI18n();
	public static final String CONTENTINDEX = TreenodeStringBank.Content_Indexing_Catalogs.getI18n();
	public static final String WMI = TreenodeStringBank.WMI_Database.getI18n();

	/**
	 * If this agent is a Salesforce.com cloud Agent.
	 */
	public boolean isSalesforce()
	{
		// 134: cloud agent application type
		if (134 == getAppTypeId()) {
			// The type is fetched again from the context, client id and instance id on every call.
			// Each caller of isSalesforce for app type 134 therefore repeats this lookup.
			CloudAppsInstanceType type = CloudAppClientUtils.getCloudInstanceType(getContext(),
					getClientId(), getInstanceId());

			if (type == CloudAppsInstanceType.SALESFORCE) {
				return true;
			}
		}

		return false;
	}


    public TTFsBrowseBackupSetNode(IContext context)
    {
        super( context );
    }

    /**
     * Contruct an instance of TTFsBrowseBackupSetNode
     * @param node
     */
    public TTFsBrowseBackupSetNode(CommNetTreeNode node)
    {

        super(node);

    }

    public int noItemResp = 0;

    @Override
    public void loadChildren()
    {
        super.loadChildren();
    }

    @Override
    protected void handleItem(BrowseItem item)
    {
    	super.handleItem(item);
        // Sorting runs after the parent has handled each item, so the children stay ordered as
        // browse items arrive. Agents that are neither this cloud type nor a virtual-server type
        // keep the parent's order.
        if (isSalesforce() || GUIMessage.isVirtualServerIDA( getAppTypeId())) {
            this.sortChildren();
        }
    }
    
    
    
    /**
     * Override parent function to remove Find for Salesforce.
     */
    @Override
    public String[] getPopupStrings() {
    	String[] popupStrings = super.getPopupStrings();
        
    	// For every other agent the parent's array is returned unchanged.
    	if (isSalesforce())  {
        	ArrayList strings = new ArrayList();
        	// Only non-null entries equal to the localized Find text are skipped. Null entries are
        	// kept, and the remaining entries keep their order.
        	for (String p : popupStrings) {
                // Remove Find when browsing
                if (p != null && p.equals(StringBank.FIND.getI18n())) {
                    continue;
                }

        		strings.add(p);
        	}
        	popupStrings = (String[])strings.toArray(new String[strings.size()]);
        }
    	
    	return popupStrings;
    }
    
    /*
     * FSR stuff
     */
    /**
     * Full system restore action.
     *
     */
    @Override
    public void fullRestoreAction() {
    	// Any answer other than YES, including closing the prompt, returns without creating the
    	// restore dialog.
    	if (Utilities.showYesNoMessage(StringBank.YOU_HAVE_CHOSEN_WARNING.getI18n() + " ", StringBank.WARNING.getI18n(),
    			   3) != JOptionPane.YES_OPTION) return;
    	TTFullSystemRestoreDialog fullRestoreDialog = new TTFullSystemRestoreDialog(this, getRestoreOptionsItem());
	    fullRestoreDialog.setVisible(true);
    }
    
	@Override
	public void menuAction(String action) {
        
        // Actions are matched by their localized text, so this branch fires only when the menu
        // passed exactly this i18n string.
        if(action.equals(StringBank.RESTORE_SYSTEM_DATABASES_1.getI18n())) {
            restoreSSAction();
        } else {
            super.menuAction(action);
        }
        

    }
    
    protected void restoreSSAction() {
        
    }
    
    /*
     * end FSR stuff
     */
    
    /*
     * (non-Javadoc)
     * @see telnerex.treenode.FsBrowseBackupSetNode#newBrowseDriveNode(telnerex.net.BrowseItem)
     */
    @Override
    protected BrowseDriveNode newBrowseDriveNode( BrowseItem item )
    {
    	// The item's display name becomes the name of the created drive node. Other agents get
    	// whatever the parent builds.
    	if( isSalesforce() ) {
    		return new SalesforceBrowseDriveNode( getContext(), item,
                item.getDisplayName() );
    	} else {
    		return super.newBrowseDriveNode( item );
    	}
    }
}
