/*
 * Lists the clients tied to one mnemonic of a firewall topology as child ClientNodes. The
 * constructor sets up the table columns and icon. loadChildren queries the server only when the
 * node has no children yet, and otherwise just releases the lock and refreshes the explorers.
 * loadFromServer gets client ids from VPNUtils for the topology id and mnemonic id, resolves each
 * one through the data service, sorts the result, and shows the object count in the status bar.
 */
package telnerex.treenode;

import telnerex.bizdata.IClient;
import telnerex.bizdata.IDataService;
import telnerex.bizdata.impl.Client;
import telnerex.bizdata.impl.DataService;
import telnerex.client.ClientNode;
import telnerex.clientgroup.ClientgroupStringBank;
import telnerex.components.StringBank;
import telnerex.controlpanel.VPNUtils;
import telnerex.cte.component.StatusBar;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.FirewallTopologyInfo;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;

import java.util.List;

public class TopologyMnemonicNode extends CommNetTreeNode
{
    FirewallTopologyInfo topoInfo;

    /**
     * The context is kept in its own field because the base constructor here receives only the
     * name.
     */
    IContext context;

    int mnemonicId;
    List<Integer> clientList;

    public TopologyMnemonicNode( IContext context, int mnemonicId, String mnemonicName, FirewallTopologyInfo info )
    {
        super( mnemonicName );
        this.topoInfo = info;
        this.context = context;
        this.mnemonicId = mnemonicId;
        // These six columns, in this order, define the table layout shown for the client children.
        columnNames.addElement( StringBank.CLIENT_NAME.getI18n() );

        columnNames.addElement( ClientgroupStringBank.OS_Version.getI18n() );

        columnNames.addElement( ClientgroupStringBank.Platform.getI18n() );
        columnNames.addElement( ClientgroupStringBank.Product_Version.getI18n() );
        columnNames.addElement( StringBank.CLIENT_UPDATE_STATUS.getI18n() );
        columnNames.addElement( StringBank.DESCRIPTION_1.getI18n() );

        BaseFrame.instance().resetFullBusyCursor();
        setTreeIcon( ImageManager.getInstance().getIcon( "clientGroupNodeIcon" ) );

    }

    @Override
    public void loadChildren()
    {
        notifyAllExplorers( -7 );

        isLoading = true;
        // Once children exist, re-expanding the node does not query the server again. The else
        // branch only releases the lock and resets status and progress.
        if ( getChildCount() == 0 )
        {
            loadFromServer();

        } else
        {
            releaseLock();
            notifyAllExplorers( -1 );
            RuntimeContext.resetStatusMessage();
            RuntimeContext.setProgress( 0 );
        }
        isLoading = false;
        notifyAllExplorers( -7 );
    }

    /**
     * Make server calls in this method.
     *
     */
    @Override
    public void loadFromServer()
    {
        // Clearing first keeps a repeated call from duplicating ClientNodes.
        removeAll();

        IDataService dataService = DataService.getInstance( getContext() ).getDataService( 2 );

        clientList = VPNUtils.getClientsForMnemonics( context, topoInfo.getTopologyEntity().getTopologyId(), mnemonicId );

        for ( Integer clientInfo : clientList )
        {
            // Each id is resolved through the data service and cast to Client for the ClientNode
            // constructor.
            IClient client = dataService.getClient( clientInfo.intValue() );
            add( new ClientNode( context, client.getName(), client.getId(), (Client) client ) );

        }

        sortChildren();
        releaseLock();        
        notifyAllExplorers( -1 );
        RuntimeContext.resetStatusMessage();
        RuntimeContext.setProgress( 100 );
        // The object-count message is written only when there is at least one child and a status
        // bar exists. Progress ends at 100 here, while the cached-children branch sets it to 0.
        int count = getChildCount();
        if ( count > 0 )
        {
            final StatusBar statusBar = RuntimeContext.instance().getStatusBar();
            if ( statusBar != null )
            {
                statusBar.setStatusMessage( count + " " + StringBank.OBJECTS_1.getI18n() );
            }
        }
    } // end of , loadFromServer

}
